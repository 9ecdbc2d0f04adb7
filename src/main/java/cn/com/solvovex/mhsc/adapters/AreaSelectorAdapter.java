/*
 * Renders a list of TypeInfo entries as single text rows, each showing the entry's content. Row
 * views are recycled, and each one caches a ViewHolder in its tag.
 */
package cn.com.solvovex.mhsc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_taian.bean.TypeInfo;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AreaSelectorAdapter extends BaseAdapter {
    private Context context;
    private List<TypeInfo> items;

    public AreaSelectorAdapter(Context context, List<TypeInfo> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested from getView.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return items != null ? items.get(i) : i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_area_selecter, viewGroup, false);
        }

        // A recycled row keeps its holder in the tag, but a fresh inflate has none, so the text
        // view is looked up and AutoUtils sizing applied once per view.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (null == holder) {
            holder = new ViewHolder();
            holder.areaView = (TextView) convertView.findViewById(R.id.txt_area);

            AutoUtils.autoSize(convertView);
            convertView.setTag(holder);
        }

        holder.areaView.setText("");

        String name = items.get(i).getContent();
        // Concatenation with an empty string turns a null content into the text "null".
        holder.areaView.setText("" + name);

        return convertView;
    }

    class ViewHolder {
        TextView areaView;
    }
}
