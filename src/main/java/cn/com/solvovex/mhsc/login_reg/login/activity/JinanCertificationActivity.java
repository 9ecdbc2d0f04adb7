/*
 * Runs a real-name verification step for a user identified by the launching intent. It reads the
 * "sfzhm" and "xm" extras and passes them to BankPresenter.verifyIdentity with fixed codes. On
 * success it swaps the spinner for the content layout and hands the returned piid and tpid to
 * FlowManager.processTask. On error it shows a failure message and icon in the waiting layout.
 * initView must run after ButterKnife.bind, because it and its callbacks use the bound views.
 */
package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class JinanCertificationActivity extends BaseActivity {

    @BindView(R.id.llaout_waitting)
    LinearLayout llaoutWaitting;

    @BindView(R.id.llayout_container)
    LinearLayout llayoutContainer;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Created in initView and used only for the verification call.
     */
    public BankPresenter certificationService;
    public FlowManager flowManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinan_certification);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        labelToolbarCenter.setText("实名认证");
        certificationService = BankPresenter.create(this);
        flowManager = FlowManager.create(this);

        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra, and both values are passed on
        // unchecked.
        String sfzhm = intent.getStringExtra("sfzhm");
        String xm = intent.getStringExtra("xm");
        certificationService.verifyIdentity(sfzhm, xm, "bcsmrz", null, null, "common", "", new BankPresenter.BankCallback() {
            @Override
            public void onError(BankBean response) {
                // Only the text and icon change, so the waiting layout stays visible to show this
                // failure state.
                txtDesc.setText("开启流程失败,请重新开始注册");
                imageView.setImageResource(R.mipmap.icon_identify_failed);
            }

            @Override
            public void onSuccess(BankBase data) {
                //关闭进度条
                llayoutContainer.setVisibility(View.VISIBLE);
                llaoutWaitting.setVisibility(View.GONE);
                flowManager.processTask(data.getPiid(), data.getTpid());
            }
        });
    }
}
