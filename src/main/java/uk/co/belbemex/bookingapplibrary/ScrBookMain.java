/*
 * A screen titled Book Main, using the plain layout and no-op hooks.
 */
package uk.co.belbemex.bookingapplibrary;

public class ScrBookMain extends Scr
{
    @Override
    public String ScrName()
    {
        return "Book Main";
    }
}
