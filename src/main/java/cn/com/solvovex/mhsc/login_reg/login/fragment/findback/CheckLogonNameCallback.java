/*
 * Receives the reply to the logon-name check sent by the fragment's next button and decides how
 * the find-back flow goes on. Every outcome makes the next button clickable again; the fragment
 * disables it before sending. In the zaoZhuang flavor, a reply flag of "1" opens a dialog offering
 * account cancellation, built from CancelAccountClickListener, AccountCancelCallback and
 * FinishOnClickListener, which reach the fragment and activity through this object's fields. In
 * every other case the current flow node is completed with "gonext".
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.findback;

import android.content.DialogInterface;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.LogUtils2.Logger2;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

class CheckLogonNameCallback implements ResponseHandler.ResponseCallback {
    final GetBackByIdNameFragment fragment;
    /**
     * ID number the user typed. It is also used as the account to cancel if the user chooses
     * cancellation.
     */
    final String idCard;

    CheckLogonNameCallback(final GetBackByIdNameFragment fragment, final String idCard) {
        this.fragment = fragment;
        this.idCard = idCard;
    }

    @Override
    public void onSuccess(Response response, String s) {
        fragment.btnNext.setClickable(true);
        Logger2.verbose(fragment.logTag, "checkLogonName:onSuccess:" + response);
        try {
            DataObject temp = DataObject.parseJSON(s);
            if (Flavor.zaoZhuang.match()) {
                String flag = temp.getString("sjhmbz");
                // Only the exact value "1" shows the dialog; an empty or any other flag value goes
                // on with "gonext".
                if (!"".equals(flag) && "1".equals(flag)) {
                    DialogUtil.showDialog(fragment.activity, "提示", "您的账号未绑定手机号，无法找回密码。\n您可以点击【注销账户】并重新注册", "注销账户", "我再想想",
                            new CancelAccountClickListener(this),
                            new DialogUtil.OnNegativeClickedListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // "Think again" only closes the dialog, so the user stays on
                                    // the input screen.
                                    dialog.dismiss();
                                }
                            });
                } else {
                    fragment.completeTask("gonext");
                }
            } else {
                fragment.completeTask("gonext");
            }
        } catch (AppException e) {
            // A JSON parse failure is only printed: neither the dialog nor the next step happens,
            // and the user can press next again.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Response response) {
        fragment.btnNext.setClickable(true);
    }

    @Override
    public void onCancel() {
        fragment.btnNext.setClickable(true);
    }
}
