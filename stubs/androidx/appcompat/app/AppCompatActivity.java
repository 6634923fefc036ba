// Stand-in for the AppCompat activity base class, which is an AAR that Maven can't put on a class path.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
