/*
 * Holds company details; MainActivity sets Name from the app_name string resource.
 */
package uk.co.belbemex.bookingapplibrary;

public class ClsComp
{
    public String Name;
}
