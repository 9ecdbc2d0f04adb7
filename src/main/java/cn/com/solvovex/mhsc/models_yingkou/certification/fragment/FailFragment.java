/*
 * Failure result screen: it shows the prefixed tip message and offers a recertify button. That
 * button reopens the certification activity with the same ID number and closes the current host
 * activity.
 */
package cn.com.solvovex.mhsc.models_yingkou.certification.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_yingkou.certification.activity.YingKouCertificationActivity;

public class FailFragment extends BaseFragment {

  @BindView(R.id.tv_tips)
  TextView tvTips;

  private void navigateToRecertify() {
    Intent intent = new Intent(activity, YingKouCertificationActivity.class);
    intent.putExtra("sfzhm", idCardNumber);
    startActivity(intent);
  }

  @Override
  protected void setupContent(View view) {
    // tipMessage must be set through setTipMessage before the view is created for the prefix and
    // text to appear.
    tvTips.setText(tipMessage);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_certification_error_failed_yk;
  }

  @Override
  protected String getTitleText() {
    return "认证结果";
  }

  @OnClick(R.id.btn_certification_recert)
  public void onRetryClick() {
    navigateToRecertify();
    // The host is finished after the new screen starts, so back from recertification does not land
    // on this failure result.
    activity.finish();
  }
}
