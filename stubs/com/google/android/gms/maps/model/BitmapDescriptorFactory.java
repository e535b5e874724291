// Stand-in for Google Maps' marker pictures: a picture is its drawable's resource id.
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory
{
    public static int fromResource(int ResourceId)
    {
        return ResourceId;
    }
}
