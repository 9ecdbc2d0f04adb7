/*
 * Feeds a RecyclerView that draws the business progress steps as a vertical timeline. Each row
 * gets the step's normalized date and title, and the step's state string picks the point icon and
 * the text color. The connector line is white on the first row and grey on the others. Only the
 * last row shows the bottom divider instead of the normal one. BusinessHolder gets its views
 * through ButterKnife when onCreateViewHolder builds it, and onBindViewHolder fills them for each
 * position.
 */
package cn.com.solvovex.mhsc.models.business_progress.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.business_progress.bean.BusinessProgressQueryBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class BusinessProgressQueryAdapter extends RecyclerView.Adapter<BusinessProgressQueryAdapter.BusinessHolder> {
  private String logTag = "Debug_" + BusinessProgressQueryAdapter.class.getSimpleName();
  private Context context;
  private ArrayList<BusinessProgressQueryBean> beans;


  public BusinessProgressQueryAdapter(Context context, ArrayList<BusinessProgressQueryBean> beans) {
    this.context = context;
    this.beans = beans;
  }

  @Override
  public void onBindViewHolder(BusinessHolder holder, int position) {
    BusinessProgressQueryBean bean = beans.get(position);
    // Storing the bean on the item view lets code that holds only the view read the step it shows.
    holder.itemView.setTag(bean);
    holder.tvProgressDate.setText(AppDateUtils.normalizeDate(bean.getDate()));
    holder.tvProgressTitle.setText(bean.getTitle());
    bean.isNow();
    // A null state throws NullPointerException here, because Java switches on strings through
    // equals. A state outside the three cases changes nothing, so a recycled row keeps the icon
    // and colors from its previous binding.
    switch (bean.getState()) {
      case "running":
        holder.ivProgressPoint.setImageResource(R.mipmap.icon_progress_happend);
        holder.tvProgressTitle.setTextColor(context.getResources().getColor(R.color.green));
        holder.tvProgressDate.setTextColor(context.getResources().getColor(R.color.green));
        break;
      case "undone":
        holder.ivProgressPoint.setImageResource(R.mipmap.icon_progress_nohappend);
        holder.tvProgressTitle.setTextColor(context.getResources().getColor(R.color.txt_grey));
        holder.tvProgressDate.setTextColor(context.getResources().getColor(R.color.txt_grey));
        break;
      case "complete":
        holder.ivProgressPoint.setImageResource(R.mipmap.ic_progress_complete);
        holder.tvProgressTitle.setTextColor(context.getResources().getColor(R.color.Blue));
        holder.tvProgressDate.setTextColor(context.getResources().getColor(R.color.Blue));
        break;
    }
    // Both branches set a color, so a recycled row never keeps the first row's white line.
    if (position == 0)
      holder.viewProgressLine.setBackgroundColor(context.getResources().getColor(R.color.white));
    else
      holder.viewProgressLine.setBackgroundColor(context.getResources().getColor(R.color.bg_grey));

    // With 5 steps only position 4 hides viewDivider and shows viewDividerBottom. Both views are
    // set on every bind so recycled rows stay correct.
    if (position == beans.size() - 1) {
      holder.viewDivider.setVisibility(View.GONE);
      holder.viewDividerBottom.setVisibility(View.VISIBLE);
    } else {
      holder.viewDivider.setVisibility(View.VISIBLE);
      holder.viewDividerBottom.setVisibility(View.GONE);
    }
  }

  @Override
  public BusinessHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_business_progress_query, parent, false);
    BusinessHolder holder = new BusinessHolder(view);
    // Scaling runs once, when the view is created, not on every bind.
    AutoUtils.auto(view);
    return holder;
  }

  @Override
  public int getItemCount() {
    return beans != null ? beans.size() : 0;
  }

  /**
   * ButterKnife.bind in the constructor fills the annotated fields through
   * BusinessProgressQueryAdapter$BusinessHolder_ViewBinding, so they are set before any
   * onBindViewHolder call.
   */
  class BusinessHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.view_progress_line)
    View viewProgressLine;
    @BindView(R.id.iv_progress_point)
    ImageView ivProgressPoint;
    @BindView(R.id.tv_progress_title)
    TextView tvProgressTitle;
    @BindView(R.id.tv_progress_date)
    TextView tvProgressDate;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.view_divider_bottom)
    View viewDividerBottom;

    public BusinessHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }


}
