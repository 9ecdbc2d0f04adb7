/*
 * Lists TaxJfBase.DsBean entries as label–value rows, one item_tax_confirm row per bean. Each row
 * is created with its views bound by ButterKnife and scaled by AutoUtils. It is then filled with
 * the bean's title plus a full-width colon, and with its subtitle. Rows have no click handling, so
 * the adapter only displays the list it was given.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.bean.TaxJfBase;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TaxConfirmBillAdapter extends RecyclerView.Adapter<TaxConfirmBillAdapter.TaxViewHolder> {

    private Context context;
    /**
     * The list is stored as passed, not copied, and getItemCount calls size on it directly, so it
     * must not be null.
     */
    private List<TaxJfBase.DsBean> beans;

    public TaxConfirmBillAdapter(Context context, List<TaxJfBase.DsBean> items) {
        this.context = context;
        this.beans = items;
    }

    @Override
    public void onBindViewHolder(TaxViewHolder holder, int position) {
        //标题
        TaxJfBase.DsBean dsBean = beans.get(position);
        // For a title "X" the label reads "X："; a null title becomes "null：" through string
        // concatenation.
        holder.tvName.setText(dsBean.getTitle() + "：");
        //副标题
        holder.tvValue.setText(dsBean.getSubtitle());
    }


    @Override
    public TaxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_tax_confirm, parent, false);
        TaxViewHolder taxViewHolder = new TaxViewHolder(view);
        AutoUtils.auto(view);
        return taxViewHolder;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * onCreateViewHolder中的view
     */
    public class TaxViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view)
        View view;
        @BindView(R.id.txt_name)
        TextView tvName;
        @BindView(R.id.txt_value)
        TextView tvValue;

        public TaxViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
