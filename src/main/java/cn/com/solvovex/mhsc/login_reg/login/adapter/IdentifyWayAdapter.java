/*
 * Shows IdentifyWayBean entries as selectable rows, each with an icon chosen from the entry's
 * rzfsbh code, its rzfsmc text and a selected or unselected marker. createViewHolder,
 * bindViewHolder and getLayoutId override hooks of BaseListAdapter, which supplies the items list
 * and activity used here. Tapping a row makes it the selected entry, redraws the list and then
 * tells the registered listener. getSelectedItem reads the choice back from the beans' own flags.
 */
package cn.com.solvovex.mhsc.login_reg.login.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.BaseListAdapter;
import cn.com.solvovex.mhsc.base.BaseViewHolder2;
import cn.com.solvovex.mhsc.base.OnItemClickListener;
import cn.com.solvovex.mhsc.login_reg.login.bean.IdentifyWayBean;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class IdentifyWayAdapter extends BaseListAdapter<IdentifyWayBean, IdentifyWayAdapter.VH> {
    private static final String TAG = "Debug_"
            + IdentifyWayAdapter.class.getSimpleName();
    private OnItemClickListener itemClickListener;

    public IdentifyWayAdapter(BaseActivity context, List<IdentifyWayBean> data) {
        super(context, data);
    }

    /**
     * Keeps one listener for row taps, so a later call replaces the earlier one. Passing null
     * turns notification off.
     */
    public void OnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Returns the first item whose flag is set, or null when none is, as on an empty list or when
     * no flag has been set.
     */
    @Nullable
    public IdentifyWayBean getSelectedItem() {
        for (IdentifyWayBean item : items) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected VH createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected void bindViewHolder(VH holder, final IdentifyWayBean item, final int position) {
        // The icon starts as the alipay image, so zmrz, alisdk and any code not listed below keep
        // it. The code must not be null, because a switch on a null String throws
        // NullPointerException.
        int resId = R.mipmap.icon_identify_alipay;
        switch (item.getRzfsbh()) {
            case "zhy":
                resId = R.mipmap.icon_zhy;
                break;
            case "dxrz":
                resId = R.mipmap.icon_dxrz;
                break;
            case "sgyt":
                resId = R.mipmap.icon_identify_way_local;
                break;
            case "zmrz":
            case "alisdk":
                // keep the default alipay icon
                break;
            case "wx":
                resId = R.mipmap.icon_wx_small;
                break;
            case "yl":
                resId = R.mipmap.icon_identify_union_pay;
                break;
            case "senseid":
                resId = R.mipmap.icon_senseid_logo;
                break;
        }
        holder.wayIv.setImageResource(resId);
        // The marker follows each bean's own flag, so the rebind after notifyDataSetChanged
        // redraws every row's state.
        if (item.isSelected()) {
            holder.selectIv.setImageDrawable(DrawableUtils
                    .getDrawable(activity, R.mipmap.icon_selected_56_px));
        } else {
            holder.selectIv.setImageResource(R.mipmap.icon_not_selected_56px);
        }
        // A null name shows as empty text.
        holder.wayNameTv.setText(item.getRzfsmc() == null ? "" : item.getRzfsmc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row that is already selected changes no flags and skips the redraw,
                // but the listener below still fires. Otherwise the tapped item is set and every
                // other item is cleared, so only the tapped item stays selected.
                if (!item.isSelected()) {
                    item.setSelected(true);
                    for (IdentifyWayBean way : items) {
                        if (way != item) {
                            way.setSelected(false);
                        }
                    }
                    notifyDataSetChanged();
                }
                if (itemClickListener != null) {
                    // position is the value captured when this row was last bound.
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_identify_way;
    }

    /**
     * Holder whose annotated fields are filled by ButterKnife.bind through
     * IdentifyWayAdapter$VH_ViewBinding, which throws if any of the three ids is missing from the
     * row.
     */
    class VH extends BaseViewHolder2 {

        @BindView(R.id.tv_way_name)
        TextView wayNameTv;
        @BindView(R.id.iv_way)
        ImageView wayIv;
        @BindView(R.id.iv_select)
        ImageView selectIv;

        protected VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
