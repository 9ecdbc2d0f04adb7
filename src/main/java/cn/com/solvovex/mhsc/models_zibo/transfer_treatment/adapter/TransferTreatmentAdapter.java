/*
 * Turns a list of hospital items into numbered rows, each showing a 1-based position and the
 * item's yymc. The list is held by reference, so the owner adds to it and then calls
 * notifyDataSetChanged to show the change.
 */
package cn.com.solvovex.mhsc.models_zibo.transfer_treatment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zibo.transfer_treatment.bean.TransferTreatmentItemBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TransferTreatmentAdapter extends RecyclerView.Adapter<TransferTreatmentAdapter.VH>{
    private Context context ;
    private List<TransferTreatmentItemBean> items ;
    public TransferTreatmentAdapter(Context context , List<TransferTreatmentItemBean> items){
        this.context = context ;
        this.items = items ;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Numbers count from one: position 0 shows "1", position 4 shows "5".
        holder.tv_number.setText((position+1)+"");
        holder.tv_name.setText(items.get(position).getYymc());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_transfer_treatment,parent,false) ;
        return new VH(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of throwing.
        return items==null?0:items.size();
    }

    public class VH extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_number)
        TextView tv_number ;
        @BindView(R.id.tv_name)
        TextView tv_name ;
        public VH(View itemView) {
            super(itemView);
            // The row view is scaled by AutoUtils before its child views are bound to the fields.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
