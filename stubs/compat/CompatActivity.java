// Stand-in for AndroidX AppCompat: AppCompatActivity, the screens' base; the platform activity serves.
package compat;

import android.app.Activity;

public class CompatActivity extends Activity {
}
