/*
 * Shows the screen for a cancelled registration. onCreateView inflates the shared payment result
 * layout and binds its views through ButterKnife. It fills department, doctor, time and cost from
 * the fragment arguments and shows a fixed cancelled message. The back and menu icons are hidden.
 * Tapping the confirm button broadcasts the register_finish and reserve_finish actions and then
 * finishes the host activity. Data flows one way, from the arguments into the views, and the
 * fragment keeps no other state.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.fragment;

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
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.customview.StatusView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.utils.AutoUtils;

public class AbortSuccessWebFragment extends BankBaseFragment implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.imageView)
    StatusView imageView;
    @BindView(R.id.iv_waitting)
    ImageView ivWaitting;
    @BindView(R.id.llaout_waitting)
    RelativeLayout llaoutWaitting;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ll_frame)
    LinearLayout llFrame;
    @BindView(R.id.wv_load_pay)
    WebView wvLoadPay;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_menu)
    TextView tvMenu;

    /**
     * Tag string made from the class's simple name, for example Debug_AbortSuccessWebFragment.
     */
    private String logTag = "Debug_" + AbortSuccessWebFragment.class.getSimpleName();


    @Override
    public void onClick(View view) {
        // The button is made unclickable first, so more taps are ignored while the broadcasts go
        // out and the activity closes.
        btnSure.setClickable(false);

        if (hostActivity != null) {
            // The abort value of the flag extra lets register_finish receivers tell this outcome
            // from the success screen, which sends success instead.
            Intent intent = new Intent("register_finish");
            intent.putExtra("flag", "abort");
            hostActivity.sendBroadcast(intent);
            Intent intent2 = new Intent("reserve_finish");
            hostActivity.sendBroadcast(intent2);
            // Finishing the host activity also removes this fragment with it.
            hostActivity.finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_web_register, container, false);
        AutoUtils.auto(view);
        ButterKnife.bind(this, view);

        // getArguments() must have been set by whoever created the fragment. getString returns
        // null for any key the caller did not supply.
        String cost = getArguments().getString("cost");
        String deptName = getArguments().getString("dept_name");
        String doctorName = getArguments().getString("doctor_name");
        // hysj is shown in tvTime below.
        String hysj = getArguments().getString("hysj");

        tvHospName.setText("挂号");
        // The formatted amount gets the yuan unit character appended, so the text reads as the
        // number followed by 元.
        tvCost.setText(MoneyFormatter.formatMoneyOrZero(cost) + "元");
        tvDept.setText(deptName);
        btnSure.setVisibility(View.VISIBLE);

        String hospShort = AppPreferences.getHospShort();
        tvLeft.setText(hospShort);
        tvLeft.setVisibility(View.VISIBLE);
        tvMenu.setVisibility(View.VISIBLE);
        // Clears every compound drawable on tvMenu before TrusteePopup.refreshTrusteeView updates
        // that same view.
        tvMenu.setCompoundDrawables(null, null, null, null);
        TrusteePopup.refreshTrusteeView(tvMenu);

        tvTime.setText(hysj);
        tvDoctor.setText(doctorName);

        // A red background, a white foreground and status value 1 set how the StatusView looks for
        // this cancelled result.
        imageView.setBackColor(Color.RED);
        imageView.setForeColor(Color.WHITE);
        imageView.setStatus(1);

        // With both icons gone, the confirm button is the visible way to leave this screen.
        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);
        btnSure.setOnClickListener(this);

        txtDesc.setText("本次挂号已取消");

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
