/*
 * Final registration screen with a single start button. A tap notifies a host that implements
 * ExperienceListener and then marks the user as logged in through UserLoginStore.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.os.Handler;
import android.view.View;
import android.widget.Button;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

public class RegisterFragmentFour extends BaseFragment implements View.OnClickListener{
    private View rootView;
    Handler handler=new Handler();
    private Button experienceButton;
    String logTag=RegisterFragmentFour.class.getSimpleName();
    @Override
    protected void initData() {

    }

    @Override
    protected View createView() {
        rootView = View.inflate(attachedActivity, R.layout.fragment_register_four, null);
        experienceButton = (Button)rootView.findViewById(R.id.btn_register_experience) ;
        experienceButton.setOnClickListener(this);
        return rootView;
    }
    @Override
    public void onClick(View v) {
        // If the host does not implement ExperienceListener, the tap does nothing and the login
        // flag stays unchanged. Otherwise the flag is set after the callback returns.
        if(getActivity() instanceof ExperienceListener) {
            ((ExperienceListener) getActivity()).onExperienceSelected();
            UserLoginStore loginStore = new UserLoginStore(attachedActivity);
            loginStore.setIsLogin(true);
        }
    }
    //点击开始体验的监听
    public interface ExperienceListener {
        void onExperienceSelected();
    }
}
