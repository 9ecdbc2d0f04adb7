/*
 * Shows a screen that, as soon as it is created, asks an InformationAcquisitionPresenter to start
 * a process. It then waits for the result through the StartProcessCallback methods. onCreate sets
 * the layout and binds views before building the presenter, which receives this activity, and
 * startProcess runs immediately afterwards. On failure the screen logs and closes itself; on
 * success it does nothing. The back key is ignored, so this activity never finishes from it.
 */
package cn.com.solvovex.mhsc.models_taian.acquisition_information.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.acquisition.flow.InformationAcquisitionPresenter;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class InformationAcquisitionActivity extends BaseActivity implements StartProcessCallback {
    public static final String TAG = "Debug_" + InformationAcquisitionActivity.class.getSimpleName();
    private InformationAcquisitionPresenter presenter;

    private void startProcess() {
        presenter.startProcess();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_29_fee);
        ButterKnife.bind(this);
        presenter = new InformationAcquisitionPresenter(this);
        startProcess();
    }

    /**
     * Left empty: a successful start keeps the screen open, and with back blocked it stays until
     * something else closes it.
     */
    @Override
    public void onStartNewProcessSuccess(Object processResult) {

    }

    /**
     * 流程启动失败 关闭页面
     */
    @Override
    public void onStartNewProcessFail(Object processResult) {
        LogUtils2.verbose(TAG, "onStartNewProcessFail");
        finish();
    }

    /**
     * 等待流程完成 禁止操作
     */
    @Override
    public void onBackPressed() {
    }
}
