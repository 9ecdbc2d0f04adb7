/*
 * Shows a paged list of suggestions that can be filtered by channel and type through a popup
 * anchored under the toolbar. start and startWithType put the title and an optional type into the
 * Intent, and initView reads that type. onConfirm stores the popup's choice in channelIndex and
 * suggestType and refreshes. loadData turns those two fields into request parameters for
 * CommonApi.querySuggestList and passes the result back to the base list.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.suggest;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.view.BaseListActivity;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zhangqiu_government.adapter.SuggestListAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.Suggest;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.SuggestList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuggestListActivity extends BaseListActivity<Suggest> implements OptionsPopView.OnOptionsConfirmListener {
    @BindView(R.id.iv_toolbar_news)
    ImageView ivRight;
    @BindView(R.id.rl_toobar)
    RelativeLayout rl_toobar;
    private OptionsPopView optionsPopView;
    /**
     * Index into channels, starting at 0; it must stay between 0 and 2 or channels.get in loadData
     * throws.
     */
    private int channelIndex;
    private int suggestType;
    /**
     * Maps channelIndex to the channel parameter: 0 sends an empty string, 1 "wechat" and 2 "app".
     */
    private List<String> channels=new ArrayList<String>(){{
       add("");
       add("wechat");
       add("app");
    }};
    /**
     * Built on the first icon tap and reused afterwards.
     */
    private BasePopupView popupView;

    public static void start(Context context, String title){
        Intent starter=new Intent(context,SuggestListActivity.class);
        starter.putExtra("title",title);
        context.startActivity(starter);
    }

    public static void startWithType(Context context, String title, int type){
        Intent starter=new Intent(context,SuggestListActivity.class);
        starter.putExtra("title",title);
        starter.putExtra("type",type);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        super.initView();
        // Defaults to 0 when the activity was started through start, which sets no "type" extra.
        suggestType=getIntent().getIntExtra("type",0);
        ivRight.setImageResource(R.mipmap.ic_shaixuan);
        optionsPopView=new OptionsPopView(activity);
        optionsPopView.setListener(this);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Later taps toggle the existing popup. If it is neither shown nor dismissed,
                // nothing toggles, but the selection is still synced.
                if (popupView!=null){
                    if (popupView.isShow()){
                        popupView.dismiss();
                    }else if (popupView.isDismiss()){
                        popupView.show();
                    }
                    // Pushes the stored filter back into the popup so its selection matches the
                    // last loaded filter.
                    optionsPopView.selectOptions(channelIndex,suggestType);
                }else{
                    popupView=new XPopup.Builder(activity)
                            .atView(rl_toobar)
                            .dismissOnTouchOutside(true)
                            .asCustom(optionsPopView);
                    popupView.show();
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter<Suggest, BaseViewHolder> createAdapter() {
        return new SuggestListAdapter(R.layout.item_suggest_list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the adapter field rather than the parameter, and ignores the tap
        // when no item is at that position.
        Suggest info = this.adapter.getItem(position);
        if (info==null)return;
        SuggestDetailActivity.start(activity,info);
    }

    @Override
    public void onConfirm(int channel, int type) {
        channelIndex = channel;
        suggestType = type;
        // Both fields are set before onRefresh, so any load it starts reads the new filter.
        onRefresh();
    }

    @Override
    protected void loadData() {
        Map<String,String> map=new HashMap<>();
        map.put("page",""+page);
        map.put("count",""+pageSize);
        // Example: channelIndex 1 and suggestType 3 send channel "wechat" and type "3", while
        // suggestType 0 sends an empty type.
        map.put("channel",channels.get(channelIndex));
        if(suggestType==0){
            map.put("type","");
        }else{
            map.put("type",""+suggestType);
        }
        CommonApi.querySuggestList(activity, map, new SimpleDealListener() {
            @Override
            public void onError(String errMsg) {
                onLoadFailed(errMsg);
            }

            @Override
            public void onSuccess(String message) {
                SuggestList bean = JsonBean.fromJson(message, SuggestList.class);
                onDataLoaded(bean.getVds());
            }
        });
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }
}
