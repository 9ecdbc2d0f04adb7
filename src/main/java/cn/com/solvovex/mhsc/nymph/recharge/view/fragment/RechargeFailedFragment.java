/*
 * Shows the result screen for a failed recharge, using the same result layout as the
 * abandoned-recharge screen. It binds the views, sets status 2, the title bar and the failure
 * text. Its confirm button closes the host activity. Unlike AbortSuccessFragment it reads no
 * arguments, leaves the amount and balance rows untouched and sets no activity result.
 */
package cn.com.solvovex.mhsc.nymph.recharge.view.fragment;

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
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.customview.StatusView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.utils.AutoUtils;

public class RechargeFailedFragment extends BankBaseFragment {
    private String tag = "Debug_" + RechargeFailedFragment.class.getSimpleName();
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
    @BindView(R.id.bt_confirm)
    Button confirmBt;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.txt_balance_now)
    TextView txtBalanceNow;
    @BindView(R.id.ll_balance_now)
    LinearLayout llBalanceNow;
    @BindView(R.id.wv_load_pay)
    WebView wvLoadPay;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_recharge_result, container, false);

        AutoUtils.auto(contentView);
        // Binding must precede the view calls below; before it all @BindView fields are null.
        ButterKnife.bind(this, contentView);

        tvHospName.setText("充  值");

        // No colors are set here, unlike the red and white set before status 1 in
        // AbortSuccessFragment.
        statusView.setStatus(2);

        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);

        // The hospital short name from AppPreferences is shown on the left in place of the hidden
        // back icon. The menu text loses its drawables before TrusteePopup refreshes it.
        String hospShort = AppPreferences.getHospShort();
        tvLeft.setText(hospShort);
        tvLeft.setVisibility(View.VISIBLE);
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setCompoundDrawables(null, null, null, null);
        TrusteePopup.refreshTrusteeView(tvMenu);

        txtDesc.setText("充值失败");

        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses hostActivity from BankBaseFragment rather than a cast, so any host activity
                // type can be finished; nothing is passed back.
                hostActivity.finish();
            }
        });

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
