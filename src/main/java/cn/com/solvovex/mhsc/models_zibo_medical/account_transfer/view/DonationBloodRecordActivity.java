/*
 * Shows one person's blood donation record: a header of text fields, a notice text and a list of
 * donation entries. onCreate binds the views and initView makes a single
 * CommonApi.getDonationBloodRecord call. The reply is read as a DataObject; its header keys go
 * into text views and its vds data store feeds a DonationBloodAdapter, while an empty vds shows
 * the no-data layout instead.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.adapter.DonationBloodAdapter;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.util.List;

/***
 * 捐献记录查询
 */
public class DonationBloodRecordActivity extends BaseActivity {
    /**
     * Bound to txt_nodata; made visible only when vds is empty.
     */
    @BindView(R.id.txt_nodata)
    RelativeLayout relativeLayout;

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.tv_xm)
    TextView xm;
    @BindView(R.id.tv_xx)
    TextView xx;
    @BindView(R.id.tv_zjlx)
    TextView zjlx;
    @BindView(R.id.tv_zjhm)
    TextView zjhm;
    @BindView(R.id.tv_xxcs)
    TextView xxcs;
    @BindView(R.id.tv_xxzl)
    TextView xxzl;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_tsxx)
    TextView tsxx;

    /**
     * Created only when vds has entries, so it stays null for an empty record.
     */
    DonationBloodAdapter adapter;

    private void initView() {
        tvTitle.setText("献血记录");
        // Called once from onCreate; nothing in this activity reloads the record afterwards.
        CommonApi.getDonationBloodRecord(this, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String data) {
                // A parse failure is printed and reported to the user in a dialog.
                try {
                    DataObject tmp = DataObject.parseJSON(data);
                    xm.setText(tmp.getString("xm"));
                    xx.setText(tmp.getString("xx"));
                    // View and key names differ here: zjlx shows yxzjlx, zjhm shows sfzhm and xxzl
                    // shows zl.
                    zjlx.setText(tmp.getString("yxzjlx"));
                    zjhm.setText(tmp.getString("sfzhm"));
                    xxcs.setText(tmp.getString("xxcs"));
                    xxzl.setText(tmp.getString("zl"));
                    // Each literal <br/> in tsxx becomes a newline for the plain TextView, so
                    // "a<br/>b" shows as a and b on two lines.
                    tsxx.setText(tmp.getString("tsxx").replaceAll("<br/>","\n"));
                    List<DataObject> vds = tmp.getDataStore("vds");
                    // An empty list only reveals the no-data layout; the RecyclerView gets no
                    // adapter or layout manager.
                    if (vds.size() == 0)
                        relativeLayout.setVisibility(View.VISIBLE);
                    else {
                        adapter = new DonationBloodAdapter(vds, DonationBloodRecordActivity.this);
                        // Per the RecyclerView contract, stable ids require the adapter's
                        // getItemId to give each entry an id that is unique and does not change.
                        adapter.setHasStableIds(true);
                        // With nested scrolling off, the list does not pass its scroll to a
                        // nested-scrolling parent.
                        rv_list.setNestedScrollingEnabled(false);
                        rv_list.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        rv_list.setAdapter(adapter);
                    }
                } catch (AppException e) {
                    e.printStackTrace();
                    dialogAlert("数据解析失败");
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donation_blood_record);
        ButterKnife.bind(this);
        initView();
    }
}
