/*
 * Opens a full-screen translucent dialog showing one saved image when a creation icon is tapped.
 * It stores the tapped position in ActMyCreation.selectedPosition and sizes the dialog to the
 * display's pixel dimensions. It then loads the image URI from ActMyCreation.imageList at that
 * index. The share, set-as and delete buttons get listeners that reach the adapter and position
 * through this object and close this dialog when they finish.
 */
package app.adapter;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sollevio.cutout.Activty.ActMyCreation;
import com.sollevio.cutout.R;

public class CreationItemClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public CreationItemClickListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Set first, because the image URI below is read back through this same static index.
        ActMyCreation.selectedPosition = position;
        final Dialog dialog = new Dialog(adapter.activity, android.R.style.Theme_Translucent);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        adapter.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // FLAG_FULLSCREEN hides the status bar behind the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.act_full_image);
        // Sizes the window to the display width and height measured above, so the image covers the
        // whole screen.
        dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView) dialog.findViewById(R.id.iv_image)).setImageURI(Uri.parse(ActMyCreation.imageList.get(ActMyCreation.selectedPosition)));

        ImageView deleteImg = dialog.findViewById(R.id.imgDelete);
        ImageView shareImg = dialog.findViewById(R.id.imgShare);
        ImageView setasImg = dialog.findViewById(R.id.imgSetAs);

        // The share, wallpaper and delete listeners all receive this object and the dialog, which
        // they use to reach the path list and to close the viewer.
        shareImg.setOnClickListener(new ShareClickListener(this, dialog));

        setasImg.setOnClickListener(new WallpaperClickListener(this, dialog));

        deleteImg.setOnClickListener(new DeleteClickListener(this, dialog));

        dialog.show();

    }

}
