/*
 * Supplies grid cells for a list of EmPolicyGridBean items, each showing an optional label and an
 * optional icon. getView inflates one of two layouts chosen by the employmentStyle flag. It caches
 * the looked-up child views in a holder stored as the view's tag, then rebinds that holder on
 * every call. When the flag is false, the first six positions also get a colored circle background
 * chosen by position.
 */
package cn.com.solvovex.mhsc.models.employment_policy.grid;

import android.content.Context;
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

public class EmPolicyGridAdapter extends BaseAdapter {

    private Context context;
    private List<EmPolicyGridBean> items;
    private static final String logTag = "Debug_" + EmPolicyGridAdapter.class.getSimpleName();
    /**
     * Chooses the cell layout and whether position-based circle backgrounds apply; it starts true
     * and nothing in this class changes it.
     */
    private boolean employmentStyle = true;

    public EmPolicyGridAdapter(Context context, List<EmPolicyGridBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so the grid shows nothing instead of failing.
        return this.items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.items != null ? items.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; only a fresh cell is inflated, with parent passed for
        // layout parameters but not attached.
        if (convertView == null) {
            if (employmentStyle) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_employment_policy_gridview, parent, false);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_home_gridview, parent, false);
            }
        }
        // The tag doubles as a marker: a view without a holder has not had its children looked up
        // or scaled yet, so both happen once per view.
        EmPolicyGridHolder holder = (EmPolicyGridHolder) convertView.getTag();
        if (holder == null) {
            holder = new EmPolicyGridHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_contioner);
            holder.circleView = (ImageView) convertView.findViewById(R.id.iv_bg_circle);
            convertView.setTag(holder);
            // Kept inside the holder-null branch so a recycled view is not scaled a second time.
            AutoUtils.autoSize(convertView);
        }

        // Positions 0 to 5 map to yellow, red, green, blue, orange and bg_cricle_ching; position 6
        // and beyond set nothing, so the circle keeps the image from the view's previous use.
        if (!employmentStyle) {
            switch (position) {
                case 0: {
                    holder.circleView.setImageResource(R.mipmap.bg_cricle_yellow);
                    break;
                }
                case 1: {
                    holder.circleView.setImageResource(R.mipmap.bg_cricle_red);
                    break;
                }
                case 2: {
                    holder.circleView.setImageResource(R.mipmap.bg_cricle_green);
                    break;
                }
                case 3: {
                    holder.circleView.setImageResource(R.mipmap.bg_cricle_blue);
                    break;
                }
                case 4: {
                    holder.circleView.setImageResource(R.mipmap.bg_circle_orange);
                    break;
                }
                case 5: {
                    holder.circleView.setImageResource(R.mipmap.bg_cricle_ching);
                    break;
                }
            }
        }

        EmPolicyGridBean recordBean = items.get(position);
        // Both views are hidden first so a recycled cell shows nothing stale; with a null bean the
        // cell stays blank but keeps its space, because INVISIBLE still takes up layout.
        holder.nameView.setVisibility(View.INVISIBLE);
        holder.iconView.setVisibility(View.INVISIBLE);

        if (recordBean != null) {
            // A null or empty name removes the label from the layout (GONE), unlike the INVISIBLE
            // placeholder above.
            if (recordBean.getName() == null || recordBean.getName().equals("")) {
                holder.nameView.setVisibility(View.GONE);
            } else {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(recordBean.getName());
            }
            // -1 marks an item without an icon, which stays invisible; for example, a bean with
            // name set and resource -1 shows only its label.
            if (recordBean.getResource() != -1) {
                holder.iconView.setVisibility(View.VISIBLE);
                try {
                    holder.iconView.setImageDrawable(context.getResources().getDrawable(recordBean.getResource()));
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(logTag, "Exception:" + e);
                }
            }
        }

        return convertView;
    }

    /**
     * Per-cell view cache kept in the view's tag; circleView is written only in the non-employment
     * style.
     */
    class EmPolicyGridHolder {
        TextView nameView;
        ImageView iconView;
        ImageView circleView;
    }
}
