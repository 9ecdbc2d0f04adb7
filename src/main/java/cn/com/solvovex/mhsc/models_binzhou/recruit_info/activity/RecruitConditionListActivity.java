/*
 * Single-choice picker screen. It reads a title, a preselected index and a list of strings from
 * the intent, wraps each string in a RecruitLevelBean, marks the one at the given index as checked
 * and shows them through RecruitLevelAdapter. Tapping a row sends its index back to the caller
 * with RESULT_OK and closes.
 */
package cn.com.solvovex.mhsc.models_binzhou.recruit_info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.feature.recruit.adapter.RecruitLevelAdapter;
import cn.com.solvovex.mhsc.models_binzhou.recruit_info.bean.RecruitLevelBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RecruitConditionListActivity extends BaseActivity
        implements AdapterView.OnItemClickListener {

    private int selectedPosition;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.list_level)
    ListView listLevel;

    /**
     * Filled only once in initView, so its order matches the incoming string list index for index.
     */
    List<RecruitLevelBean> levelList = new ArrayList<>();
    private RecruitLevelAdapter levelAdapter;


    private void initView() {
        Intent intent = getIntent();

        String title = intent.getStringExtra("title");
        // The default of -1 matches no index, so no row starts checked when the caller omits
        // "position".
        selectedPosition = intent.getIntExtra("position", -1);
        ArrayList<String> list = intent.getStringArrayListExtra("list");

        labelToolbarCenter.setText(title);

        // A missing list leaves levelList empty, and an empty list view is shown.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String levelStr = list.get(i);

                RecruitLevelBean bean = new RecruitLevelBean();
                bean.setName(levelStr);

                if (selectedPosition == i) {
                    bean.setChecked(true);
                }
                levelList.add(bean);
            }
        }

        levelAdapter = new RecruitLevelAdapter(this,levelList);
        listLevel.setAdapter(levelAdapter);
        listLevel.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_condition);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Returns the tapped index, not the text. The caller must map it back into the list it
        // sent.
        intent.putExtra("position",position);
        setResult(RESULT_OK,intent);
        finish();
    }
}
