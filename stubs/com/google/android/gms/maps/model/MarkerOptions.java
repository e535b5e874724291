// Stand-in for Google Maps' marker: its position and picture; the title goes nowhere.
package com.google.android.gms.maps.model;

public class MarkerOptions
{
    public LatLng Position;
    public int Icon;

    public MarkerOptions position(LatLng Position)
    {
        this.Position = Position;
        return this;
    }

    public MarkerOptions title(String Title)
    {
        return this;
    }

    public MarkerOptions icon(int Icon)
    {
        this.Icon = Icon;
        return this;
    }
}
