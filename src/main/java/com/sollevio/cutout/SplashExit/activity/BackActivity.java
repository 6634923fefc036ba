/*
 * Exit screen that MainActivity opens from its back handler. It shows a fullscreen native ad and a
 * grid of the ad manager's personal-ad apps, and taps on the grid go to AppClickListener. Pressing
 * back opens a dialog: "no" goes back to MainActivity, "yes" opens ThankyouActivity and requests
 * an interstitial.
 */
package com.sollevio.cutout.SplashExit.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.sollevio.cutout.R;

import ads.AdManager;
import ads.PersonalAdData;

import java.util.List;

import backscreen.AppClickListener;
import backscreen.GridAdapterTask;

import gridadapter.AppGridAdapter;

public class BackActivity extends Activity {
    public GridView appGrid;
    public Activity activity;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_back);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        activity = this;
        AdManager.getInstance(this).showNative(findViewById(R.id.native_container), "", AdManager.BACK_SCREEN_AD);
        appGrid = findViewById(R.id.gvAppList);

        // The same list feeds both the adapter and the click listener, so grid positions match
        // list entries.
        List<PersonalAdData> ourApps = AdManager.getInstance(activity).getPersonalAds();
        AppGridAdapter gvAdapter = new AppGridAdapter(activity, ourApps);

        // Called on the UI thread from onCreate, so runOnUiThread runs the task right away rather
        // than posting it.
        runOnUiThread(new GridAdapterTask(this, gvAdapter));

        appGrid.setOnItemClickListener(new AppClickListener(this, ourApps));

    }

    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        // A touch outside cancels the dialog and leaves the user on this screen.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.thankudialog);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No returns to MainActivity and finishes this screen.
                dialog.cancel();

                Intent i = new Intent(BackActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BackActivity is not finished here, and the empty callback means nothing runs
                // after the interstitial.
                dialog.dismiss();
                startActivity(new Intent(BackActivity.this, ThankyouActivity.class));
                AdManager.getInstance(activity).showInterstitial(activity, () -> {
                });

            }
        });

        dialog.show();
    }
}
