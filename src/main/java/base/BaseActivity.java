package base;

import android.app.Activity;

/**
 * Base of the erase screen.
 */
public class BaseActivity extends Activity {
}
