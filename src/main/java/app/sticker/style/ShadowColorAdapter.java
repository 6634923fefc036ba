/*
 * Shows color swatches for text shadows and forwards each tap to a ShadowColorListener instead of
 * changing stickers itself. Binding paints each swatch from its color resource and shows the tick
 * only at selectedPosition. A tap first calls onItemClick with the view and position, then records
 * the selection and rebinds every cell so that the tick moves.
 */
package app.sticker.style;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevio.cutout.R;

import java.util.ArrayList;

public class ShadowColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<ColorItem> colors;
    public LayoutInflater inflater;
    public Context context;
    /**
     * A value of -1 means no shadow color has been chosen yet, so all ticks start hidden.
     */
    public int selectedPosition = -1;
    public ShadowColorListener listener;

    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ColorItem c = this.colors.get(position);

        final ShadowColorViewHolder colorViewHolder = (ShadowColorViewHolder) holder;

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
                    // The listener runs before the selection changes, so during the callback
                    // selectedPosition still holds the previous choice.
                    ShadowColorAdapter.this.listener.onItemClick(v, position);
                    ShadowColorAdapter.this.selectedPosition = position;
                    ShadowColorAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    public ShadowColorAdapter(ArrayList<ColorItem> data, Context context, ShadowColorListener listener) {
        this.colors = data;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }

    public int getItemCount() {
        return this.colors.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout must provide img_color_text and imgTickColor, because binding uses both
        // views without null checks.
        return new ShadowColorViewHolder(this.inflater.inflate(R.layout.item_color_text_shadow, parent, false));
    }

    public interface ShadowColorListener {
        /**
         * Receives the tapped swatch view and its adapter position, which indexes the list passed
         * to the constructor.
         */
        void onItemClick(View view, int i);
    }

    public class ShadowColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorView;
        public ImageView tickView;

        public ShadowColorViewHolder(View itemView) {
            super(itemView);
            this.colorView = itemView.findViewById(R.id.img_color_text);
            this.tickView = itemView.findViewById(R.id.imgTickColor);
            RelativeLayout color = itemView.findViewById(R.id.btnColor);
            TextView tvNone = itemView.findViewById(R.id.tvNone);
        }
    }
}
