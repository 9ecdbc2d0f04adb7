/*
 * Shows a list of EditFunction items in a RecyclerView, each cell with an icon, a name and a flag
 * image, in one of two modes fixed at construction. In delete mode the flag is a delete mark,
 * shown only on editable items, and tapping a non-editable item shows a toast instead of reporting
 * the tap. In the other mode the flag shows whether the item is already added. Taps go to the
 * listener set by setOnEditFunctionClickListener as an adapter position, so the caller looks the
 * item up in the same list, which the adapter holds by reference.
 */
package cn.com.solvovex.mhsc.models.edithomefunctions.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.edithomefunctions.bean.EditFunction;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class EditFunctionAdapter extends RecyclerView.Adapter<EditFunctionAdapter.EditFunctionHoler>{

    private List<EditFunction> items;

    private EditFunctionClickListener listener;

    private boolean deleteMode;

    public EditFunctionAdapter(List<EditFunction> items, boolean deleteMode){
        this.items = items;
        this.deleteMode = deleteMode;
    }

    @Override
    public void onBindViewHolder(final EditFunctionHoler holder, int position) {
        final EditFunction function = items.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The position is read at click time rather than captured at bind time, so
                    // items moved or removed after binding still map to the right entry.
                    EditFunction editFunction = items.get(holder.getAdapterPosition());
                    // Only delete mode guards locked items: a non-editable item there gets a toast
                    // and never reaches the listener.
                    if(deleteMode && !editFunction.isEditable()){
                        ToastUtils2.showShortToastInContext(holder.itemView.getContext(), editFunction.getFunName() + "不可移除！");
                    }else{
                        listener.onFunctionClick(holder.getAdapterPosition());
                    }
                }
            }
        });
        if(deleteMode){
            if(function.isEditable()){
                holder.ivFunctionFlag.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the flag's space, so locked and removable cells
                // stay the same size and stay aligned.
                holder.ivFunctionFlag.setVisibility(View.INVISIBLE);
            }
            // The delete image is set even when hidden, so a recycled cell never keeps an added or
            // add icon from the other mode.
            holder.ivFunctionFlag.setImageResource(R.mipmap.icon_edit_del);
        }else{
            if(function.isAdded()){
                holder.ivFunctionFlag.setImageResource(R.mipmap.icon_edit_added);
            }else{
                holder.ivFunctionFlag.setImageResource(R.mipmap.icon_edit_add);
            }
        }
        holder.ivFunctionIcon.setImageResource(function.getHomeIcon());
        holder.tvFunctionName.setText(function.getFunName());
        // The bound item rides on the cell as its tag for code that only has the view.
        holder.itemView.setTag(function);
    }

    @Override
    public EditFunctionHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching lets the layout params come from the
        // RecyclerView, which attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_funtion_module, parent, false);
        return new EditFunctionHoler(v);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return items != null? items.size() : 0;
    }

    class EditFunctionHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_function_icon)
        ImageView ivFunctionIcon;
        @BindView(R.id.tv_function_name)
        TextView tvFunctionName;
        @BindView(R.id.iv_function_flag)
        ImageView ivFunctionFlag;
        public EditFunctionHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }

    public interface EditFunctionClickListener{
        void onFunctionClick(int pos);
    }

    public void setOnEditFunctionClickListener(EditFunctionClickListener listener){
        this.listener = listener;
    }

}
