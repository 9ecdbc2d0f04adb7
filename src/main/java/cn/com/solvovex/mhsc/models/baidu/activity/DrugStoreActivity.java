/*
 * Holds the view references of a drugstore map screen: a Baidu MapView, route-mode rows, a search
 * bar and four fixed drugstore items, each an icon, label and container. The class declares no
 * methods and assigns none of these fields itself.
 */
package cn.com.solvovex.mhsc.models.baidu.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import com.baidu.mapapi.map.MapView;

/**
 * The views of a drugstore map screen, as its binding fills them; nothing in the app opens it.
 */
public class DrugStoreActivity extends BaseActivity {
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
    TextView ivHome;
    LinearLayout searchByLayout;
    /**
     * The four numbered item groups are separate fields, not a list, so each row is addressed by
     * its own name.
     */
    ImageView ivDrugStore1;
    TextView tvDrugStore1;
    LinearLayout itemDrugStore1;
    ImageView ivDrugStore2;
    TextView tvDrugStore2;
    LinearLayout itemDrugStore2;
    ImageView ivDrugStore3;
    TextView tvDrugStore3;
    LinearLayout itemDrugStore3;
    ImageView ivDrugStore4;
    TextView tvDrugStore4;
    LinearLayout itemDrugStore4;
}
