/*
 * A screen titled Setup Pin, with the default layout and empty hooks.
 */
package uk.co.belbemex.bookingapplibrary;

public class ScrSetup3PinEntry extends Scr
{
    @Override
    public String ScrName()
    {
        return "Setup Pin";
    }
}
