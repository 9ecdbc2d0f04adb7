/*
 * Looks up one bus line through the Baidu map BusLineSearch and lists its stations in a
 * RecyclerView. initData creates the search, sends a query keyed by city and a line uid, then
 * attaches a BusPointAdapter built over pointList. The search answers later through
 * onGetBusLineResult, which turns each returned station into a PointBean, appends it to that same
 * list and tells the adapter to redraw. onDestroyView destroys the search object and clears the
 * field.
 */
package cn.com.solvovex.mhsc.models.bus_query.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bus_query.adapter.BusPointAdapter;
import cn.com.solvovex.mhsc.models.bus_query.bean.PointBean;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.busline.BusLineSearchOption;
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener;
import com.baidu.mapapi.search.core.SearchResult;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class BusLineFragment extends BaseFragment implements BusPointAdapter.OnPointClickListener, OnGetBusLineSearchResultListener{
    private String logTag = "Debug_" + BusLineFragment.class.getSimpleName();

    private String city;
    /**
     * Handed to the adapter when it is created and filled afterwards by onGetBusLineResult, which
     * only appends to it.
     */
    private ArrayList<PointBean> pointList;
    private BusPointAdapter adapter;
    /**
     * Created in initData and destroyed and nulled in onDestroyView; the null check there skips
     * the release if the search was never created or was already released.
     */
    private BusLineSearch busLineSearch;

    @BindView(R.id.rv_bus_query_points) RecyclerView rvBusQueryPoints;


    @Override
    public void onPointClick(PointBean pointBean) {
        pointBean.getLatLng();
    }

    @Override
    protected View createView() {
        // Inflates the layout with no parent, binds the annotated view fields to it and applies
        // AutoUtils scaling before returning it.
        View view = View.inflate(this.attachedActivity, R.layout.fragment_bus_line, null);
        ButterKnife.bind(this, view);
        AutoUtils.auto(view);
        return view;
    }

    @Override
    protected void initData() {
        pointList = new ArrayList<>();

        busLineSearch = BusLineSearch.newInstance();
        BusLineSearchOption busLineSearchOption = new BusLineSearchOption();

        // The result is not returned here; it arrives later through onGetBusLineResult.
        busLineSearchOption.city(city);
        busLineSearchOption.uid("1");
        busLineSearch.searchBusLine(busLineSearchOption);
        busLineSearch.setOnGetBusLineSearchResultListener(this);
        // The RecyclerView gets a vertical LinearLayoutManager and an adapter over a list that is
        // still empty, so rows appear only after the result callback fills it.
        adapter = new BusPointAdapter(attachedActivity, pointList);
        rvBusQueryPoints.setLayoutManager(new LinearLayoutManager(attachedActivity));
        rvBusQueryPoints.setAdapter(adapter);
        adapter.setOnPointClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Nulling the field after destroy makes a second onDestroyView skip this block.
        if (busLineSearch != null) {
            busLineSearch.destroy();
            busLineSearch = null;
        }
        super.onDestroyView();
    }


    @Override
    public void onGetBusLineResult(BusLineResult busLineResult) {
        // Three outcomes: a null result is only logged, an error code shows a toast, and a success
        // with stations fills the list.
        if (busLineResult != null) {

            Logger2.verbose(logTag, "describeContents is " + busLineResult.describeContents());
            if (busLineResult.error == SearchResult.ERRORNO.NO_ERROR) {
                ArrayList<BusLineResult.BusStation> busStations = (ArrayList<BusLineResult.BusStation>) busLineResult.getStations();

                if (busStations != null) {
                    // Each station becomes one PointBean: its uid is the point id, its title the
                    // name and its location the LatLng. Stations are appended to what the list
                    // already holds, so a second result would add them again.
                    for (BusLineResult.BusStation busStation : busStations) {
                        Logger2.verbose(logTag, "title::" + busStation.getTitle() + ";;uid::" + busStation.getUid() + "lot::" + busStation.getLocation().longitude + ";;lat::" + busStation.getLocation().latitude);
                        PointBean pointBean = new PointBean();
                        pointBean.setPointId(busStation.getUid());
                        pointBean.setPointName(busStation.getTitle());
                        pointBean.setLatLng(busStation.getLocation());
                        pointList.add(pointBean);
                    }
                    // A single notify after the loop redraws the list once rather than once per
                    // station.
                    adapter.notifyDataSetChanged();
                } else {
                    Logger2.verbose(logTag, "busStations is null");
                }

            } else {
                // Any error code other than NO_ERROR leaves the list unchanged and only shows a
                // short failure toast.
                Toast.makeText(attachedActivity, "线路获取失败", Toast.LENGTH_SHORT).show();
            }

        } else {
            Logger2.verbose(logTag, "busLineResult is null");
        }
    }
}
