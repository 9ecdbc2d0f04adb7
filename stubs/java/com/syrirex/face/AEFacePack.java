// Stand-in for the AEye face recognition pack (com.syrirex.face.AEFacePack), which no registry
// serves: a face recognition engine with its own camera screen, so a plain stand-in.
// No camera or engine runs here: a session that begins ends at once with -1 (no face captured) and
// no pictures, unless a test's own call (setResult) gives the result the next session ends with.
package com.syrirex.face;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AEFacePack {
    private static final AEFacePack instance = new AEFacePack();
    private static int resultCode = -1;
    private static String resultParam;
    private AEFaceInterface listener;

    public static AEFacePack getInstance() {
        return instance;
    }

    /** For tests: the code and pictures (AEFaceBean JSON) the next session ends with. */
    public static void setResult(int code, String param) {
        resultCode = code;
        resultParam = param;
    }

    public void AEYE_Init(Context context) {
    }

    public void AEYE_Destory(Context context) {
    }

    /** Whether the device has the free storage the engine needs. */
    public boolean AEYE_EnvCheck(Context context, long bytes) {
        return context.getFilesDir().getUsableSpace() >= bytes;
    }

    public void AEYE_SetListener(AEFaceInterface listener) {
        this.listener = listener;
    }

    public void AEYE_SetParameter(Bundle parameters) {
    }

    public void AEYE_BeginRecog(Context context) {
        final AEFaceInterface session = listener;
        final int code = resultCode;
        final String param = resultParam;
        resultCode = -1;
        resultParam = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (session != null) {
                    session.onStart(0, null);
                    session.onFinish(code, param);
                }
            }
        });
    }
}
