/*
 * Ties view setup for the knowledge list fragments to the fragment lifecycle and opens a knowledge
 * detail page. onCreate caches the host activity, onCreateView inflates the subclass layout, binds
 * ButterKnife fields and then calls initViews, and onViewCreated then calls initData, so
 * subclasses can use bound views in both. The results list is owned here and handed by reference
 * to the subclass adapters, so subclasses change it in place and then notify the adapter.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models_weihai.knowledge.bean.KnowledgeResultBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.weex.WeexActivity;
import cn.com.solvovex.weex_support.WeexSupport;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public abstract class KnowledgeBaseFragment extends Fragment implements ItemClickListener<KnowledgeResultBean> {
    protected BaseActivity activity;
    protected ArrayList<KnowledgeResultBean> results = new ArrayList<>();
    private Unbinder unbinder;

    @LayoutRes
    protected abstract int getLayoutId();
    @ColorInt
    protected abstract int getBackgroundColor();
    protected abstract void initViews(View view);
    protected abstract void initData();

    /**
     * Starts a Weex page for one knowledge point: the script address goes in as the intent data,
     * and the options JSON carries the server base URL and the given kpid, with hideback and
     * showclose sent as the string false rather than a boolean.
     */
    protected void openDetail(String kpid) {
        Intent intent = new Intent(activity, WeexActivity.class);
        intent.putExtra("pageName", "社保服务事项");
        intent.setData(Uri.parse(cn.com.solvovex.mhsc.global.ServerUrl.local("http://10.1.83.12:8081/dist/whzskdetail.js")));
        Bundle bundle = new Bundle();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("hideback", "false");
        jsonObject.put("showclose", "false");
        jsonObject.put("serveraddress", BaseApplication.baseUrl);
        jsonObject.put("kpid", kpid);
        // The JSON is flattened to a String first, which is Serializable, so it can travel in the
        // Bundle.
        bundle.putSerializable("options", jsonObject.toJSONString());
        intent.putExtras(bundle);
        WeexSupport.startWeexActivity(activity, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is not a BaseActivity; activity stays
        // null until this runs, so openDetail and the subclass requests rely on onCreate having
        // happened.
        activity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
