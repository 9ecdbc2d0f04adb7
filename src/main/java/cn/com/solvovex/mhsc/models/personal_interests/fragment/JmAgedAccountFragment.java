/*
 * Fetches an account overview from the server and shows its dates, counts and amounts in six text
 * widgets. createView inflates one layout and binds the widgets. onCreateView binds the same
 * fields again on the view that super returns and keeps that Unbinder, which onDestroyView uses to
 * clear them. onActivityCreated calls loadOverview, whose callback parses the JSON reply and fills
 * the widgets. It returns early if they are unbound.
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

public class JmAgedAccountFragment extends BaseFragment {
    /**
     * Log tag for the verbose dump of each raw reply.
     */
    private String tag = JmAgedAccountFragment.class.getSimpleName();

    NetworkClient api;
    /**
     * The Unbinder from the onCreateView binding. It is null before that call and again after
     * onDestroyView releases it.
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
        // The request carries null parameters. Errors and cancellation are ignored, so the widgets
        // keep their current text.
        api.request(url, null, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseData) {
                LogUtils.verbose(tag, "overview::" + responseData);
                try {
                    DataObject data = DataObject.parseJSON(responseData);

                    if (data != null) {
                        // A null field means the widgets are not bound, either before binding or
                        // after onDestroyView, so the reply is dropped without touching any view.
                        if (accountinfoCompanyAmountIncome == null) {
                            return;
                        }
                        if (accountinfoCompanyAmountIncome == null) {
                            return;
                        }
                        String cbrq = data.getString("cbrq");
                        cbrq = AppDateUtils.normalizeDate(cbrq);
                        // Prefixing with an empty string turns a null result into the text "null".
                        accountinfoLastPaymentMonth.setText("" + cbrq);

                        double grjnsr = data.getDouble("grjnsr");
                        // The double is turned into a string before formatting. For example,
                        // 1500.0 becomes "1500.0" and is then passed to formatMoneyOrZero.
                        empageaccountPerson.setText(MoneyFormatter.formatMoneyOrZero("" + grjnsr));

                        // 最后缴费年份
                        String zhjfnf = data.getString("zhjfnf");
                        zhjfnf = AppDateUtils.normalizeDate(zhjfnf);
                        accountinfoPersonalAmountIncome.setText(zhjfnf);

                        int jfns = data.getInt("jfns");
                        // The int count is shown plainly. For example, 15 becomes "15".
                        accountinfoCompanyAmountIncome.setText("" + jfns);

                        double czbtsr = data.getDouble("czbtsr");
                        // Unlike grjnsr, this amount skips formatMoneyOrZero. A value of 0.0
                        // appears as "0.0".
                        empageaccountCompany.setText("" + czbtsr);

                        // Read as an int and shown as a plain number, such as "3", even though it
                        // sits in a widget named for a month.
                        int ljsr = data.getInt("ljsr");
                        accountinfoFirstPaymentMonth.setText("" + ljsr);
                    }
                } catch (Exception ex) {
                    // Any exception is only printed. Widgets written before the failure keep their
                    // new text, and later ones keep their old text.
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
        // of the activity sends a new request.
        loadOverview();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here keeps the Unbinder for onDestroyView. It binds the view that super
        // returned, not the one inflated in createView.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base teardown has run. Nulling unbinder makes a repeated onDestroyView
        // skip this step, because a second unbind would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
