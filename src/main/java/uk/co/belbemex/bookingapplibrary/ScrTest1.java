/*
 * A screen titled Test1, with the default layout and empty hooks.
 */
package uk.co.belbemex.bookingapplibrary;

public class ScrTest1 extends Scr
{
    @Override
    public String ScrName()
    {
        return "Test1";
    }
}
