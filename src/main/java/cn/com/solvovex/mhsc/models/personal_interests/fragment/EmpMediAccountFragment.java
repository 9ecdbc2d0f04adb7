/*
 * Fetches an account overview from the server and writes its dates, counts and amounts into text
 * widgets. createView reads the app's package name into regionPackage, picks one of two layouts
 * from it and binds the widgets. onActivityCreated then calls loadOverview, whose callback parses
 * the JSON reply. Which keys are read, and which widget shows each one, depends on regionPackage.
 * For package names that match neither branch, the widgets stay as inflated.
 */
package cn.com.solvovex.mhsc.models.personal_interests.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.common.http.NetworkClient;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;

public class EmpMediAccountFragment extends BaseFragment {
    /**
     * Created in initData. loadOverview dereferences it, so initData must have run before the
     * request is made.
     */
    NetworkClient api;

    @BindView(R.id.account_contain)
    LinearLayout container;
    @BindView(R.id.accountinfo_last_payment_month)
    TextView tv_last_payment_month;
    @BindView(R.id.accountinfo_company_amount_income)
    TextView tv_company_amount_income;
    @BindView(R.id.accountinfo_personal_amount_income)
    TextView tv_personal_amount_income;
    @BindView(R.id.accountinfo_first_payment_month)
    TextView tv_first_payment_month;
    @BindView(R.id.accountinfo_payment_month)
    TextView tv_payment_month;
    @BindView(R.id.empageaccount_company)
    TextView empageaccountCompany;
    @BindView(R.id.empageaccount_person)
    TextView empageaccountPerson;

    /**
     * The running app's package name, set in createView. It decides both the layout and how
     * loadOverview maps the reply onto widgets. It is null until createView runs, and loadOverview
     * then fills nothing.
     */
    String regionPackage = null;

    @Override
    protected void initData() {
        api = new NetworkClient(attachedActivity);
    }

    @Override
    protected View createView() {
        View root_view = null;
        regionPackage = SystemUtils.getPackageName(attachedActivity);
        // Only this package name gets the alternate layout. Every other name uses the default
        // layout, including the two that share the first branch in loadOverview.
        if ("cn.com.solvovex.mhsc_weinan".equals(regionPackage)) {
            // 渭南
            root_view = View.inflate(attachedActivity, R.layout.fragment_accountinfo_empage6105, null);
        } else {
            root_view = View.inflate(attachedActivity, R.layout.fragment_accountinfo_empage, null);
        }
        ButterKnife.bind(this, root_view);
        return root_view;
    }

    public void loadOverview() {
        HashMap<String, String> params = new HashMap<>();
        String url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpMediOverview";
        // The callback handles only success. Errors and cancellation leave the widgets unchanged.
        api.request(url, params, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseData) {
                try {
                    DataObject data = DataObject.parseJSON(responseData);

                    // Both of these package names share one mapping, and it does not follow the
                    // widget names. For example, the normalized zhjfny date goes to
                    // tv_personal_amount_income, and the formatted zhze amount goes to
                    // tv_first_payment_month.
                    if (regionPackage != null && ("cn.com.solvovex.mhsc_jinan".equals(regionPackage) || "cn.com.solvovex.mhsc_zhangqiu_medical".equals(regionPackage))) {

                        // Only tv_last_payment_month is checked for null. It serves as the sign
                        // that the widgets are still bound.
                        if (data != null && tv_last_payment_month != null) {
                            // The inner try means a failure reading or normalizing this one date
                            // skips only this widget. The rest are still filled.
                            try {
                                String last_payment_month = data.getString("cbrq");
                                last_payment_month = AppDateUtils.normalizeDate(last_payment_month);
                                tv_last_payment_month.setText(last_payment_month);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // 单位金额
                            String company_amount_income = data.getString("dwjze");
                            company_amount_income = MoneyFormatter.formatMoneyOrZero(company_amount_income);
                            empageaccountCompany.setText(company_amount_income);

                            String personal_amount_income = data.getString("zhjfny");
                            personal_amount_income = AppDateUtils.normalizeDate(personal_amount_income);
                            tv_personal_amount_income.setText(personal_amount_income);

                            // 参保单位名称
                            String payment_month = data.getString("cbdwmc");
                            tv_payment_month.setText(payment_month);

                            String first_payment_month = data.getString("zhze");
                            first_payment_month = MoneyFormatter.formatMoneyOrZero(first_payment_month);
                            tv_first_payment_month.setText(first_payment_month);

                            // 个人金额
                            String grjze = data.getString("grjze");
                            grjze = MoneyFormatter.formatMoneyOrZero(grjze);
                            empageaccountPerson.setText(grjze);

                            String company_amount_income_grjze = data.getString("jfys");
                            // Shown as received. Concatenating with an empty string turns a null
                            // value into the text "null".
                            tv_company_amount_income.setText("" + company_amount_income_grjze);
                        }

                    } else if (regionPackage != null && "cn.com.solvovex.mhsc_weinan".equals(regionPackage)) {
                        // In this branch the values are read as typed numbers, not strings, and
                        // are turned back into text for display.
                        if (data != null) {
                            // 开始年月
                            String minny = data.getString("minny");
                            // 截止年月
                            String maxny = data.getString("maxny");
                            int jfys = data.getInt("jfys");
                            // 单位缴费总额
                            double dwjfze = data.getDouble("dwjfze");
                            // 个人缴费总额
                            double grjfze = data.getDouble("grjfze");

                            tv_last_payment_month.setText(AppDateUtils.normalizeDate(maxny));
                            tv_first_payment_month.setText(AppDateUtils.normalizeDate(minny));
                            // An int count such as 12 is shown as "12".
                            tv_payment_month.setText(jfys + "");
                            // Each double is turned into a string before formatting. 1234.5
                            // becomes "1234.5", but 12345678.0 becomes "1.2345678E7", because Java
                            // uses exponent form from 10^7 upward.
                            tv_company_amount_income.setText(MoneyFormatter.formatMoneyOrZero(dwjfze + ""));
                            tv_personal_amount_income.setText(MoneyFormatter.formatMoneyOrZero(grjfze + ""));
                        }
                    }
                } catch (Exception ex) {
                    // Any exception is only printed. Widgets set before the failure keep their new
                    // text, and later ones stay unchanged.
                    ex.printStackTrace();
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

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the request after the base class has handled activity creation. Each recreation
        // sends a new request.
        loadOverview();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
