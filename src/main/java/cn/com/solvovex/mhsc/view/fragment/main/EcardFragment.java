/*
 * Inflates the same layout that BacchusMedFragment uses, but binds none of its views and loads
 * nothing, so the screen shows that layout in its initial state.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.view.LayoutInflater;
import android.view.View;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

public class EcardFragment extends BaseFragment {

    public static EcardFragment newInstance() {
        EcardFragment fragment = new EcardFragment();
        return fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected View createView() {
        LayoutInflater inflater = attachedActivity.getLayoutInflater();
        View rootView = inflater.inflate(R.layout.fragment_bacchus_med, null, false);
        return rootView;
    }


}
