// Stand-in for Google Maps, which draws through Google Play services on a device.
package com.google.android.gms.maps;

public interface OnMapReadyCallback
{
    void onMapReady(GoogleMap Map);
}
