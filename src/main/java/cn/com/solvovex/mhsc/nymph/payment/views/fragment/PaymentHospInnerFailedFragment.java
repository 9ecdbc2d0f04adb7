/*
 * Shows the payment-failed result page: it inflates the recharge-result layout, titles it, passes
 * 2 to the status view, hides the back and menu icons and labels the outcome. The confirm button,
 * which finishes the host activity, is the only control wired. onDestroyView releases the bindings
 * through the stored Unbinder before the base class runs.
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
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.StatusView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.zhy.autolayout.utils.AutoUtils;

/**
 交费失败结果页
 */

public class PaymentHospInnerFailedFragment extends BankBaseFragment {

    private String TAG = "Debug_" + PaymentHospInnerFailedFragment.class.getSimpleName();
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
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.ll_frame)
    LinearLayout llFrame;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.txt_nodata)
    LinearLayout txtNodata;
    @BindView(R.id.bt_confirm)
    Button confirmBt;

    /**
     * Null-checked and nulled in onDestroyView, so unbind, which throws on a second call, runs at
     * most once per view.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_result, container, false);
        AutoUtils.auto(view);

        unbinder = ButterKnife.bind(this, view);

        tvHospName.setText("交费");
        statusView.setStatus(2);
        // With back and menu hidden, the confirm button is the exit this page offers.
        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);
        txtDesc.setText("交费失败");

        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses getActivity(), which returns null once the fragment is detached from its
                // activity.
                getActivity().finish();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the bound views, then defers to the base class.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
