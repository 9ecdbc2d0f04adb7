/*
 * Holds the view references of a map screen: a Baidu MapView, route-mode rows (bus, foot, driver,
 * how-to), a search bar with a result list, zoom and locate buttons and a report icon. The class
 * declares no methods and assigns none of these package-private fields itself.
 */
package cn.com.solvovex.mhsc.model_jinan.activity;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import com.baidu.mapapi.map.MapView;

/**
 * The views of the Jinan map screen, as its binding fills them; nothing in the app opens it.
 */
public class JNMapActivity extends BaseActivity {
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
