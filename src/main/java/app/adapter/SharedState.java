/*
 * Holds a per-instance list of path strings and one static pending FilterType list shared by all
 * users.
 */
package app.adapter;

import java.util.LinkedList;
import java.util.List;

public class SharedState {
    public List<String> paths = new LinkedList<>();
    public static List<FilterType> pending = new LinkedList<>();
}
