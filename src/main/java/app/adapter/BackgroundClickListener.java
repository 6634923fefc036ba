/*
 * Handles a click on one background tile by storing its position as the adapter's selection and
 * redrawing the list.
 */
package app.adapter;

import android.view.View;

public class BackgroundClickListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final int position;

    public BackgroundClickListener(BackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = position;
        // A full refresh is needed so the previously selected row also rebinds and hides its
        // marker.
        adapter.notifyDataSetChanged();
    }
}
