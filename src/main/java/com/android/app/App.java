/*
 * Application class that starts the push-notification library when the process starts. It acts as
 * its own generated component and builds an ActivityComponentImpl for each activity that asks for
 * one.
 */
package com.android.app;

import android.app.Activity;
import android.app.Application;

import app.di.ActivityComponentImpl;

import com.onesignal.OneSignal;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** The application; its component makes each activity's component. */
public final class App extends Application implements GeneratedComponentManager, ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    @Override
    public final void onCreate() {
        super.onCreate();
        OneSignal.initWithContext(this);
    }

    @Override
    public final Object generatedComponent() {
        return this;
    }

    @Override
    public final Object activityComponent(Activity activity) {
        // A new component is built on every call, and nothing is cached here.
        return new ActivityComponentImpl(activity);
    }
}
