// Stand-in for AnyPref (net.nashlegend.anypref), written from the app's callers: stores the fields of an object in
// SharedPreferences and reads them back.
package net.nashlegend.anypref;

import android.content.SharedPreferences;

/**
 * One SharedPreferences file. Each put is written at once (apply); commit writes to disk and
 * waits.
 */
public class SharedPrefs {

    private final SharedPreferences mPreferences;

    SharedPrefs(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public SharedPrefs putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
        return this;
    }

    public boolean commit() {
        return mPreferences.edit().commit();
    }
}
