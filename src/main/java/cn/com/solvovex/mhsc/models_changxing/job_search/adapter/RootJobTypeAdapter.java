/*
 * Lists RootJobType entries in item_root_job_type rows and keeps one marked as selected through
 * each item's flag string. bindViewHolder paints a row from its flag. A tap sets the tapped item's
 * flag to "1" and every other item in the base list to "0", redraws the list, and reports the
 * position and item to the select listener.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.BaseListAdapter;
import cn.com.solvovex.mhsc.base.BaseViewHolder2;
import cn.com.solvovex.mhsc.models_changxing.job_search.bean.RootJobType;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class RootJobTypeAdapter extends BaseListAdapter<RootJobType, RootJobTypeAdapter
        .RootViewHolder> {

    public RootJobTypeAdapter(BaseActivity activity, List<RootJobType> data) {
        super(activity, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_root_job_type;
    }

    @Override
    protected RootViewHolder createViewHolder(View itemView) {
        return new RootViewHolder(itemView);
    }

    @Override
    protected void bindViewHolder(final RootViewHolder holder, final RootJobType jobType,
                                  final int position) {
        holder.tvRootJobName.setText(jobType.getZwdlmc());
        // Only "0" draws a row as unselected, with a grey background and hidden indicator. Any
        // other flag draws it white with the indicator shown, so several rows can look selected
        // until the first tap resets them.
        if (jobType.getFlag().equals("0")) {
            holder.layoutRoot.setBackgroundColor(Color.parseColor("#F1F5FA"));
            holder.indicator.setAlpha(0);
        } else {
            holder.layoutRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.indicator.setAlpha(1);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jobType.setFlag("1");
                // The tapped row is repainted at once; notifyDataSetChanged below redraws the
                // others from their new flags.
                holder.layoutRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.indicator.setAlpha(1);
                // Tapping position 2 of four items leaves the flags as "0","0","1","0".
                for (int i = 0; i < items.size(); i++) {
                    if (i != position) {
                        items.get(i).setFlag("0");
                    }
                }
                notifyDataSetChanged();
                // The listener is called after the redraw and without a null check, so it must be
                // set before a row is tapped.
                selectListener.onRootJobTypeSelected(position, jobType);
            }
        });
    }

    public class RootViewHolder extends BaseViewHolder2 {
        @BindView(R.id.layout_root)
        LinearLayout layoutRoot;
        @BindView(R.id.indicator_view)
        View indicator;
        @BindView(R.id.tv_root_job_name)
        TextView tvRootJobName;

        protected RootViewHolder(View view) {
            super(view);
        }
    }

    public interface RootJobTypeSelectListener {
        void onRootJobTypeSelected(int position, RootJobType data);
    }

    private RootJobTypeSelectListener selectListener;

    public void setOnItemSelectListener(RootJobTypeSelectListener listener) {
        this.selectListener = listener;
    }
}
