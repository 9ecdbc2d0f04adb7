/*
 * Shows function entries in a RecyclerView, each as an icon and a name. onCreateViewHolder
 * inflates an item and attaches one click listener to it. onBindViewHolder fills the item and
 * stores the bound FunctionModel as the item view's tag, which that listener reads back when the
 * item is tapped. An entry whose function id is "moreFunction" gets a fixed icon and, on tap, asks
 * the host activity to show its more-function popup. Every other entry goes to the registered item
 * click listener.
 */
package cn.com.solvovex.mhsc.nymph.hospital.views.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.function.models.FunctionModel;
import cn.com.solvovex.mhsc.nymph.hospital.views.activity.HospitalMainActivity;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * 医院首页功能 adapter
 */

public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.FunctionHolder> {

    private String logTag = "Debug_" + FunctionAdapter.class.getSimpleName();

    /**
     * Backing list: its size is the item count and positions index straight into it, so it must be
     * non-null while the adapter is attached.
     */
    private ArrayList<FunctionModel> functions;
    private ArrayList<FunctionModel> moreFunctions;

    private BaseActivity activity;
    private LayoutInflater inflater;

    private OnFunctionItemClickListener itemClickListener;

    public FunctionAdapter(BaseActivity activity, ArrayList<FunctionModel> functions, ArrayList<FunctionModel> moreFunctions) {
        this.functions = functions;
        this.moreFunctions = moreFunctions;
        this.activity = activity;
        // Created once from the activity and reused for every item view.
        inflater = LayoutInflater.from(activity);

    }

    @Override
    public void onBindViewHolder(FunctionHolder holder, int position) {
        FunctionModel function = functions.get(position);

        // A non-empty icon URL is loaded through Glide. Otherwise the model's local resource id is
        // shown.
        if(!StringUtils2.isEmptyOrNull(function.getFunctionIconUrl())){

            Drawable drawable;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = activity.getDrawable(R.mipmap.icon_hospital_load);
            } else {
                drawable = activity.getResources().getDrawable(R.mipmap.icon_hospital_load);
            }

            // The same loading icon serves as the placeholder while the request runs and, by
            // resource id, as the image on failure. fitCenter scales the bitmap to fit inside the
            // view.
            RequestOptions requestOptions = new RequestOptions().placeholder(drawable).fitCenter().error(R.mipmap.icon_hospital_load);

            Glide.with(activity)
                    .asBitmap()
                    .load(function.getFunctionIconUrl())
                    .apply(requestOptions)
                    .into(holder.ivItemFunctionIcon);
        }else{
            // Cancels any Glide request still pending on this recycled view, so an earlier URL
            // load cannot land on top of the local icon.
            Glide.with(activity).clear(holder.ivItemFunctionIcon);
            holder.ivItemFunctionIcon.setImageResource(function.getFunctionIconId());
        }

        // Checked after the icon branch, so the fixed icon replaces whatever was set above. The
        // else path must restore the scale type because holders are reused: a holder last bound to
        // the "moreFunction" entry would otherwise keep CENTER.
        if("moreFunction".equals(function.getFunctionId())){
            holder.ivItemFunctionIcon.setImageResource(R.mipmap.icon_hospital_gd);
            holder.ivItemFunctionIcon.setScaleType(ImageView.ScaleType.CENTER);
        }else{
            holder.ivItemFunctionIcon.setScaleType(holder.defaultScaleType);
        }

        holder.tvItemFunctionName.setText(function.getFunctionName());

        // This tag is the only link between the item view and its current model; the click
        // listener depends on it.
        holder.itemView.setTag(function);
    }

    @Override
    public FunctionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.item_hospital_main_function, parent, false);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the model from the latest bind, so a recycled view always acts on the
                // entry it shows now.
                FunctionModel functionModel = (FunctionModel)itemView.getTag();

                // This path casts the adapter's activity to HospitalMainActivity, so this adapter
                // must be created with that activity or the tap throws ClassCastException.
                if("moreFunction".equals(functionModel.getFunctionId())){
                    ((HospitalMainActivity)activity).showMoreFunctionPopuWindow(itemView);
                }else{
                    // With no listener registered, taps on ordinary entries do nothing.
                    if(itemClickListener != null){
                        itemClickListener.onFunctionItemClick(functionModel);
                    }
                }
            }
        });

        return new FunctionHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    class FunctionHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_item_function_icon)
        ImageView ivItemFunctionIcon;
        @BindView(R.id.tv_item_function_name)
        TextView tvItemFunctionName;

        ImageView.ScaleType defaultScaleType;

        public FunctionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captures the layout's scale type before any bind changes it, so onBindViewHolder can
            // restore it for ordinary entries.
            defaultScaleType = ivItemFunctionIcon.getScaleType();
            AutoUtils.auto(itemView);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns off the handling of ordinary entries.
     */
    public void setOnFunctionItemClickListener(OnFunctionItemClickListener listener){
        itemClickListener = listener;
    }

    public interface OnFunctionItemClickListener{

        void onFunctionItemClick(FunctionModel function);
    }
}
