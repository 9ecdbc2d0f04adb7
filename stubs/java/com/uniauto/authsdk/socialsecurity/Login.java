// Stand-in for the WeChat social-security auth screen of the uniauto auth SDK (not in this tree),
// which the WeChat identity ways start by its class name: the check runs in WeChat and its
// service, which cannot be reached here, so it ends at once not verified (RESULT_CANCELED, with no
// phone number).
package com.uniauto.authsdk.socialsecurity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Login extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("phone", (String) null));
        finish();
    }
}
