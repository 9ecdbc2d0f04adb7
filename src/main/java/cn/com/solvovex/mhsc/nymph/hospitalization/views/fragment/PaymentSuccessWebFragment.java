/*
 * Shows the result screen for a successful deposit payment, using the shared deposit payment
 * layout. onCreateView fills the hospital name and formatted cost from the arguments, sets the
 * status view background to the color #10a679 with status 1, sets the text "交纳押金成功" (deposit
 * payment succeeded) and hides the back and menu icons. The confirm button broadcasts
 * "depost_finish" with isSuccess true, the only true value among these screens, and then finishes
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
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.view.customview.StatusView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.utils.AutoUtils;

public class PaymentSuccessWebFragment extends BankBaseFragment implements View.OnClickListener {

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

    private String logTag = "Debug_" + PaymentSuccessWebFragment.class.getSimpleName();


    @Override
    public void onClick(View v) {
        // activity is the field inherited from BankBaseFragment. If it is null, the click neither
        // broadcasts nor finishes.
        if (activity != null) {
            Intent intent = new Intent("depost_finish");
            // Only this screen reports true. The cancel and failure screens send the same action
            // with false.
            intent.putExtra("isSuccess", true);
            activity.sendBroadcast(intent);
            activity.finish();
        }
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
        String cost = getArguments().getString("cost");

        //设置数据
        tvHospName.setText(hossName);


        // The cost is formatted by MoneyFormatter.formatMoneyOrZero, and 元 is appended as the
        // unit.
        tvCost.setText(MoneyFormatter.formatMoneyOrZero(cost) + "元");

        btnSure.setVisibility(View.VISIBLE);

        // Color.parseColor turns the "#RRGGBB" string into an opaque ARGB int. It would throw
        // IllegalArgumentException on a malformed string, which cannot happen with this literal.
        imageView.setBackColor(Color.parseColor("#10a679"));
        // This is the same status value the cancel screen uses; only the background color differs
        // between the two.
        imageView.setStatus(1);
        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);

        btnSure.setOnClickListener(this);

        txtDesc.setText("交纳押金成功");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
