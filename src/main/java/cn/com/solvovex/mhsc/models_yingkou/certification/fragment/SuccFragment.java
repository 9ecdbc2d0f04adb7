/*
 * Success result screen that shows the prefixed tip message under the result title, with only the
 * shared back and go-home actions.
 */
package cn.com.solvovex.mhsc.models_yingkou.certification.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;

public class SuccFragment extends BaseFragment {

  @BindView(R.id.tv_tips)
  TextView tvTips;

  @Override
  protected void setupContent(View view) {
    // Any text set later through setTipMessage is not shown, since this runs once during
    // onCreateView.
    tvTips.setText(tipMessage);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_certification_success_yk;
  }

  @Override
  protected String getTitleText() {
    return "认证结果";
  }
}
