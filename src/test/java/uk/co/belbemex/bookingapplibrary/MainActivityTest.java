/*
 * These Robolectric tests drive MainActivity through its screens by advancing main-looper time,
 * which fires screen timers and server replies. Start saves the verified flag and optionally
 * grants location before the activity is built, because onCreate reads both. Enter types into a
 * field and sends a down Enter key, and Text reads a view through the current screen. Each test
 * then checks which text or screen appears after set amounts of time: first start, name and phone
 * setup, where a returning user lands, and the quick-book map with its refresh.
 */
package uk.co.belbemex.bookingapplibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private static final String Perm = android.Manifest.permission.ACCESS_FINE_LOCATION;
    private MainActivity Mi;

    /**
     * Preferences and the permission must be in place before the build, because onCreate reads
     * them at once.
     */
    private void Start(boolean Granted, boolean Verified)
    {
        ClsUser User = new ClsUser(RuntimeEnvironment.getApplication());
        User.UserVerified = Verified;
        User.SaveLocal();
        if (Granted)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Perm);
        Mi = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
    }

    private static void Idle(long MS)
    {
        // Moves the looper clock forward by MS and runs every task that falls due, including posts
        // with zero delay.
        ShadowLooper.idleMainLooper(MS, TimeUnit.MILLISECONDS);
    }

    private String Text(int ID)
    {
        return Mi.Screen.getText(ID);
    }

    private void Enter(int ID, String Text)
    {
        Mi.Screen.setText(ID, Text);
        // Only the down event is sent, which is enough, since the key listener fires Command(-2)
        // on ACTION_DOWN.
        Mi.findViewById(ID).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void FirstStartWaitsForLocationPermission()
    {
        Start(false, false);
        assertEquals("City Cabs", Mi.getTitle());
        assertEquals(Perm, shadowOf(Mi).getLastRequestedPermission().requestedPermissions[0]);
        // Without permission the splash is expected to stay on "Welcome", even after 4500 ms.
        Idle(4500);
        assertEquals("Welcome", Text(R.id.tvSplash));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Perm);
        // The grant is made first and the callback is then invoked directly, so it reads the
        // permission as granted and starts the GPS.
        Mi.onRequestPermissionsResult(1, new String[] { Perm }, new int[] { PackageManager.PERMISSION_GRANTED });
        Idle(3000);
        assertEquals("Lets Get You Setup", Text(R.id.tvSplash));
        Idle(1500);
        assertTrue(Mi.Screen instanceof ScrSetup1Name);
    }

    @Test
    public void NameScreenRules()
    {
        Start(true, false);
        Idle(3000);
        // An empty name and a two-letter name are each expected to be rejected with their own
        // message, and "Alice" to be accepted.
        Enter(R.id.edSuName, "");
        assertEquals("You Must Enter Your Name", Text(R.id.lblEnterName));
        Enter(R.id.edSuName, "Al");
        assertEquals("Name Is Too Short", Text(R.id.lblEnterName));
        Enter(R.id.edSuName, "Alice");
        assertTrue(Mi.Screen instanceof ScrSetup2PhoneNumber);
        Mi.setScreen(new ScrSetup1Name());
        // "tttt" is expected to open ScrTest1 without replacing the stored name.
        Enter(R.id.edSuName, "tttt");
        assertEquals("Alice", Mi.User.Name);
        assertTrue(Mi.Screen instanceof ScrTest1);
    }

    @Test
    public void PhoneNumberRequestsPin()
    {
        Start(true, false);
        Mi.setScreen(new ScrSetup2PhoneNumber());
        // Eight digits are expected to be too short, and eleven to be accepted and saved.
        Enter(R.id.edSuPhoneNumber, "07700900");
        assertEquals("Number Is Too Short", Text(R.id.lblEnterMobile));
        Enter(R.id.edSuPhoneNumber, "07700900123");
        assertEquals("Thank You", Text(R.id.lblEnterMobile));
        // A fresh ClsUser reads the preferences, which proves the number was saved, not just held
        // in memory.
        assertEquals("07700900123", new ClsUser(Mi).PhoneNumber);
        assertEquals(View.VISIBLE, Mi.findViewById(R.id.LLRequestingPin).getVisibility());
        for (String Step : new String[] { "Connecting", "Registering Device", "Requesting Pin" })
        {
            assertEquals(Step, Text(R.id.lblRequestingPin));
            // Each runOneTask runs one queued main-looper task, which is expected to move the
            // label on one step.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Idle(1000);
        assertTrue(Mi.Screen instanceof ScrSetup3PinEntry);
    }

    /**
     * JID and JobListCount are set after "Ready" and before the last second, so the next screen is
     * chosen from these values.
     */
    private Scr ReturningUser(int JID, int JobListCount)
    {
        Start(true, true);
        assertEquals("Connecting", Text(R.id.tvSplash));
        Idle(0);
        assertEquals("Getting Data", Text(R.id.tvSplash));
        Idle(3000);
        assertEquals("Ready", Text(R.id.tvSplash));
        Mi.JobLive.JID = JID;
        Mi.JobListCount = JobListCount;
        Idle(1000);
        return Mi.Screen;
    }

    @Test
    public void ReturningUserOpensNextScreen()
    {
        // Cases: no live job and no list goes to quick book; two listed jobs go to the list; live
        // job 7 goes to tracking even with jobs listed.
        assertTrue(ReturningUser(0, 0) instanceof ScrQuickBook);
        assertTrue(ReturningUser(0, 2) instanceof ScrJobList);
        assertTrue(ReturningUser(7, 2) instanceof ScrTrakInfo);
    }

    @Test
    public void QuickBookDrawsCarsAndRefreshes()
    {
        // A new Location has longitude 0, so the user stands at 51.5, 0.
        Location Here = new Location(LocationManager.GPS_PROVIDER);
        Here.setLatitude(51.5);
        Start(true, true);
        // This reaches ClsGPS only because the granted permission made MainActivity register it
        // for updates.
        shadowOf(Mi.getSystemService(LocationManager.class)).simulateLocation(Here);
        Idle(4000);
        assertEquals(Mi.Best.Zone, Text(R.id.tvAddr2));
        // A one-element array lets the lambda store the map, since captured locals must be
        // effectively final.
        GoogleMap[] Map = new GoogleMap[1];
        ((SupportMapFragment) Mi.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(M -> Map[0] = M);
        ClsCarData First = Mi.CarData[0];
        Idle(15000);
        // A different object in slot 0 shows that the car list was refreshed within 15 s.
        assertNotSame(First, Mi.CarData[0]);
        assertEquals(Mi.MyETA, Text(R.id.tvETATime));
        // One marker comes before the cars, so car CarIDX is checked at marker CarIDX + 1.
        assertEquals(1 + Mi.CarDataCnt, Map[0].Markers.size());
        // Camera holds latitude, longitude and zoom as built by newLatLngZoom, so index 0 is 51.5
        // and index 2 is zoom 13.
        assertEquals(51.5, Map[0].Camera[0], 0);
        assertEquals(13, Map[0].Camera[2], 0);
        for (int CarIDX = 0; CarIDX < Mi.CarDataCnt; CarIDX++)
        {
            MarkerOptions Car = Map[0].Markers.get(CarIDX + 1);
            assertEquals(Mi.CarData[CarIDX].Lat, Car.Position.Latitude, 0);
            // fromResource returns the drawable id itself, so Icon compares directly with
            // R.drawable values.
            assertEquals(Mi.CarData[CarIDX].Busy ? R.drawable.pinbusysm : R.drawable.pincarsm, Car.Icon);
        }
        Mi.findViewById(R.id.CmdGotoBook).performClick();
        assertTrue(((ScrBookSelect) Mi.Screen).Flag && Mi.Screen.ParentScreen instanceof ScrBookMain);
        ClsCarData Last = Mi.CarData[0];
        Idle(15000);
        // The same object after 15 s shows that leaving quick book stopped its refreshing.
        assertSame(Last, Mi.CarData[0]);
        assertNull(Mi.getSupportFragmentManager().findFragmentById(R.id.map));
        Mi.setScreen(new ScrQuickBook());
        // "Checking ETA" is expected at once, before any server reply arrives.
        assertEquals("Checking ETA", Text(R.id.tvETATime));
        Mi.findViewById(R.id.CmdQuickBook).performClick();
        assertTrue(Mi.Screen instanceof ScrBookMain);
    }
}
