/*
 * Lets the user pick one person from a stored list, verify that person's face through the Alipay
 * verify SDK, and then open the pension calculation result screen. onCreate builds an adapter over
 * personDataStore and calls loadPersons, which refills that same store from the server and selects
 * the first row after a short delay. Tapping a row records selectedIdCard and selectedPersonName,
 * which startFaceVerify and fetchCalculateResult read later. The next button runs verification
 * first, and only a passing result leads to fetchCalculateResult and the result screen. Managing
 * people opens ManagePersonActivity, and a RESULT_OK return reloads the list.
 */
package cn.com.solvovex.mhsc.models_taian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.SuccessCallback;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.bank.adpter.AgentAdapter;
import cn.com.solvovex.mhsc.models.identify.bean.AlipayInfoBean;
import cn.com.solvovex.mhsc.models.life_identify.activity.ManagePersonActivity;
import cn.com.solvovex.mhsc.models.identify.request.AddressRequest;
import cn.com.solvovex.mhsc.models_binzhou.pension_calculation.bean.CalculateResultItemBean;
import cn.com.solvovex.mhsc.models_binzhou.pension_calculation.bean.CalculateResultOriginBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.util.ArrayList;
import java.util.Map;

public class PensionCalculationActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.list_view)
    ScrollNestedListView listView;
    @BindView(R.id.txt_current_person)
    TextView currentPersonTv;
    @BindView(R.id.txt_manage_person)
    TextView managePersonTv;
    @BindView(R.id.layout_manage)
    LinearLayout manageLayout;
    @BindView(R.id.btn_next)
    Button nextBtn;
    @BindView(R.id.tv_indentify_tip_label)
    TextView tvIndentifyTipLabel;
    @BindView(R.id.tv_indentify_tip_content)
    TextView tvIndentifyTipContent;

    /**
     * Row store shared with personAdapter. The adapter reads this exact object, so the store is
     * cleared and refilled in place rather than replaced.
     */
    private DataStore personDataStore;
    private AgentAdapter personAdapter;
    /**
     * JSON copy of personDataStore that is handed to ManagePersonActivity; it stays "" until the
     * first successful load.
     */
    private String personsJson = "";
    private AddressRequest presenter;
    /**
     * Set together with selectedPersonName by onItemClick, and cleared when a load returns no
     * people; read by startFaceVerify and fetchCalculateResult.
     */
    private String selectedIdCard;
    private String selectedPersonName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pension_calculation);
        ButterKnife.bind(this);
        nextBtn.setOnClickListener(this);
        managePersonTv.setOnClickListener(this);
        manageLayout.setOnClickListener(this);

        // Created before loadPersons, which calls presenter.getPersons.
        presenter = new AddressRequest(this);
        // Must run before loadPersons so personDataStore and the adapter exist when the load
        // callback clears and fills the store.
        initPersonList();

        if (tvIndentifyTipLabel != null) {
            tvIndentifyTipContent.setVisibility(View.VISIBLE);
            tvIndentifyTipLabel.setVisibility(View.VISIBLE);
            tvIndentifyTipContent.setText("本功能支持为他人养老待遇登记，您可以在上方选择要登记的人员，也可以通过点击[管理常用人员]维护常用人员");
        }

        loadPersons();
    }

    /**
     * Asks the server for a verify session for the selected person, then hands the returned url
     * and biz_no (as certifyId) to the Alipay verify SDK. Server errors go to dialogAlert.
     */
    private void startFaceVerify() {
        String topicName = getString(R.string.ALIPAY_APPID);
        final String idCard = selectedIdCard;
        String queryName = selectedPersonName;
        CommonApi.requestAlipayVerify(context, topicName, idCard, queryName, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                AlipayInfoBean bean = JsonBean.fromJson(json, AlipayInfoBean.class);
                final String certifyId = bean.getBiz_no();
                String url = bean.getUrl();

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", url);
                jsonObject.put("certifyId", certifyId);

                ServiceFactory.build().startService(context, jsonObject, new ICallback() {
                    @Override
                    public void onResponse(Map<String, String> paramsMap) {
                        String resultStatus = paramsMap.get("resultStatus");
                        // Only resultStatus "9000" counts as a pass and leads to
                        // fetchCalculateResult; any other value, including a missing key, shows
                        // the failure toast.
                        if ("9000".equals(resultStatus)) {
                            ToastUtils2.showShortToast("认证通过");
                            fetchCalculateResult();
                        } else {
                            ToastUtils2.showShortToast("认证失败");
                        }
                    }
                });
            }

            @Override
            public void onError(String errCode) {
                dialogAlert(errCode);
            }
        });
    }

    /**
     * Queries the calculation for selectedIdCard and opens PensionCalculationResultActivity with
     * the returned rows and the id card in its bundle.
     */
    private void fetchCalculateResult() {
        CommonApi.queryPensionCalculation(context, selectedIdCard, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                CalculateResultOriginBean originBean = JsonBean.fromJson(json, CalculateResultOriginBean.class);
                ArrayList<CalculateResultItemBean> dataList = originBean.getVds();
                // A null or empty vds list is treated as a failed calculation, so the result
                // screen is never opened with no rows.
                if (dataList != null && dataList.size() > 0) {
                    Intent intent = new Intent(PensionCalculationActivity.this, PensionCalculationResultActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dataList", dataList);
                    bundle.putString("idCard", selectedIdCard);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    dialogAlert("获取测算结果失败！");
                }
            }

            @Override
            public void onError(String errCode) {
                dialogAlert(errCode);
            }
        });
    }

    /**
     * Reloads the person list; called from onCreate and again after ManagePersonActivity returns
     * RESULT_OK.
     */
    private void loadPersons() {
        presenter.getPersons(new SuccessCallback() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    DataObject dataSource = (DataObject) obj;
                    // Cleared first so a reload replaces the rows instead of appending to them. If
                    // reading "ds" throws, the store keeps whatever rows were added so far and the
                    // rest of the method still runs.
                    personDataStore.clear();
                    try {
                        DataStore ds = dataSource.getDataStore("ds");
                        if (ds != null) {
                            for (int i = 0; i < ds.size(); i++) {
                                personDataStore.addRow(ds.getRow(i));
                            }
                        }
                    } catch (Exception e) {
                        LogUtils2.debug(TAG, "add to ds error : " + e);
                    }

                    if (personAdapter != null) {
                        personAdapter.notifyDataSetChanged();
                    }
                    try {
                        // If serialisation throws, personsJson keeps its previous value.
                        personsJson = personDataStore.toJSON();
                    } catch (Exception e) {
                        LogUtils2.debug(TAG, "personDsString error : " + e);
                    }
                    if (personDataStore.size() != 0) {
                        // select the first person once the list has been laid out
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again because another reload may have emptied the store
                                // during the 100 ms wait.
                                if (personDataStore.size() != 0) {
                                    // Position 0 makes onItemClick take the first person's name
                                    // and id card, and the tick is set on the list's first child
                                    // view.
                                    onItemClick(listView, listView.getChildAt(0), 0, 0);
                                }
                            }
                        }, 100);
                    } else {
                        // With no people, any earlier selection is dropped so verification is not
                        // started for a person who is no longer listed.
                        selectedIdCard = null;
                        selectedPersonName = null;
                        currentPersonTv.setText("请选择人员");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object obj) {
                // A null error object shows nothing.
                if (obj != null)
                    ToastUtils2.forActivity(PensionCalculationActivity.this).showShort("" + obj);
            }
        });
    }

    /**
     * Binds the adapter to the empty store once; later loads change the store's contents and
     * notify the adapter.
     */
    private void initPersonList() {
        personDataStore = new DataStore();
        personAdapter = new AgentAdapter(this, personDataStore);
        listView.setAdapter(personAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The manage layout and the manage text open the same screen.
        switch (v.getId()) {
            case R.id.layout_manage:
            case R.id.txt_manage_person:
                openManagePerson();
                break;
            case R.id.btn_next:
                startFaceVerify();
                break;
        }
    }

    /**
     * Clears the tick on every shown row, then sets it on the tapped one. The tapped row's name and
     * id card are kept for startFaceVerify.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view1 = parent.getChildAt(i);
            ImageView img = view1.findViewById(R.id.img_select);
            img.setImageResource(R.mipmap.icon_not_selected_56px);
        }
        ImageView img = view.findViewById(R.id.img_select);
        img.setImageDrawable(DrawableUtils.getDrawable(this, R.mipmap.icon_selected_56_px));
        currentPersonTv.setText(personAdapter.getName(position));

        selectedIdCard = personAdapter.getIdCard(position);
        selectedPersonName = personAdapter.getName(position);
    }

    public void openManagePerson() {
        Intent intent = new Intent(this, ManagePersonActivity.class);
        intent.putExtra("persons", personsJson);
        // Request code 1 is the code that onActivityResult checks before reloading.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a return without RESULT_OK, leaves the list unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadPersons();
        }
    }
}
