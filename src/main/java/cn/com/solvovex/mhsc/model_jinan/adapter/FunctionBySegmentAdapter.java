/*
 * Shows read-only function tiles for one segment, each with an icon and a name, and opens the
 * function through Navigator when tapped. Each Function is read into an EditFunctionBean through a
 * Gson obtained from JsonBean.newGsonExcludeTransient. The icon is loaded from the image URL with
 * Glide, or set from a local resource when the URL is null or empty. There is no edit mode, and a
 * tap on the tile itself does nothing for the "more" id.
 */
package cn.com.solvovex.mhsc.model_jinan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.models.employment_policy.bean.EditFunctionBean;
import cn.com.solvovex.mhsc.api2.Navigator;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class FunctionBySegmentAdapter extends RecyclerView.Adapter<FunctionBySegmentAdapter.ViewHolder> {

    private BaseActivity activity;
    private List<Function> functionList;

    public FunctionBySegmentAdapter(BaseActivity activity, List<Function> functionList) {
        this.activity = activity;
        this.functionList = functionList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_editable_function, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final EditFunctionBean bean = JsonBean.newGsonExcludeTransient().fromJson(functionList.get(position).toJson(), EditFunctionBean.class);
        // A null or "" URL falls back to the bean's local resource id, which is set directly with
        // no Glide request.
        if(bean.getImageurl() != null && !bean.getImageurl().equals("")) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_zw_y).error(R.mipmap.icon_error);
            Glide.with(activity).load(bean.getImageurl()).apply(options).into(holder.iconIv);
        }else{
            holder.iconIv.setImageResource(bean.getResource());
        }
        holder.nameTv.setText(bean.getFnname());

        // The name has its own listener, which navigates without the "more" check that the item
        // listener makes. A tap on the name is handled here rather than by the item listener.
        holder.nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.with(activity).navigate(bean.getFnid(), false);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the tile outside the name ignores the "more" id.
                if(!bean.getFnid().equals("more")) {
                    Navigator.with(activity).navigate(bean.getFnid(), false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == functionList ? 0 : functionList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iconIv;
        @BindView(R.id.tv_name)
        TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            // autoSize rescales the item view's dimensions before the fields are bound.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
