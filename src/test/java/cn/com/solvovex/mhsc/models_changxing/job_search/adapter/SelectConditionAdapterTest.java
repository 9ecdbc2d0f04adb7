/*
 * Checks that the job-search condition adapter behaves as a single-choice list. It is bound to a
 * plain Activity's RecyclerView with two conditions parsed from JSON. Two rows are clicked in
 * turn, and the listener must receive both positions while only the second row's radio button
 * stays checked.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_changxing.job_search.bean.ConditionBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Uses the plain Robolectric runner, since the adapter needs only a bare activity and no app login
 * or back end.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectConditionAdapterTest {

    /** One condition at a time: a tap on a second row unchecks the first, and the pick is reported. */
    @Test
    public void onlyTheLastTappedRowStaysChecked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Two conditions, codes 1 and 2, are parsed the same way the app parses server JSON,
        // through JsonBean.fromJson.
        List<ConditionBean> conditions = new ArrayList<>(Arrays.asList(
                JsonBean.fromJson("{\"code\":\"1\",\"content\":\"本科\"}", ConditionBean.class),
                JsonBean.fromJson("{\"code\":\"2\",\"content\":\"大专\"}", ConditionBean.class)));
        SelectConditionAdapter adapter = new SelectConditionAdapter(activity, conditions);
        final List<Integer> picks = new ArrayList<>();
        adapter.setOnItemClickListener(new SelectConditionAdapter.ConditionItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                picks.add(position);
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling the main looper lets the RecyclerView lay out and bind both rows before
        // getChildAt is called.
        ShadowLooper.idleMainLooper();

        list.getChildAt(0).performClick();
        // Idling after each click lets any work the click posted run before the next row is
        // clicked.
        ShadowLooper.idleMainLooper();
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        // The listener saw position 0, then 1, in click order, and nothing else.
        assertEquals(Arrays.asList(0, 1), picks);
        // Row 0's radio button must have been unchecked by the second click, not merely left as it
        // was.
        assertFalse(((RadioButton) list.getChildAt(0).findViewById(R.id.rb_select_condition)).isChecked());
        assertTrue(((RadioButton) list.getChildAt(1).findViewById(R.id.rb_select_condition)).isChecked());
    }
}
