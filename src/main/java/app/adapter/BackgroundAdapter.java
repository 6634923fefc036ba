/*
 * Feeds an array of drawable resource ids into a RecyclerView as image tiles and tracks which
 * single tile is selected. Each bound row loads its resource with Glide and shows the selection
 * marker only when its position equals selectedIndex. It also gets a BackgroundClickListener,
 * which writes the tapped position back into selectedIndex and triggers a full rebind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollevio.cutout.R;

public class BackgroundAdapter extends RecyclerView.Adapter {
    /**
     * -1 matches no position, so every marker starts hidden until a tile is clicked.
     */
    public int selectedIndex = -1;
    public Context context;
    public Integer[] backgrounds;

    public class BackgroundHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView selectionView;

        public BackgroundHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_bg);
            selectionView = itemView.findViewById(R.id.select_bg);
        }
    }

    public BackgroundAdapter(Context context, Integer[] backgrounds) {
        this.context = context;
        this.backgrounds = backgrounds;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackgroundHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_row, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackgroundHolder backgroundHolder = (BackgroundHolder) holder;
        // The array entry is a resource id, which Glide loads directly into the tile.
        Glide.with(this.context).load(this.backgrounds[position]).into(backgroundHolder.imageView);
        if (backgroundHolder.imageView != null) {
            // Visibility is set both ways on every bind, because a recycled holder would otherwise
            // keep the marker from the row it showed before.
            backgroundHolder.selectionView.setVisibility(this.selectedIndex == position ? View.VISIBLE : View.GONE);
            // A new listener is attached per bind so that it captures this row's current position.
            backgroundHolder.imageView.setOnClickListener(new BackgroundClickListener(this, position));
        }
    }

    public int getItemCount() {
        return this.backgrounds.length;
    }

}
