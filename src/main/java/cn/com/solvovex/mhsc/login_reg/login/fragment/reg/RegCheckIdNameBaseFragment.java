/*
 * Shared base for registration fragments that check a name and ID number and then drive the flow
 * from the server's answer. checkIdentity validates the input and asks whether the ID is
 * registered. A new ID advances the task with "gonext", after an e-card face check on the heZe
 * flavor; an ID already in use shows a flavor-specific dialog. submitAction completes the current
 * node with an action and passes the returned tpid to processFlow, except for tpid jnzcend30,
 * which offers real-name certification instead. A button passed to checkIdentity or abortStep is
 * made clickable again in each callback of those requests.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc.login_reg.login.activity.JinanCertificationActivity;
import cn.com.solvovex.mhsc.login_reg.login.activity.RegActivity;
import cn.com.solvovex.mhsc.login_reg.login.bean.JiNanGetBackInfoBean;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.ecard_face_validate.EcardSignManager;

import com.solvovex.framework.util.DataObject;
import com.google.gson.Gson;

import java.util.HashMap;

public class RegCheckIdNameBaseFragment extends LoginBaseFragment {

    /**
     * Positive choice completes the node with "retrievepassword" through submitAction; negative
     * choice closes the activity without touching the flow.
     */
    private void showIdRegisteredDialog() {
        AlertDialog.Builder builder = null;
        // From API 21 the builder uses the AppCompat light alert theme; on older versions it uses
        // the activity's default dialog theme.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
            builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        else
            builder = new AlertDialog.Builder(activity);

        builder.setTitle("该身份证号已被注册").setMessage(getResources().getString(R.string.lable_IDcardhaveregister))
                .setPositiveButton("找回密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitAction("retrievepassword");
                    }
                }).setNegativeButton("返回登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        }).show();
    }

    /**
     * This dialog has only one button, and it closes the activity, so on this path the flow is not
     * continued.
     */
    private void showIdRegisteredNoticeDialog() {
        AlertDialog.Builder builder = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
            builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        else
            builder = new AlertDialog.Builder(activity);

        builder.setTitle("该身份证号已被注册").setMessage("该身份证号已被注册，如果是您注册的，您可以返回登录界面点击【登录】或【找回密码】。如果不是您注册的，请您携带身份证原件至社保局消除账户。")
                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Completes the current node with the given action, "gonext" or "retrievepassword" here. The
     * next step is then chosen from the tpid in the response. Error and cancel callbacks are
     * empty.
     */
    private void submitAction(String action) {
        FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, action,
                new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String s) {
                        String tpid = null;
                        try {
                            tpid = new Gson().fromJson(s, BankBean.class).getData().getTpid();
                            // A response without data or with a null tpid throws here and is
                            // caught below, so neither branch runs. Example: tpid "jnzcend30"
                            // shows the certification prompt; any other value goes to processFlow.
                            if (tpid.equals("jnzcend30")) {
                                DialogUtil.showDialog(activity, "温馨提示", "您的账号未进行实名认证，为保障参保人的信息安全，未实名认证的账号禁止在手机APP登录，谢谢合作！", "去实名认证",
                                        "取消", new DialogUtil.OnPositiveClickedListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The fetch in openJinanCertification is
                                                // asynchronous, so finish runs before its response
                                                // arrives.
                                                openJinanCertification();
                                                activity.finish();
                                            }
                                        }, new DialogUtil.OnNegativeClickedListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                activity.finish();
                                            }
                                        });
                            } else
                                processFlow(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response response) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Parses data.tpid from a flow response and starts processing that node. Parse failures are
     * printed and stop the step, and every callback is empty.
     */
    private void processFlow(String s) {
        String tpid = null;
        try {
            tpid = new Gson().fromJson(s, BankBean.class).getData().getTpid();
            FlowManager.create(activity).processTaskWithCallback(processId, tpid, "",
                    new FlowManager.FlowCallback() {
                        @Override
                        public void onSuccess(Response response, String responseStr) {

                        }


                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(Response response) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the ID number and name stored for this process and opens JinanCertificationActivity
     * with them as the "sfzhm" and "xm" extras. On error or cancel nothing opens.
     */
    private void openJinanCertification() {
        ApiClient.getInstance(activity).fetchGetBackInfo(processId,
                new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String s) {
                        JiNanGetBackInfoBean jiNanGetBackInfoBean = JsonBean.fromJson(s, JiNanGetBackInfoBean.class);
                        String sfzh = jiNanGetBackInfoBean.getSfzhm();
                        String name = jiNanGetBackInfoBean.getXm();
                        Intent intent = new Intent(activity, JinanCertificationActivity.class);
                        intent.putExtra("sfzhm", sfzh);
                        intent.putExtra("xm", name);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onError(Response response) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Same choices as showIdRegisteredDialog; only the message resource differs.
     */
    private void showJinanRegisteredDialog() {
        AlertDialog.Builder builder = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
            builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        else
            builder = new AlertDialog.Builder(activity);

        builder.setTitle("该身份证号已被注册").setMessage(getResources().getString(R.string.lable_jinan_IDcardhaveregister))
                .setPositiveButton("找回密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitAction("retrievepassword");
                    }
                }).setNegativeButton("返回登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        }).show();
    }


    /**
     * Completes the current node with "goabort" and, on success, follows the returned tpid through
     * processFlow.
     */
    protected void abortStep(final View callbackbtn) {
        FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, "goabort",
                new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String s) {
                        // Unlike in checkIdentity, a null button is allowed here.
                        if (callbackbtn != null)
                            callbackbtn.setClickable(true);

                        processFlow(s);
                    }

                    @Override
                    public void onError(Response response) {
                        if (callbackbtn != null)
                            callbackbtn.setClickable(true);
                    }

                    @Override
                    public void onCancel() {
                        if (callbackbtn != null)
                            callbackbtn.setClickable(true);
                    }
                });
    }

    /**
     * params must carry "sfzhm" and "xm", and "cityid" is read as well. callbackButton must not be
     * null, because every callback re-enables it.
     */
    protected void checkIdentity(final HashMap<String, String> params, final View callbackButton) {
        // Missing or empty values show a toast and return before any request, so the button is not
        // made clickable again on this path.
        if (params.get("sfzhm") == null || params.get("sfzhm").equals("")) {
            ToastUtils2.showShortToast("请填写身份证号");
            return;
        }
        if (params.get("xm") == null || params.get("xm").equals("")) {
            ToastUtils2.showShortToast("请填写姓名");
            return;
        }

        // With no network, the same early return happens without a request.
        if (!SystemUtils.isNetworkAvailable(activity)) {
            ToastUtils2.showShortToast("当前网络不可用");
            return;
        }

        ApiClient.getInstance(activity).checkIdRegistered(params, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String s) {
                // The button is re-enabled before any check, so the early return on a nonzero
                // error code still leaves it usable.
                callbackButton.setClickable(true);
                // pendingTpid is set from cityid whether or not the server reports an error.
                RegActivity.pendingTpid = params.get("cityid");
                if (!response.getErrorCode().equals("0"))
                    return;

                // not registered yet: continue the registration flow
                try {
                    // The response's isreg flag chooses the branch. A missing or malformed field
                    // throws, and the exception is caught and printed below.
                    DataObject jsonData = DataObject.parseJSON(s);
                    if (!jsonData.getBoolean("isreg")) {
                        // On heZe the flow advances only after the e-card face check succeeds.
                        // Other flavors complete the node at once and store the ID number and name
                        // as extras on the activity's intent.
                        if (Flavor.heZe.match()) {
                            startEcardSign(params.get("sfzhm"), params.get("xm"), params);
                        } else {
                            submitAction("gonext");
                            activity.getIntent().putExtra("sfzhm", params.get("sfzhm"));
                            activity.getIntent().putExtra("xm", params.get("xm"));
                        }
                    } else {
                        // Flavor order matters: jiNan and taiAnMedical get the dialog with the
                        // jinan message, zaoZhuang gets the notice that only closes the screen,
                        // and every other flavor gets the generic dialog.
                        if (Flavor.jiNan.match() || Flavor.taiAnMedical.match()) {
                            showJinanRegisteredDialog();
                        } else
                            if (Flavor.zaoZhuang.match()) {
                                showIdRegisteredNoticeDialog();
                            }
                            else
                                showIdRegisteredDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response) {
                callbackButton.setClickable(true);
            }

            @Override
            public void onCancel() {
                callbackButton.setClickable(true);
            }
        });
    }

    /**
     * Runs the e-card sign check for the entered ID number and name. Only onFaceValidateSuccess
     * advances the flow, doing what the other flavors do directly. onSignUpdated only shows a
     * notice, and onLoginSuccess does nothing.
     */
    private void startEcardSign(String sfzh, String name, final HashMap<String, String> params) {
        EcardSignManager.getInstance().checkEcardSignStatus(activity, sfzh, name, "", new EcardSignManager.SignCallback() {

            @Override
            public void onLoginSuccess(String sfzh, String xm) {
            }

            @Override
            public void onFaceValidateSuccess() {
                submitAction("gonext");
                activity.getIntent().putExtra("sfzhm", params.get("sfzhm"));
                activity.getIntent().putExtra("xm", params.get("xm"));
            }

            @Override
            public void onSignUpdated() {
                // The theme is chosen by API level as in the other dialogs. Dismissing the dialog
                // leaves the task where it is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert).setTitle("提示").setMessage("社保卡签发完成，请继续完成注册")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    new AlertDialog.Builder(activity).setTitle("提示").setMessage("社保卡签发完成，请继续完成注册")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });
    }
}
