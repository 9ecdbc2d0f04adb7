/*
 * Collects the paying agency, bank account and contact number for the id card passed from the
 * result screen, and sends them as a pension treatment registration. onCreate reads the idCard
 * extra and starts loadAgencies, which fills agencyList when the server answers with errorcode
 * "0". Tapping the agency row shows a picker over agencyList and stores the chosen agency's id in
 * agencyId. Tapping submit checks the contact number and calls submitRegister, which reads both
 * text fields at that moment.
 */
package cn.com.solvovex.mhsc.models_taian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.picker.SinglePickerHelper;
import cn.com.solvovex.mhsc.models_taian.bean.IssuingAgencyList;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.util.List;

public class PensionCalculationRegisterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView titleView;
    @BindView(R.id.tv_dfjg)
    TextView tvDfjg;
    @BindView(R.id.tv_yhzh)
    EditText et_yhzh;
    @BindView(R.id.tv_lxfs)
    EditText et_lxfs;
    @BindView(R.id.submit)
    Button button;
    @BindView(R.id.layout_select_dfjg)
    RelativeLayout layout_select;

    /**
     * Comes from the "idCard" extra and is used both to query agencies and in the registration.
     */
    String idCard;
    /**
     * Id of the agency picked last; null until the user picks one.
     */
    String agencyId;

    /**
     * Null until loadAgencies succeeds with errorcode "0"; the agency row checks this before it
     * opens the picker.
     */
    List<IssuingAgencyList.IssuingAgencyListBean> agencyList;

    /**
     * Copied from the text fields on each submit, so edits made after one submit are sent with the
     * next.
     */
    String bankAccount;
    String contactPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pension_calculcation_register);
        ButterKnife.bind(this);

        titleView.setText("养老待遇登记");
        layout_select.setOnClickListener(this);
        button.setOnClickListener(this);

        idCard = getIntent().getStringExtra("idCard");

        loadAgencies();
    }

    private void submitRegister() {
        bankAccount = et_yhzh.getText().toString();
        contactPhone = et_lxfs.getText().toString();
        CommonApi.registerPensionTreatment(context, idCard, agencyId, bankAccount, contactPhone, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    DataObject object = DataObject.parseJSON(json);
                    String errorcode = object.getString("errorcode");
                    // Only errorcode "0" produces the success toast; any other code shows nothing
                    // and the activity stays open.
                    if (errorcode != "" && errorcode.equals("0")) {
                        ToastUtils2.showShortToast("养老待遇登记成功");
                    }
                } catch (AppException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errCode) {
                dialogAlert(errCode);
            }
        });
    }

    private void loadAgencies() {
        String areaId = Flavor.current().getCityId();
        // The city id comes from the current build flavour.
        CommonApi.queryIssuingAgencies(context, areaId, idCard, false, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                IssuingAgencyList list = JsonBean.fromJson(json, IssuingAgencyList.class);
                // A non-zero errorcode leaves agencyList null, so tapping the agency row shows the
                // load-failure toast.
                if (list.getErrorcode() != "" && list.getErrorcode().equals("0")) {
                    agencyList = list.getDfjgds();
                }
            }

            @Override
            public void onError(String errCode) {
                ToastUtils2.showShortToast(errCode);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_select_dfjg:
                if (agencyList != null) {
                    SinglePickerHelper.showTitledValuePicker(context, "请选择代发机构", agencyList, new OnItemPickListener<String>() {
                        @Override
                        public void onItemPicked(int index, String s) {
                            // index points into the same agencyList shown in the picker, so the
                            // stored id and the shown name come from one entry.
                            agencyId = agencyList.get(index).getDfjgid();
                            tvDfjg.setText(agencyList.get(index).getDfjgmc());
                        }
                    });
                } else {
                    ToastUtils2.showShortToast("代发机构列表获取失败！");
                }
                break;
            case R.id.submit:
                // An empty contact number is allowed and submitted as is. A non-empty one must
                // match BaseApplication.phoneRegex; otherwise only a toast is shown and nothing
                // is sent.
                if (!StringUtils2.isEmptyOrNull(et_lxfs.getText().toString())){
                    if (!et_lxfs.getText().toString().matches(BaseApplication.phoneRegex)){
                        ToastUtils2.showShortToast("联系方式格式错误！");
                    }else {
                        submitRegister();
                    }
                }else {
                    submitRegister();
                }
                break;
        }
    }
}
