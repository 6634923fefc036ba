/*
 * Fills a grid from a list of drawable resource ids, where fixed positions act as category
 * headers. Headers come in runs of five, starting at 0, 55, 75, 100, 125 and 145. The first
 * position of each run gets a title, and the other four use the header layout with whatever text
 * it already holds. Every other position loads items.get(position) with Glide into a new sticker
 * layout. convertView is never reused, so each call inflates a fresh row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollevio.cutout.R;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {

    public Context context;
    /**
     * textview and imageView keep only the views of the most recently built row; each getView call
     * overwrites them.
     */
    public TextView textview;
    public LayoutInflater inflater;
    public ImageView imageView;
    public ArrayList<Integer> items;

    public StickerAdapter(Context c, ArrayList<Integer> items) {
        this.context = c;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The id is the position, so ids change if the list is reordered.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View sticker = null;
        // These positions show a category header row instead of a sticker.
        if (position == 0 || position == 1 || position == 2 || position == 3 || position == 4
                || position == 55 || position == 56 || position == 57 || position == 58
                || position == 59 || position == 75 || position == 76 || position == 77 || position == 78 || position == 79
                || position == 100 || position == 101 || position == 102 || position == 103 || position == 104
                || position == 125 || position == 126 || position == 127 || position == 128 || position == 129
                || position == 145 || position == 146 || position == 147 || position == 148 || position == 149
        ) {
            sticker = this.inflater.inflate(R.layout.sticker1, null);
            textview = sticker.findViewById(R.id.img_text);
            // Only the first position of each five-position run sets a title; the four after it
            // show the layout's own text.
            if (position == 0) {
                textview.setText("People");
            }
            if (position == 55) {
                textview.setText("Love");
            }
            if (position == 75) {
                textview.setText("Light");
            }
            if (position == 100) {
                textview.setText("Food");
            }
            if (position == 125) {
                textview.setText("Nature");
            }
            if (position == 145) {
                textview.setText("Activiy");
            }
        } else {
            sticker = this.inflater.inflate(R.layout.sticker_item, null);
            imageView = sticker.findViewById(R.id.img_editing);
            // The index is the grid position, so the list needs entries at header positions too,
            // or later stickers would shift; header entries themselves are never read.
            int imgBack = this.items.get(position);
            Glide.with(this.context).load(imgBack).into(this.imageView);
            System.gc();
        }
        return sticker;
    }

}
