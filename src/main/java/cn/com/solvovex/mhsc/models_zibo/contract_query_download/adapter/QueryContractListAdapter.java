/*
 * Shows one row per contract record: unit name, person name, ID number, contract status name,
 * contract id and a reformatted sign date, each with a download button. One adapter instance is
 * the click listener for every button. onBindViewHolder puts the row position in the button's tag,
 * and onClick reads it back and passes it on to the registered OnItemClickListener. Until a
 * listener is set, taps do nothing.
 */
package cn.com.solvovex.mhsc.models_zibo.contract_query_download.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.picker.DateUtils2;
import cn.com.solvovex.mhsc.models_zibo.contract_query_download.bean.ContractBean;

import java.util.List;

/**
 * 功能：人员合同查询RecyclerView的adapter
 */
public class QueryContractListAdapter extends RecyclerView.Adapter<QueryContractListAdapter.ViewHolder>
        implements View.OnClickListener {

    private List<ContractBean.ContractBeanMiddle.ContractBeanMes> items;
    /**
     * Stays null until setOnItemClickListener is called, and onClick checks for that, so taps
     * before registration are ignored.
     */
    private QueryContractListAdapter.OnItemClickListener itemClickListener = null;


    /**
     * The list is kept by reference, so getItemCount and binding always read its current contents.
     */
    public QueryContractListAdapter(List<ContractBean.ContractBeanMiddle.ContractBeanMes> items, Context context) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {


        viewHolder.unitName.setText(items.get(position).getDwmc());
        viewHolder.personName.setText(items.get(position).getXm());
        viewHolder.idNumber.setText(items.get(position).getYxzjhm());
        viewHolder.contractStatus.setText(items.get(position).getHtztmc());
        viewHolder.contractId.setText(items.get(position).getHtid());
        // Turns the stored sign date from yyyyMMddHHmmss into yyyy-MM-dd HH:mm:ss, for example
        // 20190305143000 into 2019-03-05 14:30:00.
        String formatTime = DateUtils2.formatDate(items.get(position).getQdrq(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        viewHolder.signDate.setText(formatTime);
        //将position保存在tag中，在点击事件中获取位置
        viewHolder.downloadButton.setTag(position);
    }

    @Override
    public QueryContractListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_query_contract, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every row's download button shares this handler, so the tag set at bind time is the only way
     * to tell which row was tapped.
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The id is just the position, so an item's id changes whenever its index in the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The views are looked up once per holder, and the adapter is attached as the button's
     * listener when the holder is created rather than on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView unitName;
        TextView personName;
        TextView idNumber;
        TextView contractStatus;
        TextView contractId;
        TextView signDate;
        Button downloadButton;

        public ViewHolder(View itemView) {
            super(itemView);

            unitName = (TextView) itemView.findViewById(R.id.tv_dwmc);
            personName = (TextView) itemView.findViewById(R.id.tv_xm);
            idNumber = (TextView) itemView.findViewById(R.id.tv_yxzjhm);
            contractStatus = (TextView) itemView.findViewById(R.id.tv_htzt);
            contractId = (TextView) itemView.findViewById(R.id.tv_htid);
            signDate = (TextView) itemView.findViewById(R.id.tv_qdrq);
            downloadButton = (Button) itemView.findViewById(R.id.button_download);

            downloadButton.setOnClickListener(QueryContractListAdapter.this);
        }
    }

    /**
     * The position passed in is the one stored in the tapped button's tag when its row was last
     * bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


}
