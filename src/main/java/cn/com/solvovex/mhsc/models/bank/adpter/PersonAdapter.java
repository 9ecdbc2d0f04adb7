/*
 * Shows one row per DataStore entry, with the name from field "djrxm" and the id from field
 * "djrsfzhm". Each row's delete area reports the row's id and position to the DeleteListener given
 * at construction. The adapter never removes rows itself. The DataStore is held by reference, so
 * its current contents are read on each getCount and getView.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * Lists managed persons with a delete action per row.
 */
public class PersonAdapter extends BaseAdapter {

    private static String TAG = PersonAdapter.class.getSimpleName();


    private BaseActivity activity;

    private DataStore dataStore;

    private DeleteListener listener;


    /**
     * Callback for a row's delete area. It receives the id as produced by getId, which may be an
     * empty string, and the row position.
     */
    public interface DeleteListener {
        public void onDelete(String id, int position);
    }


    public PersonAdapter(BaseActivity activity, DataStore dataStore, DeleteListener listener) {

        this.activity = activity;
        this.dataStore = dataStore;
        this.listener = listener;
    }

    /**
     * Reads the id field of the row at this position. Concatenating with "" turns a null field
     * into the text "null". Any exception, for example from an out-of-range position, is logged
     * and the empty string is returned.
     */
    public String getId(int position) {
        String id = "";
        try {
            id = "" + dataStore.getRow(position).get("djrsfzhm");
        } catch (Exception e) {
            Logger2.debug(TAG, "getId error : " + e);
        }
        return id;
    }

    @Override
    public int getCount() {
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

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_manage_person, parent, false);

        // The view tag caches the holder, so the lookups below run only for a newly inflated view.
        PersonViewHolder holder = (PersonViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new PersonViewHolder();

            holder.nameView = (TextView) convertView
                    .findViewById(R.id.txt_name);
            holder.idView = (TextView) convertView
                    .findViewById(R.id.txt_id);

            ImageView deleteIcon = (ImageView) convertView.findViewById(R.id.img_delete);
            holder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.layout_delete);

            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);

        }


        String name = "";
        String id = "";
        // Both reads share one try block. If the lookup throws, name stays empty and id is reset,
        // so the row shows blank text instead of the values left over from a recycled view.
        try {
            DebugLog.logDebug(TAG, "message" + dataStore.get(position));
            DataObject currentPersonData = dataStore.get(position);
            String personName = "" + currentPersonData.get("djrxm");
            id = "" + currentPersonData.get("djrsfzhm");
            // the name is only shown once both values were read
            name = personName;
        } catch (Exception e) {
            Logger2.debug(TAG, "getView Exception : " + e);
            id = "";
        }

        holder.nameView.setText(name);
        holder.idView.setText(id);

        // A new listener is set on every bind, so a recycled row reports its current position
        // rather than the one it first showed. The id is looked up again through getId at click
        // time, so it reflects the DataStore contents at that moment.
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(getId(position), position);
            }
        });

        return convertView;
    }


    class PersonViewHolder {
        TextView nameView;
        TextView idView;
        LinearLayout deleteLayout;
    }

}
