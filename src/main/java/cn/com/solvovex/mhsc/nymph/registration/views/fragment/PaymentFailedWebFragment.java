/*
 * Shows the screen for a failed registration payment. onActivityCreated stores the host as a
 * BaseActivity. onCreateView inflates the shared result layout, binds its views, and fills
 * department, doctor, time and cost from the arguments. It shows the desc argument as the message
 * when desc has text, and a fixed failure message otherwise. Tapping the confirm button posts a
 * task to the UI thread that broadcasts register_finish and reserve_finish and then finishes the
 * activity. The stored activity field links the lifecycle callback to the click handler, so the
 * click path depends on onActivityCreated having run first.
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
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.StatusView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.utils.AutoUtils;

public class PaymentFailedWebFragment extends BankBaseFragment implements View.OnClickListener {

    /**
     * Tag string made from the class's simple name, for example Debug_PaymentFailedWebFragment.
     */
    private String logTag = "Debug_" + PaymentFailedWebFragment.class.getSimpleName();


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
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_cost)
    TextView tvCost;

    @BindView(R.id.ll_frame)
    LinearLayout llFrame;
    @BindView(R.id.wv_load_pay)
    WebView wvLoadPay;
    @BindView(R.id.iv_waitting)
    ImageView ivWaitting;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.llaout_waitting)
    RelativeLayout llaoutWaitting;
    /**
     * Set in onActivityCreated. The cast requires the host to be a BaseActivity, otherwise it
     * throws a ClassCastException.
     */
    private BaseActivity activity;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();
    }

    @Override
    public void onClick(View v) {
        // The broadcasts go through runOnUiThread. On the UI thread, Activity.runOnUiThread runs
        // the Runnable at once; on any other thread it posts it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity != null) {
                    // Unlike the cancel and success screens, this intent carries no flag extra, so
                    // register_finish receivers get no flag for a failure.
                    Intent intent = new Intent("register_finish");
                    activity.sendBroadcast(intent);
                    Intent intent2 = new Intent("reserve_finish");
                    activity.sendBroadcast(intent2);
                    activity.finish();
                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_web_register, container, false);
        AutoUtils.auto(view);
        ButterKnife.bind(this, view);

        String cost = getArguments().getString("cost");
        String deptName = getArguments().getString("dept_name");
        String doctorName = getArguments().getString("doctor_name");
        String hysj = getArguments().getString("hysj");
        // desc is optional, and the branch below picks the message shown based on it.
        String desc = getArguments().getString("desc");


        btnSure.setVisibility(View.VISIBLE);
        tvHospName.setText("挂号");

        tvCost.setText(MoneyFormatter.formatMoneyOrZero(cost) + "元");
        tvDept.setText(deptName);
        String hospShort = AppPreferences.getHospShort();
        tvLeft.setText(hospShort);
        tvLeft.setVisibility(View.VISIBLE);
        tvMenu.setVisibility(View.VISIBLE);

        // Clears every compound drawable on tvMenu before TrusteePopup.refreshTrusteeView updates
        // it.
        tvMenu.setCompoundDrawables(null, null, null, null);
        TrusteePopup.refreshTrusteeView(tvMenu);


        tvTime.setText(hysj);
        tvDoctor.setText(doctorName);

        // Only the background colour is set here, together with status value 2; the foreground
        // colour is left unchanged.
        statusView.setBackColor(Color.RED);
        statusView.setStatus(2);

        btnSure.setOnClickListener(this);

        // Hides the back and menu icons, so the confirm button is the visible way to leave this
        // screen.
        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);
        // When StringUtils2.isEmptyOrNull reports that desc is empty or null, the fixed failure
        // text is shown. Otherwise the caller's desc is shown exactly as given.
        if (StringUtils2.isEmptyOrNull(desc)) {
            txtDesc.setText("挂号失败");

        } else {
            txtDesc.setText(desc);
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
