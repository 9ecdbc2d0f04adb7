/*
 * Shows one retirement calculation result on screen, then fills in a reminder text fetched from a
 * help request. onCreate inflates the layout and binds the views through ButterKnife. It then
 * reads the parcelable "result" extra into calcResult. Next, initViews copies each of the result's
 * getters into its TextView, and loadRemindInfo runs last. The reminder arrives in a listener
 * callback as JSON, and its "tsxx" field has its markup placeholders rewritten before display.
 * Failures in that step are shown to the user as alert dialogs.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.retirementcalculation.bean.HnRetirementCalcResult;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

public class HnRetireCalcResultActivity extends BaseActivity {
    /**
     * The view fields are package-private so that the binding class in the same package can assign
     * them. They stay null until ButterKnife.bind runs.
     */
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.stjfys)
    TextView tvStjfys;
    @BindView(R.id.stjfnx)
    TextView tvStjfnx;
    @BindView(R.id.sjjfys)
    TextView tvSjjfys;
    @BindView(R.id.sjjfnx)
    TextView tvSjjfnx;
    @BindView(R.id.tsgzzzys)
    TextView tvTsgzzzys;
    @BindView(R.id.tsgzzznx)
    TextView tvTsgzzznx;
    @BindView(R.id.ljjfnx)
    TextView tvLjjfnx;
    @BindView(R.id.grzhze)
    TextView tvGrzhze;
    @BindView(R.id.jfys)
    TextView tvJfys;
    @BindView(R.id.pjzs)
    TextView tvPjzs;
    @BindView(R.id.snsypjgz)
    TextView tvSnsypjgz;
    @BindView(R.id.zshpjgz)
    TextView tvZshpjgz;
    @BindView(R.id.jcxylj)
    TextView tvJcxylj;
    @BindView(R.id.zhyljgr)
    TextView tvZhyljgr;
    @BindView(R.id.gdxylj)
    TextView tvGdxylj;

    /**
     * Assigned once in onCreate from the "result" extra and read by initViews, which depends on it
     * already being set.
     */
    private HnRetirementCalcResult calcResult;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_calculation_huainan);
        // Binding has to happen before initViews, because initViews writes to the bound fields.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Read before initViews is called, so the result is available when the views are filled.
        calcResult = intent.getParcelableExtra("result");

        initViews();
        loadRemindInfo();
    }

    private void initViews() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // A missing or empty "title" extra falls back to a fixed default title.
        if (TextUtils.isEmpty(title))
            title = "待遇明细信息";

        titleTv.setText(title);
        tvStjfys.setText(calcResult.getStjfys());
        tvStjfnx.setText(calcResult.getStjfnx());
        tvSjjfys.setText(calcResult.getSjjfys());
        tvSjjfnx.setText(calcResult.getSjjfnx());
        tvTsgzzzys.setText(calcResult.getTsgzzzys());
        tvTsgzzznx.setText(calcResult.getTsgzzznx());
        tvLjjfnx.setText(calcResult.getLjjfnx());
        tvGrzhze.setText(calcResult.getGrzhze());
        tvJfys.setText(calcResult.getJfys());
        tvPjzs.setText(calcResult.getPjzs());
        tvSnsypjgz.setText(calcResult.getSnypjgz());
        tvZshpjgz.setText(calcResult.getZshpjgz());
        tvJcxylj.setText(calcResult.getJcxylj());
        tvZhyljgr.setText(calcResult.getZhyljgr());
        tvGdxylj.setText(calcResult.getGdxylj());
    }

    private void loadRemindInfo() {
        // Asks for the help entry stored under the key "HELP_YLCSJG". The answer is handled only
        // in the listener, so tvRemind keeps its layout text until onSuccess replaces it.
        CommonApi.requestHelpInfo(this, "HELP_YLCSJG", false, new SimpleDealListener() {
            @Override public void onSuccess(String result) {
                try {
                    DataObject data = DataObject.parseJSON(result);
                    String tsxx = data.getString("tsxx");
                    // An empty or absent tsxx leaves the reminder view as it was.
                    if (!TextUtils.isEmpty(tsxx)) {
                        // Each "<holder/>" becomes a full-width space and each "<br/>" becomes a
                        // newline. For example, "a<br/>b" shows as "a" and "b" on two separate
                        // lines.
                        tsxx = tsxx.replace("<holder/>", "　").replace("<br/>", "\n");
                        tvRemind.setText(tsxx);
                    }
                } catch (AppException ex) {
                    // A failure while parsing or reading the field is logged with its stack trace.
                    // The user then sees a fixed message rather than the exception text.
                    Logger2.error(TAG, ex.getMessage(), ex);
                    dialogAlert("获取提示信息失败");
                }
            }

            @Override public void onError(String msg) {
                // A failure of the request itself shows the message that the listener passes in.
                dialogAlert(msg);
            }
        });

    }
}
