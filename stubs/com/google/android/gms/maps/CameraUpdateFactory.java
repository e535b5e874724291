// Stand-in for Google Maps' camera moves: a move is its latitude, longitude and zoom.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdateFactory
{
    public static double[] newLatLngZoom(LatLng Target, float Zoom)
    {
        return new double[] { Target.Latitude, Target.Longitude, Zoom };
    }
}
