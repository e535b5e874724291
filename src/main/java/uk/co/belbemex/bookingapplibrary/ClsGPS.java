package uk.co.belbemex.bookingapplibrary;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

// The user's position, kept up to date once the location permission is granted.
public class ClsGPS implements LocationListener
{
    public double LatitudeF;
    public double LongitudeF;

    public void Start(Context C)
    {
        ((LocationManager) C.getSystemService(Context.LOCATION_SERVICE)).requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
    }

    @Override
    public void onLocationChanged(Location L)
    {
        LatitudeF = L.getLatitude();
        LongitudeF = L.getLongitude();
    }
}
