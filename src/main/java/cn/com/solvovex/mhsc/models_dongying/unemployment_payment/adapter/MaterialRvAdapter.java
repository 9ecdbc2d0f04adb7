/*
 * Shows a list of MaterialBean items in a RecyclerView, one row per bean in the list given to the
 * constructor. Each row joins the bean's xh and bmdmc with "、". A marker shows only for required
 * beans, and an uploaded icon shows only for selected ones. Row clicks go from the ViewHolder to
 * an optional ItemClickListener, with the bean and its layout position.
 */
package cn.com.solvovex.mhsc.models_dongying.unemployment_payment.adapter;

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
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.bean.MaterialBean;

import java.util.ArrayList;

public class MaterialRvAdapter extends RecyclerView.Adapter<MaterialRvAdapter.ViewHolder> {
  /**
   * The caller's list is held by reference, so its changes show after notify calls. A null list
   * counts as empty in getItemCount.
   */
  private ArrayList<MaterialBean> beans;

  public MaterialRvAdapter(Context context, ArrayList<MaterialBean> beans) {
    this.beans=beans;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    MaterialBean bean=beans.get(position);
    // Both branches set visibility because recycled holders keep the previous row's state.
    // INVISIBLE rather than GONE keeps the marker's space, so the row text stays aligned.
    if (bean.isRequired()) {
      holder.bsbzTv.setVisibility(View.VISIBLE);
    } else {
      holder.bsbzTv.setVisibility(View.INVISIBLE);
    }
    holder.contentTv.setText(bean.getXh()+"、"+bean.getBmdmc());
    if (bean.isSelected()) {
      holder.uploadedIv.setVisibility(View.VISIBLE);
    } else {
      holder.uploadedIv.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * 创建新View，被LayoutManager所调用
   */
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view=LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_injury_data, parent, false);
    ViewHolder vh=new ViewHolder(view);
    return vh;
  }

  public void setOnItemClickListener(ItemClickListener listener) {
    this.itemClickListener=listener;
  }

  @Override
  public int getItemCount() {
    return beans==null?0:beans.size();
  }


  private ItemClickListener itemClickListener;


  public interface ItemClickListener {
    void onItemClick(MaterialBean bean, int pos);
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_content) TextView contentTv;
    @BindView(R.id.iv_uploaded) ImageView uploadedIv;
    @BindView(R.id.tv_bsbz) TextView bsbzTv;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // With no listener set, clicks do nothing. getLayoutPosition is read at click time, so
          // it gives the row's current position rather than the one it was created at.
          if (itemClickListener != null) {
            itemClickListener
                .onItemClick(beans.get(getLayoutPosition()),getLayoutPosition());
          }
        }
      });
    }
  }
}
