/*
 * Shows the saved cutout images from the public Pictures/cutout folder in a grid, with ads above
 * it. onCreate first asks AdManager for an ad. It then builds an ordered list of ad platforms from
 * stored preferences and, when AdMob heads that list, loads a native ad into the first container
 * by hand; the second container gets a native ad through AdManager. Next it fills the static
 * imageList with image paths, binds it to the grid and opens a full-screen dialog for a tapped
 * item. imageList and selectedPosition are static, so they keep their last values after the
 * activity closes.
 */
package com.sollevio.cutout.Activty;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.sollevio.cutout.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilderTask;
import com.google.android.gms.internal.ads.AdLoaderClientFactory;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdRequestDataBuilder;
import com.google.android.gms.internal.ads.AdRequestParcel;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.ClientRegistry;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdLoaderBuilder;
import com.google.android.gms.internal.ads.zzaei;

import app.adapter.CreationAdapter;
import app.editor.listeners.FileDateComparator;

import ads.AdEventListener;
import ads.AdManager;
import ads.NativeAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import androidx.appcompat.app.AppCompatActivity;

public class ActMyCreation extends AppCompatActivity {
    /**
     * Paths of the image files shown in the grid. It is cleared and refilled on every onCreate,
     * and the item click dialog reads it by position.
     */
    public static ArrayList<String> imageList = new ArrayList<>();
    public ImageView Iv_back_creation;
    public CreationAdapter adapter;
    public GridView mGridView;
    /**
     * Index of the last tapped grid item, set just before the dialog opens.
     */
    public static int selectedPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_creation);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The ready callback is empty, so nothing on this screen waits for this ad.
        AdManager.getInstance(this).loadAd(this, new AdManager.AdCallback() {
            @Override
            public void onAdReady() {
            }
        }, 0, "Facebookaudiencenetwork");
        AdManager adManager = AdManager.getInstance(this);
        ViewGroup nativeContainer = findViewById(R.id.native_container);
        // The native ad unit is written to the shared AdManager instance before the platform list
        // is built, because the AdMob branch below reads adUnitId from it.
        adManager.adUnitId = AdManager.nativeAdId;
        adManager.altAdUnitId = "";
        // With ads disabled the whole platform and AdMob block is skipped, but the ad at
        // native_container1 is still requested further down.
        if (AdManager.adsEnabled != 0) {
            // showCounter is static and rises on every visit, which rotates the alternate platform
            // picked in mode 1.
            AdManager.showCounter++;
            // Build the order of ad platforms from the stored settings
            int howShowAd = AdManager.prefs.getInt("app_howShowAd", 0);
            String sequence = AdManager.prefs.getString("app_adPlatformSequence", "");
            String alternate = AdManager.prefs.getString("app_alernateAdShow", "");
            adManager.platformSequence = new ArrayList<>();
            // Mode 0 copies the comma-separated sequence in its stored order; for example "A,B"
            // gives [A, B].
            if (howShowAd == 0 && !sequence.isEmpty()) {
                String[] platforms = sequence.split(",");
                for (int i = 0; i < platforms.length; i++) {
                    adManager.platformSequence.add(platforms[i]);
                }
            } else if (howShowAd == 1 && !alternate.isEmpty()) {
                // Mode 1 picks one alternate at index showCounter modulo the count: with three
                // alternates and showCounter 4, index 1 is added. The loop only tests indices 0 to
                // 10, so a remainder above 10 adds nothing.
                String[] alternates = alternate.split(",");
                for (int i = 0; i <= 10; i++) {
                    if (AdManager.showCounter % alternates.length == i) {
                        adManager.platformSequence.add(alternates[i]);
                    }
                }
                // The main sequence is then appended, minus the entry equal to the chosen
                // alternate. Nothing is appended when no alternate was chosen, because the size
                // check fails.
                String[] platforms = sequence.split(",");
                for (int i = 0; i < platforms.length; i++) {
                    if (adManager.platformSequence.size() != 0 && !adManager.platformSequence.get(0).equals(platforms[i])) {
                        adManager.platformSequence.add(platforms[i]);
                    }
                }
            }
            // Entries named Unity, in any letter case, are removed from the list.
            for (int i = 0; i < adManager.platformSequence.size(); i++) {
                if (adManager.platformSequence.get(i).equalsIgnoreCase("Unity")) {
                    adManager.platformSequence.remove(i);
                }
            }
            // Load an AdMob native ad into the container when AdMob comes first
            if (adManager.platformSequence.size() != 0 && adManager.platformSequence.get(0).equals("Admob")
                    && AdManager.admobEnabled == 1 && !adManager.adUnitId.isEmpty() && AdManager.admobEnabled != 0) {
                // The loader is built on AdManager.currentActivity, not on this activity, and
                // checkNotNull throws if that field is null.
                Activity activity = AdManager.currentActivity;
                String adUnitId = adManager.adUnitId;
                Preconditions.checkNotNull(activity, "context cannot be null");
                AdLoaderClientFactory clientFactory = ClientRegistry.instance.loaderClientFactory;
                MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
                // Each step below is wrapped in its own try, so a RemoteException in one step is
                // only logged and the next step still runs.
                NativeAdLoaderBuilder loaderBuilder = new AdLoaderBuilderTask(clientFactory, activity, adUnitId, adapterCreator).createLoaderBuilder(activity, false);
                NativeAdListener nativeAdListener = new NativeAdListener(adManager, nativeContainer);
                try {
                    loaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(nativeAdListener));
                } catch (RemoteException e) {
                    AdsLogger.warn("Failed to add google native ad listener", e);
                }
                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                // Video in the native ad starts muted.
                videoOptionsBuilder.setStartMuted(true);
                AdLoader adLoader = null;
                VideoOptions videoOptions = videoOptionsBuilder.build();
                NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
                nativeOptionsBuilder.setVideoOptions(videoOptions);
                NativeAdOptions nativeOptions = nativeOptionsBuilder.build();
                try {
                    loaderBuilder.setNativeAdOptions(new zzaei(nativeOptions));
                } catch (RemoteException e) {
                    AdsLogger.warn("Failed to specify native ad options", e);
                }
                // AdEventListener is given the same container and is attached as the general ad
                // listener, after the native listener.
                AdEventListener adEventListener = new AdEventListener(adManager, nativeContainer);
                try {
                    loaderBuilder.setAdListener(new AdListenerWrapper(adEventListener));
                } catch (RemoteException e) {
                    AdsLogger.warn("Failed to set AdListener.", e);
                }
                try {
                    adLoader = new AdLoader(activity, loaderBuilder.build());
                } catch (RemoteException e) {
                    AdsLogger.error("Failed to build AdLoader.", e);
                }
                AdRequestDataBuilder requestBuilder = new AdRequestDataBuilder();
                requestBuilder.testDevices.add("TEST_DEVICE_ID_PLACEHOLDER");
                AdRequestData adRequest = new AdRequestData(requestBuilder);
                try {
                    // The request is turned into a parcel with the loader's context and sent
                    // through the loader; a RemoteException is only logged.
                    adLoader.loader.loadAd(AdRequestParcel.from(adLoader.context, adRequest));
                } catch (RemoteException e) {
                    AdsLogger.error("Failed to load ad.", e);
                }
            }
        }
        // This request does not depend on the ads flag checked above; it asks AdManager to show a
        // native ad in the second container.
        AdManager.getInstance(this).showNativeAd(findViewById(R.id.native_container1), AdManager.nativeBannerId, "");
        this.mGridView = findViewById(R.id.lv_my_creation);


        ImageView fullImage = findViewById(R.id.iv_image);
        // The adapter is created with imageList before the list is cleared and refilled below.
        this.adapter = new CreationAdapter(this, imageList);

        imageList.clear();
        // listFiles returns null when the folder is missing or cannot be read, which the else
        // branch handles.
        File userDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/cutout/");
        File[] listFiles = userDirectory.listFiles();
        if (listFiles != null) {
            // Arrays.asList is backed by the array, so this sorts listFiles itself with
            // FileDateComparator.
            Collections.sort(Arrays.asList(listFiles), new FileDateComparator());

            int length = listFiles.length;
            // Walking backwards here and reversing imageList at the end leaves the paths in the
            // comparator's order.
            for (int i = length - 1; i >= 0; i--) {
                String abc = listFiles[i].toString();
                File file = new File(abc);
                Log.d("" + file.length(), "" + file.length());

                // The extension test is a substring check on the whole path, not a check on how
                // the name ends.
                if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                    imageList.add(abc);
                }
                System.out.println(abc);
            }
        } else {
            System.out.println("Empty Folder");
        }
        // Undoes the backward walk: sorted a, b, c were added as c, b, a and become a, b, c again.
        Collections.reverse(imageList);
        mGridView.setAdapter(this.adapter);
        mGridView.setOnItemClickListener(new ItemClickListener());
        Iv_back_creation = findViewById(R.id.Iv_back_creation);
        Iv_back_creation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * Opens the tapped image in a dialog with no title, sized to the full display, which closes on
     * a touch outside it.
     */
    public class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            selectedPosition = position;
            Dialog dialog = new Dialog(ActMyCreation.this);
            DisplayMetrics mMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(mMetrics);
            // The display size is read on each tap, so the dialog matches the current screen size.
            double full_height = mMetrics.heightPixels;
            double full_width = mMetrics.widthPixels;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.act_full_image);
            dialog.getWindow().setLayout((int) full_width, (int) full_height);
            dialog.setCanceledOnTouchOutside(true);
            ImageView img = dialog.findViewById(R.id.iv_image);
            // The stored value is a plain file path parsed as a Uri. The position indexes
            // imageList, so the grid and the list must stay in the same order.
            img.setImageURI(Uri.parse(imageList.get(selectedPosition)));
            dialog.show();

        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen.
        finish();
    }

}
