/*
 * Starts a verification activity loaded by class name and passes it the person's id and name, then
 * turns the activity's result code into success or failure. The id and name are sent under two
 * pairs of keys, "sfz"/"xm" and "idcard"/"name", together with "yanglao" set to 1.
 */
package cn.com.solvovex.mhsc.model_jinan.ecardidentify.fragment;

import android.app.Activity;
import android.content.Intent;

import cn.com.solvovex.mhsc.R;

public class WechatIdentifyFragment extends IdentifyBaseFragment {


    @Override
    protected void startVerify() {
        try {
            String className = "com.uniauto.authsdk.socialsecurity.Login";
            // If the class cannot be found, the stack trace is printed and no activity starts, so
            // onActivityResult is not reached from this call.
            Class clss = Class.forName(className);

            Intent intent = new Intent(getContext(), clss);
            intent.putExtra("sfz", personId);//身份证
            intent.putExtra("xm", personName);//姓名
            intent.putExtra("idcard", personId);//身份证
            intent.putExtra("name", personName);//姓名
            intent.putExtra("yanglao",1);
            startActivityForResult(intent, 0x1002);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode is checked and requestCode is not. RESULT_OK shows success and
        // RESULT_CANCELED shows failure; any other code leaves the screen unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                showSuccess();
                break;
            case Activity.RESULT_CANCELED:
                showAuthFailed();
                break;
        }
    }

    @Override
    protected void showIcon() {
        imageView.setImageResource(R.mipmap.icon_wx_big);
    }

    @Override
    protected String getTitle() {
        return "微信认证";
    }
}
