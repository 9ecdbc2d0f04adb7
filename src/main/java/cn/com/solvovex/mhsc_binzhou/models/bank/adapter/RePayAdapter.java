/*
 * Shows each repayment record, a map from string keys to strings, as one RecyclerView row. The
 * adapter keeps the list it is given rather than a copy, so the owner fills that list and calls
 * notifyDataSetChanged to refresh the rows.
 */
package cn.com.solvovex.mhsc_binzhou.models.bank.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc_binzhou.R;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Map;

public class RePayAdapter extends RecyclerView.Adapter<RePayAdapter.RePayHolder> {
	private String tag = "Debug_" + RePayAdapter.class.getSimpleName();
	private ArrayList<Map<String, String>> data;
	private Context context;

	public RePayAdapter(Context context, ArrayList<Map<String, String>> data) {
		this.data = data;
		this.context = context;
	}

	@Override public RePayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context)
			.inflate(R.layout.item_repay_list, parent, false);
		RePayHolder viewHolder = new RePayHolder(view);
		// Applies AutoLayout sizing to the row after the holder has bound its views.
		AutoUtils.auto(view);

		return viewHolder;
	}

	@Override public void onBindViewHolder(RePayHolder holder,
		int position) {
		// Reads the keys stime, etime and money; a key the map lacks passes null to setText.
		Map<String, String> bean = data.get(position);

		//set data tag
		holder.itemView.setTag(bean);
		holder.mTv_eTime.setText(bean.get("etime"));
		holder.mTv_sTime.setText(bean.get("stime"));
		holder.mTv_money.setText(bean.get("money"));

		// Only the last row hides its divider; the else branch restores it because holders are
		// reused for other positions.
		if (position == data.size() - 1) {
			holder.view_diver.setVisibility(View.GONE);
		} else {
			holder.view_diver.setVisibility(View.VISIBLE);
		}
	}

	@Override public int getItemCount() {
		// A null list counts as no rows.
		return data != null ? data.size() : 0;
	}

	class RePayHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_item_stime)
		TextView mTv_sTime;

		@BindView(R.id.tv_item_etime)
		TextView mTv_eTime;

		@BindView(R.id.tv_item_money)
		TextView mTv_money;

		@BindView(R.id.view_diver)
		View view_diver;

		public RePayHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
