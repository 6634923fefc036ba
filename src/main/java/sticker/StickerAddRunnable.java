package sticker;

import com.sollevio.cutout.textdemonew.stickerview.StickerViewText;

/**
 * Adds a sticker once the sticker view has been laid out (posted to the view).
 */
public class StickerAddRunnable implements Runnable {
    public final StickerViewText view;
    public final Sticker sticker;
    public final int position;

    public StickerAddRunnable(StickerViewText view, Sticker sticker, int position) {
        this.view = view;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public void run() {
        view.addSticker(sticker, position);
    }
}
