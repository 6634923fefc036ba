/*
 * Wraps a color resource id that adapters resolve when binding swatches.
 */
package app.sticker.style;

public class ColorItem {
    public int colorRes;

    public ColorItem(int colorRes) {
        this.colorRes = colorRes;
    }

}
