// Stand-in for the OneSignal SDK's OneSignalPrefs (OneSignal ships only as an AAR): reads a string
// from the named SharedPreferences of the context OneSignal.initWithContext kept; like the SDK, it
// gives the default while OneSignal has no context.
package com.onesignal;

import android.content.Context;

public final class OneSignalPrefs {
    public static final String PREFS_ONESIGNAL = "OneSignal";

    private OneSignalPrefs() {
    }

    public static String getString(String prefsName, String key, String defValue) {
        if (OneSignal.appContext == null) {
            return defValue;
        }
        return OneSignal.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
