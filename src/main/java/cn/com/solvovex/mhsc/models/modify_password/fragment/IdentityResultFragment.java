/*
 * Runs an automatic verification step as soon as its view is created and then advances the flow
 * without user input. onCreateView binds views, titles the toolbar, and wires home to close the
 * activity and cancel to report "goabort" before closing. It then calls authorize with the
 * inherited piid and tpid. On success it completes the step with "gonext" and replaces itself with
 * the fragment class named in the reply. A failure of either call is only logged or ignored, which
 * leaves this screen up with cancel and home as the ways out.
 */
package cn.com.solvovex.mhsc.models.modify_password.fragment;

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
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.manager.SecureFlowManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;

public class IdentityResultFragment extends BankBaseFragment {
    /**
     * Evaluates to "Debug_IdentityResultFragment" and labels the verbose log lines below.
     */
    private String tag = "Debug_" + IdentityResultFragment.class.getSimpleName();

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
    private SecureFlowManager verifyManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_identify_result, container, false);
        ButterKnife.bind(this, view);
        ivHome.setVisibility(View.VISIBLE);
        // Must be assigned here, before authorize further down in this same method uses it.
        verifyManager = SecureFlowManager.create(activity);

        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        ivCancle.setVisibility(View.VISIBLE);
        labelToolbarCenter.setText("修改密码");
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity finishes whatever the outcome of the "goabort" report, so cancel
                // always exits.
                verifyManager.completeTaskWithCallback(piid, tpid, "goabort", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String data) {
                        activity.finish();
                    }

                    @Override
                    public void onError(Response response) {
                        activity.finish();
                    }

                    @Override
                    public void onCancel() {
                        activity.finish();
                    }
                });
            }
        });


        LogUtils2.verbose(tag, "IdentityResultFragment");
        // Starts as soon as the view is built, so each new creation of this view sends another
        // authorization request.
        verifyManager.authorize(piid, tpid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                LogUtils2.verbose(tag, "doAutMethod_success");
                // Chained inside the success callback, so "gonext" is sent only after authorize
                // succeeds and the two calls never overlap.
                verifyManager.completeTaskWithCallback(piid, tpid, "gonext", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String data) {
                        try {

                            DataObject dataObject = DataObject.parseJSON(data);
                            // The outer "data" field is itself a JSON string, parsed again to read
                            // "androiduiclass" and the next "tpid".
                            DataObject data1 = DataObject.parseJSON(dataObject.getString("data"));
                            String androiduiclass = data1.getString("androiduiclass");
                            // Shadows the field, so the new fragment receives the reply's task id
                            // together with this fragment's piid.
                            String tpid = data1.getString("tpid");

                            Class<?> clazz = Class.forName(androiduiclass);
                            FragmentTransaction transaction = activity.getSupportFragmentManager()
                                    .beginTransaction();
                            // Requires a BankBaseFragment with a public no-argument constructor;
                            // any failure is only printed, so the screen stays put.
                            BankBaseFragment fragment = (BankBaseFragment) clazz.newInstance();
                            fragment.tpid = tpid;
                            fragment.piid = piid;
                            transaction.replace(R.id.llayout_container, fragment);
                            transaction.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        LogUtils2.verbose(tag, "doAutMethod_onError");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            // An authorize error or cancel does nothing, leaving the user on this screen with
            // cancel and home.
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
