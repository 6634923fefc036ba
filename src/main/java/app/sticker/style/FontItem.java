package app.sticker.style;

/**
 * One row of the font list: the drawable id of its preview image.
 */
public class FontItem {
    public int imageRes;

    public FontItem(int imageRes) {
        this.imageRes = imageRes;
    }
}
