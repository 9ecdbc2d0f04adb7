/*
 * Shows a fixed list of messages with no refresh. newInstance stores the caller's list in a static
 * field, and initData later builds the adapter from that field. newInstance must therefore run
 * before the fragment's initData. Pull-to-refresh is disabled, and the click and refresh callbacks
 * do nothing.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.messagefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.ui.widget.message.adapter.NewMessageListAdapter;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;
import cn.com.solvovex.mhsc.view.viewmodules.weihai.newmessage.NewNessageBean;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonMessageListFragment extends BaseFragment
        implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    @BindView(R.id.list_article)
    PullToRefreshListView list_container;
    @BindView(R.id.iv_load_fail)
    ImageView ivLoadFail;
    @BindView(R.id.layout_load_fail)
    RelativeLayout layoutLoadFail;


    /**
     * Static, so every instance shares it. An instance reads whatever the latest newInstance call
     * stored when its initData runs. It stays null if newInstance was never called.
     */
    static List<NewNessageBean> messages;


    private NewMessageListAdapter adapter;


    public static PersonMessageListFragment newInstance(List<NewNessageBean> msgs) {
        // After these three steps, messages refers to the caller's own list object, so later
        // changes to that list show up in the adapter once it is notified.
        messages = new ArrayList<>();
        messages.clear();
        messages = msgs;
        return new PersonMessageListFragment();
    }

    @Override
    protected void initData() {
        // The adapter gets the static list as it stands at this moment.
        adapter = new NewMessageListAdapter(attachedActivity,messages);
        list_container.setAdapter(adapter);
        list_container.setOnRefreshListener(this);
        list_container.setOnItemClickListener(this);
        // With refreshing disabled, the empty refresh callbacks below are not reached by a pull
        // gesture.
        list_container.setMode(PullToRefreshBase.Mode.DISABLED);
        list_container.setMode(PullToRefreshBase.Mode.DISABLED);
        BaseAdapter listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }

    }


    @Override
    protected View createView() {
        View fragment_home = View.inflate(attachedActivity, R.layout.fragment_person_message_list, null);
        ButterKnife.bind(this, fragment_home);
        AutoUtils.auto(fragment_home);

        return fragment_home;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Tapping a message does nothing here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

}
