/*
 * A screen titled Book Select; Flag is fixed at construction and only stored.
 */
package uk.co.belbemex.bookingapplibrary;

public class ScrBookSelect extends Scr
{
    public final boolean Flag;

    public ScrBookSelect(boolean Flag)
    {
        this.Flag = Flag;
    }

    @Override
    public String ScrName()
    {
        return "Book Select";
    }
}
