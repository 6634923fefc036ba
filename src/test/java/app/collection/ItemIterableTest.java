/*
 * Checks that ItemIterable yields the items of the ItemList it wraps, in order, by comparing the
 * collected items with the list itself.
 */
package app.collection;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ItemIterableTest {
    @Test
    public void iteratesItsList() {
        ItemList<String> items = new ItemList<>();
        items.add("frame");
        items.add("sticker");
        List<Object> seen = new ArrayList<>();
        for (Object item : new ItemIterable(items)) {
            seen.add(item);
        }
        assertEquals(items, seen);
    }
}
