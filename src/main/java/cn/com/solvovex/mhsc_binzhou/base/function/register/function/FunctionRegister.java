/*
 * Turns the function ids listed in Constant into clickable functions and routes each click to a
 * screen or flow. registerFunctions builds one BinZhouFunction per index of Constant's parallel
 * arrays, plus a fixed mbsx entry, and each function's onClick calls open on the owning register.
 * open switches on the exact id: many ids start an activity through the inherited startActivity
 * helper, some hand off to helper objects, and a few build their own Intent extras.
 * paymentFunctions and openInsuranceProve prepare the data for two of these branches, one from the
 * policy cache and one from a server query.
 */
package cn.com.solvovex.mhsc_binzhou.base.function.register.function;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.apply.card.check.ApplyCardController;
import cn.com.solvovex.mhsc.articles.navigate.ArticleNavigator;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.base.function.Segment;
import cn.com.solvovex.mhsc.data.PolicyCache;
import cn.com.solvovex.mhsc.cancelcard.CancelCardFlow;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.feature.retirement.RetirementCalculateController;
import cn.com.solvovex.mhsc.model_jinan.activity.MBSXFunctionActivity;
import cn.com.solvovex.mhsc.models.accumulatefund.activity.AccumulateAccountActivity;
import cn.com.solvovex.mhsc.models.baidu.activity.SearchNearbyGuideActivity;
import cn.com.solvovex.mhsc.models.busquery.BusQueryListConfig;
import cn.com.solvovex.mhsc.models.business_progress.activity.BusinessProgressActivity;
import cn.com.solvovex.mhsc.models.certification.activity.BinzhouInjuryCertificationHelpActivity;
import cn.com.solvovex.mhsc.models.certification.activity.CertificationHelpActivity;
import cn.com.solvovex.mhsc.models.certificationhistory.activity.CertificationHistoryEnterActivity;
import cn.com.solvovex.mhsc.models.ecard.EcardRequest;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.models.q.InsuranceSummaryHandler;
import cn.com.solvovex.mhsc.models.si_card.activity.SiCardInfoActivity;
import cn.com.solvovex.mhsc.models.trade_record.activity.TransactionRecordListActivity;
import cn.com.solvovex.mhsc.models_binzhou.activate_card.activity.ActivateCardActivity;
import cn.com.solvovex.mhsc.models_binzhou.fixed_medical.activity.FixedMedicalActivity;
import cn.com.solvovex.mhsc.models_binzhou.handle_organization.activity.HandleOrganizationActivity;
import cn.com.solvovex.mhsc.models_binzhou.insurance_prove.activity.InsuranceProveActivity;
import cn.com.solvovex.mhsc.models_binzhou.insurance_prove.bean.InsuranceProveBean;
import cn.com.solvovex.mhsc.models_binzhou.make_card_process.activity.MakeCardProcessActivity;
import cn.com.solvovex.mhsc.models_binzhou.person_interest.activity.PersonInterestActivity;
import cn.com.solvovex.mhsc.models_binzhou.recruit_info.activity.RecruitmentInfoActivity;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.activity.RemoteMedicalTreatmentActivity;
import cn.com.solvovex.mhsc.models_binzhou.scan_payment.activity.ScanPaymentActivity;
import cn.com.solvovex.mhsc.models_binzhou.service_network.activity.ServiceNetworkActivity;
import cn.com.solvovex.mhsc.models_binzhou.social_payment.activity.SocialPaymentActivity;
import cn.com.solvovex.mhsc.models_binzhou.social_payment.bean.SocialPaymentListBean;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.CustomerServicePhoneActivity;
import cn.com.solvovex.mhsc.view.activity.EsscLoginActivity;
import cn.com.solvovex.mhsc.view.activity.WeatherActivity;
import cn.com.solvovex.mhsc.view.activity.keepinformationactivity.KeepInformationRequest;
import cn.com.solvovex.mhsc_binzhou.R;
import cn.com.solvovex.mhsc_binzhou.constents.Constant;
import cn.com.solvovex.mhsc_binzhou.main.activity.QueryPersonPayActivity;

/**
 * 滨州的功能注册表：Constant中的每个功能id(名称、图标、是否需要登录)对应的界面，以及首页的秒办事项。
 * 服务端标为网页、weex的功能由AbsFunction打开；这里没有界面的功能显示建设中。
 */
public class FunctionRegister extends cn.com.solvovex.mhsc.base.function.register.function.FunctionRegister {

    @Override
    protected void registerFunctions() {
        String[] ids = Constant.getFunctionId();
        String[] names = Constant.getFunctionStr();
        int[] icons = Constant.getFunctionResource();
        boolean[] needLogin = Constant.getLoginJudge();
        // The four arrays are read in parallel by index: names[i], icons[i] and needLogin[i] must
        // describe ids[i]. Each array must be at least as long as ids, or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ids.length; i++) {
            // The name comes before the id here, matching the BinZhouFunction constructor, and
            // needLogin[i] fills the isSecure parameter.
            registerFunction(new BinZhouFunction(names[i], ids[i], needLogin[i], icons[i]));
        }
        // Added after the loop, so mbsx is registered last; it is built from literals with
        // isSecure false.
        registerFunction(new BinZhouFunction("秒办事项", "mbsx", false, R.mipmap.icon_mbsx));
    }

    /**
     * This is a non-static inner class so that onClick can reach the enclosing register's open,
     * which uses the inherited startActivity and showBuildingPage helpers.
     */
    private class BinZhouFunction extends AbsFunction {

        BinZhouFunction(String name, String id, boolean isSecure, int icon) {
            // The same icon fills both icon arguments of AbsFunction.
            super(name, id, isSecure, icon, icon);
        }

        @Override
        public void onClick(View v, Context context) {
            // The function passes itself, so open reads the id and name of the function that was
            // clicked.
            open(this, context);
        }
    }

    /**
     * 打开功能对应的界面
     */
    /**
     * “社保缴费”分区(3716S003)中的功能
     */
    private static ArrayList<SocialPaymentListBean> paymentFunctions() {
        ArrayList<SocialPaymentListBean> list = new ArrayList<>();
        // A fresh PolicyCache is read on every call, so the list reflects the cache at click time.
        // If no segment matches, or the matching one has no children, the result is an empty list
        // rather than null.
        for (Segment segment : new PolicyCache().getAllListBeans()) {
            // The literal is on the left, so a null segid simply fails the match; a null child
            // list is skipped instead of iterated.
            if ("3716S003".equals(segment.getSegid()) && segment.getSegment() != null) {
                for (Function function : segment.getSegment()) {
                    // Each Function is converted by a JSON round trip, first toJson and then
                    // JsonBean.fromJson into SocialPaymentListBean.
                    list.add(JsonBean.fromJson(function.toJson(), SocialPaymentListBean.class));
                }
            }
        }
        return list;
    }

    /**
     * 养老参保凭证：先查凭证的地址，再打开凭证页
     */
    private static void openInsuranceProve(final BaseActivity activity) {
        // Results arrive only through the listener, and the page is started only from onSuccess;
        // the true argument is passed through unchanged.
        CommonApi.queryInsuranceProve(activity, true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                // A failure shows msg in an alert on the calling activity, which is why this
                // method needs a BaseActivity.
                activity.dialogAlert(msg);
            }

            @Override
            public void onSuccess(String json) {
                InsuranceProveBean prove = JsonBean.fromJson(json, InsuranceProveBean.class);
                // If parsing yields null, the method returns without notice: no page opens and no
                // message is shown.
                if (prove == null) {
                    return;
                }
                // getUserid is stored under the key id, while the other keys match their getter
                // names.
                activity.startActivity(new Intent(activity, InsuranceProveActivity.class)
                        .putExtra("title", prove.getTitle())
                        .putExtra("content", prove.getContent())
                        .putExtra("sfzhm", prove.getSfzhm())
                        .putExtra("id", prove.getUserid())
                        .putExtra("url", prove.getUrl()));
            }
        });
    }

    /**
     * Routes one click. Branches built on helpers that take a BaseActivity (ApplyCardController,
     * ArticleNavigator, PaymentBillHelper, RetirementCalculateController, EcardRequest and
     * openInsuranceProve) receive activity, and the rest use context directly.
     */
    private void open(AbsFunction function, Context context) {
        BaseActivity activity = DialogUtils.getBaseActivity(context);
        // Ids are matched exactly and case-sensitively. getFunId must not be null, because
        // switching on a null String throws NullPointerException.
        switch (function.getFunId()) {
            case "F01001":
                // Helpers started with startWithTitle receive the function's display name as their
                // title.
                new InsuranceSummaryHandler(context).startWithTitle(function.getFunName());
                break;
            case "F01002":
            // Two ids share this handler.
            case "3716F01030":
                new KeepInformationRequest(context).startWithTitle(function.getFunName());
                break;
            case "F01007":
                startActivity(context, function, BusinessProgressActivity.class);
                break;
            // Unlike 3716F02009 below, which opens the same SiCardInfoActivity through the
            // startActivity helper, this branch builds the Intent itself and adds a title and a
            // BUSINESS_TYPE of 300.
            case "F02002":
                // 临时挂失：社保卡信息页的挂失业务
                context.startActivity(new Intent(context, SiCardInfoActivity.class)
                        .putExtra("title", function.getFunName()).putExtra("BUSINESS_TYPE", 300));
                break;
            case "3716F02009":
                startActivity(context, function, SiCardInfoActivity.class);
                break;
            case "F02003":
                startActivity(context, function, TransactionRecordListActivity.class);
                break;
            case "F02004":
                startActivity(context, function, MakeCardProcessActivity.class);
                break;
            case "F02005":
                // 申请制卡：先查能否申请，能申请时进入申请页
                new ApplyCardController(activity).start();
                break;
            // Each article branch pairs a fixed column number with the function id and then calls
            // requestLmInfo. Only that number differs among these six cases.
            case "F11001":
                new ArticleNavigator(activity, "1003", function.getFunId()).requestLmInfo();
                break;
            case "3716F02001":
                new ArticleNavigator(activity, "1047", function.getFunId()).requestLmInfo();
                break;
            case "3716F16001":
                new ArticleNavigator(activity, "1049", function.getFunId()).requestLmInfo();
                break;
            case "3716F17001":
                new ArticleNavigator(activity, "1050", function.getFunId()).requestLmInfo();
                break;
            case "3716F18001":
                new ArticleNavigator(activity, "1051", function.getFunId()).requestLmInfo();
                break;
            case "3716F19001":
                new ArticleNavigator(activity, "1048", function.getFunId()).requestLmInfo();
                break;
            // 缴费：先查有没有未完成的账单
            case "F01011":
                // The integer argument differs per payment function and is passed on unchanged
                // with the id; five ids use this path.
                PaymentBillHelper.checkBillsFor(activity, 6, function.getFunId());
                break;
            case "3716F03055":
                PaymentBillHelper.checkBillsFor(activity, 28, function.getFunId());
                break;
            case "F01012":
                PaymentBillHelper.checkBillsFor(activity, 12, function.getFunId());
                break;
            case "F01013":
                PaymentBillHelper.checkBillsFor(activity, 11, function.getFunId());
                break;
            case "3716F1003":
                PaymentBillHelper.checkBillsFor(activity, 15, function.getFunId());
                break;
            case "F01021":
                startActivity(context, function, QueryPersonPayActivity.class);
                break;
            // The payment list is rebuilt by paymentFunctions at each click, so changes to the
            // policy cache show on the next tap.
            case "3716F20001":
                // 社保缴费：列出“社保缴费”分区的各项缴费
                context.startActivity(new Intent(context, SocialPaymentActivity.class)
                        .putExtra("title", function.getFunName())
                        .putParcelableArrayListExtra("list", paymentFunctions()));
                break;
            case "3716F03001":
                startActivity(context, function, ScanPaymentActivity.class);
                break;
            case "3716F01401":
                startActivity(context, function, WeatherActivity.class);
                break;
            case "3716F01402":
                new BusQueryListConfig(context).startWithTitle(function.getFunName());
                break;
            // Both ids open the same guide, and the id is passed along so the guide receives which
            // entry was tapped.
            case "3716F01403":
            case "3716F01410":
                SearchNearbyGuideActivity.startGuide(context, function.getFunId(), function.getFunName());
                break;
            case "3716F01028":
                new RetirementCalculateController(activity).startWithTitle(function.getFunName());
                break;
            case "3716F20002":
                startActivity(context, function, CustomerServicePhoneActivity.class);
                break;
            case "3716F02006":
                new CancelCardFlow(context).startWithTitle(function.getFunName());
                break;
            case "3716F01406":
                startActivity(context, function, RecruitmentInfoActivity.class);
                break;
            case "3716F01404":
                startActivity(context, function, ServiceNetworkActivity.class);
                break;
            case "3716F01405":
                startActivity(context, function, HandleOrganizationActivity.class);
                break;
            case "3716F14051":
                startActivity(context, function, FixedMedicalActivity.class);
                break;
            case "3716F01021":
                startActivity(context, function, PersonInterestActivity.class);
                break;
            case "3716F01014":
                // This goes through openInsuranceProve, which needs the activity for its error
                // alert.
                openInsuranceProve(activity);
                break;
            case "3716F01408":
                startActivity(context, function, AccumulateAccountActivity.class);
                break;
            case "3716F01008":
                startActivity(context, function, RemoteMedicalTreatmentActivity.class);
                break;
            case "3716F01015":
                startActivity(context, function, ActivateCardActivity.class);
                break;
            // Two ids share CertificationHistoryEnterActivity.
            case "3716F01023":
            case "3716F01025":
                startActivity(context, function, CertificationHistoryEnterActivity.class);
                break;
            case "3716F01024":
                startActivity(context, function, CertificationHelpActivity.class);
                break;
            case "3716F01026":
                startActivity(context, function, BinzhouInjuryCertificationHelpActivity.class);
                break;
            case "3716F02008":
                new EcardRequest(activity).start();
                break;
            case "3716F01110":
                startActivity(context, function, EsscLoginActivity.class);
                break;
            // The mbsx entry added in registerFunctions opens MBSXFunctionActivity directly, with
            // no extras.
            case "mbsx":
                context.startActivity(new Intent(context, MBSXFunctionActivity.class));
                break;
            // Any id registered from Constant without a case here falls through to this branch, so
            // adding a Constant entry without a case is not an error.
            default:
                showBuildingPage(context, function);
                break;
        }
    }
}
