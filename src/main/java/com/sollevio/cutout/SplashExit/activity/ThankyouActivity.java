package com.sollevio.cutout.SplashExit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.sollevio.cutout.R;

/**
 * Yes in the exit dialog: thanks the user, then closes the app after a short delay.
 */
public class ThankyouActivity extends Activity {
    public static final long CLOSE_DELAY = 1500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, CLOSE_DELAY);
    }
}
