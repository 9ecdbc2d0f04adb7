/*
 * Base for card-application step fragments. Subclasses call goNext, goPrevious, goToStep or
 * cancelApply, which forward to a StepNavigationPresenter, and that presenter receives this
 * fragment as its ApplyCardResultListener. Host activity and presenter are assigned only in
 * onViewCreated, so any navigation helper called before then hits a null presenter. Every result
 * callback is empty here, so a subclass overrides only the ones it reacts to.
 */
package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.mhsc.apply.card.presenter.StepNavigationPresenter;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class ApplyCardBaseFragment extends BankBaseFragment implements ApplyCardResultListener {

  protected BaseActivity hostActivity;
  StepNavigationPresenter presenter;

  protected void goNext() {
    presenter.next();
  }

  protected void goPrevious() {
    presenter.previous();
  }

  protected void goToStep(int step) {
    presenter.goToStep(step);
  }

  /**
   * Abort is requested and the host finished right away, without waiting for onAbortSuccess or
   * onAbortFail.
   */
  protected void cancelApply() {
    presenter.abort();
    hostActivity.finish();
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Both are assigned before super.onViewCreated, so code reached from there already sees them.
    // The cast throws ClassCastException if the host is not a BaseActivity.
    hostActivity = (BaseActivity) getActivity();
    presenter = new StepNavigationPresenter(this, hostActivity);
    super.onViewCreated(view, savedInstanceState);
  }

  @Override public void onAbortFail(Object result) {

  }

  @Override public void onAbortSuccess(Object result) {

  }

  @Override public void onNextFail(Object result) {

  }

  @Override public void onNextSuccess(Object result) {

  }

  @Override public void onPreviousFail(Object result) {

  }

  @Override public void onPreviousSuccess(Object result) {

  }

  @Override public void onQueryPersonInfoFail(Object result) {

  }

  @Override public void onQueryPersonInfoSuccess(Object result) {

  }
}
