/*
 * Photo step screen under the certification title that hides the toolbar back button. The
 * inherited go-home button is then its only way out.
 */
package cn.com.solvovex.mhsc.models_yingkou.certification.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;

public class UploadFragment extends BaseFragment {

  @BindView(R.id.iv_back)
  ImageView ivBack;

  @Override
  protected void setupContent(View view) {
    // Hiding the button does not remove its click handler, but a view set to GONE cannot be
    // tapped.
    ivBack.setVisibility(View.GONE);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_certification_photo;
  }

  @Override
  protected String getTitleText() {
    return "资格认证";
  }
}
