/*
 * Binds a list of LawsListBean records to rows that show a title and a description. Recycled rows
 * are reused, and their two text views are cached in a holder kept as the row's tag.
 */
package cn.com.solvovex.mhsc.models.laws_regulations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.employment_policy.child_models.laws_regulations.bean.LawsListBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 *   法律法规列表 listview 的Adapter
 */
public class LawsListAdapter extends BaseAdapter {
    private Context context;
    private List<LawsListBean> items;

    public LawsListAdapter(Context context, List<LawsListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of failing.
        return this.items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.items != null ? items.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_laws_list, parent, false);
        // A missing holder means this view has not yet had its lookups and AutoUtils scaling, so
        // both run once per view.
        LawsListHolder holder = (LawsListHolder) convertView.getTag();
        if (holder == null) {
            holder = new LawsListHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.txt_name);
            holder.descView = (TextView) convertView.findViewById(R.id.txt_desc);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }

        // Both texts are cleared first so a recycled row never shows the previous record's text
        // when the bean or one of its fields is null.
        holder.titleView.setText("");
        holder.descView.setText("");

        LawsListBean recordBean = items.get(position);
        if (recordBean != null) {
            // Each field is written only when non-null; an empty string is shown as empty text.
            if (recordBean.getTitle() != null) holder.titleView.setText(recordBean.getTitle());
            if (recordBean.getDesc() != null) holder.descView.setText(recordBean.getDesc());
        }

        return convertView;
    }

    class LawsListHolder {
        TextView titleView;
        TextView descView;
    }
}
