// Stand-in for Google Maps' position.
package com.google.android.gms.maps.model;

public class LatLng
{
    public final double Latitude;
    public final double Longitude;

    /**
     * Unlike Google Maps, which clamps latitude and wraps longitude, stores both as given.
     */
    public LatLng(double Latitude, double Longitude)
    {
        this.Latitude = Latitude;
        this.Longitude = Longitude;
    }
}
