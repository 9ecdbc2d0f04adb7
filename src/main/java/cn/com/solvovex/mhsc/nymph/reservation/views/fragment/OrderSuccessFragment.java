/*
 * Shows the appointment-success page. onCreateView binds the views, sets the title, wires the
 * confirm button to report gonext for the current piid and tpid, and then starts a
 * registration-detail query for piid. The query result is only written to the verbose log. This
 * class never fills in the bound hospital, department, doctor, date, time and number fields, and
 * errors or cancellation do nothing.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.fragment.BlankFragment;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.nymph.reservation.handles.ReservationApi;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;

/**
 * 预约成功页面
 */
@Deprecated
public class OrderSuccessFragment extends BlankFragment {

    /**
     * Log tag used by loadOrderNumber's success callback.
     */
    private String tag = "Debug_" + OrderSuccessFragment.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    private BankPresenter orderManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_success, container, false);
        ButterKnife.bind(this, view);
        labelToolbarCenter.setText("预约挂号");
        // Shared presenter that the confirm button reports through.
        orderManager = BankPresenter.getInstance(activity);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming only reports "gonext" for the current piid and tpid. The next
                // page is not opened here.
                orderManager.sendAction(piid, tpid, "gonext");
            }
        });
        // The query starts on every view creation, so recreating the view repeats the request.
        loadOrderNumber();
        return view;
    }

    /**
     * 查询预约号详细信息
     */
    private void loadOrderNumber() {
        // A new ReservationApi is made per call, and the detail query is keyed only by the
        // inherited piid.
        ReservationApi reserApi = new ReservationApi(activity);
        reserApi.queryRegistrationDetail(piid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String ress) {
                Logger2.verbose(tag, "ress:" + ress);
            }

            // Errors and cancellation are ignored, which leaves the page's fields as the layout
            // defines them.
            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Only delegates to the superclass and does no extra cleanup.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
