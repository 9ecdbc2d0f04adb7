/*
 * Declares the widget references of a map tab: the map, the site info panel with its bus, foot and
 * drive rows, the toolbar, the keyword search row, the result list and the locate and zoom
 * controls. It inherits host tracking and typeDataStore from BaiduBaseFragment.
 */
package cn.com.solvovex.mhsc.models.baidu.fragment;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.baidu.mapapi.map.MapView;

/**
 * The views of an SI map tab, as its binding fills them; nothing in the app shows it.
 */
public class SiMapFragment extends BaiduBaseFragment {
    /**
     * All fields here are package-private, so classes in this package reach them without getters.
     */
    MapView bmapView;
    ImageView ivHid;
    TextView tvTitle;
    TextView tvDesc;
    LinearLayout llayoutBus;
    LinearLayout llayoutFoot;
    LinearLayout llayoutDriver;
    LinearLayout llayoutHowTo;
    ImageView ivBack;
    TextView labelToolbarCenter;
    EditText etSearch;
    Button btnSearch;
    LinearLayout searchByLayout;
    TextView searchByTv;
    RelativeLayout mapLayout;
    LinearLayout searchLayout;
    ImageView searchImg;
    ListView listView;
    Toolbar toolbar;
    LinearLayout layout_locate;
    LinearLayout llayoutZoomIn;
    LinearLayout llayoutZoomOut;
    ImageView reportIv;
}
