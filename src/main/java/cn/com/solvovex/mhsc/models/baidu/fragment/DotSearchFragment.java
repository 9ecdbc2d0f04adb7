/*
 * Adds a keyword search to DotShowFragment's map tab. onViewCreated shows the search row and
 * result list, lists the kinds held in typeDataStore in a grid, and runs search when a kind is
 * tapped or the button is pressed. search calls AdManager.getDotList with an empty first argument,
 * the chosen typeValue and the trimmed keyword; a parsed reply replaces the results list, the map
 * markers and the list view together. Tapping a result recentres the map, fills the info panel and
 * sets the inherited targetLatLng.
 */
package cn.com.solvovex.mhsc.models.baidu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.baidu.adapter.DataStoreAdapter;
import cn.com.solvovex.mhsc.models.baidu.adapter.MapResultAdapter;
import cn.com.solvovex.mhsc.models.baidu.bean.MapInfo;
import cn.com.solvovex.mhsc.models.baidu.manager.AdManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.util.LinkedList;
import java.util.List;

import cn.com.solvovex.mhsc.R;

/**
 * The search tab of the site map: the map tab plus a keyword search over the whole city for the
 * site kind picked among the labels (the kinds the map tab loaded); the results are listed and
 * marked, and a tapped result is shown with its routes.
 */
public class DotSearchFragment extends DotShowFragment {

    EditText etSearch;
    Button btnSearch;
    ListView listView;
    RelativeLayout mapLayout;
    LinearLayout searchLayout;
    GridView labelsGridView;

    /**
     * Shared with resultAdapter; search clears and refills it in place so the adapter keeps the
     * same list.
     */
    private final List<MapInfo> results = new LinkedList<>();
    private MapResultAdapter resultAdapter;
    private DataStoreAdapter labelAdapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        resultAdapter = new MapResultAdapter(activity, results, null, null);
        listView.setAdapter(resultAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The list position indexes results directly, as the adapter shows this same list.
                MapInfo info = results.get(position);
                // Only the target and panel change; no marker is added and the search markers
                // stay.
                targetLatLng = new LatLng(info.getLatitude(), info.getLongitude());
                bmapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(targetLatLng));
                tvTitle.setText(info.getName());
                tvDesc.setText(info.getAddress());
                llayoutHowTo.setVisibility(View.VISIBLE);
            }
        });
        labelAdapter = new DataStoreAdapter(activity, typeDataStore);
        labelsGridView.setAdapter(labelAdapter);
        labelsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                labelAdapter.disableHighlight();
                // If the row read fails it is printed and the search still runs with the previous
                // typeValue.
                try {
                    typeValue = typeDataStore.getRow(position).getString("value");
                    typeName = typeDataStore.getRow(position).getString("content");
                    txtType.setText(typeName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                search();
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    /** The map tab calls this once the kinds have loaded, so the labels show them. */
    @Override
    public void refreshMap() {
        super.refreshMap();
        labelAdapter.notifyDataSetChanged();
    }

    private void search() {
        labelAdapter.notifyDataSetChanged();
        // The keyword is trimmed, so a blank field sends an empty string.
        AdManager.getInstance(activity).getDotList("", typeValue, etSearch.getText().toString().trim(), new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String text) {
                try {
                    // Rows come under "ds"; longitude is read from the "longtitude" column.
                    DataStore rows = DataObject.parseJSON(text).getDataStore("ds");
                    // The list and map are emptied only after the reply parses, so a reply that
                    // cannot be parsed leaves the previous results shown.
                    results.clear();
                    clearMap();
                    for (int i = 0; i < rows.size(); i++) {
                        DataObject row = rows.getRow(i);
                        MapInfo info = new MapInfo();
                        info.setName(row.getString("name"));
                        info.setAddress(row.getString("address"));
                        info.setLatitude(row.getDouble("latitude"));
                        info.setLongitude(row.getDouble("longtitude"));
                        results.add(info);
                        bmapView.getMap().addOverlay(new MarkerOptions().position(new LatLng(info.getLatitude(), info.getLongitude()))
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_weizhi_60)));
                    }
                    // The list is refreshed once after all rows are added.
                    resultAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
