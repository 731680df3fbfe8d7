/*
 * Adds nothing of its own; all behavior comes from StartSplashActivity.
 */
package com.lornevik.classic.kawaii.new2k;

import com.core.libsdk12.StartSplashActivity;

public class NewPikaActivity extends StartSplashActivity {
}
