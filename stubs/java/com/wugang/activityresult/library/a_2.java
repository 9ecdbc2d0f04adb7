// Stand-in for ActivityResult (com.wugang.activityresult), which no registry serves; the app calls
// it by obfuscated names: f(Activity) makes the helper, b(Class) names the activity, h(key, value)
// adds an extra, g(Bundle) sets start options and d(c) starts it, through a headless fragment, and
// hands its result Intent (an empty one when it gives none) to c.
package com.wugang.activityresult.library;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

public class a_2 {
    private final Activity activity;
    private final Intent intent = new Intent();
    private Bundle options;

    private a_2(Activity activity) {
        this.activity = activity;
    }

    public static a_2 f(Activity activity) {
        return new a_2(activity);
    }

    public a_2 b(Class<?> target) {
        intent.setClass(activity, target);
        return this;
    }

    public a_2 h(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public a_2 g(Bundle options) {
        this.options = options;
        return this;
    }

    public void d(c callback) {
        ResultFragment fragment = new ResultFragment();
        fragment.intent = intent;
        fragment.options = options;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, "activityresult").commitAllowingStateLoss();
    }

    /** Headless fragment that starts the activity and receives its result. */
    public static class ResultFragment extends Fragment {
        Intent intent;
        Bundle options;
        c callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent != null) startActivityForResult(intent, 0x5A, options);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) callback.a(data != null ? data : new Intent());
        }
    }
}
