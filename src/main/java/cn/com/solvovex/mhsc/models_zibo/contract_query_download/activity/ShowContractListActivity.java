/*
 * Lists the files of one contract, chosen by the htid extra, and passes the selected file on for
 * viewing. onCreate binds the views, reads htid, starts the file query and sets up the list. A
 * response with error code "0" appends the returned files to fileList and refreshes the adapter,
 * an empty result shows the no-data layout, and any error shows the failure layout. Choosing a
 * file stores it in the static selectedFile, starts ContractDownloadActivity, which reads that
 * field, and finishes this screen.
 */
package cn.com.solvovex.mhsc.models_zibo.contract_query_download.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_zibo.contract_query_download.adapter.ShowContractListAdapter;
import cn.com.solvovex.mhsc.models_zibo.contract_query_download.bean.ContractFileBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ShowContractListActivity extends BaseActivity {
    private String htid;

    @BindView(R.id.contract_list_view)
    RecyclerView recyclerView;
    @BindView(R.id.data_scrollView)
    ScrollView scrollView;
    @BindView(R.id.layout_load_fail)
    RelativeLayout loadFailLayout;
    @BindView(R.id.layout_no_data)
    RelativeLayout noDataLayout;
    @BindView(R.id.label_toolbar_center)
    TextView tv_title;
    /**
     * The adapter is built over this same list, which is filled in place, so notifyDataSetChanged
     * is enough to show new files.
     */
    private List<ContractFileBean.ContractFileMiddle.ContractFile> fileList = new ArrayList<>();
    private ShowContractListAdapter adapter;

    /**
     * Static handoff to ContractDownloadActivity, set just before that screen starts; it stays set
     * after this screen finishes.
     */
    public static ContractFileBean.ContractFileMiddle.ContractFile selectedFile;

    private void initData() {
        String cityId = Flavor.current().getCityId();
        CommonApi.queryContractFiles(ShowContractListActivity.this, htid, cityId, true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                loadFailLayout.setVisibility(View.VISIBLE);
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String response) {
                final ContractFileBean bean = JsonBean.fromJson(response, ContractFileBean.class);
                ContractFileBean.ContractFileMiddle contractFileMenthod = JsonBean.fromJson(bean.getData(), ContractFileBean.ContractFileMiddle.class);
                //errorcode=0表示请求成功
                String errocode = bean.getErrorcode();
                // Only the exact code "0" counts as success; any other code shows the server's
                // errormsg with the failure layout.
                if (!errocode.isEmpty() && errocode.equals("0")) {
                    List<ContractFileBean.ContractFileMiddle.ContractFile> temp = contractFileMenthod.getFjds();
                    if (temp.size() < 1) {
                        noDataLayout.setVisibility(View.VISIBLE);

                    } else {
                        scrollView.setVisibility(View.VISIBLE);
                        fileList.addAll(temp);
                        adapter.notifyDataSetChanged();
                    }


                }
                //查询失败，给出失败原因
                else {
                    loadFailLayout.setVisibility(View.VISIBLE);
                    dialogAlert(bean.getErrormsg());
                }
            }
        });

    }

    private void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(ShowContractListActivity.this);
        //列表数据处理
        adapter = new ShowContractListAdapter(fileList, ShowContractListActivity.this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
       //item 点击进行页面跳转 选中
        adapter.setItemClickListener(new ShowContractListAdapter.OnFileClickListener() {
            @Override
            public void onFileClick(View v, int position) {
                Intent intent = new Intent(ShowContractListActivity.this, ContractDownloadActivity.class);
                // Set before startActivity so that the next screen's initView finds it; finish
                // then removes this list from the back stack.
                selectedFile = fileList.get(position);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_contract_list);
        ButterKnife.bind(this);
        // htid is the extra put by QueryContractActivity; if it is missing, the null value is
        // passed on to queryContractFiles.
        htid = getIntent().getStringExtra("htid");
        tv_title.setText("合同文件列表");
        initData();
        initView();
    }
}
