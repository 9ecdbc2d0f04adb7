/*
 * Runs a qualification query before opening the card-application screen, and copies the server's
 * answer into the launch intent. The inherited intent and context are filled in asynchronously.
 * Each flavor branch issues the same CommonApi query, parses the JSON into a QualificationBean and
 * puts selected fields in as extras. Only then does it call launchActivity, so the target screen
 * opens only after a successful reply. getTargetClass picks which screen that is. The context must
 * be a BaseActivity, since every branch casts it.
 */
package cn.com.solvovex.mhsc.applycard;

import android.content.Context;
import android.content.DialogInterface;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_taian.apply_card.activity.ApplyCardActivity;
import cn.com.solvovex.mhsc.models_taian.apply_card.activity.WHApplyCardActivity;
import cn.com.solvovex.mhsc.models_taian.apply_card.bean.QualificationBean;
import cn.com.solvovex.mhsc.models_zaozhuang.upload_si_photo.activity.WhUploadSiPhotoActivity;
import cn.com.solvovex.mhsc.utils.DialogUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.dialog.DialogHelper;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class ApplyCardPrecheck extends ActivityLauncher {

    /**
     * The parent keeps ctx, and onIntercepted later casts it to BaseActivity, so callers must pass
     * an activity of that type or the cast throws ClassCastException.
     */
    public ApplyCardPrecheck(Context ctx) {
        super(ctx);
    }

    @Override
    protected void onIntercepted() {
        // Flavors are tested in order: taiAn, then weiHai, then all others. Only the first match
        // runs, and each branch has its own success and error handling.
        if (Flavor.taiAn.match()) {
            CommonApi.queryApplyCardQualification((BaseActivity) context, true, new SimpleDealListener() {
                @Override
                public void onSuccess(String json) {
                    QualificationBean qualificationBean = JsonBean.fromJson(json, QualificationBean.class);
                    // Each extra key is the name of the getter its value is read from.
                    intent.putExtra("wcnbz", qualificationBean.getWcnbz());
                    intent.putExtra("sfyzp", qualificationBean.getSfyzp());
                    intent.putExtra("tsxx", qualificationBean.getTsxx());
                    intent.putExtra("csrq", qualificationBean.getCsrq());
                    intent.putExtra("xb", qualificationBean.getXb());
                    intent.putExtra("sjhm", qualificationBean.getSjhm());
                    // The weiFang fields are added only when that flavor also matches, and this
                    // branch does not send the gjmc extra that the default branch sends.
                    if (Flavor.weiFang.match()) {
                        intent.putExtra("gj", qualificationBean.getGj());
                        intent.putExtra("mz", qualificationBean.getMz());
                        intent.putExtra("mzmc", qualificationBean.getMzmc());
                        intent.putExtra("photostr", qualificationBean.getPhotostr());
                        intent.putExtra("txdz", qualificationBean.getTxdz());
                        intent.putExtra("yzbm", qualificationBean.getYzbm());
                    }
                    // The launch happens only inside the success callback, after every extra is
                    // set, so the intent is complete when the target opens.
                    launchActivity();
                }

                // Errors show as an alert on the activity, and no launch happens.
                @Override
                public void onError(String errorMsg) {
                    ((BaseActivity) context).dialogAlert(errorMsg);
                }
            });
        } else if (Flavor.weiHai.match()) {

            CommonApi.queryApplyCardQualification((BaseActivity) context, true, new SimpleDealListener() {
                @Override
                public void onSuccess(String json) {
                    QualificationBean qualificationBean = JsonBean.fromJson(json, QualificationBean.class);
                    String sfyzp = qualificationBean.getSfyzp();
                    // A photo flag of exactly "0" blocks the launch, while null or any other value
                    // goes ahead. The blocking dialog's first button opens WhUploadSiPhotoActivity
                    // for the photo upload, and its second button only dismisses the dialog.
                    if (sfyzp != null && sfyzp.equals("0")) {
                        DialogHelper.showDialogNotCancelable(context, "温馨提示", "  " +
                                        "您当前未上传照片，" + "无法进行制卡申请，" + "是否前往照片上传？", "前往", "取消",
                                (dialog, which) -> WhUploadSiPhotoActivity.start(context, "社保卡照片上传"),
                                (dialog, which) -> dialog.dismiss());
                    } else {
                        // This path sends five fields and leaves out sfyzp, which is known here
                        // not to be "0".
                        intent.putExtra("wcnbz", qualificationBean.getWcnbz());
                        intent.putExtra("tsxx", qualificationBean.getTsxx());
                        intent.putExtra("csrq", qualificationBean.getCsrq());
                        intent.putExtra("xb", qualificationBean.getXb());
                        intent.putExtra("sjhm", qualificationBean.getSjhm());
                        launchActivity();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    // Failures on this path show only a short toast, and nothing is launched.
                    ToastUtils2.showShortToastInContext(context, errorMsg);
                }
            });
        } else {
            CommonApi.queryApplyCardQualification((BaseActivity) context, true, new SimpleDealListener() {
                @Override
                public void onSuccess(String json) {
                    QualificationBean qualificationBean = JsonBean.fromJson(json, QualificationBean.class);
                    intent.putExtra("wcnbz", qualificationBean.getWcnbz());
                    intent.putExtra("sfyzp", qualificationBean.getSfyzp());
                    intent.putExtra("tsxx", qualificationBean.getTsxx());
                    intent.putExtra("csrq", qualificationBean.getCsrq());
                    intent.putExtra("xb", qualificationBean.getXb());
                    intent.putExtra("sjhm", qualificationBean.getSjhm());
                    if (Flavor.weiFang.match()) {
                        intent.putExtra("gj", qualificationBean.getGj());
                        intent.putExtra("gjmc", qualificationBean.getGjmc());
                        intent.putExtra("mz", qualificationBean.getMz());
                        intent.putExtra("mzmc", qualificationBean.getMzmc());
                        intent.putExtra("photostr", qualificationBean.getPhotostr());
                        intent.putExtra("txdz", qualificationBean.getTxdz());
                        intent.putExtra("yzbm", qualificationBean.getYzbm());
                    }
                    launchActivity();
                }

                @Override
                public void onError(String errorMsg) {
                    // How the error is shown depends on the flavor: a message dialog whose button
                    // only dismisses it when taiAn matches, and a short toast otherwise.
                    if (Flavor.taiAn.match()) {
                        DialogUtils.createMessageDialog(context, errorMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        ToastUtils2.showShortToastInContext(context, errorMsg);
                    }

                }
            });
        }
    }

    @Override
    protected boolean shouldIntercept() {
        // Always true, whatever the flavor.
        return true;
    }

    @Override
    protected Class getTargetClass() {
        // weiHai opens its own application screen, and every other flavor uses ApplyCardActivity.
        if (Flavor.weiHai.match()) {
            return WHApplyCardActivity.class;
        } else {
            return ApplyCardActivity.class;
        }
    }
}
