/*
 * Lists message categories read from the cached home-module JSON, chosen by whether the user is
 * logged in. Tapping a category opens NewEditionMessageListActivity with msgType "person" or
 * "public". The personal category first requires login.
 */
package cn.com.solvovex.mhsc.models.new_edition_message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.new_edition_message.adapter.NewEditionMessageAdapter;
import cn.com.solvovex.mhsc.models.new_edition_message.bean.MessageDsBean;
import cn.com.solvovex.mhsc.models.new_edition_message.bean.NewMessageItemBean;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息频道
 */

public class NewEditionMessageActivity extends BaseActivity implements ItemClickListener<NewMessageItemBean> {
    @BindView(R.id.label_toolbar_center)
    TextView title;
    @BindView(R.id.rv_new_message)
    RecyclerView rv_new_message;
    /**
     * Passed to the adapter by reference, so adding to it changes what the list shows.
     */
    private List<NewMessageItemBean> items = new ArrayList<>();;
    private String jsonData;

    private void initView() {
        // Opening this screen clears the unread-message counter before anything is shown.
        AppPreferences.resetUnreadMessageNumber();
        title.setText("");
        UserLoginStore userLoginStore = new UserLoginStore(this);
        // Logged-in and logged-out users see different cached module JSON.
        if (userLoginStore.isLogin()){
            jsonData = AppPreferences.getHomeModuleJsonLogin();
        }else{
            jsonData = AppPreferences.getHomeModuleJsonNotLogin();
        }

        MessageDsBean dsBean = JsonBean.fromJson(jsonData, MessageDsBean.class);
        // If parsing yields null, no layout manager or adapter is attached and the screen stays
        // empty.
        if (dsBean != null){
            List<NewMessageItemBean> item = dsBean.getXxds();
            items.addAll(item);
            rv_new_message.setLayoutManager(new LinearLayoutManager(this));
            rv_new_message.setItemAnimator(new DefaultItemAnimator());
            NewEditionMessageAdapter messageAdapter = new NewEditionMessageAdapter(items);
            rv_new_message.setAdapter(messageAdapter);
            messageAdapter.setItemClickListener(this);
        }
    }

    @Override
    public void onItemCLick(NewMessageItemBean bean, int position) {
        Intent intent = new Intent(this, NewEditionMessageListActivity.class);
        if ("per".equals(bean.getXxlb())){
            UserLoginStore userLoginStore = new UserLoginStore(this);
            if (userLoginStore.isLogin()){
                intent.putExtra("msgType", "person");
                intent.putExtra("title", "");
                startActivity(intent);
            }else{
                Intent i = new Intent(this, LoginActivity.class);
                startActivity(i);
            }
        }else{
            intent.putExtra("msgType", "public");
            intent.putExtra("title", "");
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_edition_message);
        ButterKnife.bind(this);
        initView();
    }
}
