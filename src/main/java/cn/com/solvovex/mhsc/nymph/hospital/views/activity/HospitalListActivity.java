/*
 * Shows a searchable list of hospitals and, when one is tapped, opens HospitalMainActivity for it
 * and closes itself. onCreate binds the views, makes this activity the listener for back clicks,
 * text edits, editor actions, item clicks and scrolls, and fills the list once. The hospitals list
 * is shared with HospitalAdapter, so every refill clears and appends to that same instance and
 * then calls notifyDataSetChanged. Each text change and each editor action triggers a refill, and
 * scrolling or submitting hides the soft keyboard.
 */
package cn.com.solvovex.mhsc.nymph.hospital.views.activity;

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
import cn.com.solvovex.mhsc.nymph.hospital.models.HospitalModel;
import cn.com.solvovex.mhsc.nymph.hospital.views.adapter.HospitalAdapter;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class HospitalListActivity extends BaseActivity implements View.OnClickListener, TextWatcher, AdapterView.OnItemClickListener, TextView.OnEditorActionListener, AbsListView.OnScrollListener {
    @BindView(R.id.et_hospital_seach)
    EditText etHospitalSeach;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hospital_seach)
    TextView tvHospitalSeach;
    @BindView(R.id.pfl_hospital_list)
    PullToRefreshListView rvHospitalList;

    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;
    private HospitalAdapter adapter;
    /**
     * Read from the starting intent's "trustees" extra and forwarded unchanged to
     * HospitalMainActivity; null if that extra is absent.
     */
    private String trustees;
    private String logTag = "Debug_" + HospitalListActivity.class.getSimpleName();
    /**
     * The adapter is given this exact instance, so it must be changed in place rather than
     * replaced, or the adapter would keep showing the old list.
     */
    private ArrayList<HospitalModel> hospitals;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitallist);
        // Binding must come before any use of the annotated fields below, which stay null until
        // then.
        ButterKnife.bind(this);
        hospitals = new ArrayList<>();
        adapter = new HospitalAdapter(this, hospitals);
        trustees = getIntent().getStringExtra("trustees");
        rvHospitalList.setAdapter(adapter);
        ivBack.setOnClickListener(HospitalListActivity.this);
        etHospitalSeach.addTextChangedListener(HospitalListActivity.this);
        etHospitalSeach.setOnEditorActionListener(HospitalListActivity.this);
        rvHospitalList.setOnItemClickListener(HospitalListActivity.this);
        // Pull-to-refresh gestures are turned off, so the list is filled only by reloadHospitals.
        rvHospitalList.setMode(PullToRefreshBase.Mode.DISABLED);
        rvHospitalList.setOnScrollListener(HospitalListActivity.this);
        reloadHospitals("");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // Refills the list with a fixed set of hospitals; the keyword is not used for filtering.
    private void reloadHospitals(String keyword) {
        // Ends any refresh indicator, sets the no-data text to a loading message and hides that
        // panel before refilling.
        rvHospitalList.onRefreshComplete();
        tvNodata.setText("加载中...");
        txtNodata.setVisibility(View.GONE);
        if (hospitals != null) {
            // Clearing and notifying first keeps the adapter from showing stale rows while the
            // seven entries are re-added.
            hospitals.clear();
            adapter.notifyDataSetChanged();
        }

        // Each entry gets an id from 370401 to 370407, an icon resource, an address and a name.
        // Distance, abbreviation and picture URL are left empty or blank.
        HospitalModel hospital1 = new HospitalModel();
        hospital1.setDistance("");
        hospital1.setAbbreviation("");
        hospital1.setHospitalId("370401");
        hospital1.setPicUrl("");
        hospital1.setIconId(R.mipmap.icon_qfsyy);
        hospital1.setAddress("山东省枣庄市市中区龙头中路41号");
        hospital1.setHospitalName("枣庄市立医院");
        hospitals.add(hospital1);
        HospitalModel hospital2 = new HospitalModel();
        hospital2.setDistance(" ");
        hospital2.setAbbreviation("");
        hospital2.setHospitalId("370402");
        hospital2.setPicUrl("");
        hospital2.setIconId(R.mipmap.icon_qlyy);
        hospital2.setAddress("山东省枣庄市市中区公胜街24号");
        hospital2.setHospitalName("枣庄市中医医院");
        hospitals.add(hospital2);


        HospitalModel hospital3 = new HospitalModel();
        hospital3.setDistance(" ");
        hospital3.setAbbreviation("");
        hospital3.setHospitalId("370403");
        hospital3.setPicUrl("");
        hospital3.setIconId(R.mipmap.icon_ty);
        hospital3.setAddress("山东省枣庄市薛城区光明大道与复元三路交叉口向南1200米");
        hospital3.setHospitalName("枣庄市妇幼保健院");
        hospitals.add(hospital3);
        HospitalModel hospital4 = new HospitalModel();

        hospital4.setDistance(" ");
        hospital4.setAbbreviation("");
        hospital4.setHospitalId("370404");

        hospital4.setPicUrl("");
        hospital4.setIconId(R.mipmap.icon_slyy);
        hospital4.setAddress("海河路与燕山北路交叉口东南");
        hospital4.setHospitalName("薛城区人民医院");
        hospitals.add(hospital4);


        HospitalModel hospital5 = new HospitalModel();
        hospital5.setDistance(" ");
        hospital5.setAbbreviation("");
        hospital5.setHospitalId("370405");
        hospital5.setIconId(R.mipmap.icon_sdey);

        hospital5.setPicUrl("");
        hospital5.setAddress("枣庄市市中区汇泉东路6号");
        hospital5.setHospitalName("枣庄市立第二医院");
        hospitals.add(hospital5);


        HospitalModel hospital6 = new HospitalModel();
        hospital6.setIconId(R.mipmap.icon_rmyy);

        hospital6.setDistance(" ");
        hospital6.setAbbreviation("");
        hospital6.setHospitalId("370406");
        hospital6.setPicUrl("");
        hospital6.setAddress("山东省滕州市杏坛路");
        hospital6.setHospitalName("滕州市中心人民医院");
        hospitals.add(hospital6);
        HospitalModel hospital7 = new HospitalModel();
        hospital7.setDistance(" ");
        hospital7.setAbbreviation("");
        hospital7.setHospitalId("370407");
        hospital7.setPicUrl("");
        hospital7.setIconId(R.mipmap.icon_hszh);

        hospital7.setAddress("山东省枣庄市薛城区陶庄镇中兴路52号");
        hospital7.setHospitalName("枣庄矿业集团中心医院");
        hospitals.add(hospital7);
        // One notification after all seven adds redraws the list with the full set.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Hides tvHospitalSeach as soon as an edit begins; afterTextChanged decides whether it
        // comes back.
        tvHospitalSeach.setVisibility(View.GONE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // tvHospitalSeach is visible only while the field is empty; deleting the last character
        // makes it reappear.
        if (s.length() <= 0)
            tvHospitalSeach.setVisibility(View.VISIBLE);
        else
            tvHospitalSeach.setVisibility(View.GONE);
        // Runs a full refill on every keystroke, so typing five characters rebuilds the list five
        // times.
        reloadHospitals(s.toString());

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the list header, so item positions are shifted by one.
        if (position > 0) {
            position--;
            // With a header at position 0, tapping position 3 selects hospitals.get(2), the third
            // hospital.
            HospitalModel model = hospitals.get(position);
            Intent intent = new Intent();
            intent.setClass(HospitalListActivity.this, HospitalMainActivity.class);
            // Hospital id, name and abbreviation travel under these keys, trustees passes through
            // as received, and current_id is sent empty.
            intent.putExtra("bee_hosp_id", model.getHospitalId());
            intent.putExtra("bee_hosp_name", model.getHospitalName());
            intent.putExtra("hosp_name_abbreviation", model.getAbbreviation());
            intent.putExtra("trustees", trustees);
            intent.putExtra("current_id", "");
            startActivity(intent);
            // Finishing here takes the list off the back stack, so leaving HospitalMainActivity
            // does not return to it.
            finish();
        }
        // Logs the shifted position for item taps and the raw position 0 for the header.
        Logger2.verbose(logTag, "postion::" + position);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles every editor action, not only search. It refills with the current text and hides
        // the keyboard, and returning true consumes the action.
        reloadHospitals(etHospitalSeach.getText().toString());
        this.hideKeyboard();
        return true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Every scroll state change, including going idle, hides the keyboard; a failure is logged
        // rather than thrown so scrolling carries on.
        try {
            this.hideKeyboard();
        } catch (Exception e) {
            Logger2.error(logTag, "hide keyBord", e);
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    private void hideKeyboard() {
        // Uses the decor view's window token, so the keyboard is hidden whichever view has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
