/*
 * Shows a transaction history screen. It puts a list fragment into fl_container, loading from the
 * "queryEmpMediGivHis" endpoint under the API root. It then refreshes the home module info and
 * writes its ybye value into amountTv. The list and the balance load independently of each other.
 * The balance changes only when the fetch reports success; on error or exception amountTv keeps
 * its layout text.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.trade_record;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.homemodule.HomeModuleInfoFetcher;
import cn.com.solvovex.mhsc.callback.ResultCallback;
import cn.com.solvovex.mhsc.models.personal_interests.list.MyResisentFragmen3701;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.HomeInfo;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;

public class ZqTradRecordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleTv;

    @BindView(R.id.tv_amount)
    TextView amountTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_record_zq);
        ButterKnife.bind(this);

        String url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpMediGivHis";

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // commit() schedules the replacement, so the fragment attaches after onCreate returns
        // rather than at this line.
        beginTransaction.replace(R.id.fl_container, MyResisentFragmen3701.newInstance(url,"2131428648",new ArrayList<>(),"1034"));
        beginTransaction.commit();

        HomeModuleInfoFetcher.fetch(this, false, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                // The callback argument is not used; the value comes from parsing the JSON that
                // AppPreferences holds for the logged-in home module.
                HomeInfo fromJson = JsonBean.fromJson(AppPreferences.getHomeModuleJsonLogin(), HomeInfo.class);
                amountTv.setText(fromJson.getYbye());
            }

            @Override
            public void onError(Object obj) {

            }

            @Override
            public void onException(Object obj) {

            }
        });

    }
}
