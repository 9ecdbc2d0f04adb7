/*
 * Shows the result screen for a cancelled deposit payment, using the shared deposit payment
 * layout. onCreateView binds the views, fills the hospital name and formatted cost from the
 * fragment arguments, and paints the status view white on red with status 1. It sets the text
 * "已取消本次交纳押金" (this deposit payment has been cancelled) and hides the toolbar's back and menu
 * icons. Pressing the confirm button broadcasts "depost_finish" with isSuccess false and finishes
 * the host activity.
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
import cn.com.solvovex.mhsc.registration.request.RegistrationApi;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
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
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ll_frame)
    LinearLayout llFrame;
    @BindView(R.id.wv_load_pay)
    WebView wvLoadPay;

    private String logTag = "Debug_" + AbortSuccessWebFragment.class.getSimpleName();


    @Override
    public void onClick(View v) {
        // The activity field comes from BankBaseFragment. When it is null the click does nothing:
        // no broadcast is sent and nothing is finished.
        if (activity != null) {
            Intent intent = new Intent("depost_finish");
            // The failure screen sends the same action with the same false value, so this extra
            // alone does not separate a cancellation from a failure.
            intent.putExtra("isSuccess", false);
            activity.sendBroadcast(intent);
            // Finishing closes the whole host activity, not only this fragment.
            activity.finish();
        }
    }

    private String eventId;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //初始化视图
        View rootView = inflater.inflate(R.layout.fragment_payment_web_deposit, container, false);
        AutoUtils.auto(rootView);
        // Binding has to come after inflation and before any view field is used below; until this
        // call returns, every view field is still null.
        ButterKnife.bind(this, rootView);

        //获取数据
        String hossName = getArguments().getString("hosp_name");
        String cost = getArguments().getString("cost");
        eventId=getArguments().getString("evId");
        new RegistrationApi(activity);

        //设置数据
        tvHospName.setText(hossName);

        // The raw cost string goes through MoneyFormatter.formatMoneyOrZero, and 元 (the yuan unit)
        // is appended to the result.
        tvCost.setText(MoneyFormatter.formatMoneyOrZero(cost) + "元");

        btnSure.setVisibility(View.VISIBLE);

        imageView.setBackColor(Color.RED);
        imageView.setForeColor(Color.WHITE);
        // Status 1 is also what the success screen uses; here the red background and white
        // foreground set on the two lines above mark the cancelled case.
        imageView.setStatus(1);
        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);

        btnSure.setOnClickListener(this);

        txtDesc.setText("已取消本次交纳押金");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
