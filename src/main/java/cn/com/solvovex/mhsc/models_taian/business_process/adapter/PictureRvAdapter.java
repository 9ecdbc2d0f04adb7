/*
 * Shows the bitmaps of a BusinessPictureBean list followed by one extra add cell, and reports taps
 * on that cell to a listener. getItemCount adds extraCount to the list size, getItemViewType marks
 * the slot just past the list as type 1, and onCreateViewHolder and onBindViewHolder pick the
 * layout and behaviour from that type. hideAddItem sets extraCount to 0 and removes the trailing
 * cell.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_taian.business_process.bean.BusinessPictureBean;

import java.util.List;

public class PictureRvAdapter extends RecyclerView.Adapter<PictureRvAdapter.ViewHolder> {
    private List<BusinessPictureBean> items;
    private PictureAddClickListener addClickListener;
    private Context context;
    /**
     * 1 while the add cell is shown, 0 after hideAddItem; getItemCount adds it to the list size.
     */
    private int extraCount = 1;

    public PictureRvAdapter(List<BusinessPictureBean> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 pictures, positions 0 to 2 are type 0 and position 3, the add cell, is type 1.
        if (position == items.size()){
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == 1) {
            // Only the add cell gets a click handler here; picture cells just show their bitmap.
            holder.ivBusiPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap is ignored when no listener is registered.
                    if (addClickListener != null)
                        addClickListener.onAddClick();
                }
            });
        }else {
            BusinessPictureBean item = items.get(position);
            holder.ivBusiPic.setImageBitmap(item.getPicture());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null)
            context = parent.getContext();
        View view;
        ViewHolder holder;
        if (viewType == 1){
            view = LayoutInflater.from(context).inflate(R.layout.item_business_picture_add,parent,false);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.item_business_picture,parent,false);
        }
        holder = new ViewHolder(view);
        return holder;
    }

    /**
     * extraCount is zeroed before the removal notice, so getItemCount already reports one fewer
     * row when RecyclerView handles the removal at index items.size().
     */
    public void hideAddItem(){
        extraCount = 0;
        notifyItemRemoved(items.size());
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, with no add cell either.
        return items == null ? 0 : items.size() + extraCount;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_busi_pic)
        ImageView ivBusiPic;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public void setOnAddClickListener(PictureAddClickListener listener){
        this.addClickListener = listener;
    }

    public interface PictureAddClickListener{
        void onAddClick();
    }

}
