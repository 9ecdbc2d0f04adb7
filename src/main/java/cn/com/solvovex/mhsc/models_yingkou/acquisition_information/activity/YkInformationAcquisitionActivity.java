/*
 * Starts an information-acquisition process as soon as the screen is created. onCreate sets the
 * layout, binds views, builds an InfoAcquisitionActivityPresenter with this activity as its
 * callback, and then calls startAcquisition. A failure reported through onStartNewProcessFail logs
 * and closes the activity; a success leaves it open. Back presses are ignored.
 */
package cn.com.solvovex.mhsc.models_yingkou.acquisition_information.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.acquisition.presenter.InfoAcquisitionActivityPresenter;
import cn.com.solvovex.mhsc.models_taian.acquisition_information.activity.StartProcessCallback;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class YkInformationAcquisitionActivity extends BaseActivity implements StartProcessCallback {
    /**
     * Tag used for this class's log lines.
     */
    public static final String TAG = "Debug_" + YkInformationAcquisitionActivity.class.getSimpleName();

    private InfoAcquisitionActivityPresenter presenter;

    private void startProcess() {
        this.presenter.startAcquisition();
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_29_fee);
        ButterKnife.bind(this);

        // Must be assigned before startProcess, which dereferences the presenter.
        this.presenter = new InfoAcquisitionActivityPresenter(this);

        startProcess();
    }

    @Override
    public void onStartNewProcessFail(Object object) {
        LogUtils2.verbose(TAG, "onStartNewProcessFail");
        finish();
    }

    /**
     * Left empty, so after a successful start the activity stays open and takes no further action
     * of its own.
     */
    @Override
    public void onStartNewProcessSuccess(Object object) {

    }
}
