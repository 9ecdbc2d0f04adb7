/*
 * Holds the flow values piid, tpid, type and message as public fields written from outside, and on
 * attach stores the host BaseActivity under five field names. The loading helpers all forward to
 * showLoading and dismissLoading, which call the host's onLoading and onFinish; closePage finishes
 * the host. Each host call does nothing when the fragment is not attached to a BaseActivity.
 */
package cn.com.solvovex.mhsc.view.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 业务流程中一步的页面。流程管理器(FlowManager、SecureFlowManager、BankFlowHandler)按服务端给出的类名
 * 创建它，并交给它流程实例id(piid)、当前环节id(tpid)、业务类型(type)和提示信息(message)。
 */
public class BankBaseFragment extends Fragment {

    /**
     * 承载流程页面的界面
     */
    public interface BankFragmentListener {
    }

    /**
     * 流程实例id
     */
    public String piid;

    /**
     * 当前环节id
     */
    public String tpid;

    /**
     * 业务类型
     */
    public String type;

    /**
     * 服务端给出的提示信息
     */
    public String message;

    /**
     * 所在的界面，以下几个名字指同一个界面
     */
    protected BaseActivity activity;
    /**
     * All five fields are set to the same object in onAttach, and all of them stay null otherwise.
     */
    protected BaseActivity hostActivity;
    protected BaseActivity baseActivity;
    protected BaseActivity mActivity;
    protected BaseActivity context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity host = (BaseActivity) context;
            activity = host;
            hostActivity = host;
            baseActivity = host;
            mActivity = host;
            // this. is needed because the parameter of the same name shadows the field.
            this.context = host;
        }
    }

    /**
     * All three getters return the same host as activity.
     */
    public BaseActivity getBaseActivity() {
        return activity;
    }

    public BaseActivity getHostActivity() {
        return activity;
    }

    public Context getHostContext() {
        return activity;
    }

    /**
     * 显示加载框
     */
    public void showLoading(String message) {
        // Does nothing when there is no BaseActivity host.
        if (activity != null) {
            activity.onLoading(message);
        }
    }

    public void showLoading() {
        showLoading("数据加载中....");
    }

    /**
     * 关闭加载框
     */
    public void dismissLoading() {
        if (activity != null) {
            activity.onFinish();
        }
    }

    /**
     * This and the alias methods below only forward to showLoading or dismissLoading, so changing
     * those two changes all of them.
     */
    public void showLoadingDialog(String message) {
        showLoading(message);
    }

    public void showProgress(String message) {
        showLoading(message);
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void hideLoadingDialog() {
        dismissLoading();
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }

    public void hideProgress() {
        dismissLoading();
    }

    public void dismissProgress() {
        dismissLoading();
    }

    /**
     * 关闭流程所在的界面
     */
    public void closePage() {
        if (activity != null) {
            activity.finish();
        }
    }
}
