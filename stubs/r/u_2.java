// Stand-in for the AppCompat seek bar, which is an AAR that Maven can't put on a class path.
package r;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class u_2 extends SeekBar {

    public u_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
