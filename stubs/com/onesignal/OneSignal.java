// Stand-in for the OneSignal SDK's entry point (OneSignal ships only as an AAR): initWithContext
// keeps the application context that OneSignalPrefs reads from.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    static Context appContext;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }
}
