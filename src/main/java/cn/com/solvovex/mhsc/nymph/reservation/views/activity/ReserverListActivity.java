/*
 * Lists the reservation events carried as a JSON string in the "ds" extra and opens the detail
 * screen for the one tapped. onCreate parses each record into an EventBean, marks it unread unless
 * its "viewed" field is "1", and hands the list to ReservationListAdapter. A tap on an unread item
 * lowers the app badge, and every tap starts ReservationDetailActivity for a result. The "evid"
 * that comes back clears that item's marker in eventList, which is edited in place before the
 * adapter is told to redraw.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.reservation.views.adapter.ReservationListAdapter;
import cn.com.solvovex.mhsc.utils.RecycleViewDivider;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.bean.EventBean;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStoreUtil;

import java.util.ArrayList;

public class ReserverListActivity extends BaseActivity implements View.OnClickListener, ReservationListAdapter.OnEventItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rv_reservations)
    RecyclerView rvReservations;
    /**
     * Filled once in onCreate from the "ds" extra; onActivityResult looks items up here by evid,
     * so the list must exist before any result arrives.
     */
    private ArrayList<EventBean> eventList;
    private ReservationListAdapter adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is handled, whatever the request or result code; with no Intent
        // nothing changes.
        if (data != null) {
            String evid = data.getStringExtra("evid");
            // Only the first bean whose evid matches loses its marker; a null or unknown evid
            // changes no bean, yet the list is still redrawn.
            for (int i = 0; i < eventList.size(); i++) {
                EventBean bean = eventList.get(i);
                if (evid != null && evid.equals(bean.getEvid())) {
                    eventList.get(i).setHasMarker(false);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_list);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(this);
        tvLeft.setVisibility(View.GONE);
        tvMenu.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);
        tvHospName.setText("预约");
        RecycleViewDivider divider = new RecycleViewDivider(this, R.color.divider_dde6e3, 2);
        rvReservations.addItemDecoration(divider);
        eventList = new ArrayList<>();
        String ds = getIntent().getStringExtra("ds");

        // A parse error anywhere ends the loop: beans added before it are kept and the adapter is
        // still built, so a bad record drops itself and every record after it.
        try {
            ArrayList<DataObject> dobs = DataStoreUtil.parseJSON(ds);
            if (dobs != null && dobs.size() > 0) {
                for (int i = 0; i < dobs.size(); i++) {
                    DataObject dataObject = dobs.get(i);
                    String evtlogo = dataObject.getString("evt_logo");
                    String title = dataObject.getString("title");
                    String hospTitle = dataObject.getString("hosp_title");
                    String prid = dataObject.getString("prid");
                    String beeHospId = dataObject.getString("bee_hosp_id");
                    String evtId = dataObject.getString("evt_id");
                    String evid = dataObject.getString("evid");
                    String xm = dataObject.getString("xm");
                    String viewed = dataObject.getString("viewed");
                    EventBean bean = new EventBean();
                    // Any value other than "1", including a missing field, shows the item as
                    // unread; for example "0" gives hasMarker true.
                    if ("1".equals(viewed)) {
                        bean.setHasMarker(false);
                    } else {
                        bean.setHasMarker(true);
                    }
                    bean.setLogoUrl(evtlogo);
                    bean.setEvid(evid);
                    bean.setTitle(title);
                    bean.setSubTitle(hospTitle);
                    bean.setHospId(beeHospId);
                    bean.setFunction(false);
                    bean.setCurrentId(prid);
                    bean.setEvtId(evtId);
                    bean.setCurrentName(xm);
                    // actionlist holds its own JSON array. Only the first action's "para" array is
                    // kept, and in it only the first object, written back out with toJSON and
                    // later sent to the detail screen as the "para" extra. If either array is
                    // empty the bean has no para.
                    String actionList = dataObject.getString("actionlist");
                    ArrayList<DataObject> actions = DataStoreUtil.parseJSON(actionList);
                    if (actions != null && actions.size() > 0) {
                        String para = actions.get(0).getString("para");
                        ArrayList<DataObject> paras = DataStoreUtil.parseJSON(para);
                        if (paras != null && paras.size() > 0) {
                            DataObject obj = paras.get(0);
                            bean.setPara(obj.toJSON());
                        }
                    }
                    eventList.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is created after parsing, so it starts with every record that was read, or
        // an empty list if "ds" could not be parsed.
        adapter = new ReservationListAdapter(eventList, this);
        rvReservations.setAdapter(adapter);
        rvReservations.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnEventItemClickListener(this);
    }

    @Override
    public void onEventItemClick(EventBean item) {
        Intent in = new Intent();
        in.setClass(ReserverListActivity.this, ReservationDetailActivity.class);
        in.putExtra("para", item.getPara());
        in.putExtra("evid", item.getEvid());
        in.putExtra("evtId", item.getEvtId());
        // The badge drops by one per tap on an unread item; the marker itself is cleared only when
        // the detail screen returns this evid.
        if (item.isHasMarker()) {
            AppPreferences.decreaseBadge(1);
        }
        startActivityForResult(in, 200);
    }

    @Override
    public void onClick(View v) {
    }
}
