/*
 * Starts an external login activity with the user's id number and name, then maps its result code
 * to the success or failure view. The activity class is looked up by name at run time. If it is
 * absent, the ClassNotFoundException is only printed and nothing is launched.
 */
package cn.com.solvovex.mhsc.models.identify.fragment;

import android.app.Activity;
import android.content.Intent;

import cn.com.solvovex.mhsc.R;

/**
 * 微信认证
 */

public class WechatIdentifyFragment extends IdentifyBaseFragment {

    @Override
    protected void startVerify() {
        try {
            Class<?> clazz = Class.forName("com.uniauto.authsdk.socialsecurity.Login");
            Intent intent = new Intent(getContext(), clazz);
            // The id number and name are each sent under two keys, and yanglao is set to 1.
            intent.putExtra("sfz", idCard); //sfz 身份证
            intent.putExtra("xm", userName);//xm 姓名
            intent.putExtra("idcard", idCard);//sfz 身份证
            intent.putExtra("name", userName);//xm 姓名
            intent.putExtra("yanglao", 1);
            startActivityForResult(intent, 0x1002);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is examined. Request code and data are not checked, and a code
        // other than OK or CANCELED leaves the view unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                //校验通过
                showSuccess();
                break;

            case Activity.RESULT_CANCELED:
                showDefaultFailure();
                break;
        }
    }

    @Override
    protected void showIcon() {
        imageView.setImageResource(R.mipmap.icon_wx_big);
    }
}
