/*
 * Search form for fixed medical institutions. Tapping the sstvJbjg field fetches the jbjg list
 * from the server and shows it in a popup; picking an entry fills the field and stores its id.
 * Tapping query checks that a jbjg is chosen, then starts FixedMedicalListActivity with the id and
 * the three text fields as intent extras. Under the binZhou flavor the three text fields are
 * hidden but are still read and sent.
 */
package cn.com.solvovex.mhsc.models_binzhou.fixed_medical.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_binzhou.fixed_medical.bean.JbjgBean;
import cn.com.solvovex.mhsc.models_binzhou.fixed_medical.bean.JbjgListBean;
import cn.com.solvovex.mhsc.models_heze.remote_medical.widget.SimpleEditTextView;
import cn.com.solvovex.mhsc.models_heze.remote_medical.widget.SimpleSelectTextView;
import cn.com.solvovex.mhsc.utils.ListPopupChooser;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;

public class FixedMedicalActivity extends BaseActivity implements SimpleSelectTextView.OnTextClickListener {

    @BindView(R.id.label_toolbar_center) TextView tvTitle;//标题
    @BindView(R.id.sstv_jbjg) SimpleSelectTextView sstvJbjg;//经办机构

    @BindView(R.id.setv_yljgbm) SimpleEditTextView setvYljgbm;//医疗机构编码
    @BindView(R.id.setv_yljgmc) SimpleEditTextView setvYljgmc;//医疗机构名称
    @BindView(R.id.setv_yljgjb) SimpleEditTextView setvYljgjb;//机构等级


    /**
     * Id of the last jbjg picked in the popup; null until a pick is made, and replaced on each
     * later pick.
     */
    private String jbjgId;

    private void initViews() {
        // The title comes from the launching intent's title extra; without it the toolbar shows no
        // text.
        tvTitle.setText(getIntent().getStringExtra("title"));
        sstvJbjg.setOnTextClickListener(this);

        // Hiding the three fields does not stop onQueryClick from reading them; their text is
        // still sent as extras.
        if (Flavor.binZhou.match()){//滨州
            setvYljgbm.setVisibility(View.GONE);
            setvYljgmc.setVisibility(View.GONE);
            setvYljgjb.setVisibility(View.GONE);
        }
    }

    /**
     * Back arrow only finishes the screen; nothing is saved.
     */
    @OnClick(R.id.iv_back) public void onBackClick() {
        finish();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixed_medical);
        ButterKnife.bind(this);
        initViews();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives clicks from the select field; only sstvJbjg is handled and other ids are ignored.
     */
    @Override public void onTextClick(View v) {
        switch (v.getId()) {
            case R.id.sstv_jbjg:
                showChooser();
                break;
            default:
                break;
        }
    }

    private void showChooser() {
        // The list is fetched again on every tap rather than kept, so each opening of the chooser
        // makes a new request.
        CommonApi.queryJbjgList(this, true, new SimpleDealListener() {
            @Override public void onError(String errMsg) {
                // A failed fetch closes the whole screen once the alert is confirmed.
                dialogAlert(errMsg, new DialogUtil.OnPositiveClickedListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }

            @Override public void onSuccess(String result) {
                JbjgListBean listBean = JsonBean.fromJson(result, JbjgListBean.class);
                ArrayList<JbjgBean> jbjgList = listBean.getDs();
                // A missing or empty list shows an alert but, unlike an error, keeps the screen
                // open so the user can tap again.
                if (jbjgList == null || jbjgList.size() <= 0) {
                    dialogAlert("获取经办机构数据为空");
                    return;
                }
                ListPopupChooser<JbjgBean> popupChooser = new ListPopupChooser<>(FixedMedicalActivity.this);
                popupChooser.setItems(jbjgList);
                // The popup is positioned against the inner text view of the select field.
                popupChooser.setAnchorView(sstvJbjg.textView);
                popupChooser.setWidthWrapContent();
                popupChooser.setItemListener(new ItemClickListener<JbjgBean>() {
                    @Override public void onItemCLick(JbjgBean jbjg, int position) {
                        sstvJbjg.setText(jbjg.getDisplayValue());
                        // Display text and id are set together, so the field and jbjgId stay in
                        // step for onQueryClick.
                        jbjgId = jbjg.getJbjgid();
                    }
                });
                popupChooser.show();
            }
        });
    }

    /**
     * The agency check goes through sstvJbjg.isValid(). yyjglx is always empty.
     */
    @OnClick(R.id.btn_query) public void onQueryClick() {
        if (!checkJbjgSelected()) return;

        Intent intent = new Intent(this, FixedMedicalListActivity.class);
        intent.putExtra("jbjgid", jbjgId);
        // The three text values are sent even when empty or hidden; FixedMedicalListActivity puts
        // each into its request parameters.
        intent.putExtra("yybm", setvYljgbm.getText());
        intent.putExtra("yymc", setvYljgmc.getText());
        intent.putExtra("yyjb", setvYljgjb.getText());
        intent.putExtra("yyjglx", "");

        startActivity(intent);
    }

    /**
     * Shows a short toast and returns false when nothing valid is selected, which makes
     * onQueryClick return before building the intent.
     */
    private boolean checkJbjgSelected() {
        if (!sstvJbjg.isValid()) {
            ToastUtils2.showShortToastInContext(this, "请选择经办机构");
            return false;
        }
        return true;
    }
}
