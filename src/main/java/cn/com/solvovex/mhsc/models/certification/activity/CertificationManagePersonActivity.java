/*
 * Keeps a local list of persons for the RecyclerView in step with the server. loadPersons replaces
 * the list with the server's, a confirmed delete removes one entry after the server replies, and a
 * successful add from CertificationScanResultActivity triggers a full reload. Each change calls
 * setResult(RESULT_OK), which stays in force however the activity is later finished, including
 * through the back icon.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.callback.SuccessCallback;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.certification.adapter.CertificationManagePersonAdapter;
import cn.com.solvovex.mhsc.models.certification.bean.ChosePersonBean;
import cn.com.solvovex.mhsc.models.certification.bean.ChosePersonItemBean;
import cn.com.solvovex.mhsc.models.identify.request.AddressRequest;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理认证人员：列出可认证的人员，添加(在扫描结果页核对姓名和身份证号后保存)和删除。
 * 人员有变化时返回 RESULT_OK，选择人员页据此重新加载。
 */
public class CertificationManagePersonActivity extends BaseActivity implements ItemClickListener<ChosePersonItemBean> {
    private RecyclerView personRv;

    /**
     * Handed to the adapter once; it is changed only in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private final List<ChosePersonItemBean> persons = new ArrayList<>();
    private CertificationManagePersonAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_manage_person);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("管理认证人员");
        personRv = (RecyclerView) findViewById(R.id.rv_person);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.layout_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPerson();
            }
        });
        adapter = new CertificationManagePersonAdapter(persons);
        adapter.setOnItemClickListener(this);
        personRv.setLayoutManager(new LinearLayoutManager(this));
        personRv.setAdapter(adapter);
        loadPersons();
    }

    private void loadPersons() {
        CommonApi.queryCertificationPersons(this, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String jsonResult) {
                ChosePersonBean bean = JsonBean.fromJson(jsonResult, ChosePersonBean.class);
                // The list is cleared before adding, so a reload never duplicates rows, and a null
                // ds leaves it empty.
                persons.clear();
                if (bean.getDs() != null) {
                    persons.addAll(bean.getDs());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                dialogAlert(error);
            }
        });
    }

    private void addPerson() {
        // Request code 100 is the one onActivityResult checks.
        startActivityForResult(new Intent(this, CertificationScanResultActivity.class), 100);
    }

    /**
     * 删除图标：确认后删除该人员
     */
    @Override
    public void onItemCLick(final ChosePersonItemBean person, int position) {
        DialogUtils.showConfirmDialog(this, "", "您确认要删除该认证人员吗?", new DialogUtils.PositiveClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The person is deleted by the id number from getDjrsfzhm; the row stays until the
                // server replies.
                new AddressRequest(CertificationManagePersonActivity.this).deletePerson(person.getDjrsfzhm(), new SuccessCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        setResult(RESULT_OK);
                        // Removing by object rather than by position takes out the first entry
                        // equal to the clicked person.
                        persons.remove(person);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Object data) {
                        if (data != null) {
                            // Errors with null data show nothing; other data is turned into text
                            // by string concatenation.
                            ToastUtils2.forActivity(CertificationManagePersonActivity.this).showShort("" + data);
                        }
                    }
                });
            }
        }, new DialogUtils.NegativeClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled scan or any other request code leaves the list and the result untouched.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Passes the change on so the caller can react to it, then refreshes this list from
            // the server.
            setResult(RESULT_OK);
            loadPersons();
        }
    }
}
