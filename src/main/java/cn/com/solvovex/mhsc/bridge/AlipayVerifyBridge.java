/*
 * Opens a face-verification screen for an ID number and name from the activity that ActivityHolder
 * currently reports. It then turns the screen's returned result into a call on the caller's
 * VerifyListener.
 */
package cn.com.solvovex.mhsc.bridge;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import cn.com.solvovex.mhsc.models.identify.activity.AlisdkIdentifyActivity;
import cn.com.solvovex.mhsc.utils.ActivityHolder;
import cn.com.solvovex.pandora.component.AlipayVerifyCompent;

import com.wugang.activityresult.library.a_2;
import com.wugang.activityresult.library.c;

public class AlipayVerifyBridge implements AlipayVerifyCompent {
    @Override
    public void startAliPayVerify(String id, String name, VerifyListener listener) {
        Activity activity = ActivityHolder.getInstance().getActivity();
        View mainLayout = activity.getWindow().getDecorView();
        a_2 mActivityResultHelper = a_2.f(activity);
        mActivityResultHelper.b(AlisdkIdentifyActivity.class);
        mActivityResultHelper.h("name", name);
        mActivityResultHelper.h("idcard", id);
        mActivityResultHelper.h("into_flag", "returnByActivityResult");
        // The new screen scales up from a rectangle that starts at the decor view's own x and y
        // and is half its size; a 1080x1920 window gives a 540x960 start rectangle.
        mActivityResultHelper.g(ActivityOptionsCompat.makeScaleUpAnimation(mainLayout, (int) mainLayout.getX(), (int) mainLayout.getY(),
                mainLayout.getWidth() / 2, mainLayout.getHeight() / 2).toBundle());
        mActivityResultHelper.d(new c() {
            @Override
            public void a(Intent data) {
                // Only the exact string "success" counts as a pass. A missing or empty value, or
                // any other value such as "SUCCESS", reaches onError with the same retry message.
                String resultStatus = data.getStringExtra("result");
                if (resultStatus == null || "".equals(resultStatus)) {
                    listener.onError("人脸认证失败，请重试!");
                } else {
                    if ("success".equals(resultStatus)) {
                        listener.onSuccess();
                    } else {
                        listener.onError("人脸认证失败，请重试!");
                    }
                }
            }
        });
    }
}
