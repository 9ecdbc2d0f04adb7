/*
 * Turns one account detail record into a list row for BaseListFragment. It names the row layout,
 * builds its VH, checks that a recycled holder has the right type, and copies an AccountDetail's
 * strings into the holder's views. AccountDetail is nested here, so its private fields are read
 * directly.
 */
package cn.com.solvovex.mhsc.models.accumulatefund.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.base.view.baselistfragment.ListItemBase;

public class AccumulateAccountDetailItem extends ListItemBase<AccumulateAccountDetailItem.AccountDetail> {

    @Override
    public int viewType() {
        // One view type is enough because this item has only one layout.
        return 0;
    }

    @Override
    public SimpleViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_accumulate_account_detail;
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder scvh) {
        return scvh instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder h, AccountDetail detail, int pos) {
        VH vh = (VH) h;

        // An empty or null jfny hides the whole pay-date row rather than showing a blank label.
        // The else branch must set it back to VISIBLE, because a recycled holder may have been
        // hidden for an earlier record.
        if(TextUtils.isEmpty(detail.jfny)){
            vh.payDateLayout.setVisibility(View.GONE);
        }else{
            vh.payDateLayout.setVisibility(View.VISIBLE);
            vh.payDateTv.setText(detail.jfny);
        }

        vh.inTv.setText(detail.srje);
        vh.outTv.setText(detail.zcje);
        vh.balanceTv.setText(detail.ye);
        vh.interestTv.setText(detail.jxrq);
        vh.abstractTv.setText(detail.zy);

        return true;
    }

    public static class AccountDetail extends JsonBean{

        private String hh;
        private String jfny;
        private String jxrq;
        private String srje;
        private String ye;
        private String zcje;
        private String zy;

    }

    class VH extends SimpleViewHolder{


        @BindView(R.id.tv_in) TextView inTv;
        @BindView(R.id.tv_out) TextView outTv;
        @BindView(R.id.tv_pay_date) TextView payDateTv;
        @BindView(R.id.tv_balance) TextView balanceTv;

        @BindView(R.id.tv_interest) TextView interestTv;
        @BindView(R.id.tv_abstract) TextView abstractTv;
        @BindView(R.id.layout_pay_date) LinearLayout payDateLayout;

        public VH(View v){
            super(v);
        }

    }
}
