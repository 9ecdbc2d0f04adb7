/*
 * Asks the server for one summary of contribution months and totals and writes it into five text
 * views once the hosting activity exists. createView inflates the layout, onActivityCreated starts
 * loadOverview, and the success callback parses the reply text as a DataObject and fills the views
 * in order. Errors and cancellation leave the views as the layout made them.
 */
package cn.com.solvovex.mhsc.models.personal_interests.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.common.http.NetworkClient;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.solvovex.framework.util.DataObject;

/**
 * 工伤保险缴费概况（queryEmpHarmOverview）：起止年月、缴费月数、单位和个人缴费总额
 */
public class EmpHarmAccountFragment extends BaseFragment {
    LinearLayout container;
    TextView tv_last_payment_month;
    TextView tv_company_amount_income;
    TextView tv_personal_amount_income;
    TextView tv_first_payment_month;
    TextView tv_payment_month;

    @Override
    protected void initData() {
    }

    @Override
    protected View createView() {
        // Inflating with a null parent drops any layout_ attributes on the root element that need
        // a parent to apply.
        View root = View.inflate(attachedActivity, R.layout.fragment_accountinfo_empage6105, null);
        ButterKnife.bind(this, root);
        return root;
    }

    public void loadOverview() {
        new NetworkClient(attachedActivity).request(BaseApplication.apiRoot + "secure/businessQuery/queryEmpHarmOverview", null, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String text) {
                try {
                    DataObject data = DataObject.parseJSON(text);
                    tv_first_payment_month.setText(AppDateUtils.normalizeDate(data.getString("minny")));
                    tv_last_payment_month.setText(AppDateUtils.normalizeDate(data.getString("maxny")));
                    // jfys is read as an int and shown as plain digits, so 12 is shown as "12".
                    tv_payment_month.setText(data.getInt("jfys") + "");
                    // Amounts are read as doubles and turned back into strings before formatting,
                    // so 1500 reaches the formatter as "1500.0".
                    tv_company_amount_income.setText(MoneyFormatter.formatMoneyOrZero(data.getDouble("dwjfze") + ""));
                    tv_personal_amount_income.setText(MoneyFormatter.formatMoneyOrZero(data.getDouble("grjfze") + ""));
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

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs on every activity creation, so a re-created fragment sends the request again.
        loadOverview();
    }
}
