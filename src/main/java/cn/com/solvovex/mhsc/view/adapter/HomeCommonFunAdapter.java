/*
 * Grid adapter for EmPolicyGridBean cells, built on BaseListAdapter, which supplies the row flow,
 * the VH holder type and the activity field used here. When showCircle is set, binding colors the
 * background circle by position. It then shows the name and the drawable resource only when the
 * bean supplies them.
 */
package cn.com.solvovex.mhsc.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.BaseListAdapter;
import cn.com.solvovex.mhsc.base.BaseViewHolder2;
import cn.com.solvovex.mhsc.models.employment_policy.bean.EmPolicyGridBean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class HomeCommonFunAdapter extends BaseListAdapter<EmPolicyGridBean, HomeCommonFunAdapter.VH> {
    private static final String TAG = "Debug_" + HomeCommonFunAdapter.class.getSimpleName();
    /**
     * Read on every bind, so a change made through setShowCircle appears once rows are bound
     * again.
     */
    private boolean showCircle = true;
    public HomeCommonFunAdapter(BaseActivity activity, List<EmPolicyGridBean> items) {
        super(activity, items);
    }

    /**
     * 创建 ViewHolder  Override 此方法要返回一个 {@link BaseViewHolder2} 的实例
     *
     * @param view 条目视图
     * @return VH
     */
    @Override
    protected VH createViewHolder(View view) {
        return new VH(view);
    }

    /**
     * 绑定 ViewHolder 数据  如 Holder.etLabel.setHint(item.getHint())
     *
     * @param holder    ViewHolder
     * @param item      数据
     * @param position  位置
     */
    @Override
    protected void bindViewHolder(VH holder, EmPolicyGridBean item, int position) {
        if(showCircle){
            // Positions 0 through 5 each get their own circle color; positions 6 and up get no
            // call, which leaves the circle image untouched.
            switch (position){
                case 0:
                    holder.bgCircleIv.setImageResource(R.mipmap.bg_cricle_yellow);
                    break;
                case 1:
                    holder.bgCircleIv.setImageResource(R.mipmap.bg_cricle_red);
                    break;
                case 2:
                    holder.bgCircleIv.setImageResource(R.mipmap.bg_cricle_green);
                    break;
                case 3:
                    holder.bgCircleIv.setImageResource(R.mipmap.bg_cricle_blue);
                    break;
                case 4:
                    holder.bgCircleIv.setImageResource(R.mipmap.bg_circle_orange);
                    break;
                case 5:
                    holder.bgCircleIv.setImageResource(R.mipmap.bg_cricle_ching);
                    break;
            }
        }

        // Both views start hidden, so a null bean leaves an empty cell; the checks below reveal
        // only what the bean provides.
        holder.nameTv.setVisibility(View.INVISIBLE);
        holder.containerIv.setVisibility(View.INVISIBLE);
        if (item == null) {
            return;
        }
        if (item.getName() != null && !item.getName().equals("")) {
            holder.nameTv.setVisibility(View.VISIBLE);
            holder.nameTv.setText(item.getName());
        } else {
            // A null or empty name collapses the text with GONE instead of INVISIBLE, so it takes
            // no space in the cell.
            holder.nameTv.setVisibility(View.GONE);
        }
        // -1 marks a bean with no image; in that case the image view stays INVISIBLE.
        if (item.getResource() != -1) {
            holder.containerIv.setVisibility(View.VISIBLE);
            // If loading the drawable throws, the exception is printed and logged and the bind
            // carries on.
            try {
                holder.containerIv.setImageDrawable(activity.getResources().getDrawable(item.getResource()));
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.logDebug(TAG, "Exception:" + e);
            }

        }
    }

    public void setShowCircle(boolean showCircle) {
        this.showCircle = showCircle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_gridview;
    }

    class VH extends BaseViewHolder2 {

        @BindView(R.id.name)
        TextView nameTv;
        @BindView(R.id.iv_contioner)
        ImageView containerIv;

        @BindView(R.id.iv_bg_circle)
        ImageView bgCircleIv;

        protected VH(View convertView) {
            super(convertView);
        }
    }
}
