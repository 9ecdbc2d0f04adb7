/*
 * Lets the user look up archive records by graduation year and school and shows the matches in a
 * list. onCreate hides the three result panels and wires the search button. search checks both
 * inputs, then passes them to RsdaSearcher together with a callback. The callback refills the
 * documents list and shows one panel: results, no data or load failure. At most one panel is
 * visible at a time, and none before the first answered search.
 */
package cn.com.solvovex.mhsc.models_caoxian.query_document.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ResultCallback;
import cn.com.solvovex.mhsc.g.b.a.DocumentListAdapter;
import cn.com.solvovex.mhsc.g.b.b.RsdaSearcher;
import cn.com.solvovex.mhsc.models_caoxian.query_document.bean.QueryDocumentBean;
import cn.com.solvovex.mhsc.models_caoxian.query_document.bean.QueryDocumentDetailBean;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class QueryDocumentActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    @BindView(R.id.et_time)
    EditText timeEt;
    @BindView(R.id.et_school)
    EditText schoolEt;
    @BindView(R.id.btn_search)
    TextView searchBtn;

    @BindView(R.id.list_view)
    ListView listView;

    @BindView(R.id.result_layout)
    LinearLayout resultLayout;
    @BindView(R.id.layout_no_data)
    LinearLayout noDataLayout;
    @BindView(R.id.layout_load_fail)
    LinearLayout loadFailLayout;
    @BindView(R.id.tv_load_fail_tip)
    TextView loadFailTv;

    /**
     * Backing list handed to the adapter. It is only cleared and refilled, never reassigned, so
     * the adapter keeps working on the instance it was given.
     */
    private List<QueryDocumentDetailBean> documents = new ArrayList<>();
    private DocumentListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_document);
        ButterKnife.bind(this);
        // Hidden first, so the screen starts with no result, empty or failure panel showing.
        hideAllStates();
        initViews();
    }

    private void initViews() {
        titleTv.setText("档案查询");
        adapter = new DocumentListAdapter(this, documents);
        listView.setAdapter(adapter);

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
    }

    /**
     * Each of the four panel methods sets all three layouts, so the last one called fully decides
     * what is visible.
     */
    private void hideAllStates(){
        resultLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        loadFailLayout.setVisibility(View.GONE);
    }

    private void showLoadFailure(){
        resultLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        loadFailLayout.setVisibility(View.VISIBLE);
        loadFailTv.setText("查询过程出错");
    }

    private void showResults(){
        resultLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        loadFailLayout.setVisibility(View.GONE);
    }

    private void showNoData(){
        resultLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        loadFailLayout.setVisibility(View.GONE);
    }

    private void search() {
        String time = timeEt.getText().toString();
        String school = schoolEt.getText().toString();

        // Both fields must hold text. If either is empty, a dialog with a dismiss button appears
        // and no query is sent.
        if (StringUtils2.isEmptyOrNull(time)||StringUtils2.isEmptyOrNull(school)){
            DialogUtils.showSimpleDialog(this,"提示", "毕业年份或毕业院校不能为空！",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            return;
        }

        new RsdaSearcher(this).queryRsda(time, school, new ResultCallback() {
            @Override
            public void onException(Object o) {
                // Only logged, so the panels keep whatever state the previous search left.
                Logger2.debug("Debug_QueryDocumentActivity","onCancel : "+o);
            }

            @Override
            public void onError(Object o) {
                Logger2.debug("Debug_QueryDocumentActivity","onFail : "+o);
                // The documents list is not cleared here. Earlier rows stay in the adapter but are
                // hidden along with the result panel.
                showLoadFailure();
            }

            @Override
            public void onSuccess(Object o) {
                Logger2.debug("Debug_QueryDocumentActivity","onSuccess : "+o);
                // Clearing first makes each search replace the previous rows rather than append to
                // them.
                documents.clear();
                QueryDocumentBean bean = (QueryDocumentBean)o;
                // The payload is cast to QueryDocumentBean, and its getDs list supplies the detail
                // rows.
                documents.addAll(bean.getDs());
                // The list is refreshed before a panel is chosen, so the result panel never
                // appears with stale rows.
                adapter.notifyDataSetChanged();

                // A reply with zero rows selects the no-data panel instead of showing an empty
                // list.
                if(documents.size()==0){
                    showNoData();
                }else {
                    showResults();
                }
            }
        });
    }
}
