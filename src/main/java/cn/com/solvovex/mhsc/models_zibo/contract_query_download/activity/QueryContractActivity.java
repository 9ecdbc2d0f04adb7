/*
 * Looks up a person's electronic labor contracts after face verification. Tapping the button
 * checks that the ID number and name are filled in. startFaceAuth then stores both values and asks
 * FaceVerifier for an auth token: a ready token goes to faceVerify at once, while a pending token
 * is kept in authToken and verified in onResume. A successful verification hides layout_alisdk,
 * and queryContracts sends the city id, ID number and name to the server. It then shows the
 * returned contracts, the no-data layout or the failure layout, and tapping a contract opens
 * ShowContractListActivity with that contract's htid.
 */
package cn.com.solvovex.mhsc.models_zibo.contract_query_download.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_zibo.contract_query_download.adapter.QueryContractListAdapter;
import cn.com.solvovex.mhsc.models_zibo.contract_query_download.bean.ContractBean;
import cn.com.solvovex.mhsc.models_zibo.contract_query_download.bean.ContractBean.ContractBeanMiddle;
import cn.com.solvovex.mhsc.models_zibo.contract_query_download.bean.ContractBean.ContractBeanMiddle.ContractBeanMes;
import cn.com.solvovex.mhsc.utils.face.FaceVerifier;
import cn.com.solvovex.mhsc.utils.RecycleViewDivider;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class QueryContractActivity extends BaseActivity {
    @BindView(R.id.idCard)
    EditText et_idCard;
    @BindView(R.id.layout_alisdk)
    LinearLayout layout_alisdk;
    @BindView(R.id.name)
    EditText et_name;
    @BindView(R.id.data_list)
    RecyclerView recyclerView;
    @BindView(R.id.data_scrollView)
    ScrollView scrollView;
    @BindView(R.id.layout_no_data)
    RelativeLayout noDataLayout;
    @BindView(R.id.layout_load_fail)
    RelativeLayout loadFailLayout;
    @BindView(R.id.label_toolbar_center)
    TextView tv_title;
    @BindView(R.id.btn_next)
    Button button;
    /**
     * Every successful query's results are appended here, and this is the list that the adapter
     * shows.
     */
    List<ContractBeanMes> contractList = new ArrayList<ContractBeanMes>();
    QueryContractListAdapter adapter;

    /**
     * name and idCard are captured when face auth starts and reused by queryContracts; authToken
     * holds a token whose verification has been deferred.
     */
    private String name, idCard,authToken;
    /**
     * Set when auth is pending; onResume clears it before verifying, so a later return to this
     * screen does not repeat the check.
     */
    private boolean pendingFaceAuth = false;

    //点击查询出现的事件
    private void validateInputs() {
        // The ID number is checked before the name, so when both are empty only the ID-number
        // prompt shows.
        if (et_idCard.getText().toString().isEmpty()) {
            ToastUtils2.showShortToast("请输入身份证号码!");
        } else if (et_name.getText().toString().isEmpty()) {
            ToastUtils2.showShortToast("请输入姓名!");
        } else {
            //调用第三方人证核查
            startFaceAuth();
        }

    }

    private void showContracts(List<ContractBeanMes> data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(QueryContractActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(QueryContractActivity.this, R.color.divider_dde6e3, 4));
        adapter = new QueryContractListAdapter(data, QueryContractActivity.this);
        // The click handler reads the htid at the tapped position from the same list the adapter
        // shows, and the next screen uses it to fetch that contract's files.
        final List<ContractBeanMes> finalData = data;
        adapter.setOnItemClickListener((view, position) -> {
            String htid = finalData.get(position).getHtid();
            Intent intent = new Intent(QueryContractActivity.this, ShowContractListActivity.class);
            intent.putExtra("htid",htid);
            startActivity(intent);
        });

        recyclerView.setAdapter(adapter);

    }

    //刷脸成功进行查询合同
    private void queryContracts() {
        // The city id comes from the current Flavor and is sent along with the ID number and name
        // captured at auth start.
        String cityId = Flavor.current().getCityId();
        CommonApi.queryLaborContracts(QueryContractActivity.this, cityId, idCard, name, true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                loadFailLayout.setVisibility(View.VISIBLE);
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String response) {
                final ContractBean bean = JsonBean.fromJson(response, ContractBean.class);

                //errorcode=0表示查询成功,否则 显示失败界面
                String errocode = bean.getErrorcode();
                // Only an error code of exactly "0" counts as success; any other code, for example
                // "1", shows the server's errormsg together with the failure layout.
                if (!errocode.isEmpty() && errocode.equals("0")) {
                    ContractBeanMiddle contractBeanMiddle = JsonBean.fromJson(bean.getData(), ContractBeanMiddle.class);
                    List<ContractBeanMes> temp = contractBeanMiddle.getDzhtds();
                    // A non-empty dzhtds list is appended and shown in the scroll view, while a
                    // list of size 0 shows the no-data layout.
                    if (temp.size() > 0) {
                        scrollView.setVisibility(View.VISIBLE);
                        contractList.addAll(temp);
                        showContracts(contractList);
                    }
                    //若dzhtds的size=0,也就是说 没有合同号
                    else
                    {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
                //查询失败，给出失败原因
                else {
                    dialogAlert(bean.getErrormsg());
                    loadFailLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //人脸验证接口
    private void faceVerify(String authToken) {
        FaceVerifier.getInstance().verify(QueryContractActivity.this, authToken, new FaceVerifier.FaceVerifyListener() {
            @Override
            public void onVerifyFailed(String message) {
                // A failed verification only shows a toast, and tapping the button again restarts
                // the whole auth flow.
                ToastUtils2.showShortToast("人脸认证失败，请重试!");
            }

            @Override
            public void onVerifySuccess(String result) {
                // The face-verification area is hidden before the contract query starts.
                layout_alisdk.setVisibility(View.GONE);
                //人脸认证成功后查询合同
                queryContracts();
            }
        });
    }

    //开始刷脸认证
    private void startFaceAuth() {
        name = et_name.getText().toString();
        idCard = et_idCard.getText().toString();
        // Passes the app id from a string resource, plus the ID number and name; exactly one of
        // the three callbacks below continues the flow.
        FaceVerifier.getInstance().startAuth(QueryContractActivity.this, getString(R.string.ALIPAY_APPID), idCard, name, new FaceVerifier.FaceAuthListener() {
            @Override
            public void onAuthFailed() {
                ToastUtils2.showShortToast("人脸认证失败，请重试!");
            }

            @Override
            public void onAuthReady(String token) {
                faceVerify(token);
            }

            @Override
            public void onAuthPending(String authToken) {
                // 验证推迟到页面恢复时进行
                pendingFaceAuth = true;
                QueryContractActivity.this.authToken = authToken;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_contract);
        ButterKnife.bind(this);
        tv_title.setText("电子劳动合同查询");
        // validateInputs is the only path into face auth and the contract query.
        button.setOnClickListener(view->validateInputs());

    }
    @Override
    public void onResume() {
        super.onResume();
        if (pendingFaceAuth) {
            pendingFaceAuth = false;
            faceVerify(authToken);
        }
    }
}
