package backscreen;

import com.sollevio.cutout.SplashExit.activity.BackActivity;

import gridadapter.AppGridAdapter;

/**
 * Puts the app grid's adapter on BackActivity's grid (run on the UI thread).
 */
public class GridAdapterTask implements Runnable {
    public final BackActivity activity;
    public final AppGridAdapter adapter;

    public GridAdapterTask(BackActivity activity, AppGridAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        activity.appGrid.setAdapter(adapter);
    }
}
