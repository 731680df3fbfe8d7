// Stand-in for the ad SDK: serves no ads and reaches no network; each show call puts up a plain
// dialog whose title says what the SDK would show there.
package com.core.libsdk12;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

public class CORESDK {

    private static final String TAG = "CORESDK";
    private final Activity activity;

    public CORESDK(Activity activity) {
        this.activity = activity;
    }

    public void onResumeSDK() {
        Log.d(TAG, "onResumeSDK");
    }

    public void onPauseSDK() {
        Log.d(TAG, "onPauseSDK");
    }

    public void onDestroySDK() {
        Log.d(TAG, "onDestroySDK");
    }

    public void showPopup() {
        show(new AlertDialog.Builder(activity).setTitle("Popup ad"));
    }

    public void showVideo() {
        show(new AlertDialog.Builder(activity).setTitle("Video ad"));
    }

    public void showMore() {
        show(new AlertDialog.Builder(activity).setTitle("More games"));
    }

    public void showExit() {
        show(new AlertDialog.Builder(activity).setTitle("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton("Cancel", null));
    }

    // The game's scripts call from their own thread; dialogs go up on the UI thread.
    private void show(final AlertDialog.Builder builder) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                builder.show();
            }
        });
    }
}
