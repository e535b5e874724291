// Stand-in for the cab company's dispatch server, which is not rebuilt here: it answers each request later on the
// main thread, as the network would, with Update(code) to the screen on show.
package uk.co.belbemex.bookingapplibrary;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

public class ClsServer
{
    public boolean IsConnected;
    public boolean NoUserID = true;
    private final MainActivity Mi;
    private final Handler Reply = new Handler(Looper.getMainLooper());

    public ClsServer(MainActivity Main)
    {
        Mi = Main;
    }

    private void Answer(int ResultCode, Runnable Work)
    {
        Reply.post(() ->
        {
            Work.run();
            Mi.Screen.Update(ResultCode);
        });
    }

    public void Connect()
    {
        Answer(100, () -> IsConnected = true);
    }

    public void RegisterDevice()
    {
        Answer(111, () -> NoUserID = false);
    }

    public void ReqIdPin()
    {
        Answer(112, () -> { });
    }

    // The stand-in holds no jobs: the live job and the job list stay empty.
    public void GetStatus()
    {
        Answer(120, () -> Mi.RxJobInfo = true);
    }

    // The stand-in has no settings to send.
    public void GetSettings()
    {
    }

    public void GetAvail()
    {
        RequestAvailableData2();
    }

    // Four cars up to a kilometre from the user, every other one busy; the ETA is the nearest free car's at 500 m a minute.
    public void RequestAvailableData2()
    {
        Answer(120, () ->
        {
            float[] Metres = new float[1];
            float Nearest = Float.MAX_VALUE;
            for (int CarIDX = 0; CarIDX < 4; CarIDX++)
            {
                ClsCarData CD = Mi.CarData[CarIDX] = new ClsCarData();
                CD.Lat = Mi.GPS.LatitudeF + (Math.random() - 0.5) / 60;
                CD.Lon = Mi.GPS.LongitudeF + (Math.random() - 0.5) / 60;
                CD.Busy = CarIDX % 2 == 1;
                Location.distanceBetween(Mi.GPS.LatitudeF, Mi.GPS.LongitudeF, CD.Lat, CD.Lon, Metres);
                if (!CD.Busy)
                    Nearest = Math.min(Nearest, Metres[0]);
            }
            Mi.CarDataCnt = 4;
            Mi.MyETA = (int) Math.ceil(Nearest / 500) + " mins";
            Mi.Best.Address = Mi.GPS.LatitudeF + ", " + Mi.GPS.LongitudeF;
            Mi.Best.Zone = "Zone " + Math.round(Mi.GPS.LatitudeF * 10) + "/" + Math.round(Mi.GPS.LongitudeF * 10);
        });
    }
}
