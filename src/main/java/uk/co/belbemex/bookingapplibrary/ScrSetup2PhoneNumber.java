/*
 * Collects the phone number and drives the pin request. Command -2 validates and saves the number,
 * then ReqPin connects, registers the device or asks for a pin, depending on the server state.
 * Update reacts to result codes: 100 and 111 run ReqPin again, and 112 starts a one-second timer
 * whose Timer call opens the pin entry screen.
 */
package uk.co.belbemex.bookingapplibrary;

public class ScrSetup2PhoneNumber extends Scr
{
    @Override
    public String ScrName()
    {
        return "Setup PhoneNum";
    }

    @Override
    public int layout()
    {
        return R.layout.setup2phonenumber;
        }

    @Override
    public void Ready()
    {
        super.Ready();
        setText(R.id.edSuPhoneNumber, Mi.User.PhoneNumber);

        setKeyListener(R.id.edSuPhoneNumber);

        setFocus(R.id.edSuPhoneNumber);
    }

    @Override
    public void Update(int ResultCode)
    {
        if (ResultCode == 111)
        {  ReqPin(); }

        if (ResultCode == 100)
            ReqPin();

        if (ResultCode == 112)
            setTimer(1);        // forces go to pin, as already received it 
    }

    @Override
    public void Command(int CmdID)
    {
        if (CmdID == -2)
        {
            if (CheckMobile())
            {
                // Mobile number is good
                setText(R.id.lblEnterMobile, "Thank You");

                // Number is valid, request the pin
                ReqPin();
            }
        }
    }

    private boolean CheckMobile()
    {
        String Tag = getText(R.id.edSuPhoneNumber);

        // Entries under nine characters are rejected, so an eight-digit number fails. Otherwise
        // the text is stored in Mi.User and saved locally before the pin is requested.
        if (Tag.length() < 9)
        {
            setText(R.id.lblEnterMobile, "Number Is Too Short");
            return false;
        } else {
                Mi.User.PhoneNumber = Tag;
                Mi.User.SaveLocal();
                return true;
            }
    }

    public void Timer()
    {
        // moves to pin screen
        setScreen(new ScrSetup3PinEntry());
    }


    private void ReqPin()
    {
        show(R.id.LLRequestingPin);

        // Only one step runs per call: connect if not connected, else register if there is no user
        // ID yet, else request the pin.
        if (Mi.Server.IsConnected)
        {
            // No user ID yet, register this device first
            if (Mi.Server.NoUserID)
            {
                setText(R.id.lblRequestingPin, "Registering Device");
                Mi.Server.RegisterDevice();
            } else {
                setText(R.id.lblRequestingPin, "Requesting Pin");
                Mi.Server.ReqIdPin();
            }
        } else {
            setText(R.id.lblRequestingPin, "Connecting");
            Mi.Server.Connect();
            }

    }


}
