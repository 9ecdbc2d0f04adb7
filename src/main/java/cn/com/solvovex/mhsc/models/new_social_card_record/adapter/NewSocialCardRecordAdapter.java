/*
 * Shows a list of social card transaction records in a RecyclerView, one row per NewCardItemBean.
 * onCreateViewHolder inflates the row layout and builds a VH, which binds its four text views and
 * scales the row. onBindViewHolder then fills in the date, the transaction type, an optional
 * location line and the amount, coloured by type. The adapter keeps the caller's list reference,
 * so later changes to that list appear only after the caller notifies the adapter.
 */
package cn.com.solvovex.mhsc.models.new_social_card_record.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.new_social_card_record.bean.NewCardItemBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class NewSocialCardRecordAdapter extends RecyclerView.Adapter<NewSocialCardRecordAdapter.VH> {

    private List<NewCardItemBean> items;

    public NewSocialCardRecordAdapter(List<NewCardItemBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        NewCardItemBean bean = items.get(position);
        String rawDateString=bean.getJysj();
        String type=bean.getJylb();
        // Converts the compact timestamp string from the bean into the dotted display pattern
        // through the shared date helper.
        String string = AppDateUtils.convertDateOrKeep(rawDateString, "yyyyMMddHHmmSS", "yyyy.MM.dd HH:mm:SS");
        holder.dateTv.setText(string);
        holder.typeTv.setText("收支类型："+type);
        //显示支出地点
        String address=bean.getJydd();
        // Rows are recycled, so both branches must set the visibility; a null or empty location
        // hides the line instead of showing a bare label.
        if (!TextUtils.isEmpty(address)){
            holder.tvAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText("支出地点："+address);
        }else {
            holder.tvAddress.setVisibility(View.GONE);
        }
        String rawMoneyString = bean.getJye();
        // Only the exact type string "支出" turns the amount red, and any other value, null
        // included, falls back to the theme's primary colour.
        if ("支出".equals(type)) {
            holder.moneyTv.setTextColor(Color.RED);
        }else {
            holder.moneyTv.setTextColor(ContextCompat.getColor(holder.moneyTv.getContext(),R.color.colorPrimary));
        }
        // A null or empty amount shows "0.00" directly and never reaches the money formatter.
        if (TextUtils.isEmpty(rawMoneyString)){
            holder.moneyTv.setText("0.00");
        }else {
            holder.moneyTv.setText(MoneyFormatter.formatMoneyOrZero(rawMoneyString));
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_social_card_record, parent, false);
        return new VH(v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return items != null ? items.size() : 0;
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.tv_type)
        TextView typeTv;
        @BindView(R.id.tv_money)
        TextView moneyTv;

        @BindView(R.id.tv_address)
        TextView tvAddress;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Scales the row's dimensions through the autolayout helper once per holder, after the
            // views are bound.
            AutoUtils.autoSize(itemView);
        }
    }
}
