/*
 * Starts or resumes a client-side process flow, using the hasProcess and piid extras from the
 * launching intent. When hasProcess is "0", it shows a people-selection fragment under the taiAn
 * flavor. For any other flavor it asks SecureFlowManager to start a new process and then runs it
 * with the piid and tpid from the reply. Any other hasProcess value, including a missing one,
 * first looks up the tpid for the given piid and then runs that process. The waiting layout is
 * swapped for the container layout once a reply or the fragment is ready, and a failed request
 * shows failure text and an icon in place of progress.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.manager.SecureFlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean.DoProcessDataBean;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean.RemoteMedicalDoProcessBean;
import cn.com.solvovex.mhsc.models_taian.remote_medical.fragment.RemoteMedicalSelectPeopleFragment;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

public class ProcessInitializationActivity extends BaseActivity {

    @BindView(R.id.llayout_container)
    LinearLayout containerLl;
    @BindView(R.id.llaout_waitting)
    LinearLayout waitingLl;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Created in initView before any request is made; every path below goes through it, so it must
     * exist before startProcess or fetchTpidThenStart runs.
     */
    private SecureFlowManager flowManager;
    /**
     * piid comes from the intent. tpid is only assigned in fetchTpidThenStart, and startProcess
     * passes both, so startProcess must run only after that lookup has set tpid.
     */
    private String piid;
    private String tpid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to contain every view that is bound here, because the binding throws when
        // a required id is missing.
        setContentView(R.layout.activity_jinan_certification);
        ButterKnife.bind(this);
        // initView runs after binding, because it writes to the bound title and layouts.
        initView();
    }

    private void initView() {
        labelToolbarCenter.setText("异地就医备案");
        flowManager = SecureFlowManager.create(ProcessInitializationActivity.this);

        Intent intent = getIntent();
        String hasProcess = intent.getStringExtra("hasProcess");
        piid = intent.getStringExtra("piid");

        // The "0".equals form keeps a missing extra from throwing: null goes to the else branch
        // and is treated as an existing process.
        if ("0".equals(hasProcess)) {
            if (Flavor.taiAn.match()) {
                //泰安选择参保人
                showSelectPeopleFragment(hasProcess);
            } else {
                requestProcessInit();
            }
        } else {
            //需要知道目前是那个tpid
            fetchTpidThenStart();
        }
    }

    //仅仅用来启动客户端的流程因为已经有一个piid了
    private void startProcess() {
        // On success only the path is logged. An error logs the server text and closes the screen,
        // and a cancel leaves the screen as it is.
        flowManager.processOnlyWithCallback(piid, tpid, "", new SecureFlowManager.ProcessCallback() {
            @Override
            public void onSuccess(Response response, String path) {
                Logger.verbose(TAG, path);
            }

            @Override
            public void onError(Response response) {
                Logger.verbose(TAG, response.getErrortext());
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void requestProcessInit() {
        // On error the screen stays open and shows the failure text and icon; on cancel the screen
        // closes.
        flowManager.startZtProcess("ydjyba", null, null, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                containerLl.setVisibility(View.VISIBLE);
                waitingLl.setVisibility(View.GONE);
                // The reply is parsed twice. Its data field is itself a JSON string, so the outer
                // JSON becomes RemoteMedicalDoProcessBean, and that inner string then becomes
                // DoProcessDataBean, which supplies the piid and tpid.
                RemoteMedicalDoProcessBean bean = JsonBean.fromJson(data, RemoteMedicalDoProcessBean.class);
                String data1 = bean.getData();
                DoProcessDataBean doProcessDataBean = new Gson().fromJson(data1, DoProcessDataBean.class);
                String piid = doProcessDataBean.getPiid();
                String tpid = doProcessDataBean.getTpid();

                // The new process runs at once with the ids from this reply; none of its callbacks
                // takes any action.
                flowManager.processOnlyWithCallback(piid, tpid, "", new SecureFlowManager.ProcessCallback() {
                    @Override
                    public void onSuccess(Response response, String path) {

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
            public void onError(Response response) {
                txtDesc.setText("开启流程失败,请重新开始");
                imageView.setImageResource(R.mipmap.icon_identify_failed);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    //获取已经有的流程的tpid
    private void fetchTpidThenStart() {
        // The tpid has to be known before startProcess can run, so that call happens only inside
        // this success branch, after the field is assigned.
        flowManager.fetchCurrentTpid(piid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                containerLl.setVisibility(View.VISIBLE);
                waitingLl.setVisibility(View.GONE);
                // Only an error code of exactly "0" is parsed. A null response, a null code or any
                // other code shows the container and stops there.
                if (response != null && response.getErrorCode() != null) {
                    if (response.getErrorCode().equals("0")) {
                        Gson gson = new Gson();
                        // The data JSON is read as BankBean, and its getData() result supplies the
                        // tpid of the existing process.
                        BankBean mBankBean = gson.fromJson(data, BankBean.class);
                        BankBase bankBase = mBankBean.getData();
                        tpid = bankBase.getTpid();
                        startProcess();
                    }
                }
            }

            @Override
            public void onError(Response response) {
                txtDesc.setText("开启流程失败,请重新开始");
                imageView.setImageResource(R.mipmap.icon_identify_failed);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Swaps the waiting view for the container and puts a new RemoteMedicalSelectPeopleFragment
     * inside it.
     */
    private void showSelectPeopleFragment(String hasProcess) {
        containerLl.setVisibility(View.VISIBLE);
        waitingLl.setVisibility(View.GONE);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        RemoteMedicalSelectPeopleFragment fragment = new RemoteMedicalSelectPeopleFragment();
        // replace removes any fragment already in llayout_container, so calling this again still
        // leaves just one fragment there.
        fragmentTransaction.replace(R.id.llayout_container, fragment);
        fragmentTransaction.commit();
    }
}
