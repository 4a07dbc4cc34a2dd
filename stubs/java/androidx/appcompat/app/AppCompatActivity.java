// Stand-in for androidx.appcompat.app.AppCompatActivity, which no registry here serves: the app's
// screens only call members that android.app.Activity already has.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
