/*
 * Shows color swatches for text stickers and recolors the selected sticker when a swatch is
 * tapped. Binding paints each swatch from its color resource, shows the tick only at
 * selectedPosition and installs a click handler. The click reaches the editing activity through
 * the listener, which must be an ImageEditActivity.TextColorListener. If a TextSticker is
 * selected, the handler updates its paint and colorIndex. It then records the new selection and
 * rebinds every cell, so only one tick shows.
 */
package app.sticker.style;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevio.cutout.Activty.ImageEditActivity;
import com.sollevio.cutout.R;

import java.util.ArrayList;

import sticker.TextSticker;

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<ColorItem> colors;
    public LayoutInflater inflater;
    public Context context;
    /**
     * A value of -1 means no swatch is selected, so every tick stays hidden until the first tap.
     */
    public int selectedPosition = -1;
    public ColorListener listener;

    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ColorItem c = this.colors.get(position);

        final ColorViewHolder colorViewHolder = (ColorViewHolder) holder;

        // For a null entry, the holder gets no color and no click handler.
        if (c != null) {
            ImageView tickColorView = colorViewHolder.tickView;
            ImageView colorView = colorViewHolder.colorView;

            if (this.selectedPosition == position) {
                tickColorView.setVisibility(View.VISIBLE);
            } else {
                tickColorView.setVisibility(View.GONE);
            }

            colorView.setBackgroundColor(this.context.getResources().getColor(c.colorRes));

            colorView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The listener is cast to ImageEditActivity.TextColorListener to reach the
                    // activity, so any other ColorListener implementation throws
                    // ClassCastException on a tap.
                    ImageEditActivity activity = ((ImageEditActivity.TextColorListener) ColorAdapter.this.listener).activity;
                    // Recolor the selected sticker only when it is a text sticker
                    if (activity.stickerView.getCurrentSticker() instanceof TextSticker) {
                        activity.currentText = (TextSticker) activity.stickerView.getCurrentSticker();
                        TextSticker sticker = activity.currentText;
                        // The color comes from a new ColorPalette.getColors() list at the same
                        // position, not from this adapter's data, so the adapter's list must
                        // follow that order.
                        int color = activity.getResources().getColor(ColorPalette.getColors().get(position).colorRes);
                        sticker.colorIndex = position;
                        sticker.textPaint.setColor(color);
                        // The sticker is refreshed and the sticker view invalidated so that the
                        // new paint color gets drawn.
                        activity.currentText.refresh();
                        activity.stickerView.invalidate();
                    }
                    // The selection moves even when no text sticker is selected; rebinding all
                    // cells clears the old tick and shows the new one.
                    ColorAdapter.this.selectedPosition = position;
                    ColorAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    public ColorAdapter(ArrayList<ColorItem> data, Context context, ColorListener listener) {
        this.colors = data;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }

    public int getItemCount() {
        return this.colors.size();
    }

    /**
     * The item layout must provide img_color_text and imgTickColor, because binding uses both
     * views without null checks.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(this.inflater.inflate(R.layout.item_color_text, parent, false));
    }

    public interface ColorListener {
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorView;
        public ImageView tickView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            this.colorView = itemView.findViewById(R.id.img_color_text);
            this.tickView = itemView.findViewById(R.id.imgTickColor);
            RelativeLayout color = itemView.findViewById(R.id.btnColor);
        }
    }
}
