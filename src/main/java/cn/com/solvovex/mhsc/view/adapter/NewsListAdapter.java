/*
 * ListView adapter that lists the news entries held in NewsActivity's static newsList, showing
 * each one's title and update time.
 */
package cn.com.solvovex.mhsc.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.activity.NewsActivity;

public class NewsListAdapter extends BaseAdapter {

    Context context;

    public NewsListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        DebugLog.logWarning("222",NewsActivity.newsList.size()+"");
        // The count comes straight from the shared static list, so the rows follow whatever that
        // list holds at layout time.
        return NewsActivity.newsList.size();
    }

    @Override
    public Object getItem(int i) {
        // The position itself stands in for the item.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row from item_list_news and looks up its two text views by id.
        View convertView = View.inflate(context, R.layout.item_list_news, null);

        DebugLog.logWarning("zhn","1");

        final String title = NewsActivity.newsList.get(i).getTitle();
        final String updatetime = NewsActivity.newsList.get(i).getUpdatetime();
        NewsActivity.newsList.get(i).getUrl();

        TextView tv_newstitle = (TextView) convertView.findViewById(R.id.tv_newstitle);
        TextView tv_newstime =  (TextView) convertView.findViewById(R.id.tv_newstime);

        tv_newstitle.setText(title);
        tv_newstime.setText(updatetime);

        return convertView;
    }
}
