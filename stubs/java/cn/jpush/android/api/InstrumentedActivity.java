// Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry serves: a push service, so a plain
// stand-in.
// The base activity that reports its lifecycle to the push service; nothing is reported here.
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
