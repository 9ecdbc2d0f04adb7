/*
 * Shows a list of CommonCode items supplied by the caller and returns the one that is tapped.
 * onCreate reads the "list" and "title" extras, gives the list to SelectStuffAdapter and registers
 * itself as the item click listener. onItemClick sends back RESULT_OK with the row position and
 * its item, then finishes.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.adapter.SelectStuffAdapter;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.CommonCode;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.LinkedList;
import java.util.List;

public class SelectStuffActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private List<CommonCode> commonCodes = new LinkedList<>();
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.list_view)
    ListView listView;
    private SelectStuffAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_work_type);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The initial LinkedList is replaced by the parcelable list from the intent. That same
        // list backs both the adapter and onItemClick, so a tapped position indexes the item that
        // row displays.
        commonCodes = intent.getParcelableArrayListExtra("list");
        String title = intent.getStringExtra("title");
        // Concatenating with "" means a missing title shows as the text "null" instead of failing.
        labelToolbarCenter.setText("" + title);

        adapter = new SelectStuffAdapter(SelectStuffActivity.this, commonCodes);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("data", commonCodes.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }
}
