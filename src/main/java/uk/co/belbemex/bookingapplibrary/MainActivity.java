/*
 * MainActivity holds the state that every screen reads through Mi: the user, GPS, server, jobs,
 * car list and ETA. onCreate loads the saved user and asks for fine location only if it is not yet
 * granted. It then shows the splash screen either way, and the answer to the permission request
 * arrives later. setScreen swaps screens one at a time: it finishes the old screen, which cancels
 * its timer, then links, titles and lays out the new one before calling Ready. Button clicks go to
 * the current screen's Command with the clicked view's id.
 */
package uk.co.belbemex.bookingapplibrary;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

// The start: holds the app's data and shows one screen at a time.
public class MainActivity extends FragmentActivity
{
    public ClsUser User;
    public ClsComp Comp = new ClsComp();
    public ClsGPS GPS = new ClsGPS();
    public ClsServer Server = new ClsServer(this);
    public ClsJob JobBook = new ClsJob();
    public ClsJob JobLive = new ClsJob();
    public ClsAddress Best = new ClsAddress();
    /**
     * The array has 10 slots; CarDataCnt tells how many leading entries are current.
     */
    public ClsCarData[] CarData = new ClsCarData[10];
    public int CarDataCnt;
    public int JobListCount;
    public String MyETA;
    public boolean HasLocationPerm;
    public boolean RxJobInfo;
    /**
     * This is the current screen, which stays null until the first setScreen; tests read it
     * directly.
     */
    Scr Screen;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        User = new ClsUser(this);
        Comp.Name = getString(R.string.app_name);

        // Request code 1 is never checked, because the result handler re-reads the real grant
        // state.
        if (!CheckLocationPerm())
            requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 1);

        setScreen(new ScrSplash());
    }

    @Override
    public void onRequestPermissionsResult(int RequestCode, String[] Permissions, int[] Results)
    {
        // The arguments are ignored, so a denied or dismissed request just leaves HasLocationPerm
        // false and the GPS stopped.
        CheckLocationPerm();
    }

    // The GPS starts once the location permission is granted.
    private boolean CheckLocationPerm()
    {
        HasLocationPerm = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (HasLocationPerm)
            GPS.Start(this);
        return HasLocationPerm;
    }

    public void setScreen(Scr S)
    {
        // Finishing first removes the old screen's pending timer ticks, so they cannot fire
        // against the new layout.
        if (Screen != null)
            Screen.Finish();
        Screen = S;
        // Mi must be set before Ready, because every Scr view helper goes through Mi.findViewById.
        S.Mi = this;
        setTitle(S.ScrName());
        // The layout is set before Ready so that Ready can find and fill its views.
        setContentView(S.layout());
        S.Ready();
    }

    // android:onClick of the layouts' buttons
    public void Click(View V)
    {
        Screen.Command(V.getId());
    }
}
