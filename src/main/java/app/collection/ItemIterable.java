/*
 * Wraps an ItemList as a raw Iterable, so for-each loops traverse it using the list's own
 * iterator.
 */
package app.collection;

import java.util.Iterator;

public final class ItemIterable implements Iterable {

	public final ItemList items;

	public ItemIterable(final ItemList items) {
		this.items = items;
	}

	@Override
	public Iterator iterator() {
		return items.iterator();
	}

}
