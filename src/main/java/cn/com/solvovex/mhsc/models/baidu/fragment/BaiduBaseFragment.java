package cn.com.solvovex.mhsc.models.baidu.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataStore;

/**
 * Base of the map fragments: the host activity (as activity and p, set on attach) and the site
 * kinds last loaded (typeDataStore rows: content, value), which the search tab lists as labels.
 */
public class BaiduBaseFragment extends Fragment {

    protected BaseActivity activity;
    protected BaseActivity p;
    protected DataStore typeDataStore = new DataStore();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
        p = activity;
    }
}
