// Stand-in for the SenseTime silent liveness SDK (com.sensetime.liveness.silent), which no
// registry serves: a face recognition engine and camera, so a plain stand-in.
// Shows a short toast.
package com.sensetime.liveness.silent.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
