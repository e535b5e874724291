/*
 * A screen titled Job List, with the default layout and empty hooks.
 */
package uk.co.belbemex.bookingapplibrary;

public class ScrJobList extends Scr
{
    @Override
    public String ScrName()
    {
        return "Job List";
    }
}
