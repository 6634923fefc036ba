package com.sollevio.cutout.SplashExit.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Launcher: opens MainActivity and finishes. A notification puts its link under the NotiUrl
 * extra; when one is there it is opened with ACTION_VIEW as well.
 */
public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        String notiUrl = getIntent().getStringExtra("NotiUrl");
        if (notiUrl != null && !notiUrl.isEmpty()) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(notiUrl)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
