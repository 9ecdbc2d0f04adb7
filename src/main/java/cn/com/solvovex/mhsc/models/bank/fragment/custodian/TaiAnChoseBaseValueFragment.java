/*
 * Lets a member enter a payment base for the process piid. loadBaseValue fetches the name, start
 * and end month, ratio and allowed range through JfjsModel and keeps them in trusteeBase.
 * saveBaseValue checks the typed value against that range, saves it and completes the task with
 * "gonext". The right toolbar button completes the task with "goabort" instead, and the left one
 * closes the activity.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.custodian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.TrusteeBase;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.JfjsModel;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

/**
 * 泰安灵活就业人员选择缴费基数：显示姓名、缴费起止年月、缴费比例和基数范围，
 * 填写的基数在范围内时保存(saveJfjsTgryjf)并进入下一环节。
 */
public class TaiAnChoseBaseValueFragment extends BankBaseFragment implements View.OnClickListener {
    ImageView backIv;
    TextView rightTv;
    TextView titleTv;
    TextView leftTv;
    TextView nameTv;
    TextView startTv;
    TextView endTv;
    TextView ratioTv;
    EditText baseEt;
    TextView tipTv;
    Button nextBt;
    LinearLayout startLl;
    LinearLayout endLl;

    private JfjsModel model;
    private BankPresenter presenter;
    /**
     * Set only by a successful load; while it is null every save is refused with the range
     * message.
     */
    private TrusteeBase trusteeBase;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taian_chose_base_value, container, false);
        ButterKnife.bind(this, view);
        model = new JfjsModel(activity);
        presenter = PaymentBillHelper.create(activity).getPaymentService();
        titleTv.setText("选择缴费基数");
        backIv.setVisibility(View.GONE);
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        nextBt.setOnClickListener(this);
        loadBaseValue();
        return view;
    }

    private void loadBaseValue() {
        model.loadJfjsTgryjf(piid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                // Parses response.getData() rather than the raw string. The range bounds stay text
                // and are parsed only when saving.
                trusteeBase = new Gson().fromJson(response.getData(), TrusteeBase.class);
                nameTv.setText(trusteeBase.getXm());
                startTv.setText(trusteeBase.getQsny());
                endTv.setText(trusteeBase.getZzny());
                ratioTv.setText(trusteeBase.getJfbl());
                // Bounds "3000" and "15000" show as 缴费基数范围在3000-15000（元）.
                tipTv.setText("缴费基数范围在" + trusteeBase.getJfjsxx() + "-" + trusteeBase.getJfjssx() + "（元）");
            }

            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_left:
                activity.finish();
                break;
            case R.id.tv_toolbar_right:
                presenter.completeTask(piid, tpid, "goabort");
                break;
            case R.id.bt_next:
                saveBaseValue();
                break;
            default:
                break;
        }
    }

    private void saveBaseValue() {
        // The trimmed text, not the parsed double, is what gets saved, so the server receives the
        // digits as typed, such as "05000".
        String base = baseEt.getText().toString().trim();
        double value;
        try {
            value = Double.parseDouble(base);
        } catch (NumberFormatException e) {
            ToastUtils2.forActivity(activity).showShort("请输入缴费基数");
            return;
        }
        // Both bounds are inclusive. With 3000 and 15000, 2999.5 is refused while 3000 and 15000
        // pass.
        if (trusteeBase == null || value < Double.parseDouble(trusteeBase.getJfjsxx()) || value > Double.parseDouble(trusteeBase.getJfjssx())) {
            ToastUtils2.forActivity(activity).showShort("请在范围内填写缴费基数");
            return;
        }
        model.saveJfjsTgryjf(piid, base, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                // Only a successful save moves the flow on; errors and cancels leave the page open
                // for another try.
                presenter.completeTask(piid, tpid, "gonext");
            }

            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
