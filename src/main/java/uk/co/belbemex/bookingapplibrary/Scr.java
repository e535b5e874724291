/*
 * Scr is the base of every screen: a subclass overrides the title, the layout and the hooks that
 * MainActivity calls. Those hooks are Ready after layout, Update with a result code, Command with
 * a clicked view id or -2 for Enter, and Timer on each tick. Each screen owns one repeating timer
 * on the main looper, and Finish cancels it. The view helpers look ids up in the activity's
 * current layout, so they work only after Mi is set and setContentView has run.
 */
package uk.co.belbemex.bookingapplibrary;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

// Base of every screen: MainActivity shows its layout and hands it the server's results, clicks and Enter.
public abstract class Scr
{
    public MainActivity Mi;
    public Scr ParentScreen;
    /**
     * The main looper runs Timer on the UI thread, and one handler per screen lets Finish cancel
     * only this screen's ticks.
     */
    private final Handler TimerHandler = new Handler(Looper.getMainLooper());

    public abstract String ScrName();

    public int layout()
    {
        return R.layout.plain;
    }

    public void Ready()
    {
    }

    public void Update(int ResultCode)
    {
    }

    public void Timer()
    {
    }

    public void Command(int CmdID)
    {
    }

    public void Finish()
    {
        // A null token removes every pending callback and message on this handler.
        TimerHandler.removeCallbacksAndMessages(null);
    }

    public void setTimer(int Seconds)
    {
        // Seconds are turned into milliseconds; for example, setTimer(5) ticks every 5000 ms.
        setmSTimer(Seconds * 1000);
    }

    // The next tick is posted first, so Finish from inside Timer() stops it.
    public void setmSTimer(final int MS)
    {
        // Any earlier chain is cleared, so only one timer runs and calling again restarts it with
        // the new period.
        TimerHandler.removeCallbacksAndMessages(null);
        TimerHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The next tick is scheduled from the start of this one, so ticks stay MS apart
                // however long Timer() takes.
                TimerHandler.postDelayed(this, MS);
                Timer();
            }
        }, MS);
    }

    public void setScreen(Scr S)
    {
        Mi.setScreen(S);
    }

    public void setText(int ID, String Text)
    {
        ((TextView) Mi.findViewById(ID)).setText(Text);
    }

    public String getText(int ID)
    {
        // ID must name a TextView, or a subclass such as EditText, in the current layout.
        return ((TextView) Mi.findViewById(ID)).getText().toString();
    }

    public void show(int ID)
    {
        Mi.findViewById(ID).setVisibility(View.VISIBLE);
    }

    public void hide(int ID)
    {
        // GONE also gives up the view's space in the layout, unlike INVISIBLE.
        Mi.findViewById(ID).setVisibility(View.GONE);
    }

    public void setFocus(int ID)
    {
        Mi.findViewById(ID).requestFocus();
    }

    // Enter in the field gives Command(-2).
    public void setKeyListener(int ID)
    {
        // Both the down and up Enter events are consumed so the field never gets Enter itself, but
        // Command runs only on the down event.
        Mi.findViewById(ID).setOnKeyListener((V, KeyCode, Event) ->
        {
            if (KeyCode == KeyEvent.KEYCODE_ENTER && Event.getAction() == KeyEvent.ACTION_DOWN)
                Command(-2);
            // Other keys return false, so typing in the field still works.
            return KeyCode == KeyEvent.KEYCODE_ENTER;
        });
    }
}
