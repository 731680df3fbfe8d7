/*
 * Exercises the static Splant entry points against a MainActivity brought up through the launcher
 * path by startMain, and checks what each call leaves behind under Robolectric: dialogs shown,
 * activities started, toasts, log lines and whether the activity is finishing. Each test gets a
 * fresh controller and activity from start(). Splant is reached only through static calls, so
 * these tests rely on startup having handed it the activity. All results are read back through
 * Robolectric shadows.
 */
package com.lornevik.classic.kawaii.new2k;

import static com.lornevik.classic.kawaii.new2k.StartAppTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.ixvolin.support.Splant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 2 to 10: the game's scripts calling Splant on MainActivity started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class SplantTest {

    private static final String PACKAGE = "com.lornevik.classic.kawaii.new2k";
    /**
     * Kept as the controller, not just the activity, so a test can drive the lifecycle past setup
     * with pause, stop and destroy.
     */
    private ActivityController<? extends MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        controller = startMain();
        main = controller.get();
    }

    /**
     * Returns the titles of shown dialogs in the order they went up, so tests can compare whole
     * sequences; the cast assumes every shown dialog is an AlertDialog.
     */
    private static List<String> dialogTitles() {
        List<String> titles = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            titles.add(shadowOf((AlertDialog) dialog).getTitle().toString());
        }
        return titles;
    }

    @Test
    public void lifecycleReachesSdk() {
        // Setup already resumed the activity, so the expected log is one resume followed by pause
        // and destroy, with nothing logged for stop.
        controller.pause().stop().destroy();
        assertNull(Splant.newHome);
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CORESDK")) {
            calls.add(item.msg);
        }
        assertEquals(Arrays.asList("onResumeSDK", "onPauseSDK", "onDestroySDK"), calls);
    }

    @Test
    public void exitDialogConfirmedClosesGame() {
        Splant.newExit();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(main.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's listener is delivered through a main-looper message, so idling the looper
        // runs it before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateOpensMarketPage() {
        Splant.newRate();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), intent.getData());
        // Compared with equality, so the intent must carry exactly these three flags and no
        // others.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, intent.getFlags());
    }

    @Test
    public void rateFallsBackToWebStoreWithoutMarketApp() {
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL resolves, to a fake browser, and activity checking makes unresolved
        // starts fail, so the market intent cannot start and the test expects Splant to fall back
        // to the web store address.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        Splant.newRate();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void moreGamesShowsMore() {
        Splant.newMore();
        assertEquals(Arrays.asList("More games"), dialogTitles());
    }

    @Test
    public void pauseShowsNothing() {
        Splant.newPause();
        assertTrue(dialogTitles().isEmpty());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void everyThirdInterstitialIsVideo() {
        // Four calls: calls 1, 2 and 4 give popups and call 3 gives a video, which is the
        // every-third pattern.
        for (int i = 0; i < 4; i++) {
            Splant.newInter();
        }
        assertEquals(Arrays.asList("Popup ad", "Popup ad", "Video ad", "Popup ad"), dialogTitles());
    }

    @Test
    public void videoShowsVideo() {
        Splant.newVideo();
        assertEquals(Arrays.asList("Video ad"), dialogTitles());
    }

    @Test
    public void placementsTriggerEachTheirOwn() {
        // "home" gives a popup, "videos" a video, and "home_videos" both, popup first, so three
        // calls make four dialogs.
        Splant.newShowAd("home");
        Splant.newShowAd("videos");
        Splant.newShowAd("home_videos");
        assertEquals(Arrays.asList("Popup ad", "Video ad", "Popup ad", "Video ad"), dialogTitles());
        assertNull(ShadowToast.getLatestToast());

        // The checknet placement shows only a toast, so the dialog count stays at four.
        Splant.newShowAd("checknet");
        assertEquals("Check netwrok", ShadowToast.getTextOfLatestToast());
        assertEquals(4, dialogTitles().size());
    }

    @Test
    public void noHandlerDoesNothing() {
        // With init(null), every entry point, including a placement string naming several
        // placements, must leave no dialog, toast or started activity.
        Splant.init(null);
        Splant.newExit();
        Splant.newRate();
        Splant.newMore();
        Splant.newPause();
        Splant.newInter();
        Splant.newVideo();
        Splant.newShowAd("home videos checknet");
        assertTrue(dialogTitles().isEmpty());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
