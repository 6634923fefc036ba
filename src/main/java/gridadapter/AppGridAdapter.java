/*
 * Feeds a grid from a list of PersonalAdData, one cell per entry, showing the app name and an icon
 * that Glide loads from a URL.
 */
package gridadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollevio.cutout.R;

import ads.PersonalAdData;

import java.util.List;

/**
 * Grid of the personal apps on BackActivity: each cell shows the app's icon and name.
 */
public class AppGridAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * Held by reference; after it changes, notifyDataSetChanged is needed for the grid to redraw.
     */
    public List<PersonalAdData> apps;

    public AppGridAdapter(Activity activity, List<PersonalAdData> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is offered, so both views are looked up again on each
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.app_grid_item, parent, false);
        }
        PersonalAdData app = apps.get(position);
        ((TextView) convertView.findViewById(R.id.app_name)).setText(app.appName);
        // Glide replaces any earlier load into a reused icon view, so a recycled cell does not
        // keep the previous icon.
        Glide.with(activity).load(app.iconUrl).into(convertView.findViewById(R.id.app_icon));
        return convertView;
    }
}
