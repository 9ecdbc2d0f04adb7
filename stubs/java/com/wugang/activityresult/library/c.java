// Stand-in for ActivityResult (com.wugang.activityresult), which no registry serves; the app calls
// it by obfuscated names: c hears the result Intent of the started activity.
package com.wugang.activityresult.library;

import android.content.Intent;

public interface c {
    void a(Intent data);
}
