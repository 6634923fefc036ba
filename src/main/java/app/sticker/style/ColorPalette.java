/*
 * Supplies fixed styling palettes: a static array of font file names and two factories that each
 * build a fresh list of ColorItem entries. Every call returns a new ArrayList, so a caller can
 * change its copy without affecting anyone else's. Because the content and order never vary, a
 * position in one returned list names the same color resource as that position in any other call's
 * list. ColorAdapter relies on this when it resolves a tapped swatch by index.
 */
package app.sticker.style;

import com.sollevio.cutout.R;

import java.util.ArrayList;

public class ColorPalette {
    /**
     * The array is public, static and mutable, and its order is the only index into it, so
     * reordering the entries changes which file name each index returns.
     */
    public static String[] fontFiles = new String[]{"utm_neo_san.ttf", "Sofia-Regular.ttf", "ii.ttf", "l.ttf", "Candcu.ttf", "f05_butcherandblock.ttf", "f06_helena.ttf", "f07_iciel smoothy.ttf", "f25_agency.ttf", "f27_merge.ttf", "f28_servetica.ttf", "f36_aliment.ttf", "f42_OLDENGL.ttf", "f43_porter.ttf", "Filxgirl.TTF", "font_splash.ttf", "GAU_cube_R.TTF"};

    /**
     * Builds a new list of 31 entries: resources 1 to 12 followed by 32 to 50, in that order.
     * Positions 0 to 11 map to 1 to 12, and position 12 maps to 32; for example, position 20 maps
     * to colorBackground40.
     */
    public static ArrayList<ColorItem> getColors() {
        ArrayList<ColorItem> lst = new ArrayList<>();

        lst.add(new ColorItem(R.color.colorBackground1));
        lst.add(new ColorItem(R.color.colorBackground2));
        lst.add(new ColorItem(R.color.colorBackground3));
        lst.add(new ColorItem(R.color.colorBackground4));
        lst.add(new ColorItem(R.color.colorBackground5));
        lst.add(new ColorItem(R.color.colorBackground6));
        lst.add(new ColorItem(R.color.colorBackground7));
        lst.add(new ColorItem(R.color.colorBackground8));
        lst.add(new ColorItem(R.color.colorBackground9));
        lst.add(new ColorItem(R.color.colorBackground10));
        lst.add(new ColorItem(R.color.colorBackground11));
        lst.add(new ColorItem(R.color.colorBackground12));
        // The jump from 12 to 32 is why, from index 12 onward, the list position and the resource
        // number no longer differ by one.
        lst.add(new ColorItem(R.color.colorBackground32));
        lst.add(new ColorItem(R.color.colorBackground33));
        lst.add(new ColorItem(R.color.colorBackground34));
        lst.add(new ColorItem(R.color.colorBackground35));
        lst.add(new ColorItem(R.color.colorBackground36));
        lst.add(new ColorItem(R.color.colorBackground37));
        lst.add(new ColorItem(R.color.colorBackground38));
        lst.add(new ColorItem(R.color.colorBackground39));
        lst.add(new ColorItem(R.color.colorBackground40));
        lst.add(new ColorItem(R.color.colorBackground41));
        lst.add(new ColorItem(R.color.colorBackground42));
        lst.add(new ColorItem(R.color.colorBackground43));
        lst.add(new ColorItem(R.color.colorBackground44));
        lst.add(new ColorItem(R.color.colorBackground45));
        lst.add(new ColorItem(R.color.colorBackground46));
        lst.add(new ColorItem(R.color.colorBackground47));
        lst.add(new ColorItem(R.color.colorBackground48));
        lst.add(new ColorItem(R.color.colorBackground49));
        lst.add(new ColorItem(R.color.colorBackground50));

        return lst;
    }

    /**
     * Builds the same 31-entry sequence as getColors, in the same order, so an index taken from
     * either list picks the same color resource. Editing one list without the other breaks that
     * match.
     */
    public static ArrayList<ColorItem> getTextColors() {
        ArrayList<ColorItem> lst = new ArrayList<>();

        lst.add(new ColorItem(R.color.colorBackground1));
        lst.add(new ColorItem(R.color.colorBackground2));
        lst.add(new ColorItem(R.color.colorBackground3));
        lst.add(new ColorItem(R.color.colorBackground4));
        lst.add(new ColorItem(R.color.colorBackground5));
        lst.add(new ColorItem(R.color.colorBackground6));
        lst.add(new ColorItem(R.color.colorBackground7));
        lst.add(new ColorItem(R.color.colorBackground8));
        lst.add(new ColorItem(R.color.colorBackground9));
        lst.add(new ColorItem(R.color.colorBackground10));
        lst.add(new ColorItem(R.color.colorBackground11));
        lst.add(new ColorItem(R.color.colorBackground12));
        lst.add(new ColorItem(R.color.colorBackground32));
        lst.add(new ColorItem(R.color.colorBackground33));
        lst.add(new ColorItem(R.color.colorBackground34));
        lst.add(new ColorItem(R.color.colorBackground35));
        lst.add(new ColorItem(R.color.colorBackground36));
        lst.add(new ColorItem(R.color.colorBackground37));
        lst.add(new ColorItem(R.color.colorBackground38));
        lst.add(new ColorItem(R.color.colorBackground39));
        lst.add(new ColorItem(R.color.colorBackground40));
        lst.add(new ColorItem(R.color.colorBackground41));
        lst.add(new ColorItem(R.color.colorBackground42));
        lst.add(new ColorItem(R.color.colorBackground43));
        lst.add(new ColorItem(R.color.colorBackground44));
        lst.add(new ColorItem(R.color.colorBackground45));
        lst.add(new ColorItem(R.color.colorBackground46));
        lst.add(new ColorItem(R.color.colorBackground47));
        lst.add(new ColorItem(R.color.colorBackground48));
        lst.add(new ColorItem(R.color.colorBackground49));
        lst.add(new ColorItem(R.color.colorBackground50));

        return lst;
    }
}
