/*
 * Weihai card application: it reuses the parent's flow with its own layout, and hands this
 * screen's issuing-authority field to the parent before the shared setup runs.
 */
package cn.com.solvovex.mhsc.models_taian.apply_card.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;

/**
 * 社保卡申领（威海）。与ApplyCardActivity相同的申领，页面没有泰安的出生日期、性别、邮寄地址和潍坊的信息。
 */
public class WHApplyCardActivity extends ApplyCardActivity {

    TextView tv_zjzzrq;
    TextView tv_zjqsrq;
    EditText et_qfjg;
    LinearLayout ll_age;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_card_weihai;
    }

    @Override
    protected void initViews() {
        etQfjg = et_qfjg;
        initCommon();
    }
}
