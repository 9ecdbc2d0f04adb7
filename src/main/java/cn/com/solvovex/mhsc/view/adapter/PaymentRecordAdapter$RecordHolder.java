/*
 * Holds the day, picture container, title, subtitle and label views of one payment record row, set
 * by PaymentRecordAdapter$RecordHolder_ViewBinding.
 */
package cn.com.solvovex.mhsc.view.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;

class PaymentRecordAdapter$RecordHolder {
  @BindView(R.id.tv_day) TextView tvDay;

  @BindView(R.id.rl_pic) RelativeLayout rlPic;

  @BindView(R.id.tv_title) TextView tvTitle;

  @BindView(R.id.tv_subtitle) TextView tvSubtitle;

  @BindView(R.id.tv_label) TextView tvLabel;
}
