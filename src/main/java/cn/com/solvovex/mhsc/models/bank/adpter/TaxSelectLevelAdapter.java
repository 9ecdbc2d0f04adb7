/*
 * Shows a list of amounts and draws each checked one with a highlighted background.
 * onBindViewHolder reads each TaxBase.DcdsBean's getJfje text and isCheck flag. A tap on the
 * amount forwards the row's layout position to the registered OnLevelClickListener. The adapter
 * never changes the check flags itself. For the highlight to move, the listener's side must update
 * isCheck on the beans and refresh the list.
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
import cn.com.solvovex.mhsc.models.bank.bean.TaxBase;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 缴费档次
 */

public class TaxSelectLevelAdapter extends RecyclerView.Adapter<TaxSelectLevelAdapter.TaxViewHolder> {

    /**
     * Stays null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnLevelClickListener listener;
    private Context context;
    private List<TaxBase.DcdsBean> levels;

    public TaxSelectLevelAdapter(Context context, List<TaxBase.DcdsBean> levels) {
        this.context = context;
        this.levels = levels;

    }

    @Override
    public void onBindViewHolder(final TaxViewHolder holder, int position) {

        final TaxBase.DcdsBean dcdsBean = levels.get(position);
        holder.money.setText(dcdsBean.getJfje());
        // Both branches set a background, so a recycled row never keeps the highlight of the item
        // it showed before.
        if (dcdsBean.isCheck()) {
            holder.money.setBackgroundResource(R.mipmap.bg_item_checked_860);
        } else {
            holder.money.setBackgroundResource(R.color.white);
        }
        // A new listener is set on each bind. It reads the holder's position when the tap happens
        // rather than capturing position, so the reported index stays right after rows move.
        holder.money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // 通知监听者点击的位置
                    listener.onItemClick(holder.getLayoutPosition());
                }
            }
        });
    }


    @Override
    public TaxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_tax_level, parent, false);
        TaxViewHolder taxViewHolder = new TaxViewHolder(view);
        AutoUtils.auto(view);
        return taxViewHolder;
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    public class TaxViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view)
        View view;
        @BindView(R.id.txt_money)
        TextView money;

        public TaxViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnLevelClickListener listener) {
        this.listener = listener;
    }

    public interface OnLevelClickListener {
        void onItemClick(int position);
    }
}
