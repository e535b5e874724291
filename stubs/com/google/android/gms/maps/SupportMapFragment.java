// Stand-in for Google Maps' map fragment: a blank view whose map draws nothing.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment
{
    private final GoogleMap Map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater Inflater, ViewGroup Container, Bundle SavedState)
    {
        return new View(getActivity());
    }

    public void getMapAsync(OnMapReadyCallback Callback)
    {
        new android.os.Handler().postDelayed(() -> Callback.onMapReady(Map), 9);
    }
}
