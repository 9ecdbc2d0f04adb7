/*
 * Searches medical treatment records of one category by the text in a search box, ten per page,
 * and shows them in a pull-up-to-load list. reload clears the shared items list, resets pageNumber
 * to 1 and requests the first page. Pulling up at the list end requests the page that pageNumber
 * points to. Each reply appends rows to items and moves pageNumber on only when rows came back. It
 * also switches the state layout between the content, empty, error and cancel views.
 */
package cn.com.solvovex.mhsc.models_weinan.public_query.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_zibo.medical_treatment.adapter.MedicalTreatmentAdapter;
import cn.com.solvovex.mhsc.models_zibo.medical_treatment.bean.MedicalTreatmentBean;
import cn.com.solvovex.mhsc.models_zibo.medical_treatment.bean.MedicalTreatmentItemBean;
import cn.com.solvovex.mhsc.network.requests.query.MedicalRequests;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MedicalTreatmentActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.label_toolbar_center)
        TextView titleTv;
    @BindView(R.id.et_medical_org)
        EditText etMedicalOrg;
    @BindView(R.id.iv_medical_org)
        ImageView ivMedicalOrg;
    @BindView(R.id.lv_medical_org)
        PullToRefreshListView listView;
    @BindView(R.id.layout_state)
        AutoStateLayout layoutState;
    String title;
    String category;
    private MedicalTreatmentAdapter adapter;
    /**
     * Backs the adapter. Only reload clears it and only pages with rows add to it. Whether it is
     * empty decides if a failure takes the full screen or only shows a toast.
     */
    private List<MedicalTreatmentItemBean> items=new ArrayList<>();
    /**
     * Next page to request, starting at 1. It advances only after a page with rows, so a failed or
     * cancelled page is requested again on the next pull.
     */
    private int pageNumber=1;
    /**
     * Threshold used in onSuccess to detect the last page.
     */
    private int pageSize=10;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_treatment);
        ButterKnife.bind(this);
        title=getIntent().getStringExtra("title");
        // The category comes from the "mllb" extra and is sent unchanged with every page request.
        category=getIntent().getStringExtra("mllb");
        initView();
    }

    private void initView() {
        titleTv.setText(title);
        ivMedicalOrg.setOnClickListener(this);
        adapter = new MedicalTreatmentAdapter(this, items);
        listView.setAdapter(adapter);
        // Only pulling up at the list end loads more; a fresh search goes through reload instead.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                        loadNextPage();
            }
        });
        etMedicalOrg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to the key release runs one search per Enter press instead of two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    reload();
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it.
                return false;
            }
        });
        reload();
    }

    private void loadNextPage() {
            requestPage(pageNumber);
    }

    private void reload() {
        // The list is emptied and redrawn before the request, so old results disappear while the
        // first page loads.
        items.clear();
        pageNumber=1;
        adapter.notifyDataSetChanged();
        requestPage(pageNumber);
    }

    /**
     * The parameter shadows the field, so the callbacks advance the field through
     * MedicalTreatmentActivity.this. The trimmed search text is sent as blmc along with the
     * category.
     */
    private void requestPage(final int pageNumber) {
        String blmc=etMedicalOrg.getText().toString().trim();
        MedicalRequests.queryMedicalTreatment(this, String.valueOf(pageNumber), "10", category, blmc, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                        listView.onRefreshComplete();
                        // With no rows shown yet, the error fills the screen and offers a retry
                        // that reloads. Once rows exist they stay, and only a toast appears.
                        if (items.isEmpty()){
                            layoutState.showError(response.getErrortext(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reload();
                                }
                            });
                        }else {
                            ToastUtils2.forActivity(MedicalTreatmentActivity.this)
                                    .showShort(response.getErrortext());
                        }
            }

            @Override
            public void onCancel() {
                listView.onRefreshComplete();
                // A cancel on a later page leaves the rows as they are and shows no message.
                if (items.isEmpty()) {
                    layoutState.showCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reload();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(Response response, String reponseDate) {
                listView.onRefreshComplete();
                MedicalTreatmentBean bean=JsonBean.fromJson(reponseDate, MedicalTreatmentBean.class);
                // There are three outcomes: rows are appended, a missing ds is treated as bad
                // server data, or an empty ds means no results or no more pages.
                if (bean.getDs() != null && bean.getDs().isEmpty() == false) {
                    MedicalTreatmentActivity.this.pageNumber++;
                    layoutState.showContent();
                    // With pageSize 10, a page of 7 rows is the last one, so pulling is switched
                    // off. A full page of 10 leaves pulling on for the next page.
                    if (bean.getDs().size() < pageSize)
                        listView.setMode(PullToRefreshBase.Mode.DISABLED);
                    else
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    items.addAll(bean.getDs());
                    adapter.notifyDataSetChanged();
                } else if (bean.getDs() == null) {
                    if (items.isEmpty()) {
                        layoutState.showError("服务器数据有误！", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reload();
                            }
                        });
                    } else {
                        ToastUtils2.forActivity(MedicalTreatmentActivity.this)
                                .showShort("服务器数据有误!");
                    }
                }else {
                    // An empty first page shows the empty view. An empty later page means the
                    // previous full page was the last, so pulling is switched off.
                    if (items.isEmpty()) {
                        layoutState.showEmpty();
                    } else {
                        listView.setMode(PullToRefreshBase.Mode.DISABLED);
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Only the search icon is registered with this listener, so its click runs a fresh search.
        switch (view.getId()){
            case R.id.iv_medical_org:
                reload();
        }
    }
}
