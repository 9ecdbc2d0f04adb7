/*
 * Base for login and registration screens that drive a server-side workflow: each go* method
 * reports one outcome (abort, fail, next, previous, success) for the current node of the current
 * process through FlowManager. The fragment keeps the host BaseActivity, the process id, the node
 * id and the description in public fields, so a caller may set them before the fragment is shown.
 * Any that are still null are filled in onViewCreated from values held by BankBaseFragment. The
 * go* methods therefore need onViewCreated to have run, or the fields to have been set by hand;
 * otherwise they send null ids.
 */
package cn.com.solvovex.mhsc.login_reg.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class LoginBaseFragment extends BankBaseFragment {
    // the fragment initialization parameters
    private String argument1;
    private String argument2;

    public String processId;
    public String nodeId;
    public String description;

    public BaseActivity activity;

    protected void goAbort() {
        FlowManager.create(activity).completeTask(
                processId, nodeId, "goabort"
        );
    }

    protected void goFail() {
        FlowManager.create(activity).completeTask(
                processId, nodeId, "gofail"
        );
    }

    protected void goNext2() {
        FlowManager.create(activity).completeTask(
                processId, nodeId, "gonext"
        );
    }

    protected void goPrevious() {
        FlowManager.create(activity).completeTask(
                processId, nodeId, "goprevious"
        );
    }

    protected void goSuccess() {
        FlowManager.create(activity).completeTask(
                processId, nodeId, "gosuccess"
        );
    }
    @Override
    public void onAttach(Context context) {
        // Only the first BaseActivity seen is kept; a host of another type leaves the field null
        // until onViewCreated falls back to getActivity().
        if (activity == null){
            if (context instanceof BaseActivity){
                activity = (BaseActivity) context;
            }
        }
        super.onAttach(context);
    }


    @Override
    public void onAttach(Activity activity) {
        if (this.activity == null){
            if (activity instanceof BaseActivity){
                this.activity = (BaseActivity) activity;
            }
        }
        super.onAttach(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argument1=getArguments().getString("param1");
            argument2=getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fields a caller has already set are kept; only null ones take the inherited tpid, piid
        // and message.
        if (nodeId == null){
            nodeId = tpid;
        }
        if (processId == null){
            processId = piid;
        }
        if (type == null){
            type = type;
        }
        if (description == null){
            description = message;
        }
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        if (activity == null){
            activity = (BaseActivity) getActivity();
        }
    }
}
