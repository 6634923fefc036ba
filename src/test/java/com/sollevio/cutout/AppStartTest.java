/*
 * Helpers that other test classes call to open screens, plus the one launcher test.
 * startFromLauncher asks the package manager for this app's launcher activity and opens it with
 * start. While that screen is finishing and has started another, it opens the next one the same
 * way, until a screen stays in front. start builds any activity named by an explicit intent
 * through Robolectric's full setup, and screenshot renders a window's decor view into a PNG file.
 */
package com.sollevio.cutout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sollevio.cutout.SplashExit.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the app from its launcher intent, lets the splash hand over, prints the
 * screen in front and saves a screenshot of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** Starts the activity the manifest names for the launcher and follows the screens it opens. */
    public static Activity startFromLauncher() throws Exception {
        // setPackage limits the launcher query to this app's own activities.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Uses the first match; with no launcher activity, get(0) throws.
        Intent intent = launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Activity front = start(intent);
        Intent next;
        // getNextStartedActivity takes the intent off the shadow's queue. The loop stops at the
        // first screen that isn't finishing or that started nothing.
        while (front.isFinishing() && (next = shadowOf(front).getNextStartedActivity()) != null) {
            front = start(next);
        }
        return front;
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        // The intent must name its component, because the class is loaded from that name.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, resume and makes the activity visible, so its views are laid
        // out before the test reads them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static File screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size, so the activity must already have gone through
        // setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory and is named by the activity's class, so a
        // later shot of the same screen replaces it.
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void launcherOpensHomeScreenWithItsButtons() throws Exception {
        Activity front = startFromLauncher();
        System.out.println("Screen in front: " + front.getClass().getName() + ", screenshot " + screenshot(front));
        assertEquals(MainActivity.class, front.getClass());
        // Each of the four home-screen buttons must be shown, not merely present.
        for (int id : new int[]{R.id.start, R.id.more, R.id.share, R.id.privacy}) {
            assertTrue(front.findViewById(id).isShown());
        }
    }
}
