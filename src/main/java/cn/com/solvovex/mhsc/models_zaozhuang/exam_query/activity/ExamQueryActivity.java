/*
 * Lets the user pick an exam from a popup list loaded from the server, enter a name, ID card
 * number and ticket number, and then open ExamResultActivity with those values. Tapping rl_name
 * runs loadExamNames. It caches the parsed list in ksmcList on the first useful response and shows
 * a chooser whose selection sets examName. Tapping tv_query runs submitQuery, which checks that
 * examName was chosen and that each field is filled before it starts the result screen.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.exam_query.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_zaozhuang.exam_query.api.ExamNameRequest;
import cn.com.solvovex.mhsc.models_zaozhuang.exam_query.bean.ExamNameBean;
import cn.com.solvovex.mhsc.models_zaozhuang.exam_query.bean.KsmcBean;
import cn.com.solvovex.mhsc.utils.ListPopupChooser;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExamQueryActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_query)
    TextView tv_query;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    @BindView(R.id.et_zkzh)
    EditText et_zkzh;
    @BindView(R.id.rl_name)
    RelativeLayout rl_name;

    /**
     * Chooser entries in ascending sxh order, filled once and reused by every later popup.
     */
    private List<KsmcBean> ksmcList = new ArrayList<>();
    private boolean firstLoad = true;//首次加载标记
    private String examName;//考试名称

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_query);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing or empty title extra falls back to a fixed default title.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)){
            title = "成绩查询";
        }
        titleTv.setText(title);
        tv_query.setOnClickListener(this);
        rl_name.setOnClickListener(this);
    }

    /**
     * 查询考试成绩
     */
    private void submitQuery() {
        String name = et_name.getText().toString().trim();
        String idCard = et_id_card.getText().toString().trim();
        String zkzh = et_zkzh.getText().toString().trim();
        // An exam must be chosen first. The input checks below then run in order and stop at the
        // first failure with a toast.
        if (examName != null && !examName.isEmpty()){
            if (name.isEmpty()){
                ToastUtils2.showShortToastInContext(this,"请输入姓名");
                return;
            }
            if (idCard.isEmpty()){
                ToastUtils2.showShortToastInContext(this,"请输入身份证号");
                return;
            }
            // The ID card is matched against BaseApplication.idCardRegex only after the empty
            // check, so an empty field gets its own message.
            if (!idCard.matches(BaseApplication.idCardRegex)){
                ToastUtils2.showShortToastInContext(this,"您输入的身份证号码不正确");
                return;
            }
            if (zkzh.isEmpty()){
                ToastUtils2.showShortToastInContext(this,"请输入准考证号");
                return;
            }
            // These extra keys must match the ones ExamResultActivity reads in initView.
            Intent intent = new Intent(this,ExamResultActivity.class);
            intent.putExtra("name",name);
            intent.putExtra("idCard",idCard);
            intent.putExtra("ticketNumber",zkzh);
            intent.putExtra("examName",examName);
            startActivity(intent);
        }else {
            ToastUtils2.showShortToastInContext(this,"请选择要查询的考试");
        }

    }

    /**
     * 加载考试名称
     */
    private void loadExamNames() {
        // A request is sent on every tap, even when the list is already cached.
        ExamNameRequest.create(this).queryExamName(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                // Parsing only on the first load keeps repeated taps from appending duplicate
                // entries.
                if (firstLoad){
                    ExamNameBean nameBean = JsonBean.fromJson(data,ExamNameBean.class);
                    List<ExamNameBean.DsBean> ds = nameBean.getDs();
                    // Sorts by sxh as integers, so "2" comes before "10", unlike plain string
                    // order.
                    Collections.sort(ds, (o1,o2)-> Integer.parseInt(o1.getSxh()) - Integer.parseInt(o2.getSxh()));
                    for (int i = 0; i < ds.size(); i++) {
                        KsmcBean ksmcBean = new KsmcBean(ds.get(i).getKsmc());
                        ksmcList.add(ksmcBean);
                    }
                }
                // With no entries the method returns before firstLoad is cleared, so the next tap
                // parses the response again.
                if (ksmcList.isEmpty()){
                    ToastUtils2.showShortToastInContext(ExamQueryActivity.this,"没有可查询的考试");
                    return;
                }
                // A new chooser is built for each tap, shown at full width and anchored to
                // rl_name.
                ListPopupChooser<KsmcBean> chooser = new ListPopupChooser<>(ExamQueryActivity.this);
                chooser.setWidthMatchParent();
                chooser.setItems(ksmcList);
                chooser.setAnchorView(rl_name);
                chooser.setItemListener(new ItemClickListener<KsmcBean>() {
                    @Override
                    public void onItemCLick(KsmcBean bean, int pos) {
                        // The chosen text becomes examName, which submitQuery requires and
                        // forwards.
                        examName = bean.getContent();
                        tv_type.setText(examName);
                    }
                });
                chooser.show();
                firstLoad = false;
            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only rl_name and tv_query are given this listener in initView, so any other id falls
        // through.
        switch (v.getId()){
            case R.id.rl_name:
                loadExamNames();
                break;
            case R.id.tv_query:
                submitQuery();
                break;
        }
    }
}
