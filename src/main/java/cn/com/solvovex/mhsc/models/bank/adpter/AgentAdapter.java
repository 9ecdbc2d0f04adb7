/*
 * Feeds a list view with rows read from a DataStore. Each row shows the entry's "djrxm" value and
 * a masked form of its "djrsfzhm" value, and one holder is reused per recycled row view. The three
 * getters at the end read the same keys, plus "userid", through getRow and return them unmasked.
 * They fall back to an empty string whenever the lookup throws.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.DataMasker;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 绑定账号列表
 */

public class AgentAdapter extends BaseAdapter {
    private static String TAG = AgentAdapter.class.getSimpleName();

    /**
     * Used only as the context for inflating rows.
     */
    private BaseActivity activity;
    /**
     * May be null: getCount then reports 0 so no row is requested, and getItem returns the
     * position itself, boxed as an Integer.
     */
    private DataStore data;

    public AgentAdapter(BaseActivity activity, DataStore data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data != null ? data.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_agent, parent, false);
        }
        // A null tag marks a view that has not been set up yet. The holder is built and autosized
        // only once, and later binds only reset the two texts.
        AgentViewHolder holder = (AgentViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new AgentViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
            holder.idText = (TextView) convertView.findViewById(R.id.txt_id);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        // Both texts start empty, so if any lookup below throws, the row shows blanks instead of
        // values from the row it showed before.
        String name = "";
        String id = "";
        try {
            DebugLog.logDebug(TAG, "message" + String.valueOf(data.get(position)));
            DataObject ob = data.get(position);
            // String concatenation turns a null value into the text "null", not an empty string.
            // The name is committed only after the id read succeeds, so a failure reading
            // "djrsfzhm" leaves both texts empty.
            String nameValue = ob.get("djrxm") + "";
            id = ob.get("djrsfzhm") + "";
            name = nameValue;
        } catch (Exception e) {
            Logger2.debug(TAG, "getView Exception : " + e);
        }
        holder.nameText.setText(name);
        // Only the displayed id goes through DataMasker.maskRange with 6 and 4; getIdCard returns
        // the value unmasked.
        holder.idText.setText(DataMasker.maskRange(id, 6, 4));
        return convertView;
    }

    class AgentViewHolder {
        TextView nameText;
        TextView idText;
    }

    /**
     * Reads through getRow rather than the get used in getView. Any exception, including the one
     * from a null data store, yields an empty string.
     */
    public String getIdCard(int i) {
        String id = "";
        try {
            id = data.getRow(i).get("djrsfzhm") + "";
        } catch (Exception e) {
            Logger2.debug(TAG, "getId error : " + e);
        }
        return id;
    }

    public String getName(int i) {
        String name = "";
        try {
            name = data.getRow(i).get("djrxm") + "";
        } catch (Exception e) {
            Logger2.debug(TAG, "getName error : " + e);
        }
        return name;
    }

    /**
     * Same empty-string fallback as getIdCard, for the "userid" key.
     */
    public String getUserId(int i) {
        String id = "";
        try {
            id = data.getRow(i).get("userid") + "";
        } catch (Exception e) {
            Logger2.debug(TAG, "getId error : " + e);
        }
        return id;
    }
}
