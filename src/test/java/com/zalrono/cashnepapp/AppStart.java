/*
 * Runs as a JUnit test only to drive the app. Each hop idles the main looper so that pending work
 * can launch the next activity, then builds that activity from the recorded intent. After ten
 * hops, or once no new intent appears, the final window is dumped as text and as an image.
 */
package com.zalrono.cashnepapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part and no more. It starts the manifest's launcher activity, lets the app
 * route itself (each activity the app starts is started in turn), prints the texts of the screen it
 * lands on and writes a PNG of it to target/start.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // setup() takes the entry activity through create, start and resume, as a launch would.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The ten-hop cap stops a chain of screens that keep starting one another.
        for (int hops = 0; hops < 10; hops++) {
            // Idling runs work posted for up to ten seconds ahead, so delayed navigation fires
            // before the started-activity check.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            // Each call takes the next recorded intent off the shadow's list.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The intent names its target class. The class is loaded by that name and built with
            // the same intent so that its extras arrive.
            Class<? extends Activity> target =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(target, next).setup().get();
        }
        // A final idle lets the landing screen finish loading before it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The decor view must already be laid out with a nonzero size; native graphics mode makes
        // draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }

    private static void printTexts(View view) {
        // Hidden views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text takes priority; a hint is printed, in brackets, only for an empty TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println("  [" + ((TextView) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
