/*
 * Base for the certification screens: it inflates the subclass layout, binds views, sets the
 * toolbar title and then lets the subclass fill its content. Callers set the ID number and tip
 * message before the view is created. The host activity is captured in onCreate. Back closes the
 * host activity; go home opens the main screen and then closes the host.
 */
package cn.com.solvovex.mhsc.models_yingkou.certification.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.MainActivity;

public abstract class BaseFragment extends Fragment {
  protected String idCardNumber;
  protected BaseActivity activity;
  protected String tipMessage;
  @BindView(R.id.label_toolbar_center)
  TextView tvTitle;

  public void setIdCardNumber(String idCardNumber) {
    this.idCardNumber = idCardNumber;
  }

  public void setTipMessage(String tipMessage) {
    // The prefix is added here, so subclasses show tipMessage as it is; a call after onCreateView
    // does not change text that is already displayed.
    this.tipMessage = "温馨提示：" + tipMessage;
  }

  private void setupTitle(View view) {
    tvTitle.setText(getTitleText());
  }

  protected abstract String getTitleText();

  @OnClick(R.id.iv_back)
  public void onBackClick() {
    activity.finish();
  }

  @OnClick(R.id.btn_certification_goback)
  public void onGoHomeClick() {
    startActivity(new Intent(activity, MainActivity.class));
    activity.finish();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The cast requires the host to be a BaseActivity; any other host fails here with
    // ClassCastException.
    activity = (BaseActivity) getActivity();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutResId(), container, false);
    // Binding comes before setupTitle and setupContent because both read bound views.
    ButterKnife.bind(this, view);
    setupTitle(view);
    setupContent(view);
    return view;
  }

  @LayoutRes
  protected abstract int getLayoutResId();
  protected abstract void setupContent(View view);


}
