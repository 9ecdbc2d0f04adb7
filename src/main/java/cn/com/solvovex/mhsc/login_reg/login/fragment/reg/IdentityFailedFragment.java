/*
 * Shows the failure screen of an identity check in a registration flow and lets the user either
 * abort or go back a step. onCreateView inflates and binds the layout, sets up the toolbar,
 * colours part of the description and installs three click handlers. Home finishes the host
 * activity directly. Cancel reports "goabort" for the current piid and tpid through FlowManager
 * and finishes the activity whatever the outcome. The next button reports "goprevious", reads from
 * the reply the class name and tpid of the next fragment, creates that fragment by reflection and
 * swaps it into llayout_container with the same piid.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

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


    /**
     * Created in onCreateView and shared by the click handlers, which can only fire after that.
     */
    private FlowManager flowManager;
    private String logTag = "Debug_" + IdentityFailedFragment.class.getSimpleName();
    /**
     * Set by ButterKnife.bind in onCreateView through IdentityFailedFragment_ViewBinding; null
     * until then.
     */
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_identify_failed_reg, container, false);
        // Must run before the bound fields below are touched, or they are still null.
        ButterKnife.bind(this, view);
        labelToolbarCenter.setText("注册");
        ivCancle.setVisibility(View.VISIBLE);
        ivHome.setVisibility(View.VISIBLE);
        flowManager = FlowManager.create(activity);
        String content = "点击重新认证按钮将再次认证";
        SpannableStringBuilder sp = new SpannableStringBuilder(content);
        // The end index 6 is exclusive, so the span covers indices 2 to 5: of the 13-character
        // text, the four characters 重新认证 take the primary colour and the rest keep the default.
        sp.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)),2, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        txtDesc.setText(sp);

        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every outcome finishes the activity, so cancel closes the screen even when the
                // abort reports an error or is cancelled.
                flowManager.completeTaskWithCallback(piid, tpid, "goabort", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String result) {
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
            public void onClick(View v) {

                    flowManager.completeTaskWithCallback(piid, tpid, "goprevious", new ResponseHandler.ResponseCallback() {
                        @Override
                        public void onSuccess(Response response, String result) {
                            try {
                                // The reply's "data" member is read as a string and parsed a
                                // second time to get the next step's fields.
                                DataObject json = DataObject.parseJSON(result);
                                DataObject data = DataObject.parseJSON(json.getString("data"));
                                String androiduiclass = data.getString("androiduiclass");
                                // Shadows the field: this tpid is for the next fragment, while
                                // this fragment keeps its own.
                                String tpid = data.getString("tpid");
                                // androiduiclass must be a fully qualified name of a
                                // BankBaseFragment subclass with a public no-argument constructor;
                                // otherwise forName, newInstance or the cast throws, and the catch
                                // below handles it.
                                Class<?> cls = Class.forName(androiduiclass);
                                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                                BankBaseFragment bankBaseFragment = (BankBaseFragment) cls.newInstance();
                                bankBaseFragment.tpid = tpid;
                                // piid is passed on unchanged, so the next step runs under the
                                // same piid as this one.
                                bankBaseFragment.piid = piid;
                                // Replacing the container's content removes this fragment and its
                                // views.
                                ft.replace(R.id.llayout_container, bankBaseFragment /*fragment instance*/);
                                ft.commit();
                            } catch (Exception e) {
                                // On any failure only the stack trace is printed and the current
                                // screen stays.
                                e.printStackTrace();
                            }
                        }

                        // Errors and cancels do nothing, so the user stays here and may tap the
                        // button again.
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
