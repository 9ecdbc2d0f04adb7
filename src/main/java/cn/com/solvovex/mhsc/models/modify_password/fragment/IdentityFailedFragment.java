/*
 * Shows the screen reached when identity checking fails during a password change, with a toolbar
 * titled "修改密码" and a hint line. Home closes the activity at once. Cancel reports "goabort" to the
 * flow manager and then closes the activity. Next reports "goprevious" and then swaps in whatever
 * fragment the reply names. The inherited piid and tpid identify the process and step for each
 * flow call, and piid is handed on to the next fragment.
 */
package cn.com.solvovex.mhsc.models.modify_password.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;

public class IdentityFailedFragment extends BankBaseFragment {
    private String tag = "Debug_" + IdentityFailedFragment.class.getSimpleName();

    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.btn_next)
    Button btnNext;
    private FlowManager flowManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identify_failed_reg, container, false);
        ButterKnife.bind(this, view);
        labelToolbarCenter.setText("修改密码");
        ivCancle.setVisibility(View.VISIBLE);
        ivHome.setVisibility(View.VISIBLE);

        flowManager = FlowManager.create(activity);

        SpannableStringBuilder builder = new SpannableStringBuilder("点击重新认证按钮将再次认证");
        ForegroundColorSpan highlight = new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary));
        // End index 6 is exclusive, so indices 2 to 5 are coloured, which are the four characters
        // "重新认证" in the primary colour; the inclusive flags only matter if text were inserted at
        // the span edges.
        builder.setSpan(highlight, 2, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        txtDesc.setText(builder);

        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity finishes on success, error and cancel alike, so tapping cancel
                // always leaves the screen even when the "goabort" report fails.
                flowManager.completeTaskWithCallback(piid, tpid, "goabort", new ResponseHandler.ResponseCallback() {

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

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a successful reply moves the screen; the empty onError and onCancel leave
                // the user here with the button still tappable, so they can retry.
                flowManager.completeTaskWithCallback(piid, tpid, "goprevious", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String data) {
                        try {
                            // The reply is nested JSON: the outer "data" field is itself a JSON
                            // string, parsed a second time to read "androiduiclass" and the next
                            // "tpid".
                            DataObject dataObject = DataObject.parseJSON(data);
                            DataObject data1 = DataObject.parseJSON(dataObject.getString("data"));
                            String androiduiclass = data1.getString("androiduiclass");
                            // This local shadows the field, so the next fragment gets the reply's
                            // task id while piid stays this fragment's process id.
                            String tpid = data1.getString("tpid");

                            // The named class must be a BankBaseFragment with a public no-argument
                            // constructor; a bad name, missing key or wrong type throws, is only
                            // printed below, and leaves this screen showing.
                            Class<?> clazz = Class.forName(androiduiclass);
                            FragmentTransaction transaction = activity.getSupportFragmentManager()
                                    .beginTransaction();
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

                    }

                    @Override
                    public void onCancel() {

                    }

                });

            }
        });


        return view;


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
