/*
 * Drives a server-side payment workflow for one host activity through POSTs under
 * BaseApplication.apiRoot: starting a process, asking for its current step, submitting steps and
 * running automatic steps. Answers are parsed with Gson into BankBean, whose BankBase data carries
 * piid, tpid, the step type and a class name. showStep and showPage turn that into a started
 * Activity or a Fragment placed in the host. A started process's BankBase goes to the
 * BankCallback, and passing it to setBankBase opens its first step. completeTask re-queries the
 * current step after each submit and opens it only if it matches the step the submit returned.
 */
package cn.com.solvovex.mhsc.models.payment;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;
import com.solvovex.framework.util.DataObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 缴费业务流程接口：开启缴费流程(secure/businessHandle/doNewProcessDc)，查询当前环节，提交环节，
 * 并按服务端给出的类名(androiduiclass)打开环节页面：Activity 以 piid、tpid、deal=2 启动，
 * Fragment 替换所在界面的 llayout_container。
 * 各个缴费、认证页面用不同的方法名调用同一组请求，下面每个名字都落到其中一个请求上。
 */
public class BankPresenter {
    private static final String TAG = "Debug_" + BankPresenter.class.getSimpleName();

    /**
     * The host activity. Every request is tagged with it, toasts use it, and step pages are
     * started from it or placed in its fragment manager, so Fragment steps need an
     * llayout_container view in its layout.
     */
    private final BaseActivity activity;
    /**
     * The last BankBase passed to setBankBase, kept per instance; only getBankBase reads it.
     */
    private BankBase bankBase;

    private BankPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    public static BankPresenter create(BaseActivity activity) {
        return new BankPresenter(activity);
    }

    /**
     * Like create and with, this returns a new presenter on every call, so a BankBase stored on
     * one instance is not seen through another.
     */
    public static BankPresenter getInstance(BaseActivity activity) {
        return create(activity);
    }

    public static BankPresenter with(BaseActivity activity) {
        return create(activity);
    }

    /***********************************************************************
     * 开启流程
     *************************************************************************/

    /**
     * 以身份证号码开启流程，ztlx、ztid 为业务主体的类型和id，放在 varjson 中
     */
    public void doNewProcess(String sfzhm, String pdid, String ztlx, String ztid, BankCallback callback) {
        newProcess(null, sfzhm, pdid, vars("ztlx", ztlx, "ztid", ztid), callback);
    }

    /**
     * 不带身份证号码开启流程（登录用户本人）
     */
    public void doNewProcess(String pdid, String ztlx, String ztid, BankCallback callback) {
        newProcess(null, null, pdid, vars("ztlx", ztlx, "ztid", ztid), callback);
    }

    /**
     * Uses the same endpoint choice as the four-argument overload with sfzhm, and adds the name xm
     * to varjson when it is not null.
     */
    public void doNewProcess(String sfzhm, String xm, String pdid, String ztlx, String ztid, BankCallback callback) {
        newProcess(null, sfzhm, pdid, vars("xm", xm, "ztlx", ztlx, "ztid", ztid), callback);
    }

    /**
     * This and the other short start names below only forward to an overload above, so a non-null
     * sfzhm still selects doNewProcessDc.
     */
    public void doNewProcessByType(String sfzhm, String pdid, String ztlx, String ztid, BankCallback callback) {
        doNewProcess(sfzhm, pdid, ztlx, ztid, callback);
    }

    /**
     * zdlsh and map go into varjson as plain strings next to ztlx and ztid; map is not parsed
     * here.
     */
    public void doNewProcessWithMap(String sfzhm, String pdid, String zdlsh, String map, String ztlx, String ztid, BankCallback callback) {
        newProcess(null, sfzhm, pdid, vars("zdlsh", zdlsh, "map", map, "ztlx", ztlx, "ztid", ztid), callback);
    }

    public void startProcess(String sfzhm, String pdid, String ztlx, String ztid, BankCallback callback) {
        doNewProcess(sfzhm, pdid, ztlx, ztid, callback);
    }

    /**
     * root 为 "common" 时走 common/process/doNewProcess（未登录的流程），否则走 secure
     */
    public void startProcess(String sfzhm, String xm, String pdid, String ztlx, String ztid, String root, String ztmc, BankCallback callback) {
        // Any root other than "common", including null, falls to the secure endpoints, chosen by
        // whether sfzhm is null.
        newProcess(root, sfzhm, pdid, vars("xm", xm, "ztlx", ztlx, "ztid", ztid, "ztmc", ztmc), callback);
    }

    public void verifyIdentity(String sfzhm, String xm, String pdid, String ztlx, String ztid, String root, String ztmc, BankCallback callback) {
        startProcess(sfzhm, xm, pdid, ztlx, ztid, root, ztmc, callback);
    }

    public void requestNewProcess(String sfzhm, String pdid, String ztlx, String ztid, BankCallback callback) {
        doNewProcess(sfzhm, pdid, ztlx, ztid, callback);
    }

    public void start(String sfzhm, String pdid, String ztlx, String ztid, BankCallback callback) {
        doNewProcess(sfzhm, pdid, ztlx, ztid, callback);
    }

    public void startNewProcess(String sfzhm, String xm, String pdid, String ztlx, String ztid, BankCallback callback) {
        doNewProcess(sfzhm, xm, pdid, ztlx, ztid, callback);
    }

    public void loadBaseInfo(String pdid, String ztlx, String ztid, BankCallback callback) {
        doNewProcess(pdid, ztlx, ztid, callback);
    }

    public void loadJnBaseInfo(String pdid, String ztlx, String ztid, String dwbh, String dwmc, String sbjgbh, BankCallback callback) {
        // Starts without sfzhm, so the secure doNewProcess endpoint is used, with dwbh, dwmc and
        // sbjgbh added to varjson.
        newProcess(null, null, pdid, vars("ztlx", ztlx, "ztid", ztid, "dwbh", dwbh, "dwmc", dwmc, "sbjgbh", sbjgbh), callback);
    }

    /**
     * 以业务主体（如医院）开启流程：ztid、ztmc 为主体的id和名称，ztlx 为主体类型
     */
    public void request(String ztid, String ztmc, String pdid, String ztlx, String sfzhm, String xm, BankCallback callback) {
        newProcess(null, sfzhm, pdid, vars("ztid", ztid, "ztmc", ztmc, "ztlx", ztlx, "xm", xm), callback);
    }

    public void queryAbility(String ztid, String ztmc, String pdid, String ztlx, String sfzhm, String xm, BankCallback callback) {
        request(ztid, ztmc, pdid, ztlx, sfzhm, xm, callback);
    }

    /**
     * Builds the varjson map from alternating key and value arguments. A pair whose value is null
     * is left out, and a trailing key without a value is ignored. Example: vars("xm", null,
     * "ztlx", "2") gives {ztlx=2}.
     */
    private static HashMap<String, String> vars(String... pairs) {
        HashMap<String, String> vars = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                vars.put(pairs[i], pairs[i + 1]);
            }
        }
        return vars;
    }

    /**
     * Posts one start request. The endpoint depends on root and sfzhm, pdid is always sent, and
     * vars is sent as the JSON string varjson. The answer, connection-failure and cancel paths
     * each end in one BankCallback call.
     */
    private void newProcess(String root, String sfzhm, String pdid, HashMap<String, String> vars, final BankCallback callback) {
        String url;
        Map<String, String> params = new HashMap<>();
        params.put("pdid", pdid);
        // Example: root "common" picks common/process/doNewProcess even when sfzhm is set. A null
        // root with a non-null sfzhm picks doNewProcessDc, and a null root with a null sfzhm picks
        // secure doNewProcess.
        if ("common".equals(root)) {
            url = BaseApplication.apiRoot + "common/process/doNewProcess";
        } else if (sfzhm != null) {
            url = BaseApplication.apiRoot + "secure/businessHandle/doNewProcessDc";
        } else {
            url = BaseApplication.apiRoot + "secure/businessHandle/doNewProcess";
        }
        // sfzhm is sent whenever it is present, on the common endpoint too, and is left out rather
        // than sent as null otherwise.
        if (sfzhm != null) {
            params.put("sfzhm", sfzhm);
        }
        // If building the JSON throws, varjson is left out and the request still goes out with
        // only pdid and any sfzhm.
        try {
            DataObject sendData = new DataObject();
            for (String key : vars.keySet()) {
                sendData.put(key, vars.get(key));
            }
            params.put("varjson", sendData.toJSON());
        } catch (Exception e) {
            e.printStackTrace();
        }
        DebugLog.logDebug(TAG, "newProcess:" + url + params);
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String response) {
                BankBean bean = null;
                try {
                    // A body Gson cannot parse leaves bean null, which ends in the -9998 error
                    // below.
                    bean = new Gson().fromJson(response, BankBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                BankBase data = bean == null ? null : bean.getData();
                // Success needs all three conditions: a parsed bean, an errorCode of "0" read by a
                // second parse of the same body into Response, and non-null data. A "0" answer
                // without data is still reported as an error.
                if (bean != null && "0".equals(errorCode(response)) && data != null) {
                    callback.success(data);
                } else {
                    if (bean == null) {
                        bean = new BankBean();
                        bean.setErrorCode("-9998");
                        bean.setErrorText("数据解析异常");
                    }
                    // The raw body is attached to every error bean built from an answer, so the
                    // caller can read the server's own fields.
                    bean.setResponse(response);
                    callback.error(bean);
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                // Connection failures carry -9997 and the exception's text; these beans have no
                // raw response.
                BankBean bean = new BankBean();
                bean.setErrorCode("-9997");
                bean.setErrorText("服务连接异常：" + e);
                callback.error(bean);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onCancel() {
                // A cancel reaches the caller's error hooks with -9996 instead of passing
                // silently.
                BankBean bean = new BankBean();
                bean.setErrorCode("-9996");
                bean.setErrorText("流程已取消");
                callback.error(bean);
            }
        });
    }

    /**
     * Reads only the errorCode field. A body that does not parse, or parses to nothing, gives
     * null, which newProcess treats as failure.
     */
    private static String errorCode(String response) {
        try {
            Response r = new Gson().fromJson(response, Response.class);
            return r == null ? null : r.getErrorCode();
        } catch (Exception e) {
            return null;
        }
    }

    /***********************************************************************
     * 打开环节页面
     *************************************************************************/

    /**
     * 记下新开启流程的环节，并打开它的页面
     */
    public void setBankBase(BankBase bankBase) {
        this.bankBase = bankBase;
        // A null BankBase only clears the stored value. Otherwise the step is not opened directly:
        // processOnly asks the server for the current step and opens it only if its tpid still
        // equals this one.
        if (bankBase != null) {
            processOnly(bankBase.getPiid(), bankBase.getTpid(), null);
        }
    }

    public BankBase getBankBase() {
        return bankBase;
    }

    /**
     * This and the seven setters after it only call setBankBase.
     */
    public void setCurrentBase(BankBase bankBase) {
        setBankBase(bankBase);
    }

    public void processBankBase(BankBase bankBase) {
        setBankBase(bankBase);
    }

    public void saveBankBase(BankBase bankBase) {
        setBankBase(bankBase);
    }

    public void applyBase(BankBase bankBase) {
        setBankBase(bankBase);
    }

    public void handleBankBase(BankBase bankBase) {
        setBankBase(bankBase);
    }

    public void handleResult(BankBase bankBase) {
        setBankBase(bankBase);
    }

    public void handleStep(BankBase bankBase) {
        setBankBase(bankBase);
    }

    public void setProcessData(BankBase bankBase) {
        setBankBase(bankBase);
    }

    /**
     * 查询流程当前环节，打开它的页面（继续未完成的缴费），并把环节id交给 callback
     */
    public void getCurrentTpid(final String piid, final ProcessCallback callback) {
        // Unlike processOnly, this opens whatever step is current without comparing tpid. It
        // reports an answer without step data as an error, using the server's Response.
        fetchCurrentTpid(piid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                BankBase current = new Gson().fromJson(responseString, BankBean.class).getData();
                if (current == null) {
                    callback.onError(response);
                    return;
                }
                // The page is requested before callback.onSuccess runs, so the caller gets the
                // tpid after the step's Activity or Fragment has been asked for.
                showStep(piid, current);
                callback.onSuccess(current.getTpid());
            }

            @Override
            public void onError(Response response) {
                callback.onError(response);
            }

            // A cancelled query calls neither method of ProcessCallback.
            @Override
            public void onCancel() {
            }
        });
    }

    private void fetchCurrentTpid(String piid, ResponseHandler.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("piid", piid);
        post("secure/businessHandle/getCurrentTpid", params, callback);
    }

    /**
     * 查询当前环节，与期望的环节(expectedTpid)一致时才打开页面；expectedTpid 为空时不比较
     */
    private void processOnly(final String piid, final String expectedTpid, final Runnable onShown) {
        fetchCurrentTpid(piid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                BankBase current = new Gson().fromJson(responseString, BankBean.class).getData();
                // An answer without step data, a server error and a cancel all end without any
                // message to the user.
                if (current == null) {
                    return;
                }
                // Example: if a submit returned tpid "B" and the server now reports "C" as the
                // current step, the toast is shown and no page opens.
                if (expectedTpid == null || expectedTpid.equals(current.getTpid())) {
                    showStep(piid, current);
                    // Both calls in this class pass null for onShown, so this branch never runs
                    // from here.
                    if (onShown != null) {
                        onShown.run();
                    }
                } else {
                    ToastUtils2.forActivity(activity).showShort("该缴费环节已被提交，无法继续操作！");
                }
            }

            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 按环节类型打开页面："aut"、"ibankaut" 带服务端的等待说明，"ut" 带加载提示，"end" 关闭所在界面
     */
    private void showStep(String piid, BankBase step) {
        // Types other than aut, ibankaut, ut and end, including null, neither open nor close
        // anything.
        String type = step.getType();
        DebugLog.logDebug(TAG, "showStep:" + piid + "|" + step.getTpid() + "|" + type + "|" + step.getAndroiduiclass());
        if ("aut".equals(type) || "ibankaut".equals(type)) {
            showPage(step.getAndroiduiclass(), step.getTpid(), piid, type, step.getAutwaitsm());
        } else if ("ut".equals(type)) {
            showPage(step.getAndroiduiclass(), step.getTpid(), piid, type, "加载中....");
        } else if ("end".equals(type)) {
            // A step of type end finishes the host activity itself, not a page opened for an
            // earlier step.
            activity.finish();
        }
    }

    /**
     * 打开名为 cls 的环节页面：含 "Activity" 的以 piid、tpid、deal=2 启动，含 "Fragment" 的替换 llayout_container
     */
    public void showPage(String cls, String tpid, String piid, String type, String message) {
        // The Activity test runs first, so a class name containing both words is started as an
        // Activity. Names must be fully qualified for Class.forName to find them.
        if (cls != null && cls.contains("Activity")) {
            try {
                Intent intent = new Intent(activity, Class.forName(cls));
                intent.putExtra("piid", piid);
                intent.putExtra("tpid", tpid);
                // deal is put as the int 2, so the target must read it with getIntExtra.
                intent.putExtra("deal", 2);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.logDebug(TAG, "反射调用Activity异常:" + e);
            }
        } else if (cls != null && cls.contains("Fragment")) {
            try {
                // The class needs a public no-argument constructor and must extend
                // BankBaseFragment. Otherwise the exception is only logged and the page does not
                // change.
                BankBaseFragment fragment = (BankBaseFragment) Class.forName(cls).newInstance();
                // Null ids and a null type become empty strings, so the fragment never sees null
                // in these fields; a null message keeps the fragment's own default.
                fragment.piid = piid == null ? "" : piid;
                fragment.tpid = tpid == null ? "" : tpid;
                fragment.type = type == null ? "" : type;
                if (message != null) {
                    fragment.message = message;
                }
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.llayout_container, fragment);
                // commitAllowingStateLoss lets a step that arrives from a network callback after
                // the host saved its state still be shown, but that change is not restored with
                // the saved state.
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.logDebug(TAG, "Exception:" + e);
            }
        } else {
            // A null class name, or one containing neither word, only shows this toast.
            ToastUtils2.forActivity(activity).showShort("获取页面失败，请检查服务端配置数据");
        }
    }

    /***********************************************************************
     * 提交环节：flowPath 为 "gonext"、"goabort"、"goprevious" 等，提交后打开下一环节的页面
     *************************************************************************/

    public void completeTask(String piid, String tpid, String flowPath, TaskCallback callback) {
        // These two overloads and every named variant down to sendOperationForResult submit the
        // step and then open the next one; the variants without a TaskCallback give the caller no
        // result.
        complete(piid, tpid, flowPath, true, callback);
    }

    public void completeTask(String piid, String tpid, String flowPath) {
        complete(piid, tpid, flowPath, true, null);
    }

    public void completeTaskSimple(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void claimTask(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void resumeProcess(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void sendAction(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void sendAction(String piid, String tpid, String flowPath, TaskCallback callback) {
        completeTask(piid, tpid, flowPath, callback);
    }

    public void sendActionWithCallback(String piid, String tpid, String flowPath, TaskCallback callback) {
        completeTask(piid, tpid, flowPath, callback);
    }

    public void submitTask(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void submitTaskWithCallback(String piid, String tpid, String flowPath, TaskCallback callback) {
        completeTask(piid, tpid, flowPath, callback);
    }

    public void handleAction(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void handleAction(String piid, String tpid, String flowPath, TaskCallback callback) {
        completeTask(piid, tpid, flowPath, callback);
    }

    public void handleActionWithCallback(String piid, String tpid, String flowPath, TaskCallback callback) {
        completeTask(piid, tpid, flowPath, callback);
    }

    public void handleTask(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void handleTaskWithCallback(String piid, String tpid, String flowPath, TaskCallback callback) {
        completeTask(piid, tpid, flowPath, callback);
    }

    public void navigate(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void navigate(String piid, String tpid, String flowPath, TaskCallback callback) {
        completeTask(piid, tpid, flowPath, callback);
    }

    public void navigateDirectly(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void performAction(String piid, String tpid, String flowPath, TaskCallback callback) {
        completeTask(piid, tpid, flowPath, callback);
    }

    public void performActionSilently(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void executeAction(String piid, String tpid, String flowPath, TaskCallback callback) {
        completeTask(piid, tpid, flowPath, callback);
    }

    public void processOrder(String piid, String tpid, String flowPath, TaskCallback callback) {
        completeTask(piid, tpid, flowPath, callback);
    }

    public void goNext(String piid, String tpid, String flowPath, TaskCallback callback) {
        completeTask(piid, tpid, flowPath, callback);
    }

    public void submitAction(String piid, String tpid, String flowPath, TaskCallback callback) {
        completeTask(piid, tpid, flowPath, callback);
    }

    public void submitFlowAction(String piid, String tpid, String flowPath, TaskCallback callback) {
        completeTask(piid, tpid, flowPath, callback);
    }

    public void submitStep(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void submitStepWithCallback(String piid, String tpid, String flowPath, TaskCallback callback) {
        completeTask(piid, tpid, flowPath, callback);
    }

    public void startAction(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void startPayCheck(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void startPaymentFlow(String piid, String tpid, String flowPath, TaskCallback callback) {
        completeTask(piid, tpid, flowPath, callback);
    }

    public void startCertification(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void recordAction(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void reportEvent(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void doAction(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void submit(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void sendOperation(String piid, String tpid, String flowPath) {
        completeTask(piid, tpid, flowPath);
    }

    public void sendOperationForResult(String piid, String tpid, String flowPath, TaskCallback callback) {
        completeTask(piid, tpid, flowPath, callback);
    }

    /**
     * 提交环节但不打开下一环节：调用者从回传的应答中自己读下一环节（网银页面）
     */
    public void requestNextStep(String piid, String tpid, String flowPath, TaskCallback callback) {
        complete(piid, tpid, flowPath, false, callback);
    }

    /**
     * 关闭网银页面：提交其后的环节（flowPath 为空时由服务端按默认路径走，即查询支付结果），并打开下一环节
     */
    public void cancelPayment(String piid, String tpid, String flowPath, final PaymentCallback2 callback) {
        // Adapts PaymentCallback2 to TaskCallback. Only the String onSuccess and the Response
        // onError are forwarded, and advance is true, so the next step still opens.
        complete(piid, tpid, flowPath, true, new TaskCallback() {
            @Override
            public void onSuccess(String response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Response response) {
                callback.onError(response);
            }
        });
    }

    /**
     * Posts completeTask with piid, curtpid and an optional flowpath. On success with advance set,
     * the step named in the submit's answer is checked through processOnly before the caller's
     * callback runs. The callback does not wait for that page to open.
     */
    private void complete(final String piid, String tpid, String flowPath, final boolean advance, final TaskCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("piid", piid);
        params.put("curtpid", tpid);
        // A null flowPath is left out, so the server picks the path.
        if (flowPath != null) {
            params.put("flowpath", flowPath);
        }
        post("secure/businessHandle/completeTask", params, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                if (advance) {
                    BankBase next = new Gson().fromJson(responseString, BankBean.class).getData();
                    // A submit answer without data passes null, which makes processOnly open
                    // whatever step is current without comparing.
                    processOnly(piid, next == null ? null : next.getTpid(), null);
                }
                if (callback != null) {
                    callback.success(response, responseString);
                }
            }

            @Override
            public void onError(Response response) {
                if (callback != null) {
                    callback.error(response);
                }
            }

            @Override
            public void onCancel() {
                // With no callback a cancel is dropped; otherwise it becomes an error with -9996.
                if (callback != null) {
                    Response response = new Response();
                    response.setErrorCode("-9996");
                    response.setErrorText("操作已取消");
                    callback.error(response);
                }
            }
        });
    }

    /***********************************************************************
     * 自动环节、重试、支付状态
     *************************************************************************/

    /**
     * 执行自动环节(doAutMethod)：workflag 为 "1" 时自动提交(gonext)并打开下一环节，交 onComplete；
     * 否则把应答(或带 reporttext 的应答)交 onError
     */
    public void retryOrder(final String piid, final String tpid, final ErrorCallback callback) {
        doAutMethod(piid, tpid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                BankBase result = new Gson().fromJson(responseString, BankBean.class).getData();
                if (result != null && "1".equals(result.getWorkflag())) {
                    // The gonext submit is sent without a callback and opens its own next step.
                    // onComplete below runs right away with the doAutMethod answer, not after the
                    // submit finishes.
                    completeTask(piid, tpid, "gonext");
                    callback.onComplete(responseString);
                } else {
                    // A workflag other than "1", or missing data, becomes an error Response with
                    // code "1" and the server's reporttext, null when data is missing. That
                    // Response is passed on as its Gson JSON.
                    Response failed = new Response();
                    failed.setErrorCode("1");
                    failed.setErrorText(result == null ? null : result.getReporttext());
                    callback.onError(new Gson().toJson(failed));
                }
            }

            @Override
            public void onError(Response response) {
                // The error's data text is used when present; otherwise the whole Response is
                // serialised with Gson.
                String data = response.getData();
                callback.onError(data != null ? data : new Gson().toJson(response));
            }

            @Override
            public void onCancel() {
                Response cancelled = new Response();
                cancelled.setErrorCode("-9996");
                cancelled.setErrorText("操作已取消");
                callback.onError(new Gson().toJson(cancelled));
            }
        });
    }

    /**
     * Posts doAutMethod for one step and hands the caller's callback the ResponseHandler result as
     * is.
     */
    public void doAutMethod(String piid, String tpid, ResponseHandler.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("piid", piid);
        params.put("tpid", tpid);
        post("secure/businessHandle/doAutMethod", params, callback);
    }

    /**
     * 查询该缴费产品(pdid)是否有未完成的流程，应答原样交给 callback
     */
    public void checkRunningProcess(String pdid, final PaymentCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pdid", pdid);
        // Unlike the other requests, this one bypasses ResponseHandler: any answer, success or
        // server error, goes raw to onResponse, and the caller parses it.
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false,
                BaseApplication.apiRoot + "secure/businessHandle/hasRunningProcess", params, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onResponse2(String response) {
                        callback.onResponse(response);
                    }

                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {
                    }

                    // A cancelled check reaches neither PaymentCallback method.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 支付结果返回后，让服务端更新该流程的订单支付状态
     */
    public void updatePaymentState(String piid, ResponseHandler.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("piid", piid);
        post("secure/businessHandle/updatePayState", params, callback);
    }

    /**
     * The shared POST for the workflow endpoints. path is appended to BaseApplication.apiRoot,
     * ResponseHandler picks onSuccess or onError for both answers and connection failures, and a
     * cancel is forwarded unchanged.
     */
    private void post(String path, Map<String, String> params, final ResponseHandler.ResponseCallback callback) {
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, BaseApplication.apiRoot + path, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    /***********************************************************************
     * 回调：调用方各自只实现其中用到的一对方法
     *************************************************************************/

    /**
     * 开启流程的结果：成功时为新流程的 piid、tpid，失败时为应答
     */
    public abstract static class BankCallback {
        public void onSuccess(BankBase bankBase) {
        }

        public void onError(BankBean bankBean) {
        }

        public void onFailure(BankBean bankBean) {
        }

        public void onBankBaseReceived(BankBase bankBase) {
        }

        public void onBankBeanReceived(BankBean bankBean) {
        }

        public void onStep(BankBase bankBase) {
        }

        public void onComplete(BankBean bankBean) {
        }

        /**
         * Fans one start success out to onSuccess, onBankBaseReceived and onStep in that order; a
         * subclass that overrides more than one of them is called once for each.
         */
        void success(BankBase bankBase) {
            onSuccess(bankBase);
            onBankBaseReceived(bankBase);
            onStep(bankBase);
        }

        /**
         * Fans one failure out to four hooks in order. onComplete belongs to this failure group
         * and is never called on success.
         */
        void error(BankBean bankBean) {
            onError(bankBean);
            onFailure(bankBean);
            onBankBeanReceived(bankBean);
            onComplete(bankBean);
        }
    }

    /**
     * 提交环节的结果：成功时为应答及其原文，失败时为应答及其错误说明
     */
    public abstract static class TaskCallback {
        public void onSuccess(Response response) {
        }

        public void onSuccess(String response) {
        }

        public void onResponse(Response response) {
        }

        public void onError(Response response) {
        }

        public void onError(String message) {
        }

        public void onFailure(String message) {
        }

        public void onFail(String message) {
        }

        public void onMessage(String message) {
        }

        /**
         * Fans one submit success out to three hooks: the two onSuccess overloads get the parsed
         * Response and the raw body.
         */
        void success(Response response, String responseString) {
            onSuccess(response);
            onSuccess(responseString);
            onResponse(response);
        }

        /**
         * The error text is read before the hooks run, so the four String hooks all get the same
         * text, possibly null; response must not be null here.
         */
        void error(Response response) {
            String message = response.getErrorText();
            onError(response);
            onError(message);
            onFailure(message);
            onFail(message);
            onMessage(message);
        }
    }

    /**
     * 查询当前环节的结果：成功时为当前环节id
     */
    public interface ProcessCallback {
        void onSuccess(String tpid);

        void onError(Response response);
    }

    /**
     * 查询未完成流程的应答原文
     */
    public interface PaymentCallback {
        void onResponse(String response);

        void onError();
    }

    /**
     * The result of cancelPayment: the raw success body or the error Response.
     */
    public interface PaymentCallback2 {
        void onSuccess(String response);

        void onError(Response response);
    }

    /**
     * 重试自动环节：onComplete 为成功，onError 为应答原文(Response 的 json)
     */
    public interface ErrorCallback {
        void onComplete(String message);

        void onError(String message);
    }
}
