/*
 * Feeds PhoneBean rows to a ListView through BaseListAdapter by supplying the row layout id, a
 * holder factory and the per-position binding. Each row shows up to two address and phone pairs,
 * and its background alternates with the row position.
 */
package cn.com.solvovex.mhsc.models_yantai.make_card_progress.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.BaseListAdapter;
import cn.com.solvovex.mhsc.base.BaseViewHolder2;
import cn.com.solvovex.mhsc.models_yantai.make_card_progress.bean.PhoneBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class PhoneListAdapter extends BaseListAdapter<PhoneBean, PhoneListAdapter.VH> {
    private static final String TAG = "Debug_" + PhoneListAdapter.class.getSimpleName();

    public PhoneListAdapter(BaseActivity context, List<PhoneBean> mData) {
        super(context, mData);
    }

    @Override
    protected VH createViewHolder(View convertView) {
        return new VH(convertView);
    }

    @Override
    protected void bindViewHolder(VH holder, PhoneBean data, int position) {
        holder.address_0_tv.setText(data.getAddress0());
        holder.phone_0_tv.setText(data.getPhone0());
        // The second address and phone views are written only when address1 is non-null; when it
        // is null both are left untouched, and phone1 is never checked on its own.
        if(data.getAddress1()!=null){
            holder.address_1_tv.setText(data.getAddress1());
            holder.phone_1_tv.setText(data.getPhone1());
        }
        // Even positions get graywhite and odd ones white, so positions 0, 2 and 4 are grey and 1
        // and 3 are white; both branches set a colour, so no row keeps its previous stripe.
        if(position%2==0){
            holder.contentLayout.setBackgroundResource(R.color.graywhite);
        }else{
            holder.contentLayout.setBackgroundResource(R.color.white);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_make_card_phone;
    }

    class VH extends BaseViewHolder2 {
        @BindView(R.id.tv_address_0)
        TextView address_0_tv;
        @BindView(R.id.tv_address_1)
        TextView address_1_tv;
        @BindView(R.id.tv_phone_0)
        TextView phone_0_tv;
        @BindView(R.id.tv_phone_1)
        TextView phone_1_tv;
        @BindView(R.id.layout_content)
        LinearLayout contentLayout;

        protected VH(View itemView) {
            super(itemView);
        }
    }
}
