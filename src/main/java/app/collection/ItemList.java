package app.collection;

import java.util.ArrayList;

/**
 * A list of items; ItemIterable iterates it.
 */
public class ItemList<E> extends ArrayList<E> {
}
