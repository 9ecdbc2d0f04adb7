/*
 * Fetches the user's card information and opens the next screen according to the answer; any
 * failure shows as an alert on the activity that was passed in.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard;

import android.content.Intent;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.ecard_new.activity.FourElementsActivity;
import cn.com.solvovex.mhsc.models_shaoxing_medical.entity.MedicalCardInfo;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 电子医保卡入口：已签发（qfflag 为 1）的直接打开电子医保卡，未签发的先做个人信息确认和实名认证，
 * 认证通过后由 FourElementsActivity 打开电子医保卡。
 */
public class EmedicalCardLauncher {

    public void launch(final BaseActivity activity) {
        CommonApi.requestCardInfo(activity, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String response) {
                MedicalCardInfo info = JsonBean.fromJson(response, MedicalCardInfo.class);
                // Only the exact string 1 opens the card; null, 0 or any other value goes to
                // real-name verification. The parsed info is handed on to MedicalCardActivity,
                // which fills its views from it.
                if ("1".equals(info.getQfflag())) {
                    MedicalCardActivity.start(activity, info);
                } else {
                    activity.startActivity(new Intent(activity, FourElementsActivity.class));
                }
            }

            @Override
            public void onError(String message) {
                activity.dialogAlert(message);
            }
        });
    }
}
