/*
 * Shows a list of function entries as rows with an icon, a name and a flag, and turns taps into
 * either running the function or edit-mode callbacks. In normal mode a row has a white background
 * and the flag is hidden. In edit mode the row turns grey and the flag icon depends on the entry's
 * added state and the deletable setting. setEditMode switches the mode and rebinds every row. The
 * listener gets the row position, and for adds also the segmentPosition given at construction, so
 * a parent list can tell which group the tap came from.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;

import java.util.List;

public class FunctionRvAdapter extends RecyclerView.Adapter<FunctionRvAdapter.VH> {
    private Context context;
    private List<AbsFunction> functions;
    private boolean editMode;//如果是编辑模式
    private boolean deletable;//在编辑模式下是否点击是删除
    //父容器中的位置
    private int segmentPosition;
    private FunctionActionListener listener;

    /**
     * segmentPos is this list's index inside its parent and is passed unchanged to onAddClick.
     */
    public FunctionRvAdapter(List<AbsFunction> functions, boolean deletable, int segmentPos) {
        this.functions = functions;
        this.deletable = deletable;
        this.segmentPosition = segmentPos;
    }

    public FunctionRvAdapter(List<AbsFunction> functions, boolean deletable) {
        this.functions = functions;
        this.deletable = deletable;
        // -1 marks a list with no parent group.
        segmentPosition = -1;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        final AbsFunction function = functions.get(position);
        holder.funcIcon.setImageResource(function.getSiIcon());
        holder.tvName.setText(function.getFunName());
        // Neither constructor takes a context, so it is taken from the first bound view; colours
        // and the toast need it.
        if (context == null)
            context = holder.rlFunc.getContext();
        Logger2.verbose("added", "fnname--" + function.getFunName() + "  isadded--" + function.isAdded());
        if (editMode) {
            holder.rlFunc.setBackgroundColor(context.getResources().getColor(R.color.bg_grey));
            // Flag choice: not added gives the add icon; added with deletable gives the delete
            // icon; added without deletable gives the added icon.
            if (function.isAdded() == false) {
                holder.ivFlag.setImageResource(R.mipmap.icon_edit_add);
            } else {
                if (deletable)
                    holder.ivFlag.setImageResource(R.mipmap.icon_edit_del);
                else
                    holder.ivFlag.setImageResource(R.mipmap.icon_edit_added);
            }
            holder.ivFlag.setVisibility(View.VISIBLE);
        } else {
            holder.rlFunc.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.ivFlag.setVisibility(View.INVISIBLE);

        }
        // A new listener is set on every bind so it captures this row's entry. The position is
        // read when tapped, not at bind time, so it stays correct after rows move.
        holder.rlFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editMode) {
                    int position = holder.getAdapterPosition();
                    if (deletable) {
                        if (listener != null)
                            listener.onDeleteClick(position, function);
                    } else {
                        // Without delete, a tap on an already added entry only shows a toast.
                        // Otherwise the add is reported with the group index and the row index.
                        if (function.isAdded()) {
                            //表示该功能已经添加过了
                            ToastUtils2.showShortToastInContext(context, "该功能已经添加");
                        } else {
                            if (listener != null)
                                listener.onAddClick(segmentPosition, position);
                        }
                    }
                } else {
                    // Outside edit mode the entry handles the tap itself.
                    function.onClick(view);
                }

            }
        });

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null)
            context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_func_wh, parent, false);
        return new VH(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return functions == null ? 0 : functions.size();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinding every row updates the backgrounds, flags and click behaviour to the new mode.
        notifyDataSetChanged();
    }

    public void setListener(FunctionActionListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the four row views. ButterKnife.bind fills the annotated fields from itemView.
     */
    class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_func)
        RelativeLayout rlFunc;
        @BindView(R.id.iv_function_icon)
        ImageView funcIcon;
        @BindView(R.id.tv_function_name)
        TextView tvName;
        @BindView(R.id.iv_function_flag)
        ImageView ivFlag;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Edit-mode tap callbacks. onDeleteClick gets the row position and the entry. onAddClick gets
     * the parent group index, which is -1 when there is no parent.
     */
    public interface FunctionActionListener {

        void onDeleteClick(int position, AbsFunction function);

        //position 是在孩子里面的位置
        void onAddClick(int segmentPosition, int position);
    }

}
