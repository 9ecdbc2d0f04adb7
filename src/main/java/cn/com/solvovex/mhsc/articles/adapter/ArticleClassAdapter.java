/*
 * Lists article categories from a DataStore, showing each row's classname. On tap it opens
 * ArticleListActivity with that row's classid and the adapter-wide title. Views are recycled with
 * a view holder kept in the view's tag, and a null dataStore gives an empty list.
 */
package cn.com.solvovex.mhsc.articles.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_binzhou.articles.activity.ArticleListActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.zhy.autolayout.utils.AutoUtils;

import cn.com.solvovex.mhsc.utils.LogUtils2;

public class ArticleClassAdapter extends BaseAdapter {
    private static final String TAG = "Debug_" + ArticleAdapter.class.getSimpleName();

    private BaseActivity activity;
    private DataStore dataStore;
    /**
     * This field is read when a row is tapped, so ArticleListActivity gets the latest setTitle
     * value, even for rows bound earlier.
     */
    private String title;

    public ArticleClassAdapter(BaseActivity activity, DataStore dataStore) {
        this.activity = activity;
        this.dataStore = dataStore;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getCount() {
        return dataStore != null ? dataStore.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return dataStore != null ? dataStore.get(i) : i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = view;
        if (v == null) {
            v = LayoutInflater.from(activity).inflate(R.layout.item_contents_binzhou, viewGroup, false);
        }


        // The holder is built once per inflated view; later binds of a recycled view reuse it and
        // skip autoSize.
        ClassViewHolder holder = (ClassViewHolder) v.getTag();
        if (holder == null) {
            holder = new ClassViewHolder();
            holder.nameView = (TextView) v.findViewById(R.id.txt_name);
            holder.contentLayout = (LinearLayout) v.findViewById(R.id.layout_content);

            AutoUtils.autoSize(v);
            v.setTag(holder);
        }

        DataObject dataObject;
        // When getRow throws, an empty DataObject is used, and both name and classId stay empty
        // strings.
        try {
            dataObject = dataStore.getRow(i);
        } catch (Exception e) {
            LogUtils2.verbose(TAG, "Exception while getRow from DataStore.");
            dataObject = new DataObject();
        }

        String name = "";
        try {
            name = dataObject.getString("classname");
        } catch (Exception e) {
        }
        // Example: a row whose classid cannot be read still opens ArticleListActivity, with
        // classId "" instead of an error.
        String classId = "";
        try {
            classId = dataObject.getString("classid");
        } catch (Exception e) {
        }
        holder.nameView.setText(name);

        final String finalClassId = classId;
        // Setting the listener on every bind keeps a recycled view pointing at its current row's
        // classId.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ArticleListActivity.class);
                intent.putExtra("classId", finalClassId);
                intent.putExtra("title", title);
                activity.startActivity(intent);
            }
        });

        return v;
    }

    class ClassViewHolder {
        TextView nameView;
        LinearLayout contentLayout;
    }
}
