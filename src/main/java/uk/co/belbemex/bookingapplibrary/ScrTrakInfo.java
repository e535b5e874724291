/*
 * A screen titled Trak Info, with the default layout and empty hooks.
 */
package uk.co.belbemex.bookingapplibrary;

public class ScrTrakInfo extends Scr
{
    @Override
    public String ScrName()
    {
        return "Trak Info";
    }
}
