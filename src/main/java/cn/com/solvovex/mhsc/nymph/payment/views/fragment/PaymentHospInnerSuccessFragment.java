/*
 * Shows a fixed payment-success screen inside its host activity. onCreateView inflates the
 * recharge result layout, binds its views through ButterKnife, sets the title and description
 * texts, hides the back and menu icons, and wires the confirm button to close the host activity.
 * No arguments are read, so every run shows the same content.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.fragment;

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
import cn.com.solvovex.mhsc.nymph.recharge.view.activity.RechargeActivity;
import cn.com.solvovex.mhsc.view.customview.StatusView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * 交易结果界面
 */
public class PaymentHospInnerSuccessFragment extends BankBaseFragment {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.txt_desc)
    TextView txtDesc;

    @BindView(R.id.imageView)
    StatusView statusView;

    @BindView(R.id.ll_frame)
    LinearLayout llFrame;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.txt_nodata)
    LinearLayout txtNodata;
    @BindView(R.id.ll_count)
    LinearLayout countLayout;
    @BindView(R.id.txt_count)
    TextView countTv;
    @BindView(R.id.ll_balance_now)
    LinearLayout balanceNowLayout;
    @BindView(R.id.txt_balance_now)
    TextView balanceNowTv;
    @BindView(R.id.bt_confirm)
    Button confirmBt;

    private String tag = "Debug_" + PaymentHospInnerSuccessFragment.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_recharge_result, container, false);
        // AutoUtils scales the inflated tree's dimensions first. ButterKnife.bind must run before
        // any field below is touched, because every @BindView field is null until then.
        AutoUtils.auto(root);
        ButterKnife.bind(this, root);
        tvHospName.setText("交费");

        RechargeActivity activity = (RechargeActivity) getActivity();
        countLayout.setVisibility(View.VISIBLE);
        balanceNowLayout.setVisibility(View.VISIBLE);

        // The StatusView gets status 1, the same value the web result screen sets on success.
        statusView.setStatus(1);
        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);
        txtDesc.setText("交费成功");

        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing the host activity removes this fragment with it, and nothing is handed
                // back to the caller.
                getActivity().finish();
            }
        });


        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
