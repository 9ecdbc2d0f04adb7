/*
 * Runs a two-stage face check around one shared instance. startFaceRecognition launches an
 * external recognition activity with request code 666. A result with code 1 then goes either to
 * uploadFaceData, which posts the captured photo as base64 and reads a FaceData reply, or, when
 * Flavor.jining matches, to fetchPhotoAndCompare, which posts idCardNumber so PhotoUploadListener
 * can start a comparison activity. Results that are not RESULT_OK are dropped without calling the
 * listener. idCardNumber is never assigned here, but fetchPhotoAndCompare and FaceCompareCallback
 * read it.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import cn.com.solvovex.library.android.utils.activityresult.ActivityResultCallback;
import cn.com.solvovex.library.android.utils.activityresult.ActivityResultProxy;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

public class FaceVerifyHelper {
    private static FaceVerifyHelper instance;
    /**
     * This is package-private so the listener classes can read it, and it keeps its value across
     * calls because the instance is shared.
     */
    String idCardNumber;

    private FaceVerifyHelper() {
    }

    public static File decodeToTempFile(Context context, String photo) {
        FileOutputStream fos = null;
        ByteArrayInputStream bais = null;
        File file = null;
        try {
            // A random UUID in the name keeps repeated decodes into the cache directory from
            // colliding.
            file = new File(context.getCacheDir() + File.separator + UUID.randomUUID() + "tmp.png");
            if (!file.exists()) {
                file.createNewFile();
            }
            // Only IOException is caught, so malformed base64, which makes Base64.decode throw
            // IllegalArgumentException, propagates.
            byte[] buffer = Base64.decode(photo, Base64.DEFAULT);
            bais = new ByteArrayInputStream(buffer);
            byte[] b = new byte[1024];
            fos = new FileOutputStream(file);
            int len;
            // The bytes are copied in 1024-byte chunks: 2500 decoded bytes are written as 1024,
            // 1024 and 452.
            while ((len = bais.read(b)) != -1) {
                fos.write(b, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The File is returned even when writing failed, so callers may get a missing or partial
        // file rather than null.
        return file;
    }

    private void fetchPhotoAndCompare(BaseActivity activity, Intent data, FaceVerifyResultListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sfzhm", idCardNumber);
        // The result intent travels with the request so PhotoUploadListener can later read the
        // captured photo path from its "url" extra.
        CommonApi.postForm(activity, false, params, new PhotoUploadListener(this,activity, data, listener));
    }


    private String encodeFileToBase64(File file) {
        String encodedString = null;
        FileInputStream inputFile = null;
        try {
            inputFile = new FileInputStream(file);
            // For a local file, available() reports the remaining size, so one read fills the
            // buffer; any caught exception leaves the result null.
            byte[] buffer = new byte[inputFile.available()];
            int len = inputFile.read(buffer);
            // DEFAULT adds line breaks and a trailing newline, so a 3-byte file encodes to four
            // characters plus "\n".
            encodedString = Base64.encodeToString(buffer, 0, len, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputFile != null) {
                try {
                    inputFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return encodedString;
    }


    public static synchronized FaceVerifyHelper getInstance() {
        if (instance == null) {
            instance = new FaceVerifyHelper();
        }
        return instance;
    }

    private void handleFaceResult(BaseActivity activity, int code, Intent data, FaceVerifyResultListener listener) {
        String msg = data.getStringExtra("msg");
        // code is -1 when the extra is absent, which lands here with whatever msg the intent had,
        // possibly null.
        if (code == 1) {//人脸采集成功
            if (Flavor.jining.match()) {
                fetchPhotoAndCompare(activity, data, listener);
            } else {
                uploadFaceData(activity, data, listener);
            }


        } else {
            listener.onError(msg);
        }

    }

    private void uploadFaceData(BaseActivity activity, Intent data, FaceVerifyResultListener listener) {
        String path = data.getStringExtra("url");
        File faceFile = new File(path);
        String base64 = encodeFileToBase64(faceFile);
        HashMap<String, String> params = new HashMap<>();
        params.put("base64", base64);

        CommonApi.postFormWithLoading(activity, true, params, new SimpleDealListener() {
            @Override
            public void onError(String info) {
                listener.onError(info);
            }

            @Override
            public void onSuccess(String value) {
                FaceData faceData = JsonBean.fromJson(value, FaceData.class);
                if ("0".equals(faceData.getBdjg())) {
                    listener.onSuccess(faceData.getSfzhm());
                } else {
                    listener.onError("人脸比对失败");
                }
            }

        });
    }

    public void startFaceRecognition(final BaseActivity activity, final FaceVerifyResultListener listener) {
        ActivityResultProxy.create(activity).target("com.arcsoft.arcfacedemo.activity.RegisterAndRecognizeActivity")
                .startForResult(666, new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == RESULT_OK && requestCode == 666) {
                            int code = data.getIntExtra("code", -1);
                            handleFaceResult(activity, code, data, listener);
                        }
                    }
                });
    }

    public interface FaceVerifyResultListener {
        void onSuccess(String idCardNumber);

        void onError(String info);
    }
}
