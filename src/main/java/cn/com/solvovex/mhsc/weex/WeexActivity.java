/*
 * Hosts one Weex page inside a native toolbar. onCreate reads the page name, bundle URL and intent
 * extras, and renderPage turns the extras into the render options map. It then sets up the toolbar
 * through applyOptions and asks the WXSDKInstance to render asynchronously, and onViewCreated puts
 * the rendered view into the container. The parsed "options" object picks the toolbar variant, the
 * back behaviour and an optional menu of further Weex pages built from its "wxfn" array. The
 * activity is pushed onto ActivityUtils on create, popped on destroy, and forwards stop and
 * destroy to the instance.
 */
package cn.com.solvovex.mhsc.weex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.ServerUrl;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.bean.AnswerFunBean;
import cn.com.solvovex.mhsc.view.bean.AnswerTipBean;
import cn.com.solvovex.mhsc.view.customview.AnswerDialog;
import cn.com.solvovex.mhsc.view.customview.MorePopupWindow;
import cn.com.solvovex.weex_support.ActivityUtils;
import cn.com.solvovex.weex_support.WeexSupport;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * activity of weex
 */

public class WeexActivity extends BaseActivity implements IWXRenderListener {

    /**
     * Created in onCreate before any rendering; it receives the render callbacks and the stop and
     * destroy events.
     */
    private WXSDKInstance wxInstance;
    private String pageName;

    private String bundleUrl;
    /**
     * All of the intent's extras; each one becomes an entry of the map handed to the page.
     */
    private Bundle bundle;


    @BindView(R.id.rl_toobar)
    RelativeLayout rlToolbar;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.rl_toobar_dt)
    RelativeLayout rlToolbarDt;
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.tv_toolbar_right)
    TextView toolbarRightTv;
    @BindView(R.id.iv_more_dt)
    ImageView ivRight;
    @BindView(R.id.layout_weex_container)
    FrameLayout containerLayout;
    @BindView(R.id.tv_title)
    TextView tvTitleDt;


    /**
     * Taken from the "showRightBtnItem" option; the values "AnswerGuidelines" and "AnswerRank"
     * select the alternative toolbar and decide what seeMore does.
     */
    private String rightBtnItem;
    private MorePopupWindow funMenu;
    /**
     * Cached after the first fetch, so later taps show the dialog without a request; an empty
     * result leaves it empty, so the next tap fetches again.
     */
    private String tipText;

    /**
     * Menu entries parsed from the "wxfn" option; list index equals menu position, which the menu
     * click handler relies on.
     */
    private List<AnswerFunBean> funBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weex_page);
        // Binding must come before renderPage, because applyOptions writes to the toolbar fields
        // and they are null until bound.
        ButterKnife.bind(WeexActivity.this);

        wxInstance = new WXSDKInstance(this);
        // The listener is registered before renderByUrl so that onViewCreated receives the
        // rendered view.
        wxInstance.registerRenderListener(this);

        //get the real weex page
        pageName = getIntent().getStringExtra("pageName");
        // Falls back to the "name" extra when "pageName" is missing or empty.
        if(TextUtils.isEmpty(pageName)){
            pageName = getIntent().getStringExtra("name");
        }
        // The intent must carry a data URI; without one getData() returns null and toString throws
        // NullPointerException.
        bundleUrl = getIntent().getData().toString();
        bundle = getIntent().getExtras();

        //register WeexActivity
        ActivityUtils.push(WeexActivity.this);

        //render weex page
        renderPage(pageName, bundleUrl, bundle);

    }

    /**
     * The parsed "options" extra, kept so that onBackPressed can read it after rendering.
     */
    private JSONObject options;

    /**
     * render page .
     *
     * @param pageName
     * @param bundleUrl
     */
    private void renderPage(String pageName, String bundleUrl, Bundle bundle) {
        //and instance bundleurl to weex page;
        Map<String, Object> map = new HashMap<>();
        // Put first, so an extra also named "bundleUrl" overwrites it in the loop below.
        map.put("bundleUrl", bundleUrl);

        Set<String> keySets = bundle.keySet();
        for (String key : keySets) {
            try {
                // Each extra is cast to String and parsed as JSON, so the options string
                // '{"hideback":"true"}' becomes a JSONObject; an extra that fails the cast or the
                // parse is passed on unchanged.
                map.put(key, JSON.parse((String) bundle.get(key)));
            } catch (Exception e) {
                e.printStackTrace();
                map.put(key, bundle.get(key));
            }
        }

        // applyOptions dereferences this object, so callers must supply an "options" extra whose
        // string parses to a JSON object, as openWeexPage does.
        options = (JSONObject) map.get("options");
        applyOptions(options, pageName);
        // APPEND_ASYNC renders in the background; the full map, options included, is handed to the
        // page.
        wxInstance.renderByUrl(pageName, bundleUrl, map, null, WXRenderStrategy.APPEND_ASYNC);
    }

    private void applyOptions(JSONObject options, String pageName) {
        titleTv.setText(pageName);
        // Flags are read as strings and only the exact text "true" switches them on, so a missing
        // key keeps the default toolbar state.
        String hideBack = options.getString("hideback");
        String showClose = options.getString("showclose");
        rightBtnItem = options.getString("showRightBtnItem");
        String hideNavigationBar = options.getString("hidenavigationbar");
        try {
            // parseBoolean gives true only for "true" in any case; a missing key gives false, so
            // page-controlled back stays off.
            customBackEvent = Boolean.parseBoolean(options.getString("customBackEvent"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String funArr = options.getString("wxfn");

        // Parsed before the toolbar branch, because the "AnswerRank" case builds its menu from
        // funBeans.
        parseFunBeans(funArr);
        if ("true".equals(hideBack)) {
            backIv.setVisibility(View.INVISIBLE);
        }
        if ("true".equals(showClose)) {
            toolbarRightTv.setText("关闭");
            toolbarRightTv.setVisibility(View.VISIBLE);
        }
        // There are three toolbar modes. "AnswerGuidelines" shows the alternative toolbar with a
        // rule icon, and seeMore then shows a tip dialog. "AnswerRank" shows the alternative
        // toolbar and builds the page menu. Any other value shows the standard toolbar unless
        // "hidenavigationbar" is "true".
        if ("AnswerGuidelines".equals(rightBtnItem)) {
            rlToolbar.setVisibility(View.GONE);
            ivRight.setImageResource(R.mipmap.icon_rule2);
            rlToolbarDt.setVisibility(View.VISIBLE);
            tvTitleDt.setText(pageName);
        } else if ("AnswerRank".equals(rightBtnItem)) {
            rlToolbar.setVisibility(View.GONE);
            rlToolbarDt.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.icon_more_rankinfo);
            tvTitleDt.setText(pageName);
            showFunMenu();
        } else {
            rlToolbarDt.setVisibility(View.GONE);
            //根据控制标示决定是否显示导航条
            if ("true".equals(hideNavigationBar)) {
                rlToolbar.setVisibility(View.GONE);
            } else {
                rlToolbar.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showFunMenu() {
        if (funBeans == null) {
            return;
        }
        // A new menu is built on each call, one item per bean in list order.
        funMenu = new MorePopupWindow(this);
        for (int i = 0; i < funBeans.size(); i++) {
            funMenu.addItem(funBeans.get(i).getWxfnname());
        }

        funMenu.setItemOnClickListener(new MorePopupWindow.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String text, int position) {
                funMenu.dismiss();
                // The clicked position indexes funBeans directly, which holds because the items
                // were added in the same order.
                openWeexPage(WeexActivity.this, funBeans.get(position).getWxfnname(), funBeans.get(position).getWxfnurl());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Popped before super.onDestroy so the ActivityUtils stack no longer holds this activity
        // once it is torn down.
        ActivityUtils.pop(WeexActivity.this);
        super.onDestroy();
        if (wxInstance != null) {
            wxInstance.onActivityDestroy();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (wxInstance != null) {
            wxInstance.onActivityStop();
        }
    }


    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {

        // Clears any earlier view so that a repeated render replaces the page instead of stacking
        // on top of it.
        containerLayout.removeAllViews();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        containerLayout.addView(view, layoutParams);
    }

    /**
     * The given view is the anchor for the popup menu; in rank mode it opens the menu, otherwise
     * it shows the tip text.
     */
    public void seeMore(View v) {
        if ("AnswerRank".equals(rightBtnItem)) {
            // funMenu exists only after the "AnswerRank" branch of applyOptions; with no entries
            // nothing is shown.
            if (funBeans == null || funBeans.size() == 0) {
                return;
            }
            funMenu.showAtAnchor(v);
        } else {
            if (TextUtils.isEmpty(tipText)) {
                CommonApi.requestTipText(this, true, new SimpleDealListener() {
                    @Override
                    public void onError(String msg) {
                        Toast.makeText(WeexActivity.this.getApplicationContext(),
                                WeexActivity.this.getResources().getString(R.string.lable_sorryconnecterror),
                                Toast.LENGTH_LONG).show();
                        DebugLog.logInfo(TAG, "Exception：" + msg);
                    }

                    @Override
                    public void onSuccess(String body) {
                        AnswerTipBean tipBean = JsonBean.fromJson(body, AnswerTipBean.class);
                        // A body that does not map to a bean yields "", which keeps the cache
                        // empty.
                        tipText = tipBean != null ? tipBean.getMbnr() : "";
                        showDialog(WeexActivity.this, tipText, null);
                    }
                });
            } else {
                showDialog(WeexActivity.this, tipText, null);
            }
        }
    }


    /**
     * With no listener, the positive button just dismisses. Touching outside does not cancel the
     * dialog, and the shown dialog is returned.
     */
    public Dialog showDialog(Context context, String msg, DialogInterface.OnClickListener listener) {
        AnswerDialog.Builder builder = new AnswerDialog.Builder(context);
        builder.setMessage(msg);
        builder.setPositiveButton(listener != null ? listener : new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }


    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {

    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {

    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {

    }


    @Override
    public void onBackPressed() {
        // When the page asked for custom back handling, the key press becomes a "customBackEvent"
        // global event with an empty map and the activity stays open; the page must close it
        // itself.
        if (customBackEvent) {
            HashMap<String, Object> map = new HashMap<>();
            wxInstance.fireGlobalEventCallback("customBackEvent", map);
        } else {
            super.onBackPressed();
            try {
                options.getBoolean("hideback");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Stays false unless applyOptions finds "customBackEvent" set to true.
     */
    private boolean customBackEvent = false;

    /**
     * The toolbar back button follows the same rule as the hardware back key.
     */
    @Override
    public void back(View view) {
        if (customBackEvent) {
            HashMap<String, Object> map = new HashMap<>();
            wxInstance.fireGlobalEventCallback("customBackEvent", map);
        } else {
            super.back(view);
        }
    }

    /**
     * 打开新的weex页面
     *
     * @param name
     * @param uri
     */
    protected void openWeexPage(Context activity, String name, String uri) {
        // Builds the intent shape that onCreate expects: a "pageName" extra, the page URI as data
        // and an options extra.
        Intent intent = new Intent(activity, WeexActivity.class);
        intent.putExtra("pageName", name);
        intent.setData(Uri.parse(uri));
        Bundle bundle = new Bundle();

        JSONObject options = new JSONObject();
        options.put("hideback", "false");
        options.put("showclose", "false");
        options.put("serveraddress", ServerUrl.getBaseUrl());
        // Stored as a JSON string because renderPage casts each extra to String and parses it back
        // into a JSONObject.
        bundle.putSerializable("options", options.toJSONString());
        intent.putExtras(bundle);
        WeexSupport.startWeexActivity(activity, intent);

    }


    private void parseFunBeans(String funs) {

        // Null or empty input keeps the current list; otherwise the list is replaced by the parsed
        // entries.
        if (TextUtils.isEmpty(funs)) {
            return;
        }

        funBeans.clear();
        JSONArray array = JSON.parseArray(funs);
        if (array != null && array.size() > 0) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // Null array elements are skipped; for example, "[{...},null]" gives one bean.
                if (jsonObject != null) {
                    AnswerFunBean answerFunBean = JsonBean.fromJson(jsonObject.toJSONString(), AnswerFunBean.class);
                    funBeans.add(answerFunBean);
                }
            }
        }
    }

}
