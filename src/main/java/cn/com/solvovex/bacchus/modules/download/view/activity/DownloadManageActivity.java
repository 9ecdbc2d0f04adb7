/*
 * Lists every download record held by the DownloadUtil singleton in a RecyclerView backed by
 * TaskListAdapter. A callback registered in onCreate refreshes the list, and an empty-state panel
 * replaces it when there is nothing to show. The clear button either deletes only the urls checked
 * in the adapter's clear mode, which are collected in clearTasks through onCheck and onRemove, or
 * deletes every record.
 */
package cn.com.solvovex.bacchus.modules.download.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.solvovex.bacchus.R;
import cn.com.solvovex.bacchus.modules.download.view.adapter.TaskListAdapter;
import cn.com.solvovex.bacchus.utils.ViewFinder;
import cn.com.solvovex.bacchus.utils.downloader.DownloadCallback;
import cn.com.solvovex.bacchus.utils.downloader.DownloadRecord;
import cn.com.solvovex.bacchus.utils.downloader.DownloadUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class DownloadManageActivity extends AppCompatActivity implements View.OnClickListener, TaskListAdapter.OnClearListener {
    private String TAG = "DownloadManageActivity";
    Toolbar tlCustom;
    TextView tvNodata;
    RelativeLayout rlNodata;
    TextView tvClear;

    private RecyclerView list_download;
    private TaskListAdapter adapter;
    private ArrayList<String> clearTasks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadmanage);
        findViews();

        // Must precede registerListener, because every callback dereferences adapter.
        initView();

        clearTasks = new ArrayList<>();

        DownloadUtil.get().registerListener(this, new DownloadCallback() {
            @Override
            public void onStart(DownloadRecord record) {

                adapter.notifyDataSetChanged();


            }

            @Override
            public void onNewTaskAdd(DownloadRecord record) {
                // A new task changes the set of records, so the whole list is fetched again rather
                // than only being redrawn.
                adapter.setData(DownloadUtil.get().getAllTasks());
               adapter.notifyDataSetChanged();
            }

            @Override
            public void onReEnqueue(DownloadRecord record) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onProgress(DownloadRecord record) {


                // Gives -1 when the record is not among the adapter's items.
                int position = findRecordIndex(record);


               // Passing a payload lets RecyclerView do a partial bind of just that row instead of
               // a full rebind.
               adapter.notifyItemChanged(position,"payload");

            }

            @Override
            public void onPaused(DownloadRecord record) {
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailed(DownloadRecord record, String message) {

            }

            @Override
            public void onResume(DownloadRecord record) {

                adapter.notifyDataSetChanged();


            }

            @Override
            public void onFinish(DownloadRecord record) {

                adapter.notifyDataSetChanged();


            }
        });
    }

    /**
     * Scans linearly and compares by reference, so only the same DownloadRecord object held by the
     * adapter matches, not an equal copy.
     */
    private int findRecordIndex(DownloadRecord record){
        for(int i=0;i<adapter.getItemCount();i++){
            if(record == adapter.getItem(i)){
                return i;
            }
        }
        return -1;
    }


    private void findViews() {
        tlCustom = (Toolbar) ViewFinder.findView(this, R.id.tl_custom);
        tvNodata = (TextView) ViewFinder.findView(this, R.id.tv_nodata);
        rlNodata = (RelativeLayout) ViewFinder.findView(this, R.id.rl_nodata);
        tvClear = (TextView) ViewFinder.findView(this, R.id.tv_clear);
    }

    private void initView() {
        tvClear.setOnClickListener(this);
        list_download = (RecyclerView) findViewById(R.id.list_download);
        adapter = new TaskListAdapter(this);
        list_download.setAdapter(adapter);
        list_download.setLayoutManager(new LinearLayoutManager(this));


        adapter.setData(DownloadUtil.get().getAllTasks());
        adapter.notifyDataSetChanged();
        adapter.setOnClearListener(this);


        setSupportActionBar(tlCustom);
        tlCustom.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        getSupportActionBar().setTitle("下载管理");
        // Chooses list or empty panel from the current task count; null and empty are treated
        // alike.
        if (DownloadUtil.get().getAllTasks() != null && DownloadUtil.get().getAllTasks().size() > 0) {
            rlNodata.setVisibility(View.GONE);
            list_download.setVisibility(View.VISIBLE);
        } else {
            tvNodata.setText("暂无下载内容");
            rlNodata.setVisibility(View.VISIBLE);
            list_download.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_clear == v.getId()) {
            // In clear mode, each checked url is removed from both DownloadUtil and the adapter,
            // then the mode and button label are reset.
            if (adapter.isClearModel()) {
                Iterator iterator = clearTasks.iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    DownloadUtil.get().remove(key);
                    adapter.remove(key);
                }
                adapter.setClearModel(false);
                tvClear.setText("清空");
                // The empty panel appears only when every row has been deleted.
                if (adapter.getItemCount() == 0) {
                    list_download.setVisibility(View.GONE);
                    tvNodata.setText("暂无下载");
                    rlNodata.setVisibility(View.VISIBLE);
                }
            } else {
                // Outside clear mode, all records are dropped at once and the empty panel is
                // shown.
                DownloadUtil.get().clearAllRecords();
                adapter.clear();
                list_download.setVisibility(View.GONE);
                tvNodata.setText("暂无下载");
                rlNodata.setVisibility(View.VISIBLE);
            }
            // Runs in both branches, so selections never carry over to the next clear.
            clearTasks.clear();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCheck(String url) {
        clearTasks.add(url);
        // The count shown is fixed at 1 here, whatever clearTasks already holds.
        tvClear.setText("删除(" + 1 + ")");
    }

    @Override
    public void onRemove(String url, int delta) {
        // Takes the size before the change, so the label shows size plus delta. For example, with
        // 2 checked and delta -1, it reads 1.
        int num = clearTasks.size();
        // Only a delta of 1 adds; any other value removes the first matching url.
        if (delta == 1) {
            clearTasks.add(url);
        } else {
            clearTasks.remove(url);
        }
        num += delta;
        tvClear.setText("删除(" + num + ")");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
