/*
 * Shows a list of level names passed in the starting intent, with one entry pre-checked, and
 * returns the tapped row's index to the caller. onCreate reads the "position", "list" and "title"
 * extras, turns each name into an AdvertiseLevelBean in levelList and hands that list to
 * AdvertiseLevelAdapter. onItemClick puts the clicked index in a result intent with result code 1
 * and finishes.
 */
package cn.com.solvovex.mhsc.models.advertises_search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.advertises_search.bean.AdvertiseLevelBean;
import cn.com.solvovex.mhsc.models.b.b.AdvertiseLevelAdapter;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AdertisesLevelSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Backing list for the adapter, filled once in onCreate in the same order as the "list" extra,
     * so a row's index equals that name's index in the extra.
     */
    List<AdvertiseLevelBean> levelList =new LinkedList<>();

    @BindView(R.id.iv_back)ImageView ivBack;
    @BindView(R.id.label_toolbar_center)TextView labelToolbarCenter;
    AdvertiseLevelAdapter adapter;

    @BindView(R.id.list_level)ListView listLevel;


    private int selectedPosition;
    private ArrayList<String> levelNames;
    private String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adertises_level_select);
        ButterKnife.bind(this);

        Intent i = getIntent();
        // Defaults to 0 when the extra is absent, so the first entry is checked; a value outside
        // 0..size-1 leaves every row unchecked.
        selectedPosition = i.getIntExtra("position",0);
        levelNames=i.getStringArrayListExtra("list");
        title = i.getStringExtra("title");
        // Appending "" turns a missing title into the text "null" instead of passing null to
        // setText.
        labelToolbarCenter.setText(title+"");
        // Without a "list" extra, levelList stays empty and the list shows no rows.
        if(levelNames!=null){
            for (int j=0;j<levelNames.size();j++){
                String id=levelNames.get(j);
                AdvertiseLevelBean bean = new AdvertiseLevelBean();
                bean.setName(id);
                if(selectedPosition==j){
                    bean.setChecked(true);
                }
                levelList.add(bean);
            }
        }


        adapter = new AdvertiseLevelAdapter(this, levelList);
        listLevel.setAdapter(adapter);
        listLevel.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent();
        i.putExtra("position",position);
        // The result code is 1, not RESULT_OK (-1), so a caller has to test for 1 to read
        // "position".
        setResult(1,i);
        finish();
    }
}
