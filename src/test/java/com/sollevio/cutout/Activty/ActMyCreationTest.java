/*
 * Robolectric tests of ActMyCreation, which lists the images in Pictures/cutout in a grid, newest
 * first. Tapping one opens it in a dialog with share, set as wallpaper and delete. The helpers
 * write dated image files, build the activity, wait for the image loader to fill a grid cell, and
 * tap the cell to return the dialog it shows. Native graphics mode makes compress and decode work
 * on real pixels, so decoded widths can be checked.
 */
package com.sollevio.cutout.Activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.sollevio.cutout.AppStartTest;
import com.sollevio.cutout.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ActMyCreationTest.Wallpaper.class)
public class ActMyCreationTest {

    /** Robolectric's own wallpaper shadow names a class android-all 35 lacks, so this one keeps the set bitmap. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * The last bitmap passed to setBitmap; it is static, so it keeps its value across tests
         * until it is set again.
         */
        static Bitmap bitmap;

        @Implementation
        protected void setBitmap(Bitmap set) {
            bitmap = set;
        }

        /**
         * Does nothing when called under these tests.
         */
        @Implementation
        protected void suggestDesiredDimensions(int width, int height) {
        }
    }

    /** Writes a 60x40 image for each name, the first oldest. */
    static void files(String... names) throws Exception {
        File dir = dir();
        dir.mkdirs();
        for (int i = 0; i < names.length; i++) {
            File file = new File(dir, names[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Modification times are 1,000,000 ms apart in file order, so the first name is the
            // oldest and the newest-first order is known.
            file.setLastModified(1_000_000L * (i + 1));
        }
    }

    /** Pictures/cutout, where the editor saves; a new folder for each test. */
    static File dir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cutout");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The icon of the grid cell at position, once the image loader has filled it. */
    static ImageView icon(Activity creations, int position) throws Exception {
        idle();
        GridView grid = creations.findViewById(R.id.lv_my_creation);
        // getChildAt counts the grid's current child views, so position must be a cell that is on
        // screen.
        ImageView icon = grid.getChildAt(position).findViewById(R.id.imgIcon);
        // Up to 200 waits of 10 ms, about 2 s, for the loader to set a drawable; the icon is
        // returned even if none was set.
        for (int i = 0; i < 200 && icon.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return icon;
    }

    static Dialog tap(Activity creations, int position) throws Exception {
        icon(creations, position).performClick();
        // Returns the dialog shown last, which here is the full view opened by the click.
        return ShadowDialog.getLatestDialog();
    }

    static ActMyCreation open() {
        return Robolectric.buildActivity(ActMyCreation.class).setup().get();
    }

    @Test
    public void myCreationFromHomeListsTheImagesNewestFirst() throws Exception {
        // notes.txt is not an image and must be left out, while mid.jpeg checks that the .jpeg
        // extension is accepted.
        files("old.jpg", "mid.jpeg", "notes.txt", "new.png");
        Activity main = AppStartTest.startFromLauncher();
        // Grants the image permission that the screens ask for before reading the folder.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Goes from home to the start screen to its creations button, launching each click's
        // started intent as a real activity.
        main.findViewById(R.id.start).performClick();
        Activity first = AppStartTest.start(shadowOf(main).getNextStartedActivity());
        first.findViewById(R.id.mycreation).performClick();
        Activity creations = AppStartTest.start(shadowOf(first).getNextStartedActivity());

        // imageList is static and holds full paths, newest modified first.
        assertEquals(Arrays.asList(dir() + "/new.png", dir() + "/mid.jpeg", dir() + "/old.jpg"), ActMyCreation.imageList);
        assertEquals(3, ((GridView) creations.findViewById(R.id.lv_my_creation)).getAdapter().getCount());
        // The first cell shows the newest file, decoded at its full 60 px width.
        assertEquals(60, icon(creations, 0).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void anEmptyOrMissingFolderShowsAnEmptyGrid() {
        // Opens first with no folder at all and then with an empty folder; both give zero items.
        GridView grid = open().findViewById(R.id.lv_my_creation);
        assertEquals(0, grid.getAdapter().getCount());
        dir().mkdirs();
        grid = open().findViewById(R.id.lv_my_creation);
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void aCreationOpensInFullAndItsShareOpensTheChooser() throws Exception {
        files("a.jpg");
        ActMyCreation creations = open();
        Dialog full = tap(creations, 0);
        assertTrue(full.isShowing());
        assertNotNull(((ImageView) full.findViewById(R.id.iv_image)).getDrawable());

        // Share closes the dialog and starts a chooser around an intent whose EXTRA_STREAM is a
        // content URI for the file.
        full.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(creations).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI is the provider authority followed by the file's full path.
        assertEquals("content://com.sollevio.cutout.provider" + dir() + "/a.jpg", uri.toString());
        assertFalse(full.isShowing());
    }

    @Test
    public void setAsMakesItTheWallpaper() throws Exception {
        files("a.jpg");
        ActMyCreation creations = open();
        Dialog full = tap(creations, 0);
        // Set as hands the decoded 60x40 bitmap to the wallpaper manager, shows a toast and closes
        // the dialog.
        full.findViewById(R.id.imgSetAs).performClick();
        assertEquals(60, Wallpaper.bitmap.getWidth());
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
        assertFalse(full.isShowing());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheFileFromDiskAndGrid() throws Exception {
        files("a.jpg", "b.jpg");
        ActMyCreation creations = open();
        // Position 0 is b.jpg, the newer of the two files.
        Dialog full = tap(creations, 0);
        full.findViewById(R.id.imgDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // No closes only the confirmation: the full view stays open and the file stays on disk.
        confirm.findViewById(R.id.delete_no).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(full.isShowing());
        assertTrue(new File(dir(), "b.jpg").exists());

        full.findViewById(R.id.imgDelete).performClick();
        confirm = ShadowDialog.getLatestDialog();
        // Yes deletes the file, drops it from the static list and the adapter, and closes both
        // dialogs without a toast.
        confirm.findViewById(R.id.delete_yes).performClick();
        assertFalse(new File(dir(), "b.jpg").exists());
        assertEquals(Arrays.asList(dir() + "/a.jpg"), ActMyCreation.imageList);
        assertEquals(1, creations.adapter.getCount());
        assertFalse(confirm.isShowing() || full.isShowing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // Deleting the last image empties the grid and shows a toast.
        full = tap(creations, 0);
        full.findViewById(R.id.imgDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_yes).performClick();
        assertEquals(0, ((GridView) creations.findViewById(R.id.lv_my_creation)).getAdapter().getCount());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }
}
