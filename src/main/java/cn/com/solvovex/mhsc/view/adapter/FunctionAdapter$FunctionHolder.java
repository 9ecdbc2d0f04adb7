/*
 * Holds the logo image and title text of one function row, filled in by
 * FunctionAdapter$FunctionHolder_ViewBinding.
 */
package cn.com.solvovex.mhsc.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;

class FunctionAdapter$FunctionHolder {
  @BindView(R.id.iv_logo) ImageView ivLogo;

  @BindView(R.id.tv_title) TextView tvTitle;
}
