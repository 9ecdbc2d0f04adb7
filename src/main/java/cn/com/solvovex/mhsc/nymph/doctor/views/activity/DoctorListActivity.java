/*
 * Shows a searchable list of doctors for one hospital and opens a doctor's detail screen when a
 * row is tapped. The hospital id comes from the launching intent. Every non-empty edit of the
 * search box, and every editor action on it, calls loadDoctors. loadDoctors clears the shared
 * doctors list, asks the DocumentQuery for matches and refills the list from the callback. The
 * adapter holds the same list instance, so changes show only after notifyDataSetChanged. Scrolling
 * the list or submitting the search hides the soft keyboard.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.doctor.models.DoctorModel;
import cn.com.solvovex.mhsc.nymph.doctor.views.adapter.DoctorListAdapter;
import cn.com.solvovex.mhsc.docquery.DocumentQuery;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class DoctorListActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener, TextView.OnEditorActionListener, AbsListView.OnScrollListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_doctor_seach)
    EditText etDoctorSeach;
    @BindView(R.id.tv_doctor_seach)
    TextView tvDoctorSeach;
    @BindView(R.id.pfl_doctor_list)
    PullToRefreshListView pflDoctorList;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    private DoctorListAdapter adapter;
    /**
     * The same list instance is handed to the adapter in onCreate. It is cleared and refilled in
     * place, never replaced, so the adapter keeps seeing it.
     */
    private ArrayList<DoctorModel> doctors;
    private DocumentQuery presenter;
    private String hospitalId;
    private String searchKeyword;
    /**
     * Counts issued queries. Each callback compares its own number with the latest one, so only
     * the newest query's answer touches the list and the no-data views.
     */
    private int requestSeq;

    private String TAG = "Debug_" + DoctorListActivity.class.getSimpleName();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_list);
        ButterKnife.bind(this);
        hospitalId = getIntent().getStringExtra("hospitalId");
        presenter = new DocumentQuery(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchKeyword = "";
        doctors = new ArrayList<>();
        adapter = new DoctorListAdapter(this, doctors);
        // Pull-to-refresh gestures are turned off, so the widget works as a plain list.
        pflDoctorList.setMode(PullToRefreshBase.Mode.DISABLED);
        pflDoctorList.setAdapter(adapter);
        etDoctorSeach.setOnEditorActionListener(this);
        etDoctorSeach.addTextChangedListener(this);
        pflDoctorList.setOnItemClickListener(this);
        pflDoctorList.setOnScrollListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Runs the query with the current keyword, which can be the empty string here, unlike on
        // the text-change path.
        loadDoctors();
        hideKeyboard();
        return true;
    }

    private void loadDoctors() {
        txtNodata.setVisibility(View.GONE);
        if (doctors != null) {
            doctors.clear();
            adapter.notifyDataSetChanged();
        }
        // Example: typing quickly issues queries 1 and 2. If query 1 answers after query 2 began,
        // its seq 1 differs from requestSeq 2 and its result is dropped, so two responses are not
        // mixed in the list.
        final int seq = ++requestSeq;
        presenter.queryDocByName(hospitalId, searchKeyword, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                if (seq != requestSeq) {
                    return;
                }
                try {
                    // Expects the payload to hold a "doclist" array whose elements are DataObject
                    // records. A missing key or a wrong element type throws and lands in the catch
                    // below, which shows the parse-error message.
                    ArrayList datalist = DataObject.parseJSON(data).getDataStore("doclist");
                    for (int i = 0; i < datalist.size(); i++) {
                        DataObject doc = (DataObject) datalist.get(i);
                        DoctorModel model = new DoctorModel();
                        String docName = doc.getString("doc_name");
                        String docId = doc.getString("doc_id");
                        String docInfo = doc.getString("goodat");
                        String docPost = doc.getString("title_shown");
                        // dept_name is optional and defaults to an empty department; the other
                        // keys are read without such a check.
                        String depName="";
                        if (doc.containsKey("dept_name")) {
                            depName = doc.getString("dept_name");
                        }
                        String docPhotoUrl = doc.getString("head_photo");

                        model.setDoctorId(docId);
                        model.setDoctorName(docName);
                        model.setInfo(docInfo);
                        model.setPhotoUrl(docPhotoUrl);
                        model.setPost(docPost);
                        // Keeps the whole raw record as JSON on the model alongside the extracted
                        // fields.
                        model.setVdo(doc.toJSON());
                        model.setDepartment(depName);
                        doctors.add(model);
                    }
                    // Only an empty result shows the no-data panel. loadDoctors hid the panel at
                    // its start, so a non-empty answer leaves it hidden.
                    if (doctors!=null&&doctors.size()<=0){
                        tvNodata.setText("暂无数据");
                        txtNodata.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    tvNodata.setText("数据解析异常");
                    txtNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response res) {
                if (seq != requestSeq) {
                    return;
                }
                // A server failure keeps the list that loadDoctors already emptied and shows the
                // error text in the no-data panel.
                tvNodata.setText("服务器异常");
                txtNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window's decor view token, so the keyboard is hidden whichever view has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // tvDoctorSeach is shown only while the box is empty. beforeTextChanged hides it at the
        // start of every edit, and this line restores it when the text ends up empty.
        if (s.length() <= 0) {
            tvDoctorSeach.setVisibility(View.VISIBLE);
        } else {
            tvDoctorSeach.setVisibility(View.GONE);
        }
        searchKeyword = s.toString();
        // Clearing the box sends no query. searchKeyword becomes empty and the previous list stays
        // until the next search.
        if (!StringUtils2.isEmptyOrNull(searchKeyword)) {
            loadDoctors();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        tvDoctorSeach.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not treated as a doctor row and is ignored. The other positions are
        // shifted by one, so tapping position 1 opens doctors.get(0).
        if (position > 0) {
            DoctorModel d = doctors.get(position - 1);
            Intent intent = new Intent();
            intent.setClass(this, DoctorInfoActivity.class);
            // The detail screen receives both ids as string extras under the keys doctorId and
            // hospitalId.
            intent.putExtra("doctorId", d.getDoctorId());
            intent.putExtra("hospitalId", hospitalId);
            startActivity(intent);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        try{
            // Any scroll state change hides the keyboard. A failure there is only logged rather
            // than propagated.
            hideKeyboard();
        }catch (Exception e){
            LogUtils2.error(TAG,"hide keyBord",e);
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
