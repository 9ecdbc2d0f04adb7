/*
 * Fetches news items from the server page by page and shows them in a list view. Creating or
 * resuming the screen attaches a new NewsListAdapter to the list and requests page 1 with a count
 * of 10. The callback unwraps the response envelope and parseNewsList turns its data text into
 * Newsbean objects in newsList. The adapter is then told to redraw. newsList is static, so every
 * instance of this screen shares it and it outlives any one of them.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.NewsDataListBean;
import cn.com.solvovex.mhsc.model.Newsbean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.TextTriple;
import cn.com.solvovex.mhsc.view.adapter.NewsListAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class NewsActivity extends AppCompatActivity {
    /**
     * Filled by parseNewsList. onCreate replaces it with a new empty list, and a page-1 response
     * clears it before parsing.
     */
    public static ArrayList<Newsbean> newsList;
    String tag = NewsActivity.class.getSimpleName();
    private Object pendingData;
    private Newsbean currentNews;

    /**
     * Runs from both onCreate and onResume, so each call attaches a fresh adapter and starts
     * another page-1 request. The toolbar label is checked for null, but lv_listview is used
     * without a check.
     */
    private void initView() {
        TextView labelToolbarCenter = ((TextView) findViewById(R.id.label_toolbar_center));
        if (null != labelToolbarCenter) {
            labelToolbarCenter.setText(getResources().getString(R.string.label_news));
        }
        ListView listView = (ListView) findViewById(R.id.lv_listview);

        final NewsListAdapter mAdapter = new NewsListAdapter(this);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(NewsActivity.this.getApplication(), "1", Toast.LENGTH_SHORT).show();
            }
        });
        loadNewsPage(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        newsList = new ArrayList<>();
        currentNews = new Newsbean();
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    /**
     * Expects data to be the JSON array text from the response's data field. It is wrapped as the
     * value of a data key so Gson can map it onto NewsDataListBean. A null data leaves newsList
     * unchanged.
     */
    private void parseNewsList(String data) {
        Gson mGson = new Gson();
        DebugLog.logDebug("Debug_HttpUtils", "data:" + data);
        if (data != null) {
            NewsDataListBean dataListBean = mGson.fromJson("{data:" + data + "}", NewsDataListBean.class);
            DebugLog.logDebug(tag, "dataListBean:" + dataListBean);
            int newSize = dataListBean.getData().size();
            // Each entry becomes a new Newsbean holding title, update time and URL, while the
            // prefix is only logged. Items are inserted at index i, so after a page-1 clear the
            // list keeps the server's order: three items land at positions 0, 1 and 2.
            for (int i = 0; i < newSize; i++) {

                currentNews = new Newsbean();
                String prefixion = dataListBean.getData().get(i).getPrefixion();
                String title = dataListBean.getData().get(i).getTitle();
                String updatetime = dataListBean.getData().get(i).getUpdatetime();
                String url = dataListBean.getData().get(i).getUrl();

                DebugLog.logWarning(tag, "" + prefixion + "--" + title + "--" + newSize);
                currentNews.setTitle(title);
                currentNews.setUpdatetime(updatetime);
                currentNews.setUrl(url);
                newsList.add(i, currentNews);
            }
        }
    }

    /**
     * Sends page and count=10 to BaseApplication.messageListUrl. page is captured by the callback,
     * so the response handler knows whether to clear the list first.
     */
    public void loadNewsPage(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("count", "10");
        HttpRequestManager.getInstance(getApplicationContext()).postWithCallback(BaseApplication.messageListUrl, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                DebugLog.logWarning(tag, "" + e);
            }

            @Override
            public void onComplete() {
                Toast.makeText(NewsActivity.this.getApplication(), getResources().getString(R.string.lable_sorryconnect), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse2(String response) {
                DebugLog.logWarning(tag, response);
                Gson mGson = new Gson();
                // The envelope's third, first and second fields are read as flag, message and
                // data, and only data is used further.
                TextTriple textTriple = mGson.fromJson(response, TextTriple.class);
                String flag = textTriple.third;
                String msg = textTriple.first;
                String data = textTriple.second;
                // A new page 1 (onCreate and every onResume ask for it) replaces the list.
                if (page == 1) {
                    newsList.clear();
                }
                // Parsing must finish before notifyDataSetChanged so the redraw sees the new
                // items. The adapter is fetched back from the list view because the one made in
                // initView is a local there.
                parseNewsList(data);
                ((NewsListAdapter) ((ListView) findViewById(R.id.lv_listview)).getAdapter()).notifyDataSetChanged();
                DebugLog.logWarning(tag, data);
                DebugLog.logDebug(tag, "data:" + pendingData);
            }

            @Override
            public void onCancel() {

            }
        });

    }
}
