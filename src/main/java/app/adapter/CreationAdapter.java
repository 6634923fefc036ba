/*
 * Backs a list or grid of saved images given as file path strings. A row is inflated once, and its
 * icon view is cached in a CreationHolder stored as the view's tag. A reused row gets that holder
 * back from the tag instead of searching the layout again. Each bind loads the path with Glide and
 * gives the icon a CreationItemClickListener for that position, which opens the full-screen
 * viewer.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sollevio.cutout.R;

import java.util.ArrayList;

public class CreationAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * The constructor replaces this with the caller's list object, so a removal made through paths
     * changes the caller's list too.
     */
    public ArrayList<String> paths = new ArrayList<>();

    public static class CreationHolder {
        public ImageView icon;
    }

    @SuppressLint("WrongConstantse")
    public CreationAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        new SparseBooleanArray(this.paths.size());
    }

    public int getCount() {
        return this.paths.size();
    }

    public Object getItem(int position) {
        // Returns the boxed position itself rather than the path string.
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        CreationHolder holder;
        // Only a fresh row is inflated and tagged; convertView is non-null when the list hands
        // back a scrolled-off row.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.creation_item, parent, false);
            holder = new CreationHolder();
            holder.icon = convertView.findViewById(R.id.imgIcon);
            ImageView destop = convertView.findViewById(R.id.imgDelete);
            ImageView share = convertView.findViewById(R.id.imgShare);
            ImageView setas = convertView.findViewById(R.id.imgSetAs);
            convertView.setTag(holder);
        } else {
            holder = (CreationHolder) convertView.getTag();
        }
        // The listener is replaced on every bind, because a recycled row now stands for a
        // different position.
        holder.icon.setOnClickListener(new CreationItemClickListener(this, position));
        Glide.with(this.activity).load(this.paths.get(position)).into(holder.icon);
        System.gc();
        return convertView;
    }
}
