/*
 * Runs the identity-check step of a registration or password-retrieval flow and moves on without
 * user input when the check succeeds. onCreateView binds the layout, sets up home and cancel, and
 * at once calls FlowManager.doAuthMethod for the current piid and tpid. Only when that succeeds
 * does it report "gonext", then read the next fragment's class name and tpid from the reply,
 * create that fragment by reflection and put it into llayout_container with the same piid. Errors
 * and cancels from either call leave this screen shown. Cancel reports "goabort" and finishes the
 * activity on any result; home finishes it directly.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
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
import cn.com.solvovex.mhsc.login_reg.login.activity.GetBackActivity;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;

public class IdentityResultFragment extends BankBaseFragment {


    /**
     * Filled by ButterKnife.bind through IdentityResultFragment_ViewBinding; null until
     * onCreateView binds them.
     */
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.toolbar_bank)
    Toolbar toolbarBank;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.llaout_waitting)
    LinearLayout llaoutWaitting;
    private FlowManager flowManager;
    private String logTag = "Debug_" + IdentityResultFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identify_result, container, false);
        ButterKnife.bind(this, view);
        ivHome.setVisibility(View.VISIBLE);
        // Must be set before the auth call below, whose callbacks use it.
        flowManager = FlowManager.create(activity);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        ivCancle.setVisibility(View.VISIBLE);
        // The title depends on the host activity: GetBackActivity gets the password-retrieval
        // title, and any other host gets the registration title.
        if (activity instanceof GetBackActivity) {
            labelToolbarCenter.setText("找回密码");
        } else {
            labelToolbarCenter.setText("注册");
        }
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the three outcomes finishes the activity, so cancel always leaves the
                // screen.
                flowManager.completeTaskWithCallback(piid, tpid, "goabort", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response response) {
                        activity.finish();
                    }

                    @Override
                    public void onSuccess(Response response, String result) {
                        activity.finish();
                    }

                    @Override
                    public void onCancel() {

                        activity.finish();
                    }
                });

            }
        });
        Logger2.verbose(logTag, "IdentityResultFragment");
        // The check starts as soon as the view is created, with no tap needed; a recreated view
        // starts it again.
        flowManager.doAuthMethod(piid, tpid, new ResponseHandler.ResponseCallback() {

            @Override
            public void onSuccess(Response response, String result) {
                Logger2.verbose(logTag, "doAutMethod_success");

                // Nested inside the success callback so the flow advances only after the check
                // passes.
                flowManager.completeTaskWithCallback(piid, tpid, "gonext", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String result) {
                        try {
                            //解析返回数据
                            DataObject json = DataObject.parseJSON(result);
                            // The "data" member is read as a string and parsed again to get the
                            // next step's fields.
                            DataObject data = DataObject.parseJSON(json.getString("data"));
                            String androiduiclass = data.getString("androiduiclass");
                            // This local shadows the field and is meant for the new fragment.
                            String tpid = data.getString("tpid");
                            // A bad class name, a class without a public no-argument constructor,
                            // or one that does not extend BankBaseFragment throws here or at the
                            // cast; the catch only prints the trace.
                            Class<?> cls = Class.forName(androiduiclass);

                            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                            BankBaseFragment bankBaseFragment = (BankBaseFragment) cls.newInstance();
                            bankBaseFragment.tpid = tpid;
                            // The same piid is carried forward to the next step.
                            bankBaseFragment.piid = piid;
                            ft.replace(R.id.llayout_container, bankBaseFragment /*fragment instance*/);
                            ft.commit();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        // Only logged; the screen stays and the user sees no message.
                        Logger2.verbose(logTag, "doAutMethod_onError");

                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }

            // A failed check is ignored here, which leaves the current screen in place.
            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
