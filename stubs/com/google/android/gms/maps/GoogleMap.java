// Stand-in for Google Maps' map: keeps its markers and camera and draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public class GoogleMap
{
    public final List<MarkerOptions> Markers = new ArrayList<>();
    public double[] Camera;

    public void clear()
    {
        Markers.clear();
    }

    public void addMarker(MarkerOptions Marker)
    {
        Markers.add(Marker);
    }

    public void moveCamera(double[] Update)
    {
        Camera = Update;
    }
}
