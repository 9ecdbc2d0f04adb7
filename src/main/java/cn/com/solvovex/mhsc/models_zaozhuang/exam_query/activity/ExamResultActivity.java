/*
 * Shows exam score results for the name, ID card, ticket number and exam name passed in by
 * ExamQueryActivity. initView reads those extras, sets up the list with ExamAdapter over
 * resultItems and then calls queryResult, so the request starts once per onCreate. On success the
 * first ds entry fills the header and its kscjds rows fill the list. A cancel, an error or an
 * empty result each end in finish, and the last two wait until their dialog is confirmed.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.exam_query.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zaozhuang.exam_query.adapter.ExamAdapter;
import cn.com.solvovex.mhsc.models_zaozhuang.exam_query.bean.ExamResultBean;
import cn.com.solvovex.mhsc.models_zaozhuang.exam_query.bean.ExamResultItemBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ExamResultActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.rv_exam)
    RecyclerView rv_exam;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_type)
    TextView tv_type;

    /**
     * Passed to ExamAdapter in initView. queryResult later appends to this list and then notifies
     * the adapter.
     */
    private List<ExamResultItemBean> resultItems = new ArrayList<>();
    private ExamAdapter adapter;

    private String name;
    private String idCard;
    private String ticketNumber;
    private String examName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText("考试成绩查询结果");
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        idCard = intent.getStringExtra("idCard");
        ticketNumber = intent.getStringExtra("ticketNumber");
        examName = intent.getStringExtra("examName");
        // The adapter is attached before queryResult runs so the success callback can notify it.
        rv_exam.setLayoutManager(new LinearLayoutManager(this));
        rv_exam.setItemAnimator(new DefaultItemAnimator());
        adapter = new ExamAdapter(this, resultItems);
        rv_exam.setAdapter(adapter);
        queryResult();
    }

    /**
     * 查询考试成绩
     */
    private void queryResult() {
        CommonApi.queryExamScore(this, true, name, idCard, ticketNumber, examName, new SimpleDealListener() {
            @Override
            public void onCancel() {
                // Cancelling the request closes the screen, since there is nothing to show without
                // data.
                finish();
            }

            @Override
            public void onError(String response) {
                // The server's error text becomes the dialog message, and confirming the dialog
                // closes the screen.
                DialogUtil.showDialog(ExamResultActivity.this, "提示", response, "确定",
                        new DialogUtil.OnPositiveClickedListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
            }

            @Override
            public void onSuccess(String dataJson) {
                ExamResultBean resultBean = JsonBean.fromJson(dataJson,ExamResultBean.class);
                // A null or empty ds list is treated as no result and goes to the dialog below.
                if (resultBean.getDs() != null && resultBean.getDs().size() > 0) {
                    // Only the first ds entry is used, and its ksmc, xm and zkzh fill the header.
                    tv_type.setText(resultBean.getDs().get(0).getKsmc());
                    tv_name.setText(resultBean.getDs().get(0).getXm());
                    tv_number.setText(resultBean.getDs().get(0).getZkzh());
                    List<ExamResultItemBean> kscjds = resultBean.getDs().get(0).getKscjds();
                    // Rows are appended to the existing list rather than replacing it, then
                    // notifyDataSetChanged redraws every row.
                    resultItems.addAll(kscjds);
                    adapter.notifyDataSetChanged();
                } else {
                    DialogUtil.showDialog(ExamResultActivity.this, "提示", "没有查询到相应的考试信息", "确定",
                            new DialogUtil.OnPositiveClickedListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                }
            }
        });
    }
}
