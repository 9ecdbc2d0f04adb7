/*
 * Binds a list of training institutions to a list widget. getCount sizes the list, and getView
 * reuses the recycled row or inflates a new one, then fills its title, zone and address text views
 * from the item at that position. The constructor keeps the caller's list by reference, so later
 * changes to it appear once the adapter is notified.
 */
package cn.com.solvovex.mhsc.ui.training.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zibo.training_institutions_search.bean.TrainingItemData;

import java.util.List;

/**
 * 培训机构列表的适配器：每行显示机构名称、所在区域和地址
 */
public class CameraController extends BaseAdapter {
    private Context context;
    private List<TrainingItemData.TrainingItem> items;

    public CameraController(Context context, List<TrainingItemData.TrainingItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, which keeps getItem and getView, neither of which
        // checks for null, from being called.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false keeps the row root's layout
            // parameters without adding the row, which the list view does itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_training_institution, parent, false);
        }
        TrainingItemData.TrainingItem item = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_zone)).setText(item.getZone());
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(item.getAddress());
        return convertView;
    }
}
