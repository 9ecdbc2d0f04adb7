/*
 * Lists nearby service points of a chosen category around a location and hands a tapped entry to a
 * listener. The caller configures the fragment through chained setters (location, label arrays
 * with a Searchable, select listener) before its view exists. onCreateView binds the views, and
 * onViewCreated builds the result list and the label grid, then runs a first search if no results
 * are held. A search button click, or a label tap, sends the location, keyword and selectedType to
 * AdManager. The success callback refills dotList in place, so the adapter sharing that list
 * redraws the new entries.
 */
package cn.com.solvovex.mhsc.models.baidu.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.baidu.adapter.FilterLabelAdapter;
import cn.com.solvovex.mhsc.models.baidu.adapter.MapResultAdapter;
import cn.com.solvovex.mhsc.models.baidu.bean.MapInfo;
import cn.com.solvovex.mhsc.models.baidu.c.OnSearchListener;
import cn.com.solvovex.mhsc.models.baidu.c.Searchable;
import cn.com.solvovex.mhsc.models.baidu.manager.AdManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

import com.baidu.mapapi.model.LatLng;
import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SearchNearbyFragment extends BaiduBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static String TAG = "Debug_" + SearchNearbyFragment.class.getSimpleName();
    /**
     * The same list object is handed to MapResultAdapter, so it must be cleared and refilled
     * rather than replaced, or the adapter keeps showing the old list.
     */
    List<MapInfo> dotList = new LinkedList<>();
    /**
     * Read without a null check by onClick, so it must be set before the search button fires,
     * including the automatic first search in onViewCreated.
     */
    LatLng location;
    private boolean locationUnavailable;
    /**
     * Parallel arrays: grid cell i shows labelNames[i] and selects labelTypes[i], so labelTypes
     * needs at least as many entries as labelNames.
     */
    private String[] labelNames, labelTypes;
    private Searchable searchHelper;
    private int[] labelIcons;
    private MapResultAdapter dotAdapter;
    private OnDotSelectListener dotSelectListener;
    /**
     * Stays null until setLabelData supplies a non-empty type array.
     */
    private String selectedType = null;
    /**
     * Index in labelTypes of the type from the last successful response. It stays at its previous
     * value (0 at first) when that type is not found, and it goes to the select listener as its
     * third argument.
     */
    private int selectedPosition = 0;
    /**
     * Filled by ButterKnife.bind in onCreateView; null before that.
     */
    @BindView(R.id.et_search)
    EditText searchET;
    @BindView(R.id.btn_search)
    Button searchBtn;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.search_labels_grid_view)
    GridView labelsGridView;

    /**
     * Requires labelNames and labelTypes to be set, and runs only after the views are bound.
     */
    private void initLabelGrid() {
        final FilterLabelAdapter labelAdapter = new FilterLabelAdapter(p, labelNames);
        labelsGridView.setAdapter(labelAdapter);
        labelsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                parent.requestFocus();
                labelAdapter.disableHighlight();
                TextView txt = (TextView) view.findViewById(R.id.txt_label);
                // Restyles every other label as unselected. getChildAt(i) matches label i only
                // while the grid has all labels laid out as children, starting from the first.
                for (int i = 0; i < labelNames.length; i++) {
                    if (i != position) {
                        TextView txt_ = (TextView) parent.getChildAt(i).findViewById(R.id.txt_label);
                        txt_.setBackgroundResource(R.mipmap.circle_btn);
                        txt_.setTextColor(Color.DKGRAY);
                    }
                }
                txt.setBackground(DrawableUtils.from(txt.getContext(), R.mipmap.btn_circle_theme));
                txt.setTextColor(Color.WHITE);
                // Stores the new type, then runs the search button's click path. The keyword
                // currently typed in the edit text also applies to this search.
                selectedType = labelTypes[position];
                searchBtn.callOnClick();
            }
        });
    }

    /**
     * The adapter receives dotList itself plus the label types and icons, so setLabelData must
     * come before onViewCreated.
     */
    private void initDotList() {
        dotAdapter = new MapResultAdapter(p, dotList, labelTypes, labelIcons);
        listView.setAdapter(dotAdapter);
        listView.setOnItemClickListener(this);
    }

    private void bindListeners() {
        searchBtn.setOnClickListener(this);
        searchET.setOnClickListener(this);
        // callOnClick calls the listener regardless of this flag, so the automatic first search
        // still runs. Only user taps are blocked until onViewCreated or a response re-enables the
        // button.
        searchBtn.setClickable(false);
    }

    /**
     * areaNo is passed through unchanged; onClick always sends null. dotType is final because the
     * response callback reads it to tag each result.
     */
    private void requestDotList(String latitude, String longitude, String keyword, String areaNo, final String dotType) {
        // Stops without a request, showing a short toast, when either coordinate string is empty
        // or null.
        if (StringUtils2.isEmptyOrNull(latitude) || StringUtils2.isEmptyOrNull(longitude)) {
            ToastUtils2.forActivity(p).showShort("经纬度获取失败");
            return;
        }
        Logger2.verbose(TAG, "getDotList:request:begin");
        AdManager.getInstance(p).getDotList(dotType, latitude, longitude, keyword, areaNo, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response res, String obj) {
                Logger2.verbose(TAG, "res:0");
                // Runs before parsing, so the button becomes usable again even if the body below
                // throws.
                searchBtn.setClickable(true);
                try {
                    // Example: labelTypes {"A","B"} and dotType "B" give selectedPosition 1. A
                    // null dotType or null labelTypes throws here, and the catch leaves dotList
                    // untouched.
                    for (int i = 0; i < labelTypes.length; i++) {
                        if (dotType.equals(labelTypes[i])) {
                            selectedPosition = i;
                            break;
                        }
                    }
                    DataObject data = DataObject.parseJSON(obj);
                    ArrayList list = data.getDataStore("ds");
                    // When the response has no "ds" store, the previous results stay on screen.
                    if (list != null) {
                        dotList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            DataObject d = (DataObject) list.get(i);
                            String name = d.getString("name");
                            String address = d.getString("address");
                            // The JSON key is spelled "longtitude" and is read exactly as written.
                            double longtitude = d.getDouble("longtitude");
                            double latitude = d.getDouble("latitude");
                            String phone = d.getString("tel");
                            String ffbz = "0";
                            // ffbz defaults to "0". When present, it is turned into text with +
                            // "", so a numeric 1 becomes "1".
                            if (d.containsKey("ffbz")) {
                                ffbz = d.get("ffbz") + "";
                            }
                            String id = d.getString("id", "");
                            String distance = d.getString("distance");
                            MapInfo info = new MapInfo();
                            if (d.containsKey("dzsbk")) {
                                info.setDzsbk(d.getString("dzsbk"));
                            }
                            info.setName(name);
                            info.setDistance(distance);
                            info.setAddress(address);
                            info.setLongitude(longtitude);
                            info.setLatitude(latitude);
                            info.setFfbz(ffbz);
                            info.setId(id);
                            info.setTel(phone);
                            // Each entry is tagged with the requested type, not with a value from
                            // the response row.
                            info.setType(dotType);
                            dotList.add(info);
                        }
                        // The adapter is still null when a response arrives before onViewCreated
                        // has run.
                        if (dotAdapter != null) {
                            dotAdapter.notifyDataSetChanged();
                        }
                    }
                    for (int i = 0; i < dotList.size(); i++) {
                        MapInfo info = dotList.get(i);
                        double latitude = info.getLatitude();
                        double longitude = info.getLongitude();
                        info.getLatitude();
                        final LatLng latLng = new LatLng(latitude, longitude);
                        Logger2.verbose(TAG, "latLng:" + latLng);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.verbose(TAG, "res:0:Exception");
                }
            }

            @Override
            public void onCancel() {
                searchBtn.setClickable(true);
            }

            @Override
            public void onError(Response res) {
                searchBtn.setClickable(true);
                Logger2.verbose(TAG, "res:0:onError:" + res);
            }
        });
    }

    /**
     * Each setter returns this, so setup calls can be chained.
     */
    public SearchNearbyFragment setLocation(LatLng l) {
        this.location = l;
        return this;
    }

    public SearchNearbyFragment setLocationUnavailable(boolean l) {
        this.locationUnavailable = l;
        return this;
    }

    public SearchNearbyFragment setDotSelectListener(OnDotSelectListener dotSelectListener) {
        this.dotSelectListener = dotSelectListener;
        return this;
    }

    /**
     * The first type becomes the default selection only while no results are held. Example: types
     * {"A","B"} with an empty list give selectedType "A"; a non-empty list keeps the current
     * choice.
     */
    public SearchNearbyFragment setLabelData(String[] labels, String[] type, int[] icons, Searchable searchHelper) {
        this.labelNames = labels;
        this.labelTypes = type;
        this.searchHelper = searchHelper;
        if (type != null && type.length > 0) {
            if (dotList == null || dotList.size() <= 0) {
                selectedType = type[0];
            }
        }
        this.labelIcons = icons;
        if (type != null && type.length > 0) {
            if (dotList == null || dotList.size() <= 0) {
                selectedType = type[0];
            }
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            String kw = searchET.getText().toString();
            // Re-registered on every click. The listener updates location and locationUnavailable
            // for later searches only, because this request reads the values held right now.
            // searchHelper must be set through setLabelData.
            searchHelper.setOnSearchListener(new OnSearchListener() {
                @Override
                public void onSearch(LatLng location, boolean unAvailable) {
                    locationUnavailable = unAvailable;
                    SearchNearbyFragment.this.location = location;
                }
            });
            // Only shows a short toast; the request still uses whatever location is held.
            if (locationUnavailable) {
                Toast.makeText(p, "暂未获取当前定位，暂以城市中心点位置为中心。", Toast.LENGTH_SHORT).show();
            }
            requestDotList(location.latitude + "", location.longitude + "", kw, null, selectedType);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater lf, @Nullable ViewGroup vg, Bundle bundle) {
        View v = lf.inflate(R.layout.fragment_search_nearby, vg, false);
        // Must run before bindListeners, since the bound fields are null until this call.
        ButterKnife.bind(this, v);
        bindListeners();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //select one from nearby
        dotSelectListener.onDotSelected(dotList, position, selectedPosition);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list adapter is set up first, outside the try, so a failure in the label grid still
        // leaves the list working.
        initDotList();
        try {
            initLabelGrid();
            // The first search runs only when no results are held, so a recreated view reuses the
            // results this instance already holds.
            if (dotList != null && dotList.size() <= 0) {
                searchBtn.callOnClick();
            }
            searchBtn.setClickable(true);
        } catch (Exception e) {
            Logger2.debug(TAG, "E:" + e);
            e.printStackTrace();
        }
    }

    public interface OnDotSelectListener {
        /**
         * type receives the index of the searched category in labelTypes, not the type string.
         */
        void onDotSelected(List<MapInfo> dotList, int innerPosition, int type);
    }
}
