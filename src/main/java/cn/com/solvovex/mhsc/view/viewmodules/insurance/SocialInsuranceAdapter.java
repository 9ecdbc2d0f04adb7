/*
 * Feeds a list of insurance beans into RecyclerView rows. Each row gets a cycling background image
 * and three texts from the bean at its position. A tap on a row passes that bean and its position
 * back to an optional listener. The list is stored by reference and is not copied, so changes to
 * it need the usual adapter notifications.
 */
package cn.com.solvovex.mhsc.view.viewmodules.insurance;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.utils.AppDateUtils;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SocialInsuranceAdapter extends RecyclerView.Adapter<SocialInsuranceAdapter.VH> {
    private List<SocialInsuranceBean> beans;
    private ItemClickListener<SocialInsuranceBean> itemClickListener;
    private   int[] iconResIds;

    public SocialInsuranceAdapter(List<SocialInsuranceBean> datas) {
        this.beans = datas;
        iconResIds=new int[]{
                R.mipmap.icon_insurance_bule, R.mipmap.icon_insurance_2,
                R.mipmap.icon_insurance_3, R.mipmap.icon_insurance_4,
                R.mipmap.icon_insurance_5, R.mipmap.icon_insurance_6,
                R.mipmap.icon_insurance_7};

    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Backgrounds cycle through the seven images. Position 9 gives 9 % 7 = 2, which is the
        // third image.
        holder.itemView.setBackgroundResource(iconResIds[position%iconResIds.length]);
        holder.tv_insurance_content.setText(beans.get(position).getSbgk());
        holder.tv_insurance_date.setText(AppDateUtils.normalizeDate(beans.get(position).getSj()));
        holder.tv_insurance_name.setText(beans.get(position).getCbxzmc());


    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_module, parent, false);
        return new VH(rootView);
    }

    /**
     * The listener may be set after rows exist, because each click reads the field at tap time.
     */
    public void setItemClickListener(ItemClickListener<SocialInsuranceBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return beans==null?0:beans.size();
    }

    public class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_insurance_content)
        TextView tv_insurance_content;
        @BindView(R.id.tv_insurance_date)
        TextView tv_insurance_date;
        @BindView(R.id.tv_insurance_name)
        TextView tv_insurance_name;

        public VH(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Nothing happens until setItemClickListener has been called. The bean is looked up by
            // the holder's current adapter position, which is read twice.
            if (itemClickListener != null) itemClickListener.onItemCLick(beans.get(getAdapterPosition()), getAdapterPosition());
        }
    }
}
