/*
 * Runs the quick-booking screen. Ready sets the pickup from Mi.Best and shows its address and
 * zone, asks for car data, and starts a 15-second timer whose Timer call asks again. Update
 * refreshes the ETA label and the map. The map is drawn only after onMapReady has stored the
 * GoogleMap, so earlier updates change only the ETA text. Each redraw adds the user's marker and
 * one marker per counted car, and Finish removes the map fragment before the base Finish runs.
 */
package uk.co.belbemex.bookingapplibrary;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class ScrQuickBook extends Scr implements OnMapReadyCallback
{
    @Override
    public String ScrName()
    {
        return "Where are you?";
    }

    @Override
    public int layout()
    {
        return R.layout.quickscreen;
    }

    @Override
    public void Update(int Mode)
    {
        SetETA();
        UpdateMap();
    }

    @Override
    public void Ready()
    {
        ((SupportMapFragment) Mi.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        Mi.JobBook.PickUp = Mi.Best;

        setText(R.id.tvAddr1, Mi.JobBook.PickUp.Address);
        setText(R.id.tvAddr2, Mi.JobBook.PickUp.Zone);

        // Resetting the count stops UpdateMap from drawing cars left over from earlier data until
        // new data is counted in.
        Mi.CarDataCnt = 0;
        Mi.MyETA = "Checking ETA";
        Mi.Server.RequestAvailableData2();
        SetETA();

        // First, start timer, in 15 seconds get some data
        setTimer(15);
    }

    // Timer - request the available car data again
    public void Timer()
    {
        Mi.Server.RequestAvailableData2();
    }

    @Override
    public void Finish()
    {
        // Remove Map
        SupportMapFragment f = (SupportMapFragment) Mi.getSupportFragmentManager().findFragmentById(R.id.map);
        if (f != null)
            Mi.getSupportFragmentManager().beginTransaction().remove(f).commit();

        super.Finish();

    }

    /**
     * Null until onMapReady runs, and UpdateMap returns early while it is null.
     */
    private GoogleMap mMap;

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        mMap = googleMap;
        UpdateMap();
    }

    private void UpdateMap()
    {
        if (mMap == null)
            return;
        // Clearing first stops markers from piling up, since every call adds the full set again.
        mMap.clear();

        LatLng LatLon = new LatLng(Mi.GPS.LatitudeF, Mi.GPS.LongitudeF);

        // Marker for the user's position
        mMap.addMarker(new MarkerOptions().position(LatLon).title("I'm Here").icon(BitmapDescriptorFactory.fromResource(R.drawable.pinman)));

        // Other Cars
        // Make car list
        if (Mi.CarDataCnt > 0)
        {
            for (int CarIDX =0; CarIDX < Mi.CarDataCnt;CarIDX++)
            {
                ClsCarData CD = Mi.CarData[CarIDX];

                LatLng CarPos = new LatLng(CD.Lat, CD.Lon);

                // Busy cars get the pinbusysm icon and other cars get pincarsm, so both states
                // show on the map.
                if (CD.Busy)
                    mMap.addMarker(new MarkerOptions().position(CarPos).title("Car").icon(BitmapDescriptorFactory.fromResource(R.drawable.pinbusysm)));
                else
                    mMap.addMarker(new MarkerOptions().position(CarPos).title("Car").icon(BitmapDescriptorFactory.fromResource(R.drawable.pincarsm)));
            }
        }

        // Pick Start Zoom
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLon, 13));
    }

    public void Command(int CmdID)
    {
        // Going to booking opens ScrBookSelect(true) with ScrBookMain as its parent screen, while
        // the quick-book command opens ScrBookMain directly.
        if (CmdID == R.id.CmdGotoBook)
        {
            ScrBookSelect BS = new ScrBookSelect(true);
            BS.ParentScreen = new ScrBookMain();
            setScreen(BS);
        }

        if (CmdID == R.id.CmdQuickBook)
        {
            setScreen(new ScrBookMain());
        }

    }


    public void SetETA()
    {
        setText(R.id.tvETATime, Mi.MyETA);
    }

}
