/*
 * Shows the result screen for a failed deposit payment, using the shared deposit payment layout.
 * onCreateView fills the hospital name and formatted cost from the arguments, sets the status view
 * to status 2 on a red background and hides the back and menu icons. It shows the desc argument,
 * or the default text "交纳押金失败" (deposit payment failed) when desc is empty. Unlike the cancel and
 * success screens, it keeps its own BaseActivity reference from onActivityCreated. The confirm
 * button uses that reference to broadcast "depost_finish" with isSuccess false and finish the
 * activity.
 */
package cn.com.solvovex.mhsc.nymph.hospitalization.views.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.StatusView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.utils.AutoUtils;

public class PaymentFailedWebFragment extends BankBaseFragment implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.imageView)
    StatusView statusView;
    @BindView(R.id.iv_waitting)
    ImageView ivWaitting;
    @BindView(R.id.llaout_waitting)
    RelativeLayout llaoutWaitting;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ll_frame)
    LinearLayout llFrame;
    @BindView(R.id.wv_load_pay)
    WebView wvLoadPay;

    /**
     * Stays null until onActivityCreated runs. The host has to be a BaseActivity, otherwise the
     * cast there throws ClassCastException.
     */
    private BaseActivity baseActivity;

    private String logTag = "Debug_" + PaymentFailedWebFragment.class.getSimpleName();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        baseActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onClick(View v) {
        // runOnUiThread runs the block at once on the main thread, where clicks normally arrive,
        // and posts it otherwise. baseActivity is dereferenced on this line, so onActivityCreated
        // must already have set it.
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (baseActivity != null) {
                    Intent intent = new Intent("depost_finish");
                    // isSuccess is false, the same as on the cancel screen.
                    intent.putExtra("isSuccess", false);
                    baseActivity.sendBroadcast(intent);
                    baseActivity.finish();
                }
            }
        });

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //初始化视图
        View rootView = inflater.inflate(R.layout.fragment_payment_web_deposit, container, false);
        AutoUtils.auto(rootView);
        ButterKnife.bind(this, rootView);

        //获取数据
        String hossName = getArguments().getString("hosp_name");
        // getArguments() must be non-null, because all three keys are read without a check.
        String cost = getArguments().getString("cost");
        // desc is optional. The check below decides whether it replaces the default failure text.
        String desc = getArguments().getString("desc");

        //设置数据
        btnSure.setVisibility(View.VISIBLE);

        tvHospName.setText(hossName);

        // The cost string is formatted by MoneyFormatter.formatMoneyOrZero, and the yuan unit 元 is
        // appended.
        tvCost.setText(MoneyFormatter.formatMoneyOrZero(cost) + "元");

        statusView.setBackColor(Color.RED);
        // Only the background color is set here. Unlike the cancel screen, the foreground color is
        // not set.
        statusView.setStatus(2);

        btnSure.setOnClickListener(this);
        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);

        // For example, a desc of null or "" shows 交纳押金失败, and a desc of "card declined" shows
        // "card declined" as given.
        if (StringUtils2.isEmptyOrNull(desc)) {
            txtDesc.setText("交纳押金失败");
        } else {
            txtDesc.setText(desc);
        }


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
