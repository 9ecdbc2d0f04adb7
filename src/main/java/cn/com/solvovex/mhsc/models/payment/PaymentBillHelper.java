/*
 * Checks whether a payment of a given numeric type may proceed and then opens the matching payment
 * screen, or shows why it cannot. startPaymentFlow is the entry point. In the weinan package it
 * opens a year-choice screen found by reflection; otherwise it goes through startPayCheck to
 * checkAndOpenPayPage, which maps the type to a check URL and pdid code, posts the request and,
 * when errorCode is "0", starts the activity for that type. checkBillsFor takes a separate path:
 * checkRunningBills maps the type to a product code and asks BankPresenter whether a bill is still
 * in progress. The static serialNumber, mapData and payYear are shared by every caller and read by
 * checkAndOpenPayPage, so they must be set before it runs.
 */
package cn.com.solvovex.mhsc.models.payment;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.SuccessCallback;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.activity.ChosePersonActivity;
import cn.com.solvovex.mhsc.models.bank.activity.CompanyPayActivity;
import cn.com.solvovex.mhsc.models.bank.activity.Pay29Activity;
import cn.com.solvovex.mhsc.models.bank.activity.RePayActivity;
import cn.com.solvovex.mhsc.models.bank.activity.ResidentMedicalActivity;
import cn.com.solvovex.mhsc.models.bank.activity.ResidentPersonActivity;
import cn.com.solvovex.mhsc.models.bank.activity.ResidentPersonHisActivity;
import cn.com.solvovex.mhsc.models.bank.activity.TrusteeBankActivity;
import cn.com.solvovex.mhsc.models.bank.activity.WeiHaiOtherActivity;
import cn.com.solvovex.mhsc.models.bank.activity.WeiNanPersonMedActivity;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.bank.bean.CompanyEntityList;
import cn.com.solvovex.mhsc.models.boot.HelpShowActivity;
import cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.activity.PersonalPayActivity;
import cn.com.solvovex.mhsc.models_dongying.bank.tg_pay.activity.DyTGPayActivity;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Instances hold only the activity and its BankPresenter, which checkRunningBills needs; every
 * other entry point is static and takes the activity as an argument.
 */
public class PaymentBillHelper {//缴费前检查能否缴费及是否有未完成的账单
    private static final String logTag = "Debug_" + PaymentBillHelper.class.getSimpleName();
    /**
     * Set in the constructor through getPaymentService and used only by checkRunningBills.
     */
    private BankPresenter paymentService;//缴费服务接口
    private BaseActivity activity;
    /**
     * Static and shared: when non-null it is sent as "zdlsh" with every check and forwarded to the
     * screens for types 16–20 and 22. Nothing in this class resets it, so a value left by one flow
     * is also sent with later checks.
     */
    public static String serialNumber = null;
    /**
     * Never sent to the server; it is only forwarded as the "map" extra to the screens for types
     * 16–20 and 22.
     */
    public static String mapData = null;
    /**
     * When non-null it is sent as "jfnd" with each check and forwarded to the type 22 screen; like
     * the other statics it stays set until a caller changes it.
     */
    public static String payYear = null;//缴费年份

    /**
     * Private so that instances come only from create; building one always creates a fresh
     * BankPresenter for the given activity.
     */
    private PaymentBillHelper(BaseActivity activity) {
        this.activity = activity;
        this.paymentService = this.getPaymentService();
    }

    /**
     * Used by checkAndOpenPayPage for type 3 instead of a check request. It posts with no
     * parameters, and CompanyPayActivity opens only when errorCode is "0" and the "dsdw" list in
     * the data is non-empty. Any path that neither opens that screen nor shows the server's own
     * error or the empty-list message ends in the generic "no company data" toast.
     */
    private static void loadCompanyList(final BaseActivity activity) {
        String url = BaseApplication.apiRoot + "secure/businessHandle/getDwlistDwjf";

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, null, new HttpRequestManager.HttpCallback() {

            @Override
            public void onFailure(Call call, Exception ex, int id) {
                Logger2.debug(logTag, "onError");
                Toast.makeText(activity, "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse2(String response1) {
                Logger2.verbose(logTag, "onResponse");

                try {
                    // A null or blank body skips parsing and goes straight to the generic toast.
                    if (response1 != null && !"".equals(response1.trim())) {
                        Logger2.verbose(logTag, "response " + response1);

                        Gson gson = new Gson();
                        Response response = gson.fromJson(response1, Response.class);
                        Logger2.verbose(logTag, "ret " + response);
                        // If Gson returns null, the inner check is false and control falls through
                        // to the generic toast instead of showing a server message.
                        if (response == null || response.getErrorCode() == null || !"0".equals(response.getErrorCode())) {
                            if (response != null) {
                                Logger2.debug(logTag, "errorText " + response.getErrorText());
                                Toast.makeText(activity, response.getErrorText(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            String data = response.getData();
                            // A success reply with null or empty data also ends in the generic
                            // toast.
                            if (data != null && !data.isEmpty()) {
                                CompanyEntityList list = gson.fromJson(data, CompanyEntityList.class);
                                // An empty list gets its own message and returns, so the generic
                                // toast is not shown as well.
                                if (list == null || list.getDsdw() == null || list.getDsdw().size() == 0) {
                                    Logger2.debug(logTag, "您没有可缴费的单位");
                                    Toast.makeText(activity, "您没有可缴费的单位", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Intent intent = new Intent(activity, CompanyPayActivity.class);
                                // The raw data JSON string is passed on, not the parsed list; the
                                // receiving screen gets exactly what the server sent.
                                intent.putExtra("data", data);
                                activity.startActivity(intent);
                                return;
                            }
                        }
                    }

                    Logger2.debug(logTag, "未获取到相关公司数据");

                } catch (Exception ex) {
                    ex.printStackTrace();
                    DebugLog.logDebug(logTag, "onResponse:Exception:" + ex);
                }

                Toast.makeText(activity, "未获取到相关公司数据", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                // A cancelled request gets its own toast and never reaches onResponse2.
                Toast.makeText(activity, "流程已取消，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Type 24 handler. It resolves the login activity by its full class name at runtime, so this
     * class needs no compile-time link to it. If the class cannot be loaded, the exception is only
     * printed and no screen opens.
     */
    private static void openCompanyPayLogin(final BaseActivity activity) {
        try {
            Class<?> cls = Class.forName("cn.com.solvovex.mhsc_jinan.models.salaryDeclare.activity.SalaryDeclareLoginActivity");
            Intent intent = new Intent(activity, cls);
            intent.putExtra("title", "单位缴费");
            intent.putExtra("type", "2");//单位缴费
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //跳转单位缴费
    private static void openCompanyPayLoginWithPdid(final BaseActivity activity, String pdid) {
        // Same as openCompanyPayLogin but also passes the pdid extra; checkAndOpenPayPage calls it
        // for type 32 with "jndwjfMedi".
        try {
            Class<?> cls = Class.forName("cn.com.solvovex.mhsc_jinan.models.salaryDeclare.activity.SalaryDeclareLoginActivity");
            Intent intent = new Intent(activity, cls);
            intent.putExtra("title", "单位缴费");
            intent.putExtra("type", "2");//单位缴费
            intent.putExtra("pdid", pdid);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When unfinishedInfo is true, it asks whether to go to the unfinished bill; confirming opens
     * ResidentPersonHisActivity with the type as an int extra, and cancelling does nothing. When
     * it is false, control passes to HelpShowActivity.showHelpOrRegister with the same id and
     * type.
     */
    private static void showUnfinishedBillDialog(final BaseActivity activity,
                                                 final String id, boolean unfinishedInfo, final int type){
        if (unfinishedInfo) {
            DialogUtils
                    .showConfirmDialog(activity, activity.getString(R.string.string_tip_unfinished_bill),
                            activity.getString(R.string.string_tip_go_unfinished_bill),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    activity.startActivity(new Intent(activity, ResidentPersonHisActivity.class)
                                            .putExtra("type", type));
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
            // The return keeps the help or register step from also running while the dialog is up.
            return;
        }
        HelpShowActivity.showHelpOrRegister(activity, id, type);
    }


    /**
     * Main entry for starting a payment. The branch depends on comparing the running package name
     * with the weinan string resource, not on Flavor.
     */
    public static void startPaymentFlow(BaseActivity activity, String id,
                                        String phone, int type, SuccessCallback callback) {

        // Created before the branch but used only on the else path.
        PaymentBillHelper paymentBillHelper = PaymentBillHelper.create(activity);

        //包名与 weinan 一致时跳转到选择年份页面
        if (activity.getString(R.string.weinan).equals(BaseApplication.getInstance().getPackageName())) try {
            // On this branch phone, type and callback are not used, and the callback is never
            // called. A missing class is only printed.
            Class<?> cls = Class.forName("cn.com.solvovex.mhsc_weinan.models.bank.activity.ChoseYearActivity");
            Intent intent = new Intent(activity, cls);
            intent.putExtra("id", id);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        else {
            String typeStr = "" + type;
            String id1 = "" + id;
            //其他情况检查
            paymentBillHelper.startPayCheck(id, phone, type, callback);
        }
    }

    public static PaymentBillHelper create(BaseActivity activity) {
        return new PaymentBillHelper(activity);
    }

    /**
     * Simple delegate; the type is passed through unchanged.
     */
    public static void openChosePerson(BaseActivity activity, int type) {
        ChosePersonActivity.checkAndProceed(activity, type);
    }

    /**
     * Each call builds a new helper, and with it a new BankPresenter, before the running-bill
     * check.
     */
    public static void checkBillsFor(BaseActivity activity, int type, String id) {
        PaymentBillHelper.create(activity).checkRunningBills(activity, id, type);
    }


    /**
     * Runs in two phases. First the type picks a check URL and pdid; types 3, 24 and 32 instead
     * hand off to their own screens and return, and unknown types return with no request and no
     * callback. Then the parameters are posted, and on errorCode "0" a second switch on the same
     * type picks the screen to start. Note the argument order: phone comes before id.
     */
    public static void checkAndOpenPayPage(final BaseActivity context, final String phone,
                                           final String id, final int type, final SuccessCallback callback) {//调用接口，检验是否能缴费
        String url;
        String postTo;//传递类型
        HashMap<String, String> params = new HashMap<>();
        switch (type) {
            case 1:
                // Under the weiHai flavor, types 1 and 2 share URL and pdid; only the "xzlx" value
                // added further down tells them apart.
                if (Flavor.weiHai.match()) {
                    url = BaseApplication.apiRoot + "secure/businessHandle/checkSwjf";
                    postTo = "swjf";
                } else {
                    url = BaseApplication.apiRoot + "secure/businessHandle/checkRgjf";
                    postTo = "rgjf";
                }
                break;
            case 2:
                if (Flavor.weiHai.match()) {
                    url = BaseApplication.apiRoot + "secure/businessHandle/checkSwjf";
                    postTo = "swjf";
                } else {
                    url = BaseApplication.apiRoot + "secure/businessHandle/checkRmjf";
                    postTo = "rmjf";
                }
                break;
            case 3:
                // Type 3 bypasses the check request entirely, so the callback is never called for
                // it.
                loadCompanyList(context);
                return;
            case 4:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkPayedZg29hwjf";
                // A null postTo means no "pdid" parameter is sent, as with type 15.
                postTo = null;
                break;
            case 5:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkTgryjf";
                postTo = "tgryjf";
                break;
            case 6:
            case 28:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkTgryjf";
                // Types 6 and 28 share the URL but differ in jftype and pdid. For example, type 28
                // sends jftype "medi" with pdid "bztgryjf", and type 6 sends "aged" with
                // "bztgryjfaged".
                params.put("jftype", type == 6 ? "aged" : "medi");
                postTo = type == 6 ? "bztgryjfaged" : "bztgryjf";
                break;
            case 7:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkTgryjf";
                // The pdid for type 7 depends on whether the dongYing flavor is active.
                postTo = Flavor.dongYing.match() ? "dytgryjfaged" : "dytgryjf";
                break;
            case 11:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkRgjf";
                postTo = "bzrgjf";
                break;
            case 12:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkRmjf";
                postTo = "bzrmjf";
                break;
            case 13:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkRmjf";
                postTo = "cxrmjf";
                break;
            case 15:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkRmjfbj";
                postTo = null;
                break;
            case 16:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkGrqtjf";
                postTo = "nzg29hwjf";
                break;
            case 17:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkGrqtjf";
                postTo = "bjwx";
                break;
            case 18:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkGrqtjf";
                postTo = "ddyl";
                break;
            case 19:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkGrqtjf";
                postTo = "ddsy";
                break;
            case 20:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkGrqtjf";
                postTo = "ljmyljf";
                break;
            case 21:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkGrqtjf";
                postTo = "err";
                break;
            case 22:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkWnRmjf";
                postTo = "wnrmjf";
                break;
            case 23:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkRgjf";
                postTo = "cxrgjf";
                break;
            case 24://单位缴费
                // Returns without a request or callback; the login screen takes over.
                openCompanyPayLogin(context);
                return;
            case 25:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkTgryjf";
                postTo = "cxtgryjf";
                break;
            case 26:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkTgryjf";
                postTo = "zbtgryjf";
                break;
            case 27:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkTgryjf";
                postTo = "zbytgryjf";
                break;
            case 29:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkTgryjf";
                postTo = "zztxtgryjf";
                break;
            case 30:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkTgryjf";
                postTo = "zzmdtgryjf";
                break;
            case 31:
                url = BaseApplication.apiRoot + "secure/businessHandle/checkTgryjf";
                postTo = "whtgryjf";
                break;
            case 32://单位缴费
                openCompanyPayLoginWithPdid(context, "jndwjfMedi");
                return;
            // Types not listed send nothing and leave the callback uncalled.
            default:
                return;
        }
        // Each parameter is added only when its value is non-null, so the server never receives a
        // null entry.
        if (id != null) { //参数赋值
            params.put("sfzhm", id);
        }
        // These read the shared static fields, so their values come from whatever the caller or an
        // earlier flow last set.
        if (serialNumber != null) {
            params.put("zdlsh", serialNumber);
        }
        if (postTo != null) {
            params.put("pdid", postTo);
        }
        if (payYear != null) {
            params.put("jfnd", payYear);
        }
        // Only for weiHai: the phone argument is sent under "xm", and "xzlx" is added for types 1
        // and 2 only.
        if (Flavor.weiHai.match()) {
            params.put("xm", phone);
            if (type == 2) {
                params.put("xzlx", "10212");
            } else if (type == 1) {
                params.put("xzlx", "10210");
            }
        }
        // A final copy is needed so the anonymous callback can read the pdid chosen above.
        final String finalPostTo = postTo;
        HttpRequestManager.getInstanceForActivity(context).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {//后台json请求
            @Override
            public void onResponse2(String response) {
                Logger2.verbose(logTag, "onResponse" + response);
                Gson gson = new Gson();
                if (response != null && !response.isEmpty()) {
                    try {
                        Response ret = gson.fromJson(response, Response.class);
                        // If the body does not parse or lacks an errorCode, neither branch runs;
                        // control reaches the toast at the end without calling the callback.
                        if (ret != null && ret.getErrorCode() != null) {//错误码
                            if ("0".equals(ret.getErrorCode())) {
                                Intent intent = new Intent();
                                // Every screen started from here gets the id number under
                                // "idNumber"; the switch adds the type-specific class and extras.
                                intent.putExtra("idNumber", id);
                                switch (type) {
                                    case 1:
                                        intent.setClass(context, ResidentPersonActivity.class);
                                        intent.putExtra("ResidentPerson", 1);
                                        break;
                                    case 2:
                                        intent.setClass(context, ResidentMedicalActivity.class);
                                        intent.putExtra("ResidentMedical", 2);
                                        break;
                                    case 4:
                                        intent.setClass(context, Pay29Activity.class);
                                        break;
                                    case 5:
                                    case 25:
                                    case 26:
                                    case 27:
                                    case 29:
                                    case 30:
                                    case 31:
                                        // These trustee types share one screen, which tells them
                                        // apart through the "type" extra.
                                        intent.setClass(context, TrusteeBankActivity.class);
                                        intent.putExtra("type", type);
                                        break;
                                    case 6:
                                    case 28:
                                        // Types 6 and 28 also pass the pdid chosen earlier, so
                                        // PersonalPayActivity knows which of the two checks
                                        // passed.
                                        intent.putExtra("type", type);
                                        intent.putExtra("pdid", finalPostTo);
                                        intent.setClass(context, PersonalPayActivity.class);
                                        break;
                                    case 7:
                                        intent.setClass(context, DyTGPayActivity.class);
                                        break;
                                    case 11:
                                        intent.setClass(context, ResidentPersonActivity.class);
                                        intent.putExtra("ResidentPerson", 11);
                                        break;
                                    case 12:
                                        intent.setClass(context, ResidentMedicalActivity.class);
                                        intent.putExtra("ResidentMedical", 12);
                                        break;
                                    case 13:
                                        intent.setClass(context, ResidentMedicalActivity.class);
                                        intent.putExtra("ResidentMedical", 13);
                                        break;
                                    case 15:
                                        intent.setClass(context, RePayActivity.class);
                                        intent.putExtra("ResidentMedical", 15);
                                        break;
                                    case 16:
                                        intent.setClass(context, WeiHaiOtherActivity.class);
                                        intent.putExtra("ResidentMedical", 16);
                                        // Types 16–20 differ only in the "ResidentMedical" value;
                                        // each also forwards the shared serial number and map
                                        // data.
                                        intent.putExtra("zdlsh", serialNumber);
                                        intent.putExtra("map", mapData);
                                        break;
                                    case 17:
                                        intent.setClass(context, WeiHaiOtherActivity.class);
                                        intent.putExtra("ResidentMedical", 17);
                                        intent.putExtra("zdlsh", serialNumber);
                                        intent.putExtra("map", mapData);
                                        break;
                                    case 18:
                                        intent.setClass(context, WeiHaiOtherActivity.class);
                                        intent.putExtra("ResidentMedical", 18);
                                        intent.putExtra("zdlsh", serialNumber);
                                        intent.putExtra("map", mapData);
                                        break;
                                    case 19:
                                        intent.setClass(context, WeiHaiOtherActivity.class);
                                        intent.putExtra("ResidentMedical", 19);
                                        intent.putExtra("zdlsh", serialNumber);
                                        intent.putExtra("map", mapData);
                                        break;
                                    case 20:
                                        intent.setClass(context, WeiHaiOtherActivity.class);
                                        intent.putExtra("ResidentMedical", 20);
                                        intent.putExtra("zdlsh", serialNumber);
                                        intent.putExtra("map", mapData);
                                        break;
                                    case 22:
                                        intent.setClass(context, WeiNanPersonMedActivity.class);
                                        intent.putExtra("ResidentMedical", 22);
                                        intent.putExtra("zdlsh", serialNumber);
                                        intent.putExtra("jfnd", payYear);
                                        intent.putExtra("map", mapData);
                                        // Type 22 starts its screen, finishes the calling activity
                                        // and returns here, so onSuccess is not called for it.
                                        context.startActivity(intent);
                                        context.finish();
                                        return;
                                    case 23:
                                        intent.setClass(context, ResidentPersonActivity.class);
                                        intent.putExtra("ResidentPerson", 23);
                                        break;
                                    // Types that passed the check but have no case here, such as
                                    // 21, return without starting a screen or calling the
                                    // callback.
                                    default:
                                        return;
                                }
                                context.startActivity(intent);//启动具体的缴费activity

                                // onSuccess runs only after the screen has been started, and only
                                // when a callback was given.
                                if (callback != null) {
                                    callback.onSuccess("success");
                                }
                                return;
                            } else {
                                // A non-zero errorCode shows the server's text in a dialog and
                                // reports the same text through onError; the return skips the
                                // generic toast.
                                context.dialogAlert(ret.getErrorText());
                                callback.onError(ret.getErrorText());
                                return;
                            }

                        }
                    } catch (Exception e) {
                        // The exception text goes to onError, and the generic toast below is then
                        // shown as well.
                        Logger2.debug(logTag, "产生异常" + e.toString());
                        callback.onError(e.toString());
                    }
                } else {
                    Logger2.debug(logTag, "错误的回复");
                    // An empty body reports a fixed message through onError and then shows the
                    // toast too.
                    callback.onError("错误的回复");
                }
                // Reached after an exception, an empty body, or a reply with no usable errorCode.
                Toast.makeText(context, "未能取得缴费信息", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                Logger2.debug(logTag, "onError" + e.toString());
                // The toast uses the context from DialogUtils rather than the activity.
                Toast.makeText(DialogUtils.getAppContext(), "未能取得缴费信息", Toast.LENGTH_SHORT).show();
                callback.onError("未能取得缴费信息");
            }

            @Override
            public void onComplete() {
                Logger2.verbose(logTag, "onErrorStartLoginActivity");
                callback.onError("");
            }

            @Override
            public void onCancel() {

            }

        });

    }


    /**
     * Maps the type to a product code and asks the server whether a bill for it is still in
     * progress. Unlike checkAndOpenPayPage it also has codes for types 3, 24 and 32, and some
     * codes differ: type 4 maps to "zg29hwjf" and type 15 to "rmjfbj". Unknown types send an empty
     * code.
     */
    private void checkRunningBills(final BaseActivity activity, final String id, final int type) {
        DebugLog.logDebug(logTag, "checkHasRunningBills");

        // This starting value is overwritten in every branch of the switch, including default.
        String productCode = "swjf";
        switch (type) {
            case 1:
                if (Flavor.weiHai.match()) {
                    productCode = "swjf";
                } else {
                    productCode = "rgjf";
                }
                break;
            case 2:
                if (Flavor.weiHai.match()) {
                    productCode = "swjf";
                } else {
                    productCode = "rmjf";
                }
                break;
            case 3:
                productCode = "dwjf";
                break;
            case 4:
                productCode = "zg29hwjf";
                break;
            case 5:
                productCode = "tgryjf";
                break;
            case 6:
                productCode = "bztgryjfaged";
                break;
            case 7:
                productCode = Flavor.dongYing.match() ? "dytgryjfaged" : "dytgryjf";
                break;
            case 11:
                productCode = "bzrgjf";
                break;
            case 12:
                productCode = "bzrmjf";
                break;
            case 13:
                productCode = "cxrmjf";
                break;
            case 15:
                productCode = "rmjfbj";
                break;
            case 16:
                productCode = "nzg29hwjf";
                break;
            case 17:
                productCode = "bjwx";
                break;
            case 18:
                productCode = "ddyl";
                break;
            case 19:
                productCode = "ddsy";
                break;
            case 20:
                productCode = "ljmyljf";
                break;
            case 21:
                productCode = "err";
                break;
            case 22:
                productCode = "wnrmjf";
                break;
            case 23:
                productCode = "cxrgjf";
                break;
            case 24:
                productCode = "jndwjf";
                break;
            case 25:
                productCode = "cxtgryjf";
                break;
            case 26:
                productCode = "zbtgryjf";
                break;
            case 27:
                productCode = "zbytgryjf";
                break;
            case 28:
                productCode = "bztgryjf";
                break;
            case 29:
                productCode = "zztxtgryjf";
                break;
            case 30:
                productCode = "zzmdtgryjf";
                break;
            case 31:
                productCode = "whtgryjf";
                break;
            case 32:
                productCode = "jndwjfMedi";
                break;
            default:
                productCode = "";
                break;
        }

        // The result arrives asynchronously; this method returns before any dialog or help screen
        // appears.
        paymentService.checkRunningProcess(productCode, new BankPresenter.PaymentCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    Response ret = gson.fromJson(response, Response.class);

                    if (ret != null && ret.getErrorCode() != null && "0".equals(ret.getErrorCode())) {//后台返回值正确
                        DebugLog.logDebug(logTag, "onResponse:" + response);

                        // The same body is parsed a second time as BankBean to read the
                        // running-process flag from its data.
                        BankBean bankBean = gson.fromJson(response, BankBean.class);

                        int hasRunning = bankBean.getData().getHasrunningprocess();//是否有未处理的账单
                        String hasRunningBill = "" + hasRunning;
                        // A flag of 1 shows the unfinished-bill dialog and 0 goes to help or
                        // register. Any other value, for example 2, shows nothing and returns.
                        if (hasRunning != 0) {
                            if (hasRunning == 1) {
                                showUnfinishedBillDialog(activity, id, true, type);
                            }
                        }
                        else {
                            showUnfinishedBillDialog(activity, id, false, type);
                        }
                        return;

                    } else if (ret != null && ret.getErrorCode() != null && !ret.getErrorCode().equals("0")) {
                        // A non-zero errorCode shows the server's text as a short toast and skips
                        // the generic message.
                        ToastUtils2.forActivity(activity).showShort(ret.getErrorText());
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(logTag, "Exception:" + e);
                }
                // Reached when the reply lacks an errorCode or parsing throws, for example when
                // BankBean has no data object.
                Toast.makeText(activity, "未能获取缴费信息", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Instance wrapper so startPaymentFlow can reuse the activity this helper was created with.
     */
    private void startPayCheck(String id, String phoneNumber, int type, SuccessCallback callback) {//缴费检验
        PaymentBillHelper.checkAndOpenPayPage(this.activity, phoneNumber, id, type, callback);
    }

    /**
     * Each call creates a new BankPresenter and overwrites the field, so it also replaces the one
     * made in the constructor.
     */
    public BankPresenter getPaymentService() {

        paymentService = BankPresenter.create(activity);//用于获取缴费服务接口

        return paymentService;
    }


}
