/*
 * Shows a retirement calculation result that arrives as a Parcelable extra named "result", filling
 * a fixed layout from the RetirementCalcResult getters. onCreate inflates the layout, binds the
 * views through ButterKnife, reads the extra and then calls initViews. initViews fills the common
 * rows, then shows either the "new" or the legacy set of rows based on the first two characters of
 * getLtxlb(), and finally applies label and reminder changes for each flavor. For the ziBo flavor,
 * showReminder queries CommonApi for help text under the key "HELP_YLCSJG" and writes it into the
 * reminder view from its success callback.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.retirementcalculation.bean.RetirementCalcResult;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

public class RetireCalcResultActivity extends BaseActivity {

    /**
     * Read once from the "result" extra in onCreate, before initViews runs. initViews calls its
     * getters without null checks, so the starting intent must carry that extra.
     */
    private RetirementCalcResult calcResult;

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    @BindView(R.id.tv_pjzsqsny)
    TextView pjzsqsnyTv; // 平均指数起算年月

    @BindView(R.id.tv_ljjfnx)
    TextView ljjfnxTv; // 累计缴费年限

    @BindView(R.id.tv_zhqjfnx)
    TextView zhqjfnxTv; // 账户前缴费年限

    @BindView(R.id.tv_grzhze)
    TextView grzhzeTv; // 个人账户总额

    @BindView(R.id.tv_grzhgrbfze)
    TextView grzhgrbfzeTv; // 个人账户个人部分总额

    @BindView(R.id.tv_pjzs)
    TextView pjzsTv; // 平均指数

    /**
     * Its name label, yxsdyNameTv, gets new text only in the ziBo branch of initViews.
     */
    @BindView(R.id.tv_yxsdy)
    TextView yxsdyTv;

    @BindView(R.id.ll_snyspgz)
    LinearLayout snyspgzLl; // 上年月省平工资

    @BindView(R.id.tv_snyspgz)
    TextView snyspgzTv;

    @BindView(R.id.ll_zshpjgz_new)
    LinearLayout zshpjgzNewLl;

    @BindView(R.id.tv_zshpjgz)
    TextView zshpjgzTv;

    @BindView(R.id.ll_jcylj_new)
    LinearLayout jcyljNewLl; // 基础养老金（新）

    @BindView(R.id.tv_jcylj_new)
    TextView jcyljNewTv;

    @BindView(R.id.ll_zhjfys_new)
    LinearLayout zhjfysNewLl; // 帐户计发月数（新）

    @BindView(R.id.tv_zhjfys)
    TextView zhjfysTv;

    @BindView(R.id.ll_grzhylj_new)
    LinearLayout grzhyljNewLl; // 个人帐户养老金（新）

    @BindView(R.id.tv_grzhylj_new)
    TextView grzhyljNewTv;

    @BindView(R.id.ll_gdxylj_new)
    LinearLayout gdxyljNewLl; // 过渡性养老金（新）

    @BindView(R.id.tv_gdxylj)
    TextView gdxyljTv;

    @BindView(R.id.ll_gdxtjj_new)
    LinearLayout gdxtjjNewLl; // 过渡性调节金（新）

    @BindView(R.id.tv_gdxtjj_new)
    TextView gdxtjjNewTv;

    @BindView(R.id.ll_dfxbt_new)
    LinearLayout dfxbtNewLl;

    @BindView(R.id.tv_dfxbt)
    TextView dfxbtTv;

    @BindView(R.id.ll_jbylj_new)
    LinearLayout jbyljNewLl; // 基本养老金（新）

    @BindView(R.id.tv_jbylj)
    TextView jbyljTv;

    @BindView(R.id.ll_snszgpjgz)
    LinearLayout snszgpjgzLl; // 上年职工平均工资

    @BindView(R.id.tv_snszgpjgz)
    TextView snszgpjgzTv;

    @BindView(R.id.ll_zshgz)
    LinearLayout zshgzLl; // 指数化月平均工资

    @BindView(R.id.tv_zshgz)
    TextView zshgzTv;

    @BindView(R.id.ll_jcylj)
    LinearLayout jcyljLl; // 基础养老金

    @BindView(R.id.tv_jcylj)
    TextView jcyljTv;

    @BindView(R.id.ll_jfys)
    LinearLayout jfysLl; // 计发月数

    @BindView(R.id.tv_jfys)
    TextView jfysTv;

    @BindView(R.id.ll_grzhylj)
    LinearLayout grzhyljLl; // 个人账户养老金

    @BindView(R.id.tv_grzhylj)
    TextView grzhyljTv;

    @BindView(R.id.ll_zhyljgrbf)
    LinearLayout zhyljgrbfLl;

    @BindView(R.id.tv_zhyljgrbf)
    TextView zhyljgrbfTv;

    @BindView(R.id.ll_gdxtjj)
    LinearLayout gdxtjjLl; // 过渡性调节金

    @BindView(R.id.tv_gdxtjj)
    TextView gdxtjjTv;

    /**
     * The name labels from here on keep their layout text unless the ziBo branch of initViews
     * replaces it.
     */
    @BindView(R.id.tv_zhqjfnx_name)
    TextView zhqjfnxNameTv;

    @BindView(R.id.tv_yxsdy_name)
    TextView yxsdyNameTv;

    @BindView(R.id.tv_snyspgz_name)
    TextView snyspgzNameTv;

    @BindView(R.id.tv_grzhylj_name)
    TextView grzhyljNameTv;

    @BindView(R.id.tv_jcylj_name)
    TextView jcyljNameTv;

    /**
     * Made visible only by the ziBo or jiNan branches of initViews. With neither flavor, its
     * visibility is whatever the layout sets.
     */
    @BindView(R.id.tv_remind)
    TextView remindTv;

    @BindView(R.id.tv_zshpjgzbt)
    TextView zshpjgzbtTv;

    @BindView(R.id.tv_zhjfys_name)
    TextView zhjfysNameTv;

    @BindView(R.id.tv_gdxylj_name)
    TextView gdxyljNameTv;


    /**
     * Preconditions are that views are already bound and calcResult is non-null. The "lastYear"
     * and "title" extras are optional, and a null or empty title falls back to the default
     * heading.
     */
    private void initViews() {
        // Used only in the ziBo label text. If the extra is absent, string concatenation puts the
        // literal text "null" into that label.
        String lastYear = getIntent().getStringExtra("lastYear");
        String title = getIntent().getStringExtra("title");
        titleTv.setText(TextUtils.isEmpty(title) ? "待遇明细信息" : title);
        // These seven value rows are filled the same way whatever the retirement category.
        pjzsqsnyTv.setText(calcResult.getZsqsny());
        ljjfnxTv.setText(calcResult.getJfnx());
        zhqjfnxTv.setText(calcResult.getZhqjfnx());
        grzhzeTv.setText(calcResult.getGrzhze());
        grzhgrbfzeTv.setText(calcResult.getGrzhgr());
        pjzsTv.setText(calcResult.getPjzs());
        yxsdyTv.setText(calcResult.getDy());
        // Retirement categories starting with "A2" show the new set of items
        if ("A2".equals(calcResult.getLtxlb().substring(0, 2))) {
            // Nine new-row containers are shown and seven legacy containers hidden. Both branches
            // set every container explicitly, so the outcome does not depend on the layout's
            // default visibility.
            snyspgzLl.setVisibility(View.VISIBLE);
            zshpjgzNewLl.setVisibility(View.VISIBLE);
            jcyljNewLl.setVisibility(View.VISIBLE);
            zhjfysNewLl.setVisibility(View.VISIBLE);
            grzhyljNewLl.setVisibility(View.VISIBLE);
            gdxyljNewLl.setVisibility(View.VISIBLE);
            gdxtjjNewLl.setVisibility(View.VISIBLE);
            dfxbtNewLl.setVisibility(View.VISIBLE);
            jbyljNewLl.setVisibility(View.VISIBLE);

            snszgpjgzLl.setVisibility(View.GONE);
            zshgzLl.setVisibility(View.GONE);
            jcyljLl.setVisibility(View.GONE);
            jfysLl.setVisibility(View.GONE);
            grzhyljLl.setVisibility(View.GONE);
            zhyljgrbfLl.setVisibility(View.GONE);
            gdxtjjLl.setVisibility(View.GONE);

            // Text goes only into rows that were just made visible, each filled from its _new
            // getter.
            snyspgzTv.setText(calcResult.getSnypjgz_new());
            zshpjgzTv.setText(calcResult.getPjgz_new());
            jcyljNewTv.setText(calcResult.getJcxylj_new());
            zhjfysTv.setText(calcResult.getJfys_new());
            grzhyljNewTv.setText(calcResult.getZhylj_new());
            gdxyljTv.setText(calcResult.getGdxylj_new());
            gdxtjjNewTv.setText(calcResult.getGdxtjj_new());
            dfxbtTv.setText(calcResult.getDfxbt_new());
            jbyljTv.setText(calcResult.getYlj_new());
        } else {
            // Mirror image of the branch above: the nine new containers are hidden, and the seven
            // legacy ones are shown and filled from the getters without the _new suffix.
            snyspgzLl.setVisibility(View.GONE);
            zshpjgzNewLl.setVisibility(View.GONE);
            jcyljNewLl.setVisibility(View.GONE);
            zhjfysNewLl.setVisibility(View.GONE);
            grzhyljNewLl.setVisibility(View.GONE);
            gdxyljNewLl.setVisibility(View.GONE);
            gdxtjjNewLl.setVisibility(View.GONE);
            dfxbtNewLl.setVisibility(View.GONE);
            jbyljNewLl.setVisibility(View.GONE);

            snszgpjgzLl.setVisibility(View.VISIBLE);
            zshgzLl.setVisibility(View.VISIBLE);
            jcyljLl.setVisibility(View.VISIBLE);
            jfysLl.setVisibility(View.VISIBLE);
            grzhyljLl.setVisibility(View.VISIBLE);
            zhyljgrbfLl.setVisibility(View.VISIBLE);
            gdxtjjLl.setVisibility(View.VISIBLE);

            snszgpjgzTv.setText(calcResult.getSnypjgz());
            zshgzTv.setText(calcResult.getZshpjgz());

            jcyljTv.setText(calcResult.getJcxylj());
            jfysTv.setText(calcResult.getJfys());
            grzhyljTv.setText(calcResult.getZhylj());
            zhyljgrbfTv.setText(calcResult.getZhyljgr());


            gdxtjjTv.setText(calcResult.getGdxtjj());
        }
        // Runs after the category branch so that hiding zshpjgzNewLl here overrides the VISIBLE
        // set in the A2 branch. Moving this block earlier would let that row show again for A2
        // categories.
        if (Flavor.ziBo.match()) {
            zshpjgzNewLl.setVisibility(View.GONE);
            remindTv.setVisibility(View.VISIBLE);
            zhqjfnxNameTv.setText("建立个人账户前缴费年限");
            yxsdyNameTv.setText("养老金合计（预测）");
            // The year comes from the "lastYear" extra read at the top of this method.
            snyspgzNameTv.setText("上年度全省在岗职工月平均工资（" + lastYear + "年）");
            grzhyljNameTv.setText("个人账户养老金（预测）");
            jcyljNameTv.setText("基础养老金（预测）");
            zhjfysNameTv.setText("账户计发月数（预测）");
            gdxyljNameTv.setText("过渡性养老金（预测）");
            // The reminder text is filled from the help query's callback rather than here.
            showReminder();
        }
        // Independent of the ziBo check above. Here the reminder text comes directly from the
        // calculation result instead of from a help query.
        if (Flavor.jiNan.match()) {
            remindTv.setVisibility(View.VISIBLE);
            remindTv.setText(calcResult.getTsxx());
        }
    }

    /**
     * Called only from the ziBo branch of initViews. A query error is shown with dialogAlert. On
     * success, the tsxx field of the returned JSON is converted and shown, and a null or empty
     * tsxx leaves remindTv as it was.
     */
    private void showReminder() {
        CommonApi.queryHelpInfo(this, "HELP_YLCSJG", false, new SimpleDealListener() {
            @Override
            public void onError(String errMsg) {
                dialogAlert(errMsg);
            }

            @Override
            public void onSuccess(String jsonString) {
                try {
                    DataObject out = DataObject.parseJSON(jsonString);
                    String tsxx = out.getString("tsxx");
                    if (!TextUtils.isEmpty(tsxx)) {
                        tsxx = tsxx.replace("<holder/>", "\u3000").replace("<br/>", "\n");
                        remindTv.setText(tsxx);
                    }
                } catch (AppException e) {
                    Logger2.error(TAG, e.getMessage(), e);
                    dialogAlert("获取提示信息失败");
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters. The layout must be set before ButterKnife.bind can find the views,
        // and calcResult must be read before initViews dereferences it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_calculation);
        ButterKnife.bind(this);
        calcResult = getIntent().getParcelableExtra("result");
        initViews();
    }
}
