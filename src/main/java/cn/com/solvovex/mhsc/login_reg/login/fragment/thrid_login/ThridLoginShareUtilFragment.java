/*
 * Shows a static page. The fragment inflates fragment_thrid_login_share_util without listeners or
 * data and only stores the "param1" and "param2" arguments when they are present.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.thrid_login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;

public class ThridLoginShareUtilFragment extends LoginBaseFragment  {
    private String firstArg;
    private String secondArg;

    public ThridLoginShareUtilFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields stay null when no arguments were set.
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_thrid_login_share_util, container,false);
    }
}
