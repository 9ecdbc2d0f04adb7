/*
 * Shows a job-services tab with a toolbar, a message icon and, in one build flavor only, four
 * titled grids of functions. onCreateView takes the root view from BaseFragment, binds the
 * annotated views and makes the toolbar visible. It then hands the message icon to the shared
 * callback and fills the four container layouts. Each section inflates the same item layout, sets
 * its title and shows, in a three-column grid, the functions the registry returns for one code.
 * When a callback is present, it is told when the fragment resumes, to update the badge, and when
 * it is destroyed.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.adapter.SiFunctionAdapter;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.main.tabs.MainTabController;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import java.util.List;

public class JobFragment extends BaseFragment {

    /**
     * These are four hosts, one per section, filled in order by addFunctionSections. Binding is
     * required, so each must exist in fragment_job.
     */
    @BindView(R.id.layout_container)
    LinearLayout containerLayout;
    @BindView(R.id.layout_container_second)
    LinearLayout containerLayoutSecond;
    @BindView(R.id.layout_container_third)
    LinearLayout containerLayoutThird;
    @BindView(R.id.layout_container_fourth)
    LinearLayout containerLayoutFourth;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_msg)
    ImageView msgIv;
    
    /**
     * Sections are added only when Flavor.ziBo matches; otherwise the four containers stay as the
     * layout defines them. Each block repeats the same steps with its own registry code, title and
     * container.
     */
    private void addFunctionSections() {
    
        if(Flavor.ziBo.match()){
    
            List<AbsFunction> jobFunc = FunctionRegistry.getInstance().findFunctions("3703S007");
            // The section is added with the container's own layout params, so it is sized like its
            // host.
            ViewGroup.LayoutParams params = containerLayout.getLayoutParams();
            // The section is inflated without a parent, so no params from the layout root apply;
            // params are supplied at addView instead.
            View convenientServiceView = LayoutInflater.from(attachedActivity).inflate(R.layout.fragment_job_convenient,
                null,
                false);
    
            ((TextView) convenientServiceView.findViewById(R.id.txt_title)).setText("公共就业服务查询");
    
            RecyclerView rvJobFuncs = (RecyclerView) convenientServiceView.findViewById(R.id.rv_job_funcs);
    
            containerLayout.addView(convenientServiceView, params);
            // The grid has 3 columns, and the adapter gets the same 3. For example, seven
            // functions fill three rows, with one item on the last row.
            SiFunctionAdapter jobFuncAdapter = new SiFunctionAdapter(jobFunc, 3);
            rvJobFuncs.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rvJobFuncs.setAdapter(jobFuncAdapter);
    
            // The second section uses the same steps with a different registry code, title and
            // container.
            List<AbsFunction> list= FunctionRegistry.getInstance().findFunctions("3703S008");
            ViewGroup.LayoutParams params_second = containerLayoutSecond.getLayoutParams();
            View convenientServiceView_second = LayoutInflater.from(attachedActivity).inflate(R.layout.fragment_job_convenient,
                null,
                false);

            ((TextView) convenientServiceView_second.findViewById(R.id.txt_title)).setText("大学生就业服务");
    
            RecyclerView rvJobFuncs_second = (RecyclerView) convenientServiceView_second.findViewById(R.id.rv_job_funcs);
    
            containerLayoutSecond.addView(convenientServiceView_second, params_second);
            SiFunctionAdapter jobFuncAdapter_second = new SiFunctionAdapter(list, 3);
            rvJobFuncs_second.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rvJobFuncs_second.setAdapter(jobFuncAdapter_second);

    
            // The third section again uses only its own code, title and container.
            List<AbsFunction> career= FunctionRegistry.getInstance().findFunctions("3703S009");
            ViewGroup.LayoutParams params_third = containerLayoutThird.getLayoutParams();
            View convenientServiceView_third = LayoutInflater.from(attachedActivity).inflate(R.layout.fragment_job_convenient,
                null,
                false);
    
            ((TextView) convenientServiceView_third.findViewById(R.id.txt_title)).setText("事业单位招聘");
    
            RecyclerView rvJobFuncs_third = (RecyclerView) convenientServiceView_third.findViewById(R.id.rv_job_funcs);
            containerLayoutThird.addView(convenientServiceView_third, params_third);
            SiFunctionAdapter jobFuncAdapter_third = new SiFunctionAdapter(career, 3);
            rvJobFuncs_third.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rvJobFuncs_third.setAdapter(jobFuncAdapter_third);



            // The fourth section fills containerLayoutFourth the same way.
            List<AbsFunction> fourth= FunctionRegistry.getInstance().findFunctions("3703S011");
            ViewGroup.LayoutParams params_fourth = containerLayoutFourth.getLayoutParams();
            View convenientServiceView_fourth = LayoutInflater.from(attachedActivity).inflate(R.layout.fragment_job_convenient,
                null,
                false);

            ((TextView) convenientServiceView_fourth.findViewById(R.id.txt_title)).setText("职业技能服务");

            RecyclerView rvJobFuncs_fourth = (RecyclerView) convenientServiceView_fourth.findViewById(R.id.rv_job_funcs);
            containerLayoutFourth.addView(convenientServiceView_fourth, params_fourth);
            SiFunctionAdapter jobFuncAdapter_fourth = new SiFunctionAdapter(fourth, 3);
            rvJobFuncs_fourth.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rvJobFuncs_fourth.setAdapter(jobFuncAdapter_fourth);


        }
     
      
    }
    

    
    /**
     * The factory takes no arguments, so every instance starts in the same state.
     */
    public static JobFragment newInstance() {
        return new JobFragment();
    }
    
    
    /**
     * The message icon is shown only while the main tabs include the home tab.
     */
    @Override
    protected void initData() {
        if (MainTabController.showsHomeTab()) {
            msgIv.setVisibility(View.VISIBLE);
        } else {
            msgIv.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected View createView() {
        // The root is inflated with no parent, and it must contain every view bound by the
        // annotations above.
        return View.inflate(attachedActivity, R.layout.fragment_job, null);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before toolbar and msgIv are touched, or they are still null.
        ButterKnife.bind(this, view);
        toolbar.setVisibility(View.VISIBLE);
        
        // callback may be null, so every use of it in this class is guarded.
        if(callback != null) {
            callback.bindFragment(this, msgIv);
        }
        // This runs after binding because it adds views to the bound containers.
        addFunctionSections();

        return view;
    }
    
    @Override
    public void onDestroy() {
        // The fragment is released from the callback before the base teardown runs.
        if(callback != null) {
            callback.detachFragment(this);
        }
        super.onDestroy();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
    @Override
    public void onResume() {
        // The badge is refreshed on every resume, before the base onResume.
        if(callback != null) {
            callback.updateBadge(this);
        }
        super.onResume();
    }
}
