/*
 * Shows native alert dialogs for Weex pages and reports the user's choice back to JS. Most methods
 * build the dialog through DialogUtil with the title 提示 and dismiss it before acting, and
 * callbacks are optional and skipped when null. Two methods return to the host's main activity by
 * starting an explicit component with a fixed class name inside this app's package. One of those
 * two builds its dialog without DialogUtil.
 */
package cn.com.solvovex.weex_support.module;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import cn.com.solvovex.weex_support.DialogUtil;
import cn.refactor.lib.colordialog.b;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class WXAlertModule extends WXModule {

    @JSMethod(uiThread = true)
    public void showTipAlertWithText(String message, final JSCallback callback) {
        DialogUtil.showDialog(mWXSDKInstance.getContext(), "提示", message, "确定", new DialogUtil.OnPositiveClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The callback receives null; it only signals that the dialog was acknowledged.
                if (callback != null) callback.invoke(null);
            }
        });
    }

    @JSMethod(uiThread = true)
    public void showTipAndJumpToMain(String message) {
        DialogUtil.showDialog(mWXSDKInstance.getContext(), "提示", message, "确定", new DialogUtil.OnPositiveClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The target class name is fixed and resolved inside this app's package, so the
                // host app must contain that activity; no extras or flags are set on the intent.
                ComponentName componentName = new ComponentName(mWXSDKInstance.getContext().getPackageName(), "cn.com.solvovex.mhsc.view.activity.MainActivity");
                Intent intent = new Intent();
                intent.setComponent(componentName);
                mWXSDKInstance.getContext().startActivity(intent);
            }
        });
    }

    @JSMethod(uiThread = true)
    public void showSuccessTipAndJumpToMain(String message) {
        b dialog = new b(mWXSDKInstance.getContext());
        dialog.v(3);
        dialog.r(true);
        dialog.u(message);
        dialog.x("确定", new b.c() {
            @Override
            public void onClick(b dialog) {
                dialog.dismiss();
                // Same main-activity target and plain intent as showTipAndJumpToMain.
                ComponentName componentName = new ComponentName(mWXSDKInstance.getContext().getPackageName(), "cn.com.solvovex.mhsc.view.activity.MainActivity");
                Intent intent = new Intent();
                intent.setComponent(componentName);
                mWXSDKInstance.getContext().startActivity(intent);
            }
        });
        dialog.show();
    }

    @JSMethod(uiThread = true)
    public void confirmAlertWithMessage(String message, String cancelTitle, String confirmTitle, final JSCallback poCallback, final JSCallback neCallback) {
        // DialogUtil takes confirmTitle as the positive button before cancelTitle, the reverse of
        // the JS parameter order.
        DialogUtil.showDialog(mWXSDKInstance.getContext(), "提示", message, confirmTitle, cancelTitle, new DialogUtil.OnPositiveClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Both callbacks receive null; which one fires tells JS the choice.
                if (poCallback != null) poCallback.invoke(null);
            }
        }, new DialogUtil.OnNegativeClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (neCallback != null) neCallback.invoke(null);
            }
        });
    }

    @JSMethod(uiThread = true)
    public void showConfirmAlert(String message, final JSCallback callback) {
        DialogUtil.showDialog(mWXSDKInstance.getContext(), "提示", message, "确定", "取消", new DialogUtil.OnPositiveClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Unlike confirmAlertWithMessage, one callback reports the choice, receiving true
                // on confirm and false on cancel.
                if (callback != null) callback.invoke(true);
            }
        }, new DialogUtil.OnNegativeClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (callback != null) callback.invoke(false);
            }
        });
    }

    @JSMethod(uiThread = true)
    public void registIQKeyboardEable(boolean isEnable){

    }
}
