/*
 * Keeps the user's name, phone number and verified flag in the private "User" preferences. The
 * constructor loads them, giving "" or false when a key is absent. SaveLocal writes all three back
 * in one edit.
 */
package uk.co.belbemex.bookingapplibrary;

import android.content.Context;
import android.content.SharedPreferences;

// The user, kept in the device's SharedPreferences.
public class ClsUser
{
    public String Name;
    public String PhoneNumber;
    public boolean UserVerified;
    private final SharedPreferences Prefs;

    public ClsUser(Context C)
    {
        Prefs = C.getSharedPreferences("User", Context.MODE_PRIVATE);
        Name = Prefs.getString("Name", "");
        PhoneNumber = Prefs.getString("PhoneNumber", "");
        UserVerified = Prefs.getBoolean("UserVerified", false);
    }

    public void SaveLocal()
    {
        // apply() writes to disk in the background, but a ClsUser built afterwards already reads
        // the new values.
        Prefs.edit().putString("Name", Name).putString("PhoneNumber", PhoneNumber).putBoolean("UserVerified", UserVerified).apply();
    }
}
