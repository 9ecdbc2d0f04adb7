/*
 * Starts or resumes a server-driven registration process and shows its steps inside this activity.
 * When the launch URI carries no "piid" query parameter, it picks a process code from the build
 * flavor, asks FlowManager to start a new process, and passes the returned piid and tpid to
 * processTaskWithCallback. When the URI does carry a piid, it shows the waiting layout, and
 * resumeFlow checks that piid against the one saved in shared preferences. resumeFlow then fetches
 * the current tpid, completes that task with "gonext", and places the fragment class named by the
 * server into the container. The static fields hold process state that other classes can read, and
 * onDestroy finishes every activity in BaseApplication.activityStack.
 */
package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.login_reg.login.fragment.reg.IdentityResultFragment;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;
import com.google.gson.Gson;

public class RegActivity extends BaseActivity {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.llaout_waitting)
    LinearLayout llaoutWaitting;
    @BindView(R.id.llayout_container)
    LinearLayout llayoutContainer;
    @BindView(R.id.txt_desc)
    TextView txtDesc;

    /**
     * Log lines from this class carry ThridLoginActivity's simple name as their tag, not
     * RegActivity's.
     */
    private String logTag = "Debug_" + ThridLoginActivity.class.getSimpleName();

    /**
     * Created in both branches of onCreate, so it exists before resumeFlow or any flow callback
     * uses it.
     */
    public FlowManager flowManager;

    /**
     * 传给流程处理的附加参数
     */
    public static String processParam;

    /**
     * 正在处理中的进程号
     */
    public static String currentPiid;

    /**
     * Set to null whenever onCreate starts a new process; this class assigns it nothing else.
     */
    public static String pendingPiid;

    public static String pendingTpid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        // The field is static, so it is cleared here to drop any piid left by an earlier instance
        // before the new process reports its own.
        currentPiid = null;
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // Defaults to "" when nothing is saved, which resumeFlow treats as a failure.
        String lastPiid = this.getSharedPreferences(BaseApplication.regIdentifyAlipayType, Context.MODE_PRIVATE).getString(BaseApplication.regIdentifyAlipayPiidType, "");
        String piid;
        // A plain launch with no URI counts as an empty piid and takes the new-process branch.
        if (uri != null) {
            piid = uri.getQueryParameter("piid");
        } else {
            piid = "";
        }
        if (StringUtils2.isEmptyOrNull(piid)) {
            llayoutContainer.setVisibility(View.VISIBLE);
            llaoutWaitting.setVisibility(View.GONE);
            // Added to the shared stack so that the sweep in onDestroy also covers this instance.
            BaseApplication.activityStack.add(this);
            pendingPiid = null;
            pendingTpid = null;
            flowManager = FlowManager.create(this);
            String processCode;
            // Several flavors share one code, e.g. ganSu, zaoZhuang, riZhaoNew and laiWu all start
            // "zzzc", and any flavor not listed starts "zc".
            switch (Flavor.current()) {
                case jiNan:
                    processCode = "jnzc";
                    break;
                case ganSu:
                case zaoZhuang:
                case riZhaoNew:
                case laiWu:
                    processCode = "zzzc";
                    break;
                case taiAn:
                case taiAnMedical:
                    processCode = "tazc";
                    break;
                case dongYing:
                    processCode = "dyzc";
                    break;
                default:
                    processCode = "zc";
            }
            // Errors and cancellations close the activity. Only onSuccess moves the flow forward.
            flowManager.startNewProcess(processCode, null, null, new ResponseHandler.ResponseCallback() {
                @Override
                public void onError(Response response) {
                    RegActivity.this.finish();
                }

                @Override
                public void onSuccess(Response response, String result) {
                    Logger2.verbose(logTag, "doNewProcess:onSuccess:" + result);
                    try {
                        DebugLog.logDebug(logTag, "doNewProcess:onResponse:" + response);
                        Gson gson = new Gson();
                        // If Gson yields a null bean, no branch below runs and nothing is shown.
                        BankBean bankBean = gson.fromJson(result, BankBean.class);
                        DebugLog.logDebug(logTag, "doNewProcess:onResponse:BankBean:" + bankBean);
                        if (bankBean != null) {
                            String errorCode = bankBean.getErrorCode();
                            BankBase bankBase = bankBean.getData();
                            DebugLog.logDebug(logTag, "doNewProcess:onResponse:BankBase:" + bankBase);
                            // Only errorCode "0" continues. Any other code, or a null code, shows
                            // the response's error text. A missing data object throws on the next
                            // line, and the catch block below then shows the parse-error toast.
                            if (errorCode != null && errorCode.equals("0")) {
                                String piid = bankBase.getPiid();
                                String tpid = bankBase.getTpid();
                                // Recorded before the task call, so the static field already holds
                                // the new piid while the task runs.
                                currentPiid = piid;
                                // The callbacks below only log. This activity takes no further
                                // action on the task's outcome.
                                flowManager.processTaskWithCallback(piid, tpid, RegActivity.processParam, new FlowManager.FlowCallback() {
                                    @Override
                                    public void onSuccess(Response response, String s) {
                                        DebugLog.logDebug(logTag, "doProcess:onSuccess:response:" + response);
                                    }

                                    @Override
                                    public void onError(Response response) {
                                        DebugLog.logDebug(logTag, "doProcess:onError:response:" + response);
                                    }

                                    @Override
                                    public void onCancel() {
                                        DebugLog.logDebug(logTag, "doProcess:onCancel:");
                                    }
                                });
                            } else {
                                // Prefixing "" turns a null error text into the string "null"
                                // rather than throwing.
                                ToastUtils2.forActivity(RegActivity.this).showShort("" + response.getErrorText());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DebugLog.logDebug(logTag, "doNewProcess:Exception" + e);
                        ToastUtils2.forActivity(RegActivity.this).showShort("数据解析异常");
                    }
                }

                @Override
                public void onCancel() {
                    RegActivity.this.finish();
                }
            });
        } else {
            // Resume branch: the waiting layout replaces the container, and the cancel button
            // gives way to a home button that closes the activity.
            labelToolbarCenter.setText("注册");
            flowManager = FlowManager.create(this);
            llayoutContainer.setVisibility(View.GONE);
            llaoutWaitting.setVisibility(View.VISIBLE);
            ivCancle.setVisibility(View.GONE);
            ivHome.setVisibility(View.VISIBLE);
            ivHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RegActivity.this.finish();
                }
            });
            // The saved piid goes first and the URI's piid second. resumeFlow requires the two to
            // be equal.
            resumeFlow(lastPiid, piid);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Finishes every activity registered in the shared stack and then empties it, so
        // destroying this screen also closes the others held there.
        if (BaseApplication.activityStack != null) {
            for (BaseActivity anActivityStack : BaseApplication.activityStack) {
                anActivityStack.finish();
            }
            BaseApplication.activityStack.clear();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        // getQueryParameter can return null when the key is absent. resumeFlow's empty-or-null
        // check handles that case the same as "".
        String piid = uri != null ? uri.getQueryParameter("piid") : "";


        String lastPiid = this.getSharedPreferences(BaseApplication.regIdentifyAlipayType, Context.MODE_PRIVATE).getString(BaseApplication.regIdentifyAlipayPiidType, "");
        resumeFlow(lastPiid, piid);

    }

    /**
     * The parameter currentPiid hides the static field of the same name and holds the piid taken
     * from the URI. For example, saved "A" and URI "B" fail the check, as does either value being
     * empty; the waiting layout then shows the failure text and icon.
     */
    private void resumeFlow(String piid, String currentPiid) {
        if (StringUtils2.isEmptyOrNull(piid) || StringUtils2.isEmptyOrNull(currentPiid)||!currentPiid.equals(piid)) {
            this.txtDesc.setText("开启流程失败,请重新开始注册");
            imageView.setImageResource(R.mipmap.icon_identify_failed);
            return;
        }
        // Chain of steps: fetch the current tpid, complete that task with "gonext", then build the
        // fragment class named in the completion reply.
        flowManager.fetchCurrentTpid(piid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    llayoutContainer.setVisibility(View.VISIBLE);
                    llaoutWaitting.setVisibility(View.GONE);
                    // The reply's "data" entry is read as a string and parsed again as its own
                    // JSON object.
                    DataObject responseTemp = DataObject.parseJSON(result);
                    DataObject dataObject1 = DataObject.parseJSON(responseTemp.getString("data"));
                    String tpid = dataObject1.getString("tpid");
                    flowManager.completeTaskWithCallback(piid, tpid, "gonext", new ResponseHandler.ResponseCallback() {
                        @Override
                        public void onSuccess(Response response, String result) {

                            try {

                                DataObject responseTemp = DataObject.parseJSON(result);
                                DataObject dataObject = DataObject.parseJSON(responseTemp.getString("data"));
                                String androidUIClass = dataObject.getString("androiduiclass");
                                String tpid = dataObject.getString("tpid");
                                // The class name comes from the server reply. The cast below
                                // accepts only IdentityResultFragment, so any other class throws
                                // and lands in the catch block.
                                Class<?> c = Class.forName(androidUIClass);
                                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                BankBaseFragment fragmentToShow = (IdentityResultFragment) c.newInstance();
                                fragmentToShow.piid = piid;
                                fragmentToShow.tpid = tpid;
                                // The fragment replaces the contents of llayout_container, which
                                // was made visible when the tpid arrived.
                                fragmentTransaction.replace(R.id.llayout_container, fragmentToShow);
                                fragmentTransaction.commit();
                            } catch (Exception e) {
                                e.printStackTrace();
                                RegActivity.this.txtDesc.setText("开启流程失败,请重新开始注册");
                                imageView.setImageResource(R.mipmap.icon_identify_failed);

                            }
                        }

                        @Override
                        public void onError(Response response) {

                            RegActivity.this.txtDesc.setText("开启流程失败,请重新开始注册");
                            imageView.setImageResource(R.mipmap.icon_identify_failed);


                        }

                        @Override
                        public void onCancel() {
                            RegActivity.this.txtDesc.setText("开启流程失败,请重新开始注册");
                            imageView.setImageResource(R.mipmap.icon_identify_failed);


                        }
                    });

                } catch (Exception e) {
                    // A failure at this point brings the waiting layout back with the failure text.
                    e.printStackTrace();
                    llayoutContainer.setVisibility(View.GONE);
                    llaoutWaitting.setVisibility(View.VISIBLE);
                    RegActivity.this.txtDesc.setText("开启流程失败,请重新开始注册");
                    imageView.setImageResource(R.mipmap.icon_identify_failed);
                }

            }

            @Override
            public void onError(Response response) {
                // Every failure path in this chain shows the same text and icon.
                RegActivity.this.txtDesc.setText("开启流程失败,请重新开始注册");
                imageView.setImageResource(R.mipmap.icon_identify_failed);

            }

            @Override
            public void onCancel() {
                RegActivity.this.txtDesc.setText("开启流程失败,请重新开始注册");
                imageView.setImageResource(R.mipmap.icon_identify_failed);

            }
        });
    }
}
