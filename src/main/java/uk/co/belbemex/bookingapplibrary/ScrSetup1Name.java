/*
 * Asks for the user's name: Ready fills the field from Mi.User.Name and focuses it, and command -2
 * checks the entry and, when it is accepted, stores it and opens the phone number screen.
 */
package uk.co.belbemex.bookingapplibrary;

public class ScrSetup1Name extends Scr
{
    @Override
    public String ScrName()
    {
        return "Setup Name";
    }

    @Override
    public int layout()
    {
        return R.layout.setup1name;
    }

    @Override
    public void Ready()
    {
        super.Ready();
        setText(R.id.edSuName, Mi.User.Name);

        setKeyListener(R.id.edSuName);

        setFocus(R.id.edSuName);
    }

    @Override
    public void Command(int CmdID)
    {
        if (CmdID == -2)
        {
            String Tag = getText(R.id.edSuName);
            // Test Tags
            if (Tag.contentEquals("tttt"))
            {
                setScreen(new ScrTest1());
                return;
            }

            // Entries under three characters are rejected, so "Al" shows "Name Is Too Short". An
            // empty entry replaces that with "You Must Enter Your Name", and focus goes back to
            // the field.
            if (Tag.length() < 3)
            {
                setText(R.id.lblEnterName, "Name Is Too Short");

                if (Tag.length() == 0)
                    setText(R.id.lblEnterName, "You Must Enter Your Name");

                setFocus(R.id.edSuName);

            } else {
                Mi.User.Name = Tag;

                setScreen(new ScrSetup2PhoneNumber());
                }
        }

    }


}
