/*
 * Holds a job's pickup and JID; ClearJob returns both to null and 0.
 */
package uk.co.belbemex.bookingapplibrary;

public class ClsJob
{
    public ClsAddress PickUp;
    public int JID;

    public void ClearJob()
    {
        PickUp = null;
        JID = 0;
    }
}
