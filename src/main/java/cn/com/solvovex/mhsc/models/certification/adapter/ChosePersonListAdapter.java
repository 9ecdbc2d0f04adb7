/*
 * Backs a ListView-style widget with ChosePersonItemBean rows showing djrxm and djrsfzhm. getView
 * reuses a recycled row and the ViewHolder kept in its tag, so view lookups and AutoUtils scaling
 * happen only when a row is first built. Positions double as item ids.
 */
package cn.com.solvovex.mhsc.models.certification.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.certification.bean.ChosePersonItemBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ChosePersonListAdapter extends BaseAdapter {
    private BaseActivity activity;
    private List<ChosePersonItemBean> items;

    public ChosePersonListAdapter(BaseActivity baseActivity, List<ChosePersonItemBean> items) {
        activity = baseActivity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so no position is requested from getItem or getView.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so the same id can refer to a different person after the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_chose_person, parent, false);
        }
        // The tag is checked apart from convertView, so even a passed-in view with no holder gets
        // one built and stored.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.nameTv = convertView.findViewById(R.id.tv_name);
            holder.idTv = convertView.findViewById(R.id.tv_id);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        holder.nameTv.setText(items.get(position).getDjrxm());
        holder.idTv.setText(items.get(position).getDjrsfzhm());
        return convertView;
    }

    class ViewHolder {
        TextView nameTv;
        TextView idTv;
    }
}
