/*
 * Shows the result screen after a successful recharge. It reads the top-up amount and the earlier
 * balance from the fragment arguments, then shows the amount and their sum as the new balance. It
 * also sets up a toolbar with the hospital short name and the trustee menu. ButterKnife binds the
 * views in onCreateView and releases them in onDestroyView, so they can be used only between those
 * two calls. The confirm button closes the host activity, first passing a result back when that
 * host is a RechargeActivity.
 */
package cn.com.solvovex.mhsc.nymph.recharge.view.fragment;

import android.content.Intent;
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
import cn.com.solvovex.mhsc.nymph.recharge.view.activity.ChildeBaseAcitivity;
import cn.com.solvovex.mhsc.nymph.recharge.view.activity.RechargeActivity;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.customview.StatusView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;

public class RechargeSuccessFragment extends BankBaseFragment {
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.imageView)
    StatusView statusView;
    @BindView(R.id.ll_frame)
    LinearLayout llFrame;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.bt_confirm)
    Button confirmBt;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.txt_nodata)
    LinearLayout txtNodata;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.wv_load_pay)
    WebView wvLoadPay;

    private String logTag = "Debug_" + RechargeSuccessFragment.class.getSimpleName();

    @BindView(R.id.txt_count)
    TextView countTv;
    @BindView(R.id.txt_balance_now)
    TextView balanceNowTv;

    @BindView(R.id.ll_count)
    LinearLayout countLayout;
    @BindView(R.id.ll_balance_now)
    LinearLayout balanceNowLayout;
    private ChildeBaseAcitivity activity;
    private String balance;
    private String amount;
    private Unbinder unbinder;

    //加法
    private String addAmounts(String v1, String v2) {
        // Both strings must be plain decimal numbers: null throws NullPointerException and
        // non-numeric text throws NumberFormatException. Exact decimal addition keeps cents
        // precise, e.g. "50.00" plus "12.5" gives "62.50", and toPlainString keeps exponent
        // notation out of the result.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).toPlainString();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_result, container, false);
        AutoUtils.auto(view);
        // Binding must happen before any view field is touched; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        tvHospName.setText("充  值");
        // The cast assumes the host activity extends ChildeBaseAcitivity; any other host fails
        // here with ClassCastException.
        activity = (ChildeBaseAcitivity) getActivity();
        countLayout.setVisibility(View.VISIBLE);
        balanceNowLayout.setVisibility(View.VISIBLE);
        // getArguments() must not be null, so the fragment has to be created with a Bundle holding
        // these keys.
        balance = getArguments().getString("balance");
        amount = getArguments().getString("zje");
        // The amount label is set before the addition. If either value is missing or non-numeric,
        // the caught exception leaves the amount shown and the balance label at its layout
        // default. On success, the balance field is replaced by the sum.
        try {
            countTv.setText(amount + " 元");//充值金额
            balance = addAmounts(amount, balance);
            balanceNowTv.setText(balance + "元");//余额

        } catch (Exception e) {
            e.printStackTrace();
        }
        statusView.setStatus(1);
        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);
        String menu = AppPreferences.getHospShort();
        tvLeft.setText(menu);
        tvLeft.setVisibility(View.VISIBLE);
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setCompoundDrawables(null, null, null, null);
        TrusteePopup.refreshTrusteeView(tvMenu);
        txtDesc.setText("充值成功");
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof RechargeActivity) {
                    Intent intent = new Intent();
                    intent.putExtra("flag", 1);
                    // Result code 1 plus the flag extra lets the launching screen react; any other
                    // host is just finished without a result.
                    activity.setResult(1, intent);
                }
                activity.finish();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder keeps a repeated onDestroyView from calling unbind twice, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
