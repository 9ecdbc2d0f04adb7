/*
 * Backs a list of articles with rows from a DataStore, showing each row's title and update time
 * and opening the article on tap. A row with a non-empty uploadfiles value opens SISpaceActivity
 * with the picture and URL; otherwise WebActivity opens the URL. Both screens get the adapter-wide
 * title from setTitle, not the row's own title. Views are recycled, with a view holder kept in
 * each view's tag.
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
import cn.com.solvovex.mhsc.models.social_security.activity.SISpaceActivity;
import cn.com.solvovex.mhsc.models.web.WebActivity;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.zhy.autolayout.utils.AutoUtils;

public class ArticleAdapter extends BaseAdapter {
    private static final String TAG = "Debug_" + ArticleAdapter.class.getSimpleName();

    private BaseActivity activity;
    private DataStore dataStore;
    /**
     * This field is read when a row is tapped, so a later setTitle also affects rows already on
     * screen.
     */
    private String title;

    public ArticleAdapter(BaseActivity activity, DataStore dataStore) {
        this.activity = activity;
        this.dataStore = dataStore;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getCount() {
        // A null dataStore yields zero rows, so getView is not normally asked for a row in that
        // case.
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
            v = LayoutInflater.from(activity).inflate(R.layout.item_articles_binzhou, viewGroup, false);
        }


        // A recycled view already carries its holder, so findViewById and AutoUtils.autoSize run
        // once per inflated view rather than on every bind.
        ArticleViewHolder holder = (ArticleViewHolder) v.getTag();
        if (holder == null) {
            holder = new ArticleViewHolder();
            holder.titleView = (TextView) v.findViewById(R.id.txt_title);
            holder.timeView = (TextView) v.findViewById(R.id.txt_update_time);
            holder.contentLayout = (LinearLayout) v.findViewById(R.id.layout_content);
            v.setTag(holder);

            AutoUtils.autoSize(v);
        }

        DataObject dataObject;
        // If getRow throws, an empty DataObject is used instead, and every field below falls back
        // to an empty string.
        try {
            dataObject = dataStore.getRow(i);
        } catch (Exception e) {
            LogUtils2.verbose(TAG, "Exception while getRow from DataStore.");
            dataObject = new DataObject();
        }

        // This local title is the row's heading and shadows the field; the click handler below
        // writes ArticleAdapter.this.title to reach the field.
        String title = "";
        try {
            title = dataObject.getString("title");
        } catch (Exception e) {
        }
        String updateTime = "";
        try {
            updateTime = dataObject.getString("updatetime");
        } catch (Exception e) {
        }
        String url = "";
        try {
            url = dataObject.getString("url");
        } catch (Exception e) {
        }
        String pic = "";
        try {
            pic = dataObject.getString("uploadfiles");
        } catch (Exception e) {
        }
        holder.titleView.setText(title);
        holder.timeView.setText(updateTime);

        final String finalPic = pic;
        final String finalUrl = url;
        // The listener is replaced on every bind so a recycled view opens its current row, not the
        // one it showed before. The final copies let the anonymous class capture the values.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: an uploadfiles value of "" opens WebActivity with only url and title,
                // while any non-empty value opens SISpaceActivity and also passes pic.
                if (finalPic != null && !finalPic.isEmpty()) {
                    LogUtils2.verbose(TAG, "will start SISpaceActivity");
                    Intent intent = new Intent(activity, SISpaceActivity.class);
                    intent.putExtra("pic", finalPic);
                    intent.putExtra("url", finalUrl);
                    intent.putExtra("title", ArticleAdapter.this.title);
                    activity.startActivity(intent);
                } else {
                    LogUtils2.verbose(TAG, "will start WebActivity");
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", finalUrl);
                    intent.putExtra("title", ArticleAdapter.this.title);
                    activity.startActivity(intent);
                }
            }
        });

        return v;
    }

    class ArticleViewHolder {
        TextView titleView;
        TextView timeView;
        LinearLayout contentLayout;
    }
}
