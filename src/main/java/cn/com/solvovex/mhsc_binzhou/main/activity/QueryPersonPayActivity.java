/*
 * Shows a toolbar title taken from the launching intent and hosts a QueryPersonPayFragment in the
 * layout's fragment container. onCreate must bind views before initFragment runs, because
 * initFragment writes to the bound toolbar label.
 */
package cn.com.solvovex.mhsc_binzhou.main.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc_binzhou.R;
import cn.com.solvovex.mhsc_binzhou.main.fragment.QueryPersonPayFragment;

public class QueryPersonPayActivity extends BaseActivity {
    private String logTag = "Debug_" + QueryPersonPayActivity.class.getSimpleName();
    private FragmentManager fragmentManager;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    private String title;

    @Override
    public void back(View view) {
        finish();
    }

    /**
     * Sets the label only when a title was supplied, then replaces the container's content with a
     * new fragment. Because this runs on every onCreate, a recreated activity also gets a fresh
     * fragment.
     */
    private void initFragment() {
        if (title != null) {
            labelToolbarCenter.setText("" + title);
        }
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.llayout_fragment_container, QueryPersonPayFragment.newInstance());
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_person_pay);
        ButterKnife.bind(this);
        // Null when the intent carries no "title" string extra, which leaves the toolbar label
        // unchanged.
        title = getIntent().getStringExtra("title");
        initFragment();
    }
}
