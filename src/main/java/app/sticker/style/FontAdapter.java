/*
 * Shows a list of font preview images and applies the tapped font through the editing activity.
 * Binding sets each preview from its FontItem image resource, shows the tick only at
 * selectedPosition and installs a click handler. A tap calls applyTextStyle with the position,
 * stores it as the selection and rebinds every cell so that only the new tick shows.
 */
package app.sticker.style;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevio.cutout.R;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A value of -1 leaves every tick hidden until the first tap.
     */
    public int selectedPosition = -1;
    public ArrayList<FontItem> fonts;
    public LayoutInflater inflater;
    public FontItemListener listener;


    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        FontItem font = this.fonts.get(position);

        final FontViewHolder fontViewHolder = (FontViewHolder) holder;

        // For a null entry, the holder gets no image and no click handler.
        if (font != null) {

            ImageView tickFontView = fontViewHolder.tickView;
            ImageView fontView = fontViewHolder.fontView;

            if (this.selectedPosition == position) {
                tickFontView.setVisibility(View.VISIBLE);
            } else {
                tickFontView.setVisibility(View.GONE);
            }

            fontView.setImageResource(font.imageRes);

            // The listener must be an ActivityFontListener, because the handler casts it to reach
            // the activity. The position passed to applyTextStyle is the list index of the tapped
            // font.
            fontView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ((ActivityFontListener) FontAdapter.this.listener).activity.applyTextStyle(position);
                    FontAdapter.this.selectedPosition = position;
                    FontAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    public FontAdapter(ArrayList<FontItem> data, Context context, FontItemListener listener) {
        this.fonts = data;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public int getItemCount() {
        return this.fonts.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout must provide imgFont and imgTickFont, because binding uses both views
        // without null checks.
        return new FontViewHolder(this.inflater.inflate(R.layout.item_font_text, parent, false));
    }

    public interface FontItemListener {
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public ImageView fontView;
        public ImageView tickView;

        public FontViewHolder(View itemView) {
            super(itemView);
            this.fontView = itemView.findViewById(R.id.imgFont);
            this.tickView = itemView.findViewById(R.id.imgTickFont);
        }
    }
}
