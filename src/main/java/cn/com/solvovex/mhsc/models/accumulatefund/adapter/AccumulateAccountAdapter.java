/*
 * Shows AccumulateAccountBean.AccountBean entries as rows, each with an icon, a title, a profile
 * line and a detail marker, and passes row taps to an optional listener. Each VH binds its views
 * through ButterKnife and acts as its own row's click handler.
 */
package cn.com.solvovex.mhsc.models.accumulatefund.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models.accumulatefund.bean.AccumulateAccountBean;

import java.util.List;

public class AccumulateAccountAdapter extends RecyclerView.Adapter<AccumulateAccountAdapter.VH> {

    private List<AccumulateAccountBean.AccountBean> beans;

    private ItemClickListener<AccumulateAccountBean.AccountBean> listener;

    /**
     * The list reference is stored, not copied. A null list is accepted and gives zero rows, so
     * onBindViewHolder is never reached for it.
     */
    public AccumulateAccountAdapter(List<AccumulateAccountBean.AccountBean> beans){
        this.beans = beans;
    }

    @Override
    public void onBindViewHolder(VH holder,int pos){


        AccumulateAccountBean.AccountBean bean = beans.get(pos);

        holder.titleTv.setText(bean.getTitle());
        holder.contentTv.setText(bean.getProfile());
        // Only an id equal to "gjjszmx" gets the in/out icon; any other id, null included, gets
        // the loan icon. Calling equals on the constant keeps null ids from throwing.
        if("gjjszmx".equals(bean.getId())){
            holder.typeIv.setImageResource(R.mipmap.icon_accumulate_in_out);
        }else{
            holder.typeIv.setImageResource(R.mipmap.icon_accumulate_loan);
        }

        // Only the exact string "1" shows the marker. INVISIBLE, rather than GONE, keeps its space
        // in the row either way.
        holder.detailIv.setVisibility("1".equals(bean.getXqbz()) ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent,int type){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accumulate_account,parent,false);
        return new VH(v);
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.iv_type) ImageView typeIv;
        @BindView(R.id.tv_title) TextView titleTv;
        @BindView(R.id.tv_content) TextView contentTv;
        @BindView(R.id.iv_detail) ImageView detailIv;

        public VH(View view){
            super(view);
            ButterKnife.bind(this,view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v){
            if(listener != null){
                // The position is read at click time, so the bean passed on matches the current
                // list after inserts or removals. NO_POSITION means the holder is no longer tied
                // to an item.
                int pos = getAdapterPosition();
                if(pos == RecyclerView.NO_POSITION){
                    return;
                }
                listener.onItemCLick(beans.get(pos),pos);
            }
        }

    }

    public void setOnItemClickListener(ItemClickListener<AccumulateAccountBean.AccountBean> listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount(){
        return beans == null ? 0 : beans.size();
    }

}
