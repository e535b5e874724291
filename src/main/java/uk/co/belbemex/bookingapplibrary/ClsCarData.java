/*
 * Holds one car's latitude, longitude and whether the car is busy.
 */
package uk.co.belbemex.bookingapplibrary;

public class ClsCarData
{
    public double Lat;
    public double Lon;
    public boolean Busy;
}
