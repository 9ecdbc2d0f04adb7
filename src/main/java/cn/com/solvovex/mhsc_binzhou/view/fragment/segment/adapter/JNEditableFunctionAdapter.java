/*
 * Feeds a grid of function shortcuts in which each EditFunctionBean becomes an item showing an
 * icon and a name. Tapping an item either calls the more-listener or asks Navigator to open the
 * function by its id. The adapter holds the caller's list and activity by reference.
 * setMoreListener must be called before a "more" item is tapped, because the click reads the field
 * at that moment.
 */
package cn.com.solvovex.mhsc_binzhou.view.fragment.segment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models.employment_policy.bean.EditFunctionBean;
import cn.com.solvovex.mhsc.api2.Navigator;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc_binzhou.R;
import cn.com.solvovex.mhsc_binzhou.view.fragment.segment.view.SegmentFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

//自定义Function 的Adapter
public class JNEditableFunctionAdapter extends RecyclerView.Adapter<JNEditableFunctionAdapter.ViewHolder> {
    private BaseActivity activity;
    private List<EditFunctionBean> functions;
    private SegmentFragment.OnMoreClickListener moreListener;

    public JNEditableFunctionAdapter(BaseActivity activity, List<EditFunctionBean> functions) {
        this.activity = activity;
        this.functions = functions;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_editable_function, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind works on a new bean that Gson rebuilds from the stored bean's JSON, skipping
        // transient fields, so the views never read the list's own object.
        EditFunctionBean bean = JsonBean.newGsonExcludeTransient().fromJson(functions.get(position).toJson(), EditFunctionBean.class);
        // A non-empty URL is loaded by Glide, which shows a placeholder while loading and an error
        // image on failure; a null or empty URL falls back to the bean's local drawable resource.
        if (bean.getImageurl() != null && !bean.getImageurl().equals("")) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_zw_y).error(R.mipmap.icon_error);
            Glide.with(activity).load(bean.getImageurl()).apply(options).into(holder.iconIv);
        } else {
            holder.iconIv.setImageResource(bean.getResource());
        }
        holder.nameTv.setText(bean.getFnname());
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id "more" is reserved for the listener, which is called without a null check
                // and so must already be set.
                if (bean.getFnid().equals("more")) {
                    JNEditableFunctionAdapter.this.moreListener.onMoreClick();
                } else {
                    // Every other id is opened with false as the second argument, whereas the grid
                    // in SegmentFragment passes each bean's isLogin().
                    Navigator.getInstance(activity).open(bean.getFnid(), false);
                }
            }
        };
        // the name takes taps too, and does what the whole item does
        holder.nameTv.setOnClickListener(open);
        holder.itemView.setOnClickListener(open);
    }

    public void setMoreListener(SegmentFragment.OnMoreClickListener moreListener) {
        this.moreListener = moreListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return functions == null ? 0 : functions.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iconIv;
        @BindView(R.id.tv_name)
        TextView nameTv;

        ViewHolder(View view) {
            super(view);
            // AutoUtils scales the item's sizes before ButterKnife fills iconIv and nameTv.
            AutoUtils.autoSize(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
