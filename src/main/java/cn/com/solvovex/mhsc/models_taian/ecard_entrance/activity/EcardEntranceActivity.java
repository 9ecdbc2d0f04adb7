/*
 * Entrance page for the electronic social security card. It shows the signing level and the
 * four-element check state passed in the launching intent. Tapping a level row starts an
 * EcardRequest; on the taiAn flavor the request carries that row's level. Tapping the pay row
 * either starts the card sign request or opens FourElementsActivity for result code 999. A
 * RESULT_OK reply sets fourElementsPassed and restyles the views through updateLevelViews.
 */
package cn.com.solvovex.mhsc.models_taian.ecard_entrance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.ecard.EcardRequest;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 电子社保卡入口页
 */
public class EcardEntranceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;   // 标题
    @BindView(R.id.tv_tsxx_top)
    TextView tvTsxxTop; // 顶部提示信息
    @BindView(R.id.rl_level_1)
    RelativeLayout rlLevel1;
    @BindView(R.id.tv_level_1_state)
    TextView tvLevel1State;
    @BindView(R.id.tv_level_1_label)
    TextView tvLevel1Label;
    @BindView(R.id.rl_level_2)
    RelativeLayout rlLevel2;
    @BindView(R.id.tv_level_2_state)
    TextView tvLevel2State;
    @BindView(R.id.tv_level_2_label)
    TextView tvLevel2Label;
    @BindView(R.id.tv_tsxx_bottom)
    TextView tvTsxxBottom;  // 底部提示信息
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Read from the "signLevel" extra. Only "1" and "2" change the styling; any other value, null
     * included, leaves the layout defaults.
     */
    private String signLevel;
    private String tsxxTop, tsxxBottom;
    /**
     * Stays false unless the intent says otherwise or FourElementsActivity returns RESULT_OK.
     */
    private boolean fourElementsPassed = false; // 是否通过四要素校验

    private void initViews() {
        tvTitle.setText("电子社保卡");
        updateLevelViews(); //  更新等级状态显示
        tvTsxxTop.setText(tsxxTop);
        tvTsxxBottom.setText(tsxxBottom);
    }

    private boolean isLevel1() {
        // The constant is on the left so a null signLevel yields false instead of throwing.
        return "1".equals(signLevel);
    }

    private boolean isLevel2() {
        return "2".equals(signLevel);
    }

    /**
     * 更新等级状态显示
     */
    private void updateLevelViews() {
        // Level 2 is checked first because it also marks level 1 as passed; for example, "2" turns
        // both rows green while "1" turns only the first.
        if (isLevel2()) {   // 通过二级认证
            rlLevel1.setBackground(ContextCompat.getDrawable(this, R.drawable.
                    shape_btn_line_round_normal));
            rlLevel2.setBackground(ContextCompat.getDrawable(this, R.drawable.
                    shape_btn_line_round_normal));

            tvLevel1Label.setTextColor(getResources().getColor(R.color.lightgreen));
            tvLevel1State.setTextColor(getResources().getColor(R.color.lightgreen));
            tvLevel2Label.setTextColor(getResources().getColor(R.color.lightgreen));
            tvLevel2State.setTextColor(getResources().getColor(R.color.lightgreen));

            tvLevel1State.setText("已通过");
            tvLevel2State.setText("已通过");
        } else if (isLevel1()) {    // 通过一级认证
            rlLevel1.setBackground(ContextCompat.getDrawable(this, R.drawable.
                    shape_btn_line_round_normal));
            tvLevel1Label.setTextColor(getResources().getColor(R.color.lightgreen));
            tvLevel1State.setTextColor(getResources().getColor(R.color.lightgreen));

            tvLevel1State.setText("已通过");
        }

        // Listeners are set on every call, regardless of level, so both rows stay tappable even
        // when already passed.
        rlLevel1.setOnClickListener(this);
        rlLevel2.setOnClickListener(this);

        if (fourElementsPassed) {   // 通过四要素校验
            rlPay.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_line_round_normal));
            tvPay.setTextColor(getResources().getColor(R.color.lightgreen));

            rlPay.setOnClickListener(this);

            tvPay.setText("已激活");
        }

        // The pay row is clickable in both states; onClick decides whether to sign or to start the
        // check.
        rlPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_level_1:
                // Only the taiAn flavor sends the tapped level; other flavors start the same sign
                // request for both rows.
                if (Flavor.taiAn.match()) {
                    requestSignLevel("1");
                } else {
                    requestEcardSign();
                }
                break;
            case R.id.rl_level_2:
                if (Flavor.taiAn.match()) {
                    requestSignLevel("2");
                } else {
                    requestEcardSign();
                }
                break;
            case R.id.rl_pay:
                if (fourElementsPassed) {   // 已通过四要素认证
                    requestEcardSign();
                } else {    // 未通过四要素认证，启动四要素认证
                    startFourElementsCheck();
                }
                break;
            default:
                break;
        }
    }

    private void requestEcardSign() {
        EcardRequest request = new EcardRequest(this);
        request.start();
    }

    /**
     * 启动四要素认证
     */
    private void startFourElementsCheck() {
        Intent intent = new Intent(this, FourElementsActivity.class);
        intent.putExtra("title", "四要素认证");
        // Request code 999 must match the check in onActivityResult, or the result is ignored.
        startActivityForResult(intent, 999);
    }

    private void requestSignLevel(String signLevel) {
        EcardRequest request = new EcardRequest(this, signLevel);
        request.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK changes state; a cancel, or FourElementsActivity's -100, leaves the page
        // as it was.
        if (requestCode == 999) {
            if (resultCode == RESULT_OK) {  // 四要素验证通过
                fourElementsPassed = true;
                updateLevelViews();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_entrance);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        signLevel = intent.getStringExtra("signLevel");
        tsxxTop = intent.getStringExtra("tsxxTop");
        tsxxBottom = intent.getStringExtra("tsxxBottom");
        // Missing extra defaults to false, so the pay row starts in its unactivated look.
        fourElementsPassed = intent.getBooleanExtra("fourElementsPassed", false);

        initViews();
    }

}
