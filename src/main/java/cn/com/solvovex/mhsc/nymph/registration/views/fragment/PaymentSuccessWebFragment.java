/*
 * Shows the screen for a successful registration payment. On confirm, it passes the evId argument
 * to RegistrationApi.registeredUpdateEvid before closing. onCreateView binds the views and keeps
 * the Unbinder. It reads the display values and evId from the arguments and builds a
 * RegistrationApi over the host activity. onClick finishes straight away when evId is empty.
 * Otherwise it calls registeredUpdateEvid, whose callback broadcasts and finishes on success,
 * shows a dialog on error, and turns the button back on when the request is cancelled.
 * onDestroyView unbinds the views, so callbacks that arrive afterwards see null view fields.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.fragment;

import android.content.DialogInterface;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.registration.request.RegistrationApi;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.customview.StatusView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.utils.AutoUtils;

public class PaymentSuccessWebFragment extends BankBaseFragment implements View.OnClickListener {

    /**
     * Tag string made from the class's simple name, for example Debug_PaymentSuccessWebFragment.
     */
    private String logTag = "Debug_" + PaymentSuccessWebFragment.class.getSimpleName();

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
     * Created in onCreateView from hostActivity, so onClick only works after the view has been
     * created.
     */
    private RegistrationApi presenter;
    /**
     * Read from the evId argument. An empty or null value sends onClick down the immediate-finish
     * branch.
     */
    private String evId;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;


    @Override
    public void onClick(View v) {
        // The button stays unclickable until the activity finishes. Only onCancel turns it back
        // on, so the user can try again.
        btnSure.setClickable(false);
        // Without an evId there is nothing to update, so the screen closes right away with the
        // success flag. This branch broadcasts only register_finish, while the request's success
        // path also sends reserve_finish.
        if (StringUtils2.isEmptyOrNull(evId)) {
            if (hostActivity != null) {
                Intent intent = new Intent("register_finish");
                intent.putExtra("flag", "success");
                hostActivity.sendBroadcast(intent);
                hostActivity.finish();
            }
        } else {
            // Each of the three callback methods ends the click in a different way: the error and
            // success paths finish the activity, and cancel leaves the screen open.
            ResponseHandler.ResponseCallback callback = new ResponseHandler.ResponseCallback() {

                @Override
                public void onError(Response response) {

                    // The error dialog has an empty title. Its positive button broadcasts
                    // register_finish with no flag extra and then finishes the activity.
                    DialogUtils.showSimpleDialog(hostActivity, "", "系统异常，如需查询是否挂号成功，请到医院核实", new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent("register_finish");
                            hostActivity.sendBroadcast(intent);
                            hostActivity.finish();
                        }
                    });
                }

                @Override
                public void onSuccess(Response response, String result) {
                    // On success both finish actions are broadcast, with the success flag on
                    // register_finish, matching the cancel screen's pattern but with a different
                    // flag value.
                    if (hostActivity != null) {
                        Intent intent = new Intent("register_finish");
                        intent.putExtra("flag", "success");
                        hostActivity.sendBroadcast(intent);
                        Intent intent2 = new Intent("reserve_finish");
                        hostActivity.sendBroadcast(intent2);
                        hostActivity.finish();
                    }
                }

                @Override
                public void onCancel() {
                    // btnSure is null once onDestroyView has unbound the views, so this check
                    // stops a late cancel from failing.
                    if (btnSure != null) {
                        btnSure.setClickable(true);
                    }
                    // Tells the user the request was cancelled and to try again. The button has
                    // just been turned back on for that retry.
                    Toast.makeText(hostActivity, "您已取消网络请求，请重试", Toast.LENGTH_SHORT).show();
                }
            };
            presenter.registeredUpdateEvid(evId, callback);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_web_register, container, false);
        AutoUtils.auto(view);
        // Kept so that onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        String cost = getArguments().getString("cost");
        String deptName = getArguments().getString("dept_name");
        String doctorName = getArguments().getString("doctor_name");
        String hysj = getArguments().getString("hysj");
        evId = getArguments().getString("evId");


        // A new RegistrationApi is created each time the view is created, bound to the current
        // hostActivity.
        presenter = new RegistrationApi(hostActivity);
        tvHospName.setText("挂号");
        tvCost.setText(MoneyFormatter.formatMoneyOrZero(cost) + "元");
        tvDept.setText(deptName);
        btnSure.setVisibility(View.VISIBLE);

        String hospShort = AppPreferences.getHospShort();
        tvLeft.setText(hospShort);
        tvLeft.setVisibility(View.VISIBLE);
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setCompoundDrawables(null, null, null, null);
        TrusteePopup.refreshTrusteeView(tvMenu);

        tvTime.setText(hysj);
        tvDoctor.setText(doctorName);

        // Color.parseColor turns the hex string into an int colour for the background. Status
        // value 1 is the same value the cancel screen uses.
        imageView.setBackColor(Color.parseColor("#10a679"));
        imageView.setStatus(1);

        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);
        btnSure.setOnClickListener(this);

        // A fixed success message is always shown; this fragment reads no desc argument.
        txtDesc.setText("挂号成功");

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, which is why the cancel callback checks btnSure before
        // using it.
        unbinder.unbind();
    }


}
