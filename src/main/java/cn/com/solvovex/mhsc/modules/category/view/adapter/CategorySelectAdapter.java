/*
 * List adapter that shows each row of a DataStore with its xzmc name and a check icon, and keeps
 * the selection in a boolean array parallel to the rows. notifyDataSetChanged rebuilds that array
 * from each row's bxbz flag. getView paints the icon from the array and lets a tap toggle only
 * rows whose bxbz is "0", showing a toast for the rest. getSelectedData writes the array back into
 * each row's yxbz. The constructor leaves every entry false, so rows show unchecked until
 * notifyDataSetChanged first runs.
 */
package cn.com.solvovex.mhsc.modules.category.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.zhy.autolayout.utils.AutoUtils;

public class CategorySelectAdapter extends BaseAdapter {
    private static final String TAG = "Debug_" + CategorySelectAdapter.class.getSimpleName();
    private BaseActivity activity;

    // 所选的数据
    private boolean checked[];

    // 数据
    private DataStore dataStore;

    public CategorySelectAdapter(BaseActivity activity, DataStore dataStore) {
        this.activity = activity;
        this.dataStore = dataStore;

        // Holds one flag per row. getView and getSelectedData index it by position, so
        // notifyDataSetChanged must resize it whenever the row count changes.
        checked = new boolean[getCount()];
    }

    // Writes the selection state of each row into its "yxbz" flag
    public DataStore getSelectedData() {
        for (int i = 0; i < getCount(); i++) {
            if (checked[i]) {
                // Modifies the rows of the adapter's own store and returns that same object. If a
                // put throws, its stack trace is printed and the loop moves on to the next row.
                try {
                    dataStore.getRow(i).put("yxbz", "1");
                } catch (AppException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    dataStore.getRow(i).put("yxbz", "0");
                } catch (AppException e) {
                    e.printStackTrace();
                }
            }
        }

        return dataStore;
    }

    @Override
    public int getCount() {
        // A null store counts as zero rows, which gives the constructor an empty array.
        return dataStore != null ? dataStore.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataStore != null ? dataStore.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        TextView nameText;
        ImageView checkBox;
        LinearLayout rootView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holderRef = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(R.layout.item_chose_category, parent, false);

        }
        // A recycled view keeps its holder from the tag, while a fresh view gets a new one that is
        // stored below.
        Object viewHolder = convertView.getTag();
        if (viewHolder == null) {
            holderRef = new ViewHolder();
        } else {
            holderRef = (ViewHolder) convertView.getTag();
        }
        // The views are looked up again on every bind, so the holder always points at this
        // convertView's own children.
        holderRef.nameText = (TextView) convertView.findViewById(R.id.txt_category_name);
        holderRef.checkBox = (ImageView) convertView.findViewById(R.id.category_check_box);
        holderRef.rootView = (LinearLayout) convertView.findViewById(R.id.root_view);
        convertView.setTag(holderRef);
        AutoUtils.autoSize(convertView);

        DebugLog.logDebug(TAG, "message" + dataStore.get(position));

        final DataObject data = (DataObject) dataStore.get(position);
        String xzmc = null;
        try {
            xzmc = data.getString("xzmc");
        } catch (Exception e) {
            LogUtils2.debug(TAG, "Exception " + e.getMessage());
        }
        holderRef.nameText.setText(xzmc == null ? "" : xzmc);

        String bxbz = null;
        // If reading bxbz throws, the value is treated as "0" and the row can be toggled;
        // notifyDataSetChanged treats the same case as unchecked.
        try {
            bxbz = data.getString("bxbz");
        } catch (Exception e) {
            LogUtils2.debug(TAG, "不存在必选标志");
            bxbz = "0";
        }
        if (checked[position]) {
            holderRef.checkBox.setBackground(DrawableUtils.getDrawable(activity, R.mipmap.icon_selected_56_px));
        } else {
            holderRef.checkBox.setBackgroundResource(R.mipmap.icon_not_selected_56px);
        }

        final ViewHolder finalHolderRef = holderRef;
        final String requiredFlag = bxbz;
        // The listener is replaced on each bind, so it always acts on this position's flag and
        // this view's icon.
        holderRef.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any bxbz other than "0" locks the row. With bxbz "1", the row starts checked
                // after notifyDataSetChanged, and a tap only repaints the icon and shows the
                // toast.
                if ("0".equals(requiredFlag)) {
                    if (checked[position]) {
                        finalHolderRef.checkBox.setBackgroundResource(R.mipmap.icon_not_selected_56px);
                        checked[position] = false;
                        LogUtils2.verbose(TAG, "项目：" + position + "已取消选择");
                    } else {
                        finalHolderRef.checkBox.setBackground(DrawableUtils.getDrawable(
                                finalHolderRef.checkBox.getContext(),
                                R.mipmap.icon_selected_56_px));
                        checked[position] = true;
                        LogUtils2.verbose(TAG, "项目：" + position + "已选择");
                    }
                } else {
                    finalHolderRef.checkBox.setBackgroundResource(checked[position]
                            ? R.mipmap.icon_selected_56_px : R.mipmap.icon_not_selected_56px);
                    ToastUtils2.forActivity(activity).showShort("该项为必选项，不能取消！");
                }
            }
        });

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        LogUtils2.verbose(TAG, "notifyDataSetChanged");
        // A fresh array drops every tap made so far and resets each row from bxbz. For bxbz values
        // "1" and "0", the flags become true and false.
        checked = new boolean[dataStore.size()];

        for (int i = 0; i < checked.length; i++) {
            try {
                String bxbz = dataStore.getRow(i).getString("bxbz");
                checked[i] = "0".equals(bxbz) ? false : true;
            } catch (Exception e) {
                checked[i] = false;
                LogUtils2.debug(TAG, "不存在必选标志");
            }
        }

        super.notifyDataSetChanged();
    }
}
