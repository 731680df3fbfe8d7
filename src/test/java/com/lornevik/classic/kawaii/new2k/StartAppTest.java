/*
 * Starts the app as a device launcher would and hands back the resulting MainActivity controller,
 * which SplantTest uses for its setup. The package manager's launch intent must resolve to
 * NewPikaActivity. That activity has to finish itself and start a next activity, whose intent is
 * then built and set up as MainActivity or a subclass. The single test checks that this activity
 * is the one Splant holds and that the first SDK log line is a resume.
 */
package com.lornevik.classic.kawaii.new2k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvolin.support.Splant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Job 1: the app started as the device starts it, from its launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    /** Launches the app's launcher activity and follows what it starts, up to MainActivity. */
    static ActivityController<? extends MainActivity> startMain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Depends on the manifest declaring a launcher entry; without one the intent is null and
        // activityClass fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        assertEquals(NewPikaActivity.class, splash.getClass());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // asSubclass throws if the splash started anything other than MainActivity or a subclass
        // of it.
        return Robolectric.buildActivity(activityClass(next).asSubclass(MainActivity.class), next).setup();
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws Exception {
        // Loads the target by reflection, so the intent must name an explicit component.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    @Test
    public void launcherStartsSplashThatHandsOnToMainActivity() throws Exception {
        MainActivity main = startMain().get();
        // Once setup completes, Splant is expected to hold this exact instance.
        assertSame(main, Splant.newHome);
        assertEquals("onResumeSDK", ShadowLog.getLogsForTag("CORESDK").get(0).msg);
        assertEquals("Classic Kawaii", main.getString(R.string.app_name));
    }
}
