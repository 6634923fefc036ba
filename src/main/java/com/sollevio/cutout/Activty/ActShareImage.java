/*
 * Shows the image held in ImageHolder.bitmap, with a blurred, scaled-down copy of it as the header
 * background, and shares the file at ImageHolder.path. onCreate expects both ImageHolder fields to
 * be set before this screen starts. Each share button sends one SEND intent, aimed either at a
 * single app package or at the system chooser. The home button opens FirstActivity instead.
 */
package com.sollevio.cutout.Activty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sollevio.cutout.R;

import ads.AdManager;

import shared.ImageHolder;

import java.io.File;

import androidx.appcompat.app.AppCompatActivity;

public class ActShareImage extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout top;
    public ImageView home, facebook, whatsapp, instagram, shareMore, shareimageview, Iv_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_share_image);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdManager.getInstance(this).loadAd(this, new AdManager.AdCallback() {
            @Override
            public void onAdReady() {

            }
        }, 0, "Facebookaudiencenetwork");

        // The native container gets AdManager's native banner, using the native ad id.
        AdManager.getInstance(this).showNativeBanner(findViewById(R.id.native_container), AdManager.nativeAdId, "");

        top = findViewById(R.id.top);

        shareimageview = findViewById(R.id.shareimageview);
        shareimageview.setImageBitmap(ImageHolder.bitmap);

        home = findViewById(R.id.home);
        home.setOnClickListener(this);
        whatsapp = findViewById(R.id.iv_whatsapp);
        whatsapp.setOnClickListener(this);
        instagram = findViewById(R.id.iv_instagram);
        instagram.setOnClickListener(this);
        facebook = findViewById(R.id.iv_facebook);
        facebook.setOnClickListener(this);
        shareMore = findViewById(R.id.iv_Share_More);
        shareMore.setOnClickListener(this);


        // Blurred, scaled-down copy of the image as the header background
        Bitmap bmpOriginal = ImageHolder.bitmap;
        // Scaling to 40% first cuts the blur work: a 1000 by 800 image becomes 400 by 320. Passing
        // false turns off bilinear filtering while scaling.
        Bitmap bmpOriginalScale = Bitmap.createScaledBitmap(bmpOriginal,
                Math.round(bmpOriginal.getWidth() * 0.4f),
                Math.round(bmpOriginal.getHeight() * 0.4f), false);
        // The output bitmap has the same size as the scaled input, so both allocations match.
        Bitmap outputBitmap = Bitmap.createBitmap(bmpOriginalScale);

        RenderScript rs = RenderScript.create(this);
        // The blur works on four 8-bit channels per pixel.
        final ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        Allocation allocationIn = Allocation.createFromBitmap(rs, bmpOriginalScale);
        Allocation allocationOut = Allocation.createFromBitmap(rs, outputBitmap);

        // ScriptIntrinsicBlur accepts radii above 0 and up to 25.
        blur.setRadius(7.5f);
        blur.setInput(allocationIn);
        blur.forEach(allocationOut);

        // The blurred pixels must be copied out before the allocations, the script and the
        // RenderScript context are destroyed on the next line.
        allocationOut.copyTo(outputBitmap);
        allocationIn.destroy(); allocationOut.destroy(); blur.destroy(); rs.destroy();

        BitmapDrawable background = new BitmapDrawable(getResources(), outputBitmap);

        // setBackgroundDrawable is the older form of setBackground.
        top.setBackgroundDrawable(background);


        final LinearLayout adsLayout = findViewById(R.id.banner_layout);
        Iv_back = findViewById(R.id.ic_back);
        Iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {

        // Built before the switch on every click, including home. ImageHolder.path must therefore
        // name a file covered by the "com.sollevio.cutout.provider" authority, or getUriForFile
        // throws.
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("image/*");
        sendIntent.putExtra("android.intent.extra.TEXT", "Cut Out" + " Created By : " + "https://play.google.com/store/apps/details?id=com.sollevio.cutout&hl=en");
        Uri uri = FileProvider.getUriForFile(this, "com.sollevio.cutout.provider", new File(ImageHolder.path));
        sendIntent.putExtra("android.intent.extra.STREAM", uri);


        switch (v.getId()) {
            case R.id.home:
                // Home opens FirstActivity without finishing this screen; the share intent built
                // above goes unused.
                Intent f = new Intent(ActShareImage.this, FirstActivity.class);
                startActivity(f);
                break;

            case R.id.iv_facebook:
                try {
                    // setPackage limits the intent to one app. If that app is not installed,
                    // startActivity throws ActivityNotFoundException, which is caught here to show
                    // a toast.
                    sendIntent.setPackage("com.facebook.katana");
                    startActivity(sendIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_whatsapp:
                try {
                    // Same single-package pattern as above.
                    sendIntent.setPackage("com.whatsapp");
                    startActivity(sendIntent);

                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_instagram:
                try {
                    // Same single-package pattern as above.
                    sendIntent.setPackage("com.instagram.android");
                    startActivity(sendIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_Share_More:
                Intent intent = Intent.createChooser(sendIntent, "Share Image using");
                startActivity(intent);
                break;


        }
    }
}
