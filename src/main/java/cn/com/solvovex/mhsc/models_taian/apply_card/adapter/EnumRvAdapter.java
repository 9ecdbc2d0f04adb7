/*
 * Shows a list of EnumBean items, one row each, using the item_apply_card_rv layout. The bean's
 * content text goes into tv_content. Inflation, first-row margins and click handling come from
 * BaseRvAdapter, so this class only supplies the layout, the holder and the binding.
 */
package cn.com.solvovex.mhsc.models_taian.apply_card.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_taian.apply_card.bean.EnumBean;

import java.util.List;

/**
 * Adapter to input
 * <p>
 * This class is be used for Apply Card functions.
 */
public class EnumRvAdapter extends BaseRvAdapter<EnumBean, EnumRvAdapter.ViewHolder> {
    public EnumRvAdapter(List<EnumBean> items) {
        super(items);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_apply_card_rv;
    }

    @Override
    protected ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(EnumRvAdapter.ViewHolder holder, EnumBean item) {
        // tvContent is already set here, because the holder constructor bound it through
        // ButterKnife.
        holder.tvContent.setText(item.getContent());
    }

    /**
     * Non-static inner class, so each holder belongs to one adapter instance.
     */
    class ViewHolder extends BaseRvAdapter.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
