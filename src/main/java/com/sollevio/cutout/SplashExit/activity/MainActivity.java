/*
 * Home screen: a fullscreen layout with a native ad and buttons to start editing (FirstActivity,
 * after a permission check), browse the developer's Play Store page, share a banner image with a
 * store link, and open the privacy page (WebActivity). Two promo tiles are filled from a JSON list
 * stored under EXTRA_DATA in the "ad_pref" SharedPreferences. Back either opens BackActivity with
 * an interstitial, or exits after two presses within two seconds.
 */
package com.sollevio.cutout.SplashExit.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import clicktracking.AdClickTracker;

import com.sollevio.cutout.Activty.FirstActivity;
import com.sollevio.cutout.R;

import ads.AdManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

import model.TrackingParams;

import network.NetworkHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import permission.PermissionHelper;

public class MainActivity extends AppCompatActivity {

    public Activity activity;

    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is true
     * closes the app.
     */
    public boolean exitPending = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_maiin);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        activity = MainActivity.this;

        // Only an explicit true "fbshow" extra triggers the network ad; the callback does nothing
        // once it is ready.
        if (getIntent() != null && getIntent().hasExtra("fbshow")) {
            if (getIntent().getBooleanExtra("fbshow", false)) {
                AdManager.getInstance(this).showAdFromNetwork(this, new AdManager.AdCallback() {
                    @Override
                    public void onAdReady() {

                    }
                }, 0, "Facebookaudiencenetwork");
            }
        }

        AdManager.getInstance(this).showNative(findViewById(R.id.native_container), AdManager.MAIN_SCREEN_AD, "");

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When checkPermission returns false, this click does nothing further.
                if (PermissionHelper.checkPermission(activity)) {
                    startActivity(new Intent(getApplicationContext(), FirstActivity.class));
                }
            }
        });
        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkHelper.isConnected(activity)) {
                    Toast.makeText(activity, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                // Without an app for the link, startActivity throws and the toast is shown
                // instead.
                try {
                    startActivity(intent);
                } catch (Exception unused) {
                    Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PermissionHelper.checkPermission(activity)) {
                    // The banner resource is decoded and written again on every tap.
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                            R.drawable.banner);
                    final File imageFile = new File(activity.getExternalCacheDir() + "/banner.jpg");
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(imageFile);
                        // PNG is lossless, so the quality argument of 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.flush();
                        // Closing before building the intent makes sure the file is complete when
                        // the receiving app reads it.
                        outputStream.close();
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.cutout&hl=en");
                        Uri photoURI;
                        // On M and later the file is shared through a FileProvider, whose
                        // authority (package name + ".provider") must match a provider declared
                        // for the app; older versions use a plain file URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            photoURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imageFile);
                        } else {
                            photoURI = Uri.fromFile(imageFile);
                        }
                        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                        activity.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                    } catch (Exception e) {
                        // Any failure while writing or sharing is rethrown unchecked out of the
                        // click handler.
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkHelper.isConnected(activity)) {
                    Toast.makeText(activity, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    activity.startActivity(new Intent
                            (activity, WebActivity.class));
                }
            }
        });



        ArrayList quizData = new ArrayList<>();
        SharedPreferences sharedPreferences = AdManager.appContext.getSharedPreferences("ad_pref", 0);
        try {
            // If reading or parsing throws, the catch below sets quizData to null and both tiles
            // are hidden.
            JSONObject extraData = new JSONObject(sharedPreferences.getString("EXTRA_DATA", ""));
            if (extraData.has("main_splashdata")) {
                JSONArray splashData = extraData.getJSONArray("main_splashdata");
                for (int i = 0; i < splashData.length(); i++) {
                    // Each item must have image, openLink and type; getString throws on a missing
                    // key, which discards the whole list.
                    JSONObject item = splashData.getJSONObject(i);
                    TrackingParams params = new TrackingParams();
                    params.image = item.getString("image");
                    params.openLink = item.getString("openLink");
                    params.type = item.getString("type");
                    quizData.add(params);
                }
            } else {
                quizData = null;
            }
        } catch (Exception e) {
            Log.e("TAG", "getQuizData: ", e);
            quizData = null;
        }
        // The else branch reads items 0 and 1, so fewer than two entries also hide both tiles.
        if (quizData == null || quizData.size() < 2) {
            findViewById(R.id.game1).setVisibility(View.GONE);
            findViewById(R.id.game2).setVisibility(View.GONE);
        } else {
            // The listener only logs failures; returning false from both methods lets Glide update
            // the view as it would without a listener.
            Glide.with(activity).load(((TrackingParams) quizData.get(0)).image).listener(new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable drawable = (Drawable) resource;
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    Log.e("TAG", "onLoadFailed: ", e);
                    return false;
                }
            }).into(findViewById(R.id.game1));
            // The second tile loads without a listener, so its failures are not logged here.
            Glide.with(activity).load(((TrackingParams) quizData.get(1)).image).into(findViewById(R.id.game2));

            // quizData is reassigned above, so this single-assignment copy is what the click
            // handlers capture.
            final ArrayList items = quizData;
            findViewById(R.id.game1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only entries 0 and 1 are ever used; any further entries are ignored.
                    AdClickTracker.openAd(activity, (TrackingParams) items.get(0));
                }
            });

            findViewById(R.id.game2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdClickTracker.openAd(activity, (TrackingParams) items.get(1));
                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        // With personal ads or a connection, back always opens BackActivity and leaves this
        // activity running. The two-press exit applies only offline with an empty personal-ad
        // list.
        if (AdManager.getInstance(this).getPersonalAds().size() != 0 || NetworkHelper.isConnected(this)) {
            startActivity(new Intent(this, BackActivity.class));
            AdManager.getInstance(activity).showInterstitial(activity, () -> {
            });
        } else if (this.exitPending) {
            // Finishes this activity and every activity below it in the same task.
            finishAffinity();
        } else {
            this.exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The no-argument Handler uses the current thread's looper, here the main thread, so
            // the reset runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.exitPending = false;
                }
            }, 2000);
        }
    }
}
