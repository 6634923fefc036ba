/*
 * Orders File objects by lastModified, newest first.
 */
package app.editor.listeners;

import java.io.File;
import java.util.Comparator;

public final class FileDateComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        // Comparing rather than subtracting avoids long-to-int overflow. For example, times 2000
        // and 1000 give -1, which puts the 2000 file first.
        long lhsV = ((File) lhs).lastModified();
        long rhsV = ((File) rhs).lastModified();

        // Newest files first
        if (lhsV > rhsV)
            return -1;
        else if (lhsV == rhsV)
            return 0;
        else
            return 1;

    }
}
