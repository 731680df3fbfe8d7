/*
 * Hosts the Unity player and answers its NewPi callbacks. It sends requests for ads, exit, more
 * and rating to a CORESDK instance made in onCreate, and passes pause, resume and destroy on to
 * that instance. If construction fails, mCORESDK stays null and every SDK call is skipped.
 */
package com.lornevik.classic.kawaii.new2k;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.core.libsdk12.CORESDK;
import com.ixvolin.support.NewPi;
import com.ixvolin.support.Splant;
import com.unity3d.player.UnityPlayerNativeActivity;

public class MainActivity extends UnityPlayerNativeActivity implements NewPi {
	private CORESDK mCORESDK;
	/**
	 * Counts newInter calls so that every third one shows a video instead of a popup.
	 */
	int interCount = 0;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// If Splant.init throws, CORESDK is never built, and the exception is swallowed.
		try {
			Splant.init(this);
			mCORESDK = new CORESDK(this);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the registration only while it still points at this instance, so a newer activity
		// that has registered itself is left in place.
		if (Splant.newHome == this) {
			Splant.init(null);
		}
		if (mCORESDK != null) {
			mCORESDK.onDestroySDK();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (mCORESDK != null) {
			mCORESDK.onResumeSDK();
		}

	}

	@Override
	protected void onPause() {

		super.onPause();

		if (mCORESDK != null) {
			mCORESDK.onPauseSDK();
		}

	}

	@Override
	public void newExit() {
		if (mCORESDK != null) {
			mCORESDK.showExit();
		}
	}

	@Override
	public void newRate() {

		// The market scheme opens the store app. If no activity handles it, the catch retries with
		// the web URL, and that second call is not guarded.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
				| Intent.FLAG_ACTIVITY_NEW_DOCUMENT
				| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ getPackageName())));
		}

	}

	@Override
	public void newMore() {
		if (mCORESDK != null) {
			mCORESDK.showMore();
		}
	}

	@Override
	public void newPause() {
	}

	@Override
	public void newInter() {

		interCount++;
		// For example, calls 1 and 2 show a popup, and call 3 gives 3 % 3 == 0 and plays a video.
		if (interCount % 3 == 0) {
			newVideo();
		} else {
			if (mCORESDK != null) {
				mCORESDK.showPopup();
			}
		}
	}

	@Override
	public void newVideo() {

		if (mCORESDK != null) {
			mCORESDK.showVideo();
		}

	}

	@Override
	public void newShowAd(String placement) {

		// Checks are independent, so one string containing several keywords triggers each match;
		// placement must not be null.
		if (placement.contains("home")) {
			if (mCORESDK != null) {
				mCORESDK.showPopup();

			}
		}

		if (placement.contains("videos")) {
			if (mCORESDK != null) {
				mCORESDK.showVideo();
			}
		}

		if (placement.contains("checknet")) {
			try {
				// Posts the Toast to the UI thread, whichever thread calls newShowAd.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(MainActivity.this, "Check netwrok",
								Toast.LENGTH_SHORT).show();
					}
				});

			} catch (Exception e) {
			}
		}

	}
}
