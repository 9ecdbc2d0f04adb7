/*
 * Loads its layout, binds views, then at once starts a process through ApplyProcessPresenter,
 * passing itself as the ProcessListener that gets the outcome. Success does nothing here, while
 * failure logs and finishes the activity. Back presses are swallowed, so within this class only
 * onProcessFail closes the screen.
 */
package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.apply.card.presenter.ApplyProcessPresenter;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class ApplyMakeCardActivity extends BaseActivity implements ProcessListener {

  public static final String DEBUG_TAG = "Debug_" + ApplyMakeCardActivity.class.getSimpleName();

  private ApplyProcessPresenter presenter;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_29_fee);
    ButterKnife.bind(this);
    // The presenter must exist before startProcess, which calls it with no null check.
    presenter = new ApplyProcessPresenter(this);
    startProcess();
  }

  @Override public void onProcessSuccess(Object result) {

  }

  @Override public void onProcessFail(Object result) {
    LogUtils2.Logger2.verbose(DEBUG_TAG, "onStartNewProcessFail");
    finish();
  }

  private void startProcess() {
    presenter.start();
  }

  /**
   * Empty body with no super call, so pressing back never finishes the activity.
   */
  @Override public void onBackPressed() {//拦截返回按钮
  }
}
