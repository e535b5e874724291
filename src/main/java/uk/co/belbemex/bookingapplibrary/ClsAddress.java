/*
 * Holds a pickup address as text together with its zone.
 */
package uk.co.belbemex.bookingapplibrary;

public class ClsAddress
{
    public String Address;
    public String Zone;
}
