/*
 * Shows the result screen after a recharge is abandoned. It inflates the shared recharge result
 * layout and binds its views. It fills the amount and balance rows from the fragment arguments,
 * then sets the status graphic, the title bar and the description text. The host activity is cast
 * once in onCreateView and kept in a field for the confirm handler, which closes that activity and
 * first hands back a result when it is a RechargeActivity.
 */
package cn.com.solvovex.mhsc.nymph.recharge.view.fragment;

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
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.nymph.recharge.view.activity.ChildeBaseAcitivity;
import cn.com.solvovex.mhsc.nymph.recharge.view.activity.RechargeActivity;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.customview.StatusView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.utils.AutoUtils;

public class AbortSuccessFragment extends BankBaseFragment {
    private String tag = "Debug_" + AbortSuccessFragment.class.getSimpleName();
    @BindView(R.id.imageView)
    StatusView statusView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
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
    @BindView(R.id.txt_count)
    TextView countTv;
    @BindView(R.id.txt_balance_now)
    TextView balanceNowTv;
    @BindView(R.id.ll_count)
    LinearLayout countLayout;
    @BindView(R.id.ll_balance_now)
    LinearLayout balanceNowLayout;
    @BindView(R.id.bt_confirm)
    Button confirmBt;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.wv_load_pay)
    WebView wvLoadPay;

    /**
     * Host activity, cast in onCreateView; the cast throws ClassCastException if this fragment is
     * placed in any other activity type.
     */
    private ChildeBaseAcitivity activity;
    private String amount;
    private String balance;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_recharge_result, container, false);

        AutoUtils.auto(contentView);
        // Binding must come before any view field is touched below; until then every @BindView
        // field is null.
        ButterKnife.bind(this, contentView);

        tvHospName.setText("充  值");
        activity = (ChildeBaseAcitivity) getActivity();
        // getArguments() must return a Bundle carrying "balance" and "zje", or this throws
        // NullPointerException. A missing key yields null, which the concatenation below shows as
        // "null".
        balance = getArguments().getString("balance");
        amount = getArguments().getString("zje");
        countLayout.setVisibility(View.VISIBLE);
        balanceNowLayout.setVisibility(View.VISIBLE);
        try {
            // The amount gets a space before the unit and the balance does not, so amount "50" and
            // balance "120.5" read "50 元" and "120.5元".
            countTv.setText(amount + " 元");
            balanceNowTv.setText(balance + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Red background and white foreground are set here before status 1; RechargeFailedFragment
        // sets status 2 without setting any colors.
        statusView.setBackColor(Color.RED);
        statusView.setForeColor(Color.WHITE);
        statusView.setStatus(1);

        // The back and menu icons are hidden; the hospital short name from preferences and the
        // trustee text view are shown instead.
        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);

        String hospShort = AppPreferences.getHospShort();
        tvLeft.setText(hospShort);
        tvLeft.setVisibility(View.VISIBLE);
        tvMenu.setVisibility(View.VISIBLE);
        // Clears any compound drawables on the menu text before TrusteePopup refreshes it.
        tvMenu.setCompoundDrawables(null, null, null, null);
        TrusteePopup.refreshTrusteeView(tvMenu);

        txtDesc.setText("已放弃充值");

        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a RechargeActivity receives result code 1 with the extra "flag" = 1.
                // setResult must run before finish() for the caller to get it. Any other host
                // activity just finishes without a result being set here.
                if (activity instanceof RechargeActivity) {
                    Intent i = new Intent();
                    i.putExtra("flag", 1);
                    activity.setResult(1, i);
                }
                activity.finish();
            }
        });

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
