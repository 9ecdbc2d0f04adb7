/*
 * Shows one income record from a SICardRecordBean as a list row on the ListItemBase framework. The
 * item inflates item_sicard_income_zz and wraps it in a VH, and typeMatch accepts only that VH for
 * reuse. bindDataToView fills five text views from the bean. There is no needClick override, and
 * the VH registers no click listener.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.item;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.base.view.baselistfragment.ListItemBase;
import cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.bean.SICardRecordBean;

public class SiCardIncomeItem extends ListItemBase<SICardRecordBean> {

    @Override
    public SimpleViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder holder) {
        return holder instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder holder, SICardRecordBean data, int pos) {
        // Casting is valid only for holders that passed typeMatch, that is, VH instances.
        VH vh = (VH) holder;
        vh.dateTv.setText(data.getJysj());
        vh.amountTv.setText(data.getJyje());
        vh.tradeTypeTv.setText(data.getJylb());
        // These two getters are shown only in the income row, and getJydd, which the cost row
        // displays, is not used here.
        vh.personTv.setText(data.getGrjze());
        vh.unitTv.setText(data.getDwjze());
        return true;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_sicard_income_zz;
    }

    @Override
    public int viewType() {
        // Returns 0, the same view type that the cost and trade detail items report.
        return 0;
    }


    class VH extends SimpleViewHolder {

        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.tv_amount)
        TextView amountTv;
        @BindView(R.id.tv_trade_type)
        TextView tradeTypeTv;
        @BindView(R.id.tv_person)
        TextView personTv;
        @BindView(R.id.tv_unit)
        TextView unitTv;


        public VH(View itemView) {
            super(itemView);

        }
    }

}
