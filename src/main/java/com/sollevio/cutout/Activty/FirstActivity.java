/*
 * Start screen that picks an image from the gallery, crops it with uCrop and passes the cropped
 * file's Uri to ImageEraseActivity. The start button sends a pick request with code 11.
 * onActivityResult turns that result into a crop request with code 69. The crop result then opens
 * the eraser, returns to MainActivity on cancel, or shows the crop error carried under result 96.
 * The second button opens ActMyCreation.
 */
package com.sollevio.cutout.Activty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.sollevio.cutout.R;
import com.sollevio.cutout.SplashExit.activity.MainActivity;
import com.yalantis.ucrop.UCropActivity;

import ads.AdManager;

import java.io.File;

import androidx.appcompat.app.AppCompatActivity;

public class FirstActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public ImageView start, mycreation;
    /**
     * Request code for the gallery pick, kept apart from uCrop's 69.
     */
    public int pickImageCode = 11;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled pick (result 0) matches none of the three branches
        // and does nothing.
        if ((requestCode == pickImageCode && resultCode == -1)) {
            if (data != null) {
                data.getData();
                Uri sourceUri = data.getData();


                // Hand the picked image to the cropper
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "crop.jpg"));
                Intent uCrop = new Intent();
                Bundle extras = new Bundle();
                // These keys are uCrop's own extra names, which UCropActivity reads.
                extras.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
                extras.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);


                Bundle options = new Bundle();
                // Toolbar and status bar are black, the widget colours come from the app's white
                // resources, and the toolbar title is "Crop".
                options.putInt("com.yalantis.ucrop.ToolbarColor", getResources().getColor(R.color.black));
                options.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", getResources().getColor(R.color.whiteOrg1));
                options.putInt("com.yalantis.ucrop.StatusBarColor", getResources().getColor(R.color.black));
                options.putInt("com.yalantis.ucrop.UcropColorWidgetActive", getResources().getColor(R.color.whiteOrg));
                options.putString("com.yalantis.ucrop.UcropToolbarTitleText", "Crop");
                extras.putAll(options);
                uCrop.setClass(this, UCropActivity.class);
                uCrop.putExtras(extras);

                // 69 is uCrop's standard crop request code, matched by the second branch.
                startActivityForResult(uCrop, 69);
            } else {
                // A successful pick with no data closes this screen.
                Toast.makeText(this, "error", Toast.LENGTH_LONG).show();
                finish();
            }
        } else if (69 == requestCode && resultCode != 96) {
            Log.e("crop", "if");
            if (resultCode == -1) {
                Log.e("crop1", "if");
                // The cropped file's Uri comes back under the same OutputUri key used for the
                // request.
                Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (resultUri != null) {
                    Log.e("", "");
                    Intent img = new Intent(this, ImageEraseActivity.class);
                    // The Uri is passed as a string extra named "image".
                    img.putExtra("image", "" + resultUri);
                    startActivity(img);
                } else {
                    Toast.makeText(this, "Failed To Crop", Toast.LENGTH_SHORT).show();
                }
            } else {
                // A cancelled crop starts MainActivity; a crop error (96) is shown below.
                startActivity(new Intent(this, MainActivity.class));
            }
        } else if (96 == resultCode) {
            // Any result of 96 lands here, whatever the request code. uCrop puts the error in as a
            // Serializable Throwable, and its message is shown when present.
            Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            if (cropError != null) {
                Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "unexpected_error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish this screen; it only starts MainActivity
        // with fbshow set to false.
        Intent i = new Intent(FirstActivity.this, MainActivity.class);
        i.putExtra("fbshow", false);
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        // The first container gets a native ad from the alternate native id only, and the second
        // gets one from the native banner id.
        AdManager.getInstance(this).showNativeAd(findViewById(R.id.native_container), "", AdManager.altNativeId);
        AdManager.getInstance(this).showNativeAd(findViewById(R.id.native_container1), AdManager.nativeBannerId, "");
        start = findViewById(R.id.start);
        mycreation = findViewById(R.id.mycreation);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent photoPickerIntent = new Intent();
                photoPickerIntent.setType("image/*");
                photoPickerIntent.setAction(Intent.ACTION_PICK);
                startActivityForResult(photoPickerIntent, pickImageCode);
            }
        });
        mycreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent resource = new Intent(FirstActivity.this, ActMyCreation.class);
                startActivity(resource);


            }
        });
    }

}
