/*
 * Lists functions as tiles, each with an icon, a name and, in edit mode, a flag marking it as
 * addable, added or removable. Each Function is turned into an EditFunctionBean through JSON for
 * binding. In edit mode a tap goes to the listener set by the host, to add or remove. Outside edit
 * mode a tap opens the function through Navigator, except that the id "more" goes to MoreListener.
 * editMode and removeMode together decide both the flag icon and the tap action. The fragment
 * supplies the context, resources and Glide lifecycle.
 */
package cn.com.solvovex.mhsc.model_jinan.adapter;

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
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.api2.Navigator;
import cn.com.solvovex.mhsc.model_jinan.fragment.FunctionFragment;
import cn.com.solvovex.mhsc.models.employment_policy.bean.EditFunctionBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.LogUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.VH> {

    /**
     * editMode can change at any time through setEditMode, while removeMode is fixed at
     * construction.
     */
    private boolean editMode;
    private boolean removeMode;
    private ItemActionListener itemActionListener;
    private MoreListener moreListener;

    private List<Function> functionList;
    /**
     * This value is handed to onAddFunction as categoryPosition, so a list built with the
     * three-argument constructor reports -1.
     */
    private int groupPosition;
    private FunctionFragment fragment;

    public FunctionAdapter(List<Function> functionList, boolean removeMode, FunctionFragment fragment) {
        this.functionList = functionList;
        this.removeMode = removeMode;
        // -1: the list belongs to no category
        this.groupPosition = -1;
        this.fragment = fragment;
    }

    public FunctionAdapter(List<Function> functionList, boolean removeMode, int groupPosition, FunctionFragment fragment) {
        this.functionList = functionList;
        this.removeMode = removeMode;
        this.groupPosition = groupPosition;
        this.fragment = fragment;
    }


    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // Reading the Function back as an EditFunctionBean gives the fields used below, such as
        // isAdd, fnid and imageurl.
        final EditFunctionBean bean = JsonBean.fromJson(functionList.get(position).toJson(), EditFunctionBean.class);

        // The placeholder shows while loading, and the error icon replaces it if the load fails.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_zw_y).error(R.mipmap.icon_error);
        // Passing the fragment to Glide ties the request to the fragment's lifecycle.
        Glide.with(fragment).load(bean.getImageurl()).apply(options).into(holder.funcIcon);

        holder.tvName.setText(bean.getFnname());
        LogUtils2.verbose("added","fnname--"+bean.getFnname()+"  isadded--"+bean.getIsAdd());

        // Outside edit mode the flag is INVISIBLE, so it keeps its space and tile sizes do not
        // shift. In edit mode a function not yet added shows the add icon. An added one shows the
        // delete icon in removeMode and the added icon otherwise.
        if (editMode) {
            holder.rlFunc.setBackgroundColor(fragment.getResources().getColor(R.color.bg_grey));
            if (!bean.getIsAdd()) {
                holder.ivFlag.setImageResource(R.mipmap.icon_edit_add);
            } else {
                if (removeMode) {
                    holder.ivFlag.setImageResource(R.mipmap.icon_edit_del);
                } else {
                    holder.ivFlag.setImageResource(R.mipmap.icon_edit_added);
                }
            }

            holder.ivFlag.setVisibility(View.VISIBLE);
        } else {
            holder.rlFunc.setBackgroundColor(fragment.getResources().getColor(R.color.white));
            holder.ivFlag.setVisibility(View.INVISIBLE);
        }

        // A fresh listener is set on every bind because holders are recycled, and each listener
        // captures the bean of that bind.
        holder.rlFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    // The position is read at click time rather than taken from the bind argument,
                    // because items may have moved since binding. It can be
                    // RecyclerView.NO_POSITION, which is -1, while the item is being removed.
                    int position = holder.getAdapterPosition();
                    if (removeMode) {
                        if (null != itemActionListener) {
                            itemActionListener.onRemoveFunction(position,bean);
                        }
                    } else {
                        // In add mode an already added function only shows a toast. Otherwise the
                        // host receives the group and item positions, for example group 2 and item
                        // 5.
                        if (bean.getIsAdd()) {
                            ToastUtils2.showShortToastInContext(fragment.getContext(),"该功能已经添加");
                        } else {
                            if (null != itemActionListener) {
                                itemActionListener.onAddFunction(groupPosition, position);
                            }
                        }
                    }


                } else {
                    // "more" is a reserved id handled by MoreListener rather than by Navigator.
                    if (bean.getFnid().equals("more") ){

                        moreListener.onMoreClick();
                    } else {
                        // Navigator receives the BaseActivity resolved from the fragment's hosting
                        // activity.
                        Navigator.with(DialogUtils.getBaseActivity(fragment.getActivity()))
                                .navigate(bean.getFnid(), false);
                    }
                }


            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == functionList ? 0 : functionList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_edit_func_wh, parent, false);
        return new VH(v);
    }

    /**
     * All items are redrawn because the background, flag and tap behavior of every visible tile
     * depend on editMode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    public void setMoreListener(MoreListener moreListener) {
        this.moreListener = moreListener;
    }

    /**
     * Implemented by the host. onAddFunction gets positions only, while onRemoveFunction also gets
     * the bound bean.
     */
    public interface ItemActionListener {
        void onAddFunction(int categoryPosition, int itemPosition);

        void onRemoveFunction(int itemPosition, EditFunctionBean functionBean);
    }

    public interface MoreListener{
        void onMoreClick();
    }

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
}
