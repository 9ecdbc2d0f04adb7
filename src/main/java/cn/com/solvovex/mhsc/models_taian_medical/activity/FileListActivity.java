/*
 * Shows a list of files fetched from the server and opens a PDF preview for the one tapped.
 * onCreate inflates the layout, binds views through ButterKnife and then calls initView. initView
 * sets the title, wires the back button and asks CommonApi.queryFileList for the list under the
 * fixed code TAYBYWBGXZ. The success callback parses the reply into a FileList, keeps it in fl and
 * builds the adapter from it. onItemCLick later reads that same fl by position to pass the chosen
 * entry's code and content on to PdfPreviewActivity.
 */
package cn.com.solvovex.mhsc.models_taian_medical.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_taian_medical.adapter.FileListAdapter;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class FileListActivity extends BaseActivity implements View.OnClickListener, ItemClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    FileListAdapter adapter;

    private void initView() {
        // Uses the caller's title extra when one is present, otherwise the default text.
        tvTitle.setText(getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title") : "文件");
        ivBack.setOnClickListener(this);

        CommonApi.queryFileList(this, "TAYBYWBGXZ", true, new SimpleDealListener() {
            @Override
            public void onSuccess(String jsonStr) {
                // fl is only set here, so item clicks can work only after a successful load;
                // before then there is no adapter and nothing to click.
                fl = JsonBean.fromJson(jsonStr, FileList.class);

                adapter = new FileListAdapter(fl.getDs(), FileListActivity.this);
                adapter.setItemClickListener(FileListActivity.this);
                rvList.setAdapter(adapter);
                rvList.setLayoutManager(new LinearLayoutManager(FileListActivity.this));
            }

            @Override
            public void onError(String errorInfo) {
                // On failure the error text is shown in a dialog and no adapter is attached, so
                // the list stays empty.
                dialogAlert(errorInfo);
            }
        });
    }

    FileList fl;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list);
        ButterKnife.bind(this);
        // initView must run after ButterKnife.bind, since it uses the bound views.
        initView();
    }

    @Override
    public void onItemCLick(Object model, int position) {
        Intent intent = new Intent(FileListActivity.this, PdfPreviewActivity.class);
        // Looks the entry up by position in fl rather than using model, so the adapter's positions
        // must match the order of fl.getDs(); the entry's content becomes the preview's title.
        intent.putExtra("code", fl.getDs().get(position).getCode());
        intent.putExtra("title", fl.getDs().get(position).getContent());
        startActivity(intent);
    }

    public class FileList extends JsonBean {
        List<File> ds;

        public List<File> getDs() {
            return ds;
        }

        public void setDs(List<File> ds) {
            this.ds = ds;
        }
    }

    /**
     * Inside this activity the name File means this class, not java.io.File.
     */
    public class File extends JsonBean {
        String xh;
        String code;
        String content;

        public String getXh() {
            return xh;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
