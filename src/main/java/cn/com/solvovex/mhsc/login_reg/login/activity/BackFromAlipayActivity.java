/*
 * Resumes a registration flow when the app is opened with a URI carrying a "piid" query parameter.
 * onCreate finishes every activity in BaseApplication.activityStack, shows a waiting view, and
 * compares the piid saved in shared preferences with the one from the URI; onNewIntent repeats
 * that check for a later URI. When they match, verifyAndResume asks the server for the current
 * task, completes it with "gonext" and places the fragment class named in the reply into the
 * container. Each failure leaves a failure text and icon in the waiting view.
 */
package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.login_reg.login.fragment.reg.IdentityResultFragment;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;

public class BackFromAlipayActivity extends BaseActivity {

    @BindView(R.id.llaout_waitting)
    LinearLayout llaoutWaitting;

    @BindView(R.id.llayout_container)
    FrameLayout llayoutContainer;

    @BindView(R.id.iv_home)
    TextView ivHome;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    @BindView(R.id.iv_cancle)
    TextView ivCancle;

    @BindView(R.id.txt_desc)
    TextView txtDesc;

    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Created in onCreate before the first verifyAndResume call, which needs it.
     */
    private FlowManager flowManager;

    private String logTag = "Debug_" + BackFromAlipayActivity.class.getSimpleName();


    /**
     * s is the locally saved piid and p the one from the URI. The two server calls run in
     * sequence: the second starts only from the first one's success callback.
     */
    private void verifyAndResume(String s, final String p) {
        // 本地保存的piid与返回的piid一致时才继续流程,否则提示失败
        if (!StringUtils2.isEmptyOrNull(s) && !StringUtils2.isEmptyOrNull(p) && s.equals(p)) {

            // Asks the server which task of process s is current; s equals p at this point.
            flowManager.fetchCurrentTpid(s, new ResponseHandler.ResponseCallback() {

                @Override
                public void onSuccess(Response response, String body) {

                    try {
                        // The container is shown before parsing. A parse error in this response
                        // shows the waiting view again and sets the failure text.
                        llayoutContainer.setVisibility(View.VISIBLE);
                        llaoutWaitting.setVisibility(View.GONE);


                        // 解析当前服务器可以操作(piid) 任务信息
                        final DataObject man = DataObject.parseJSON(body);
                        // The reply's "data" value is read as a string and parsed again to reach
                        // "tpid".
                        DataObject dataManager = DataObject.parseJSON(man.getString("data"));
                        final String tpidFromServer = dataManager.getString("tpid");


                        // Completes the server's current task on the "gonext" path for piid p; the
                        // reply names the next task and the Android class of its screen.
                        flowManager.completeTaskWithCallback(p, tpidFromServer, "gonext", new ResponseHandler.ResponseCallback() {

                            @Override
                            public void onSuccess(Response response, String body) {


                                try {
                                    DataObject man2 = DataObject.parseJSON(body);

                                    DataObject dataManager2 = DataObject.parseJSON(man2.getString("data"));
                                    String androiduiClass = dataManager2.getString("androiduiclass");
                                    String tpid = dataManager2.getString("tpid");


                                    // The class named by "androiduiclass" is loaded by reflection
                                    // and needs a no-argument constructor; the instance is cast to
                                    // IdentityResultFragment, so the named class has to be that
                                    // type or a subclass, otherwise the cast throws and the catch
                                    // shows the failure text.
                                    Class cls = Class.forName(androiduiClass);
                                    FragmentManager fm = getSupportFragmentManager(); //Fragment管理器
                                    FragmentTransaction ft = fm.beginTransaction(); //Fragment事务

                                    BankBaseFragment fragment = (IdentityResultFragment) cls.newInstance();
                                    // piid and tpid are set before the transaction is committed,
                                    // so they are in place before the fragment's lifecycle runs.
                                    fragment.piid = p;
                                    fragment.tpid = tpid;
                                    // replace removes any fragment already in the container, so a
                                    // second return through onNewIntent does not stack screens.
                                    ft.replace(R.id.llayout_container, fragment);
                                    ft.commit();

                                } catch (Exception e) {
                                    e.printStackTrace();

                                    txtDesc.setText("开启流程失败,请重新开始注册");
                                    imageView.setImageResource(R.mipmap.icon_identify_failed);

                                }


                            }

                            @Override
                            public void onError(Response response) {

                                txtDesc.setText("开启流程失败,请重新开始注册");
                                imageView.setImageResource(R.mipmap.icon_identify_failed);

                            }

                            @Override
                            public void onCancel() {


                                txtDesc.setText("开启流程失败,请重新开始注册");
                                imageView.setImageResource(R.mipmap.icon_identify_failed);

                            }
                        });


                    } catch (Exception e) {
                        e.printStackTrace();

                        llayoutContainer.setVisibility(View.GONE);
                        llaoutWaitting.setVisibility(View.VISIBLE);
                        txtDesc.setText("开启流程失败,请重新开始注册");
                        imageView.setImageResource(R.mipmap.icon_identify_failed);
                    }
                }

                @Override
                public void onError(Response response) {
                    txtDesc.setText("开启流程失败,请重新开始注册");
                    imageView.setImageResource(R.mipmap.icon_identify_failed);

                }

                @Override
                public void onCancel() {
                    txtDesc.setText("开启流程失败,请重新开始注册");
                    imageView.setImageResource(R.mipmap.icon_identify_failed);
                }
            });


        } else {
            // Unless the piid check passes, no server call is made and only the failure text and
            // icon are set.
            txtDesc.setText("开启流程失败,请重新开始注册");
            imageView.setImageResource(R.mipmap.icon_identify_failed);

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_back_from_alipay);
        ButterKnife.bind(this);
        // Every activity held in BaseApplication.activityStack is finished when this screen opens;
        // the list itself is only cleared in onDestroy.
        if (BaseApplication.activityStack != null) {
            for (BaseActivity activity : BaseApplication.activityStack) {
                activity.finish();
            }
        }


        labelToolbarCenter.setText("注册");

        flowManager = FlowManager.create(this);

        // The saved piid comes from a private preferences file and key named by BaseApplication
        // constants, with "" as the default when nothing is stored.
        SharedPreferences preferences_url = getSharedPreferences(BaseApplication.regIdentifyAlipayType, Context.MODE_PRIVATE);

        Uri uri = getIntent().getData();

        String currentPiid_interal = preferences_url.getString(BaseApplication.regIdentifyAlipayPiidType, "");
        // getQueryParameter returns null when the URI has no piid parameter.
        String verifyPiid = uri.getQueryParameter("piid");


        // Start with only the waiting view: the container and cancel are hidden, and home is shown
        // and closes this screen.
        llayoutContainer.setVisibility(View.GONE);
        ivCancle.setVisibility(View.GONE);
        ivHome.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        verifyAndResume(currentPiid_interal, verifyPiid);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (BaseApplication.activityStack != null) {
            for (BaseActivity activity : BaseApplication.activityStack) {

                activity.finish();
            }
            // Clearing after finishing drops the static list's references to activities that have
            // been finished.
            BaseApplication.activityStack.clear();
        }
    }

    @Override
    public boolean onKeyDown(
            int keyCode,
            KeyEvent event
    ) {
        switch (keyCode) {
            // Back closes this screen directly and consumes the event.
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();

        SharedPreferences preferences_url = getSharedPreferences(BaseApplication.regIdentifyAlipayType, Context.MODE_PRIVATE);

        String currentPiid_interal = preferences_url.getString(BaseApplication.regIdentifyAlipayPiidType, "");
        String verifyPiid = uri.getQueryParameter("piid");
        verifyAndResume(currentPiid_interal, verifyPiid);
    }
}
