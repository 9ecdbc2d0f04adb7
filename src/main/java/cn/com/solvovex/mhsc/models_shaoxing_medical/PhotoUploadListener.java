/*
 * Handles the reply to the reference-photo request. On success it decodes the returned photo into
 * a temp file and starts the comparison activity with request code 999. It passes that file as
 * "main", the captured photo path as "item" and the reply's dbd value; errors go straight to the
 * caller's listener. FaceCompareCallback receives this object to reach both the listener and the
 * helper's idCardNumber.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical;

import android.content.Intent;

import cn.com.solvovex.library.android.utils.activityresult.ActivityResultProxy;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_shaoxing_medical.entity.Photo;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

class PhotoUploadListener extends SimpleDealListener {
    final FaceVerifyHelper helper;
    final BaseActivity activity;
    final Intent intent;
    final FaceVerifyHelper.FaceVerifyResultListener listener;

    PhotoUploadListener(FaceVerifyHelper helper, BaseActivity activity, Intent data, FaceVerifyHelper.FaceVerifyResultListener listener) {
        this.helper = helper;
        this.activity = activity;
        this.intent = data;
        this.listener = listener;
    }

    @Override
    public void onError(String info) {
        listener.onError(info);
    }

    @Override
    public void onSuccess(String value) {
        final Photo photo = JsonBean.fromJson(value, Photo.class);
        ActivityResultProxy.create(activity).target("com.arcsoft.arcfacedemo.activity.MultiImageActivity")
                .param("main", FaceVerifyHelper.decodeToTempFile(activity, photo.getPhoto()).getPath())
                .param("item", intent.getStringExtra("url"))
                .param("dbd", photo.getDbd())
                .startForResult(999, new FaceCompareCallback(this));
    }
}
