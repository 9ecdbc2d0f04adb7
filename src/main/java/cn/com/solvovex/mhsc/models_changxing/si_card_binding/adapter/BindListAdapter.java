/*
 * Shows a list of BindAccountBean records in a RecyclerView, one row per record, and reports taps
 * on a row's unbind icon. The caller passes the list at construction and may register an
 * OnItemClickListener. Each bind copies four bean fields into the row's text views and attaches a
 * fresh click handler that forwards the row's position. The list reference is used as given, so
 * changes to it show only after the caller notifies the adapter.
 */
package cn.com.solvovex.mhsc.models_changxing.si_card_binding.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_changxing.si_card_binding.bean.BindAccountBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class BindListAdapter extends RecyclerView.Adapter<BindListAdapter.VH> {
  private static final String logTag = "Debug_" + BindListAdapter.class.getSimpleName();

  private BaseActivity activity;
  private List<BindAccountBean> accounts;
  /**
   * Optional; while it is null, taps on the unbind icon do nothing.
   */
  private OnItemClickListener itemClickListener;

  public interface OnItemClickListener {
    void onUnbindClick(int position);
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.itemClickListener = listener;
  }

  public BindListAdapter(BaseActivity activity, List<BindAccountBean> accounts) {
    this.activity = activity;
    this.accounts = accounts;
  }

  @Override
  public VH onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating against parent without attaching gives the row its layout params from the
    // RecyclerView, which adds the view itself.
    View view = LayoutInflater.from(activity)
        .inflate(R.layout.item_binded_card_info, parent, false);
    return new VH(view);
  }

  @Override
  public void onBindViewHolder(VH holder, final int position) {

    holder.tvBindName.setText(accounts.get(position).getXm());
    holder.tvBindDate.setText(accounts.get(position).getBdsj());
    holder.tvBindId.setText(accounts.get(position).getSfzhm());
    holder.tvBindRelationship.setText(accounts.get(position).getJtgxmc());
    // A new listener replaces the one from the holder's previous row. For example, a holder first
    // bound at position 0 and reused at position 3 then reports 3.
    holder.iv_unbind.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (itemClickListener != null) {
          itemClickListener.onUnbindClick(position);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the adapter can exist before any data arrives.
    return accounts == null ? 0
        : accounts.size();
  }

  class VH extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_unbind)
    ImageView iv_unbind;
    @BindView(R.id.tv_bind_date)
    TextView tvBindDate;
    @BindView(R.id.tv_bind_id)
    TextView tvBindId;
    @BindView(R.id.tv_bind_name)
    TextView tvBindName;
    @BindView(R.id.tv_bind_relationship)
    TextView tvBindRelationship;

    public VH(View itemView) {
      super(itemView);
      // Fills the annotated fields through BindListAdapter$VH_ViewBinding; onBindViewHolder relies
      // on them being set here.
      ButterKnife.bind(this, itemView);
    }
  }

}
