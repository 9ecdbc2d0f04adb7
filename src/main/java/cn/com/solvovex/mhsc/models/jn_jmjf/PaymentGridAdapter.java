/*
 * Feeds a GridView from a list of EmPolicyGridBean items, one inflated cell per item showing its
 * name and an icon drawable looked up from the item's resource id. Cells are recycled: getView
 * reuses convertView and keeps its two child views in a ViewHolder stored as the view's tag, so
 * the lookups and AutoUtils sizing run once per inflated cell.
 */
package cn.com.solvovex.mhsc.models.jn_jmjf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.employment_policy.bean.EmPolicyGridBean;
import cn.com.solvovex.mhsc.utils.DebugLog;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PaymentGridAdapter extends BaseAdapter {
    private Context context;
    private List<EmPolicyGridBean> gridBeans;
    private static final String tag = "Debug_" + PaymentGridAdapter.class.getSimpleName();

    public PaymentGridAdapter(Context c, List<EmPolicyGridBean> gridBeans) {
        context = c;
        this.gridBeans = gridBeans;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so the grid draws nothing instead of failing.
        return gridBeans != null ? gridBeans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return gridBeans != null ? gridBeans.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_payment_lsit_gridview,
                    parent, false);
        }
        // A recycled view already carries its holder; only a freshly inflated view has no tag and
        // needs the child lookups.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_contioner);
            convertView.setTag(holder);
            // Scaling runs only when the holder is first created, so a recycled cell is not scaled
            // a second time.
            AutoUtils.autoSize(convertView);
        }
        EmPolicyGridBean emPolicyGridBean = gridBeans.get(position);
        // Both children are hidden first because a recycled cell still shows the previous item's
        // name and icon; a null bean therefore leaves a blank cell that still takes its space.
        holder.nameText.setVisibility(View.INVISIBLE);
        holder.iconView.setVisibility(View.INVISIBLE);
        if (emPolicyGridBean != null) {
            if (emPolicyGridBean.getName() != null
                    && !emPolicyGridBean.getName().equals("")) {
                holder.nameText.setVisibility(View.VISIBLE);
                holder.nameText.setText(emPolicyGridBean.getName());
            } else {
                // An empty or null name uses GONE, so the text takes no space, unlike the icon,
                // which is only made INVISIBLE.
                holder.nameText.setVisibility(View.GONE);
            }
            int resource = emPolicyGridBean.getResource();
            // -1 marks an item with no icon; the icon then stays INVISIBLE from the reset above.
            if (resource != -1) {
                holder.iconView.setVisibility(View.VISIBLE);
                try {
                    Drawable drawale = context.getResources().getDrawable(
                            emPolicyGridBean.getResource());
                    holder.iconView.setImageDrawable(drawale);
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(tag, "Exception:" + e);
                }
            }
        }

        return convertView;
    }

    class ViewHolder {
        TextView nameText;
        ImageView iconView;
    }
}
