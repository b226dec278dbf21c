// Stand-in for AppCompat's activity base class (AppCompatActivity): a plain framework Activity.
package e;

import android.app.Activity;

public class h_2 extends Activity {
}
