/*
 * Shows a ListView of PhoneBean rows; subclasses supply only the rows, through getPhoneBeans.
 * initView copies those rows into the fragment's own list and attaches a new PhoneListAdapter to
 * the bound ListView.
 */
package cn.com.solvovex.mhsc.models_yantai.make_card_progress.fragment;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_yantai.make_card_progress.adapter.PhoneListAdapter;
import cn.com.solvovex.mhsc.models_yantai.make_card_progress.bean.PhoneBean;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class PhoneListFragment extends AbstractFragment {

    private static final String TAG = "Debug_" + PhoneListFragment.class.getSimpleName();

    @BindView(R.id.list_view)
    ListView listView;

    private List<PhoneBean> phoneBeans = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // The list is cleared and refilled each time initView runs, so rebuilding the view does
        // not duplicate rows. The adapter gets this list, not the one the subclass returned.
        phoneBeans.clear();
        phoneBeans.addAll(getPhoneBeans());
        PhoneListAdapter adapter = new PhoneListAdapter(activity, phoneBeans);
        listView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_make_card_phone_list;
    }


    /**
     * Must not return null, since addAll would throw on it.
     */
    @NonNull
    protected abstract List<PhoneBean> getPhoneBeans();

}
