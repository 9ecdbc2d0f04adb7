/*
 * Shows the same account overview as the other aged-account screen, from the same endpoint and
 * with the same key-to-widget mapping. createView inflates the layout and binds six text widgets.
 * onCreateView binds again and keeps the Unbinder. onActivityCreated triggers loadOverview, whose
 * callback parses the JSON reply and fills the widgets unless the binding has been cleared.
 * onDestroyView releases the binding before the base teardown.
 */
package cn.com.solvovex.mhsc.models.personal_interests.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.common.http.NetworkClient;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.LogUtils;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.solvovex.framework.util.DataObject;

public class JmAgedAccountFragment371721 extends BaseFragment {
    /**
     * Tag under which each raw reply is logged at verbose level.
     */
    private String tag = JmAgedAccountFragment371721.class.getSimpleName();

    NetworkClient api;
    /**
     * Holds the binding made in onCreateView. It stays null until then and is reset to null once
     * onDestroyView has unbound it.
     */
    private Unbinder unbinder;
    @BindView(R.id.accountinfo_last_payment_month)
    TextView accountinfoLastPaymentMonth;
    @BindView(R.id.accountinfo_company_amount_income)
    TextView accountinfoCompanyAmountIncome;
    @BindView(R.id.accountinfo_personal_amount_income)
    TextView accountinfoPersonalAmountIncome;
    @BindView(R.id.accountinfo_first_payment_month)
    TextView accountinfoFirstPaymentMonth;
    @BindView(R.id.empageaccount_company)
    TextView empageaccountCompany;
    @BindView(R.id.empageaccount_person)
    TextView empageaccountPerson;

    @Override
    protected void initData() {
        api = new NetworkClient(attachedActivity);
    }

    @Override
    protected View createView() {
        View rootView = View.inflate(attachedActivity, R.layout.fragment_account_jmage, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void loadOverview() {
        String url = BaseApplication.apiRoot + "secure/businessQuery/queryJmAgedOverview";
        // Null parameters are passed. Only onSuccess does any work, so a failed or cancelled
        // request leaves the widgets untouched.
        api.request(url, null, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseData) {
                LogUtils.verbose(tag, "overview::" + responseData);
                try {
                    DataObject data = DataObject.parseJSON(responseData);

                    if (data != null) {
                        // A null field means the widgets are unbound, either not yet bound or
                        // already released in onDestroyView. In that case nothing is written.
                        if (accountinfoCompanyAmountIncome == null) {
                            return;
                        }
                        if (accountinfoCompanyAmountIncome == null) {
                            return;
                        }
                        String cbrq = data.getString("cbrq");
                        cbrq = AppDateUtils.normalizeDate(cbrq);
                        // Concatenating with an empty string makes a null date show as "null".
                        accountinfoLastPaymentMonth.setText("" + cbrq);

                        double grjnsr = data.getDouble("grjnsr");
                        // The amount becomes a string first, so 250.5 reaches formatMoneyOrZero as
                        // "250.5".
                        empageaccountPerson.setText(MoneyFormatter.formatMoneyOrZero("" + grjnsr));

                        // 最后缴费年份
                        String zhjfnf = data.getString("zhjfnf");
                        zhjfnf = AppDateUtils.normalizeDate(zhjfnf);
                        accountinfoPersonalAmountIncome.setText(zhjfnf);

                        int jfns = data.getInt("jfns");
                        // The int is shown as its decimal text. For example, 20 becomes "20".
                        accountinfoCompanyAmountIncome.setText("" + jfns);

                        double czbtsr = data.getDouble("czbtsr");
                        // Shown without formatMoneyOrZero, so 12.0 displays as "12.0".
                        empageaccountCompany.setText("" + czbtsr);

                        int ljsr = data.getInt("ljsr");
                        // Read as an int and displayed as plain digits.
                        accountinfoFirstPaymentMonth.setText("" + ljsr);
                    }
                } catch (Exception ex) {
                    // Exceptions are only printed. Any widget already set keeps its new text, and
                    // the ones after the failure are not updated.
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
        // Sends the request after the base class has handled activity creation. Each time the
        // activity is recreated, a new request is sent.
        loadOverview();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding on the view that super returned keeps an Unbinder, which onDestroyView needs in
        // order to release the widgets.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the base teardown runs. Resetting unbinder prevents a second unbind,
        // which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

}
