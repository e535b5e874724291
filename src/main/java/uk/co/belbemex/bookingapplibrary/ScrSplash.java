/*
 * Runs a start-up sequence as a stage counter that Timer reads and then advances by one on each
 * call. Unverified users go through stages 0 to 2, ending at name setup. Verified users run stages
 * 20 to 23, which fetch settings and job status and then pick the next screen. Update(100) starts
 * the verified path by asking for availability and setting a one-second timer; Ready calls it
 * directly when already connected, otherwise it connects first.
 */
package uk.co.belbemex.bookingapplibrary;

public class ScrSplash extends Scr
{
    private int SetupStage;

    @Override
    public String ScrName()
    {
        return Mi.Comp.Name;
    }

    @Override
    public int layout()
    {
        return R.layout.splash;
    }

    @Override
    public void Update(int ResultCode)
    {
        if (ResultCode == 100)
        {
            setText(R.id.tvSplash, "Getting Data");

            if (Mi.User.UserVerified)
            {
                SetupStage =20;
                setmSTimer(1000);
                Mi.Server.GetAvail();
            }
        }
    }


    @Override
    public void Ready()
    {
        super.Ready();

        hide(R.id.tvSplashID);

        setText(R.id.tvSplash, Mi.Comp.Name);
        SetupStage = 0;

        if (Mi.User.UserVerified)
        { SetupStage = 20;
            if (Mi.Server.IsConnected)
                { Update(100); }
            else
                {
                   Mi.Server.Connect();
                setText(R.id.tvSplash, "Connecting"); }
        } else {
                // pause for 1.5 sec
                SetupStage = 0;
                // Calling Timer once here shows stage 0 straight away, before the 1.5-second timer
                // is set.
                Timer();
                setmSTimer(1500);
            }


        }

    // stage timer
    @Override
    public void Timer()
    {
        switch(SetupStage++)
        {
            case 0: { setText(R.id.tvSplash, "Welcome");
                // Setting the stage back to 0 after the post-increment holds the screen at stage 0
                // until location permission is granted, and stage 1 does the same.
                if (! Mi.HasLocationPerm)
                    {SetupStage = 0;
                    }
                break; }
            case 1: { setText(R.id.tvSplash, "Lets Get You Setup");

                if (! Mi.HasLocationPerm)
                    {SetupStage = 0;
                    }
                break; }
            case 2: { setScreen(new ScrSetup1Name());
                break; }

            case 10: { setText(R.id.tvSplash, "Ready For Your Pin");
                break;
            }
            case 11: { setScreen(new ScrSetup3PinEntry());
                break;
            }

            case 20: {
                setText(R.id.tvSplash, "Updating");
                Mi.Server.GetSettings();
                // falls through to also check jobs
            }
            case 21: {
                setText(R.id.tvSplash, "Checking Jobs");
                Mi.Server.GetStatus();
                break;
            }
            case 22: {
                setText(R.id.tvSplash, "Ready");
                break;
            }
            case 23: {
                Nextscreen();
                break;
            }

            // Any other stage value, such as 24, opens name setup.
            default: { setScreen(new ScrSetup1Name()); }
        }
    }

    private void Nextscreen()
    {
        // Already Updated
        if (Mi.RxJobInfo)
        {
            // Is Tracking running?
            if (Mi.JobLive.JID > 0)
            {
                setScreen(new ScrTrakInfo());
            } else {
                if (Mi.JobListCount >0)
                {
                    setScreen(new ScrJobList());
                } else {
                    // jobid is zero
                    Mi.JobLive.ClearJob();
                    setScreen(new ScrQuickBook());
                }
            }
        } else {
            // if not complete, try again
            SetupStage = 20;
            }

    }

}
