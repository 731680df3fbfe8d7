// Stand-in for the ad SDK's splash: shows no ad, starts the MainActivity of its own package and finishes.
package com.core.libsdk12;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StartSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        startActivity(new Intent().setClassName(this, getPackageName() + ".MainActivity"));
        finish();
    }
}
