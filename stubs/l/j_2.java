// Stand-in for the AppCompat activity base class, which is an AAR that Maven can't put on a class path.
package l;

import android.app.Activity;

public class j_2 extends Activity {
}
