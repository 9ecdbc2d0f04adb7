/*
 * Runs the agent login screen: it loads the selectable systems, lets the user pick one and enter a
 * login name and password, and remembers used login names for autocomplete. A login runs as a
 * chain of callbacks: checkPassword stores the user fields and binds the push alias,
 * fetchCustomerState stores customer and photo state, and refreshAfterLogin loads the function
 * list before a StickyEvent is posted and MainActivity opened. Each step starts only from the
 * success callback of the one before, so an error or an empty reply stops the chain short of the
 * main screen. The agents list and selectedAgent are shared between the role picker and the login
 * handler.
 */
package cn.com.solvovex.mhsc.models_gansu.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.requester.FunctionListLoader;
import cn.com.solvovex.mhsc.callback.ResultCallback;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_gansu.login.bean.AgentBean;
import cn.com.solvovex.mhsc.models_gansu.login.bean.StickyEvent;
import cn.com.solvovex.mhsc.api2.SystemInfoApi;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.MainActivity;
import cn.com.solvovex.mhsc.view.bean.LoginNameBean;
import cn.com.solvovex.mhsc.view.bean.LoginNameItem;
import cn.com.solvovex.mhsc.picker.SinglePickerHelper;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GsLoginActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.label_toolbar_center)
    TextView label_toolbar_center;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.btn_login_login)
    Button btn_login_login;
    @BindView(R.id.et_login_account)
    AutoCompleteTextView et_login_account;
    @BindView(R.id.hint_login_password)
    EditText hint_login_password;
    @BindView(R.id.tv_role)
    TextView tv_role;
    /**
     * Set only when the user picks an entry in the role picker; the login branch reads its code
     * for the systemtype parameter and for the stored system.
     */
    private AgentBean.DsBean selectedAgent;


    /**
     * Cache of used login names that feeds the account autocomplete and is written on each login
     * attempt.
     */
    private LoginNameBean loginNameStore;
    private ArrayAdapter<LoginNameItem> accountAdapter;

    /**
     * Filled by loadAgents and read by index in the role picker, so picker positions map
     * one-to-one onto this list.
     */
    List<AgentBean.DsBean> agents = new ArrayList<>();


    /**
     * The store is read before initViews so that loadCachedLoginNames, called from there, can see
     * it, and ButterKnife.bind must run before initViews because every step there touches bound
     * views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_login_gansu);
        // If LoginNameBean.get() throws, loginNameStore stays null and login names are not cached.
        try {
            loginNameStore = LoginNameBean.get();
        } catch (AppException e) {
            e.printStackTrace();
        }
        ButterKnife.bind(this);
        initViews();
        loadAgents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the long token, the name xm and the city id to the customer-state service. The reply
     * carries its payload as a JSON string under "data", which is parsed a second time; missing
     * tsxx and existcardphoto_tsxx default to empty and a missing existcardphoto to "0".
     */
    private void fetchCustomerState(final String CITYID, final String xm) {

        HashMap<String, String> map = new HashMap<>();
        UserLoginStore userLoginStore = new UserLoginStore(context);
        String longtoken = userLoginStore.getLongToken();
        Logger2.verbose(TAG, "getCustomerState");
        map.put("longtoken", longtoken);
        map.put("xm", xm);
        map.put("cityid", CITYID);

        SystemInfoApi.create(context).getCustomerState(map, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {

                try {
                    DataObject jsonObjectResp = DataObject.parseJSON(data);
                    // A null reply or an absent "data" skips everything below, including
                    // refreshAfterLogin, so the user stays on this screen with no message.
                    if (jsonObjectResp != null && jsonObjectResp.getString("data") != null) {
                        DataObject jsonObjectData = DataObject.parseJSON(jsonObjectResp.getString("data"));
                        String customerstate = jsonObjectData.getString("customerstate");
                        String customerid = jsonObjectData.getString("customerid");
                        String tsxx = jsonObjectData.getString("tsxx", "");
                        Logger2.verbose(TAG, "getCardTrans-onResponse:customerid:" + customerid + "|customerstate:" + customerstate);
                        UserStatusPrefs.getInstance(context).setCustomerState(customerstate);
                        UserStatusPrefs.getInstance(context).setCustomerId(customerid);
                        UserStatusPrefs.getInstance(context).setNotice(tsxx);

                        String existcardphoto = jsonObjectData.getString("existcardphoto", "0");
                        String existcardphoto_tsxx = jsonObjectData.getString("existcardphoto_tsxx", "");
                        UserLoginStore userLoginStore = new UserLoginStore(context);
                        userLoginStore.setPhotoTsxx(existcardphoto_tsxx);
                        userLoginStore.setPhotoState(existcardphoto);
                        refreshAfterLogin();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils2.forActivity(context).showShort("解析异常，请退出app");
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

    /**
     * Reloads the function list with its first argument set to true. On success it posts a
     * StickyEvent, binds the push alias again and opens MainActivity; an error only shows the
     * message as a toast, while an exception finishes this activity.
     */
    private void refreshAfterLogin() {
        FunctionListLoader functionListLoader = new FunctionListLoader(context);
        functionListLoader.load(true, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                StickyEvent event = new StickyEvent("通知刷新");
                EventBus.getDefault().post(event);
                setPushAlias();

                openMainActivity();
            }

            @Override
            public void onError(Object o) {
                ToastUtils2.showShortToastInContext(context, "" + o);
            }

            @Override
            public void onException(Object o) {
                context.finish();
            }
        });
    }

    /**
     * Replaces the contents of agents with the parsed ds entries; clearing first keeps repeated
     * loads from duplicating entries. Errors show a dialog, and until a load succeeds the role
     * picker reports no data.
     */
    private void loadAgents() {
        CommonApi.getAgentList(context, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String data) {
                agents.clear();
                AgentBean agentResponse = new Gson().fromJson(data, AgentBean.class);
                List<AgentBean.DsBean> ds = agentResponse.getDs();
                agents.addAll(ds);
            }
        });
    }

    /**
     * Registers the stored user id as the JPush alias; the callback only logs the result code,
     * alias and tags, so a failed registration has no visible effect. The id is read from
     * UserLoginStore, so setUserId must run first, as the login branch does.
     */
    private void setPushAlias() {

        final String alias = new UserLoginStore(context).getUserId();
        JPushInterface.setAlias(context, alias, new TagAliasCallback() {
            @Override
            public void gotResult(int resultCode, String alias, Set<String> tags) {

                Logger2.verbose(TAG, "setAliasAndTags:" + resultCode + "|" + alias + "|" + tags);
            }
        });
    }

    /**
     * An empty cache returns early and leaves any existing adapter in place, and a null
     * loginNameStore throws inside the try and is only logged. A threshold of 1 shows suggestions
     * after the first typed character.
     */
    private void loadCachedLoginNames() {
        try {
            final List<LoginNameItem> cachedLoginNames = loginNameStore.getCachedLoginNames();
            if (cachedLoginNames.isEmpty())
                return;

            accountAdapter = new ArrayAdapter<>(
                    et_login_account.getContext(),
                    R.layout.item_chooser,
                    android.R.id.text1,
                    cachedLoginNames);
            et_login_account.setAdapter(accountAdapter);
            et_login_account.setThreshold(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openMainActivity() {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", "login");
        startActivity(intent);
    }

    /**
     * Routes the back button, role label, login button and account field to onClick.
     */
    private void initViews() {
        label_toolbar_center.setText("经办人登录");

        iv_back.setOnClickListener(this);
        tv_role.setOnClickListener(this);

        btn_login_login.setOnClickListener(this);
        et_login_account.setOnClickListener(this);//实现点击弹出下拉框

        loadCachedLoginNames();//获取缓存登录名
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_login_account:
                et_login_account.showDropDown();//实现点击弹出下拉框
                break;
            // The picker opens only when agents has entries; picking index i stores agents.get(i)
            // and shows the picked text on tv_role.
            case R.id.tv_role:
                if (agents.size() > 0) {
                    SinglePickerHelper.showValuePicker(this, agents, new OnItemPickListener<String>() {
                        @Override
                        public void onItemPicked(int index, String item) {
                            selectedAgent = agents.get(index);
                            tv_role.setText(item);
                        }
                    });
                } else {
                    dialogAlert("没有数据");
                }
                break;
            case R.id.btn_login_login:
                // All three inputs are trimmed, so whitespace-only values count as empty; the
                // checks below reject them in order: role, then name, then password.
                final String r = tv_role.getText().toString().trim();
                final String n = et_login_account.getText().toString().trim();
                final String p = hint_login_password.getText().toString().trim();

                if (r.isEmpty()) {
                    Toast.makeText(context, "请选择系统", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (n.isEmpty()) {
                    Toast.makeText(context, "用户名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (p.isEmpty()) {
                    Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The name is cached before the server checks it, so names from failed logins are
                // offered later too; the autocomplete is then rebuilt to include it.
                if (loginNameStore != null) {
                    LoginNameItem item = new LoginNameItem(n);
                    loginNameStore.registerUsed(item);
                    try {
                        loginNameStore.save();//缓存登录名
                    } catch (AppException e) {
                        e.printStackTrace();
                    }
                }
                loadCachedLoginNames();

                Map<String, String> params = new HashMap<>();
                params.put("systemtype", selectedAgent.getCode());//系统类型
                params.put("logonname", n);//用户名
                params.put("password", p);//密码

                // On success the system code and user fields are stored, with cellphone and idcard
                // set to empty and the login flag set, and the push alias is bound to the returned
                // customer id. The city id from UserStatusPrefs and the returned xm then go to
                // fetchCustomerState.
                ApiClient.getInstance(context).checkPassword(params, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String data) {
                        Logger2.verbose(TAG, "checkpassword:onSuccess:" + data);
                        try {
                            UserStatusPrefs.getInstance(context).setSystem(selectedAgent.getCode());
                            DataObject object = DataObject.parseJSON(data);
                            String name = object.getString("xm");//登录人姓名

                            UserLoginStore userLoginStore = new UserLoginStore(context);
                            userLoginStore.setUsername(object.getString("username"));//登录名
                            userLoginStore.setCellphone("");
                            userLoginStore.setName(name);
                            userLoginStore.setUserId(object.getString("customerid"));
                            userLoginStore.setIdcard("");
                            userLoginStore.setIsLogin(true);
                            setPushAlias();
                            String CITYID = UserStatusPrefs.getInstance(context).getCityId2();

                            fetchCustomerState(CITYID, name);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils2.forActivity(context).showShort("解析异常，请退出app");
                        }
                    }

                    @Override
                    public void onError(Response response) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });


                break;
        }
    }
}
