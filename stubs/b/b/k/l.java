// Stand-in for the app-compat activity base class (shrunk name b.b.k.l): a plain Activity.
package b.b.k;

import android.app.Activity;

public class l extends Activity {
}
