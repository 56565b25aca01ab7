/*
 * Opens the activity that the package manager names as launcher for com.android.app and lets the
 * main looper run for three seconds. It then prints each visible, non-empty text, first from the
 * decor view and then from every DialogFragment that has a view. Last, it lays the decor view out
 * at 720 by 1280 pixels and saves the drawing as a PNG.
 */
package com.android.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import network.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): opens the app as its launcher does, under Robolectric, on the API at
 * api.base.url (the stand-in server when none is set); prints the screen's texts and draws it into
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    @Test
    public void start() throws Exception {
        StandInServer.ensureStarted();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.android.app");
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // This is a fixed wait rather than a condition, because nothing here knows what the
        // launcher screen loads, so slower work is missing from the output.
        Waits.idle(3000);
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        print(root, texts);
        // Dialog fragments draw in their own windows, so their views are not under the decor view
        // and are printed after a separator.
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof android.app.DialogFragment && fragment.getView() != null) {
                texts.append("-- sheet --\n");
                print(fragment.getView(), texts);
            }
        }
        System.out.print(texts);
        // 720 by 1280 pixels is the 360 by 640 dp of the @Config qualifiers at xhdpi, which scales
        // dp by 2.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn into target/screen.png");
    }

    private static void print(View view, StringBuilder texts) {
        // An INVISIBLE or GONE view cuts off its whole subtree. Otherwise texts come out
        // depth-first with each parent before its children, and TextView subclasses such as
        // buttons count too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
