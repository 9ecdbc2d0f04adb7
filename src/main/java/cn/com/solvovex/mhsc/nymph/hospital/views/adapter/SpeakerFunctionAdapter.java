/*
 * Shows function entries in a RecyclerView as icon-and-name items. Unlike FunctionAdapter, it
 * opens the more-function popup itself, so it works with any BaseActivity. onBindViewHolder fills
 * an item and stores its FunctionModel as the item view's tag. The click listener made in
 * onCreateViewHolder reads that tag back to choose between showMoreFunctionPopup and the
 * registered listener. The popup lists moreFunctions through a FunctionPopupAdapter.
 */
package cn.com.solvovex.mhsc.nymph.hospital.views.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.function.models.FunctionModel;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class SpeakerFunctionAdapter extends RecyclerView.Adapter<SpeakerFunctionAdapter.FunctionHolder> {

    private String logTag = "Debug_" + SpeakerFunctionAdapter.class.getSimpleName();

    /**
     * Backing list for the grid: its size is the item count, so it must be non-null.
     */
    private ArrayList<FunctionModel> functions;
    /**
     * Shown only in the popup. It is passed as is to FunctionPopupAdapter, which treats null as an
     * empty list.
     */
    private ArrayList<FunctionModel> moreFunctions;

    private BaseActivity activity;
    private LayoutInflater inflater;

    private OnFunctionItemClickListener itemClickListener;

    public SpeakerFunctionAdapter(BaseActivity activity, ArrayList<FunctionModel> functions, ArrayList<FunctionModel> moreFunctions) {
        this.functions = functions;
        this.moreFunctions = moreFunctions;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);

    }

    /**
     * Builds a new PopupWindow on every call with a width set from the screen width and a height
     * that wraps its content. It fills the window with a ListView of moreFunctions and shows it
     * below the anchor. Each tap on the "moreFunction" item opens another window; earlier ones are
     * not kept here.
     */
    private void showMoreFunctionPopup(View anchor) {

        int width = activity.getResources().getDisplayMetrics().widthPixels;

        PopupWindow popupWindow = new PopupWindow(activity);
        // Five twelfths of the screen width, in integer math: 1080 px gives 5400 / 12 = 450 px.
        popupWindow.setWidth(width * 5 / 12);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // getDrawable on the context needs API 21. Older devices fall back to the Resources
        // lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            popupWindow.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_popuwindow));
        } else{
            popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_popuwindow));
        }

        // Inflated with no parent, because the popup window becomes its container.
        View contentView = View.inflate(activity, R.layout.layout_event_popu, null);

        AutoUtils.auto(contentView);

        ListView listView = (ListView)contentView.findViewById(R.id.lv_popu);

        listView.setAdapter(new FunctionPopupAdapter(activity, moreFunctions));

        popupWindow.setContentView(contentView);
        // With a background drawable set, outside touches dismiss the window. Being focusable lets
        // it take key input such as the back key.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // The x offset of minus half the anchor width shifts the popup left: with a 200 px anchor,
        // its left edge sits 100 px left of the anchor's left edge, directly below it.
        popupWindow.showAsDropDown(anchor, -anchor.getWidth()/2, 0);
        popupWindow.update();
    }

    @Override
    public void onBindViewHolder(FunctionHolder holder, int position) {
        FunctionModel function = functions.get(position);

        if(!StringUtils2.isEmptyOrNull(function.getFunctionIconUrl())){

            Drawable drawable;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = activity.getDrawable(R.mipmap.icon_hospital_load);
            } else {
                drawable = activity.getResources().getDrawable(R.mipmap.icon_hospital_load);
            }

            // centerCrop fills the view and crops the overflow, where FunctionAdapter uses
            // fitCenter. The loading icon is both the placeholder and the image shown on failure.
            RequestOptions requestOptions = new RequestOptions().placeholder(drawable).centerCrop().error(R.mipmap.icon_hospital_load);

            Glide.with(activity)
                    .asBitmap()
                    .load(function.getFunctionIconUrl())
                    .apply(requestOptions)
                    .into(holder.ivItemFunctionIcon);
        }else{
            // Cancels any pending Glide load on this recycled view, so an older URL request cannot
            // overwrite the local icon.
            Glide.with(activity).clear(holder.ivItemFunctionIcon);
            holder.ivItemFunctionIcon.setImageResource(function.getFunctionIconId());
        }

        // Runs after the icon branch so the fixed icon wins. The else path restores the original
        // scale type, because a reused holder may still carry CENTER.
        if("moreFunction".equals(function.getFunctionId())){
            holder.ivItemFunctionIcon.setImageResource(R.mipmap.icon_hospital_gd);
            holder.ivItemFunctionIcon.setScaleType(ImageView.ScaleType.CENTER);
        }else{
            holder.ivItemFunctionIcon.setScaleType(holder.defaultScaleType);
        }

        holder.tvItemFunctionName.setText(function.getFunctionName());

        // The click listener relies on this tag to know which entry the view shows now.
        holder.itemView.setTag(function);
    }

    @Override
    public FunctionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.item_hospital_main_function, parent, false);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the model of the latest bind, so recycled views act on their current
                // entry.
                FunctionModel functionModel = (FunctionModel)itemView.getTag();

                if("moreFunction".equals(functionModel.getFunctionId())){
                    showMoreFunctionPopup(itemView);
                }else{
                    // Without a registered listener, taps on ordinary entries are ignored.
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
        // Throws if functions is null; the constructor does not check it.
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
            // Saved before any bind changes it, so ordinary entries can get back the layout's
            // scale type.
            defaultScaleType = ivItemFunctionIcon.getScaleType();
        }
    }

    /**
     * Replaces any earlier listener; null turns off handling of ordinary taps.
     */
    public void setOnFunctionItemClickListener(OnFunctionItemClickListener listener){
        itemClickListener = listener;
    }

    public interface OnFunctionItemClickListener{

        void onFunctionItemClick(FunctionModel function);
    }
}
