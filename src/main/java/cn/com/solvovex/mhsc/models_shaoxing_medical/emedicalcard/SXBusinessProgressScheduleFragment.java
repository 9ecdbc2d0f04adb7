/*
 * Loads the progress steps of one process instance (piid) and lists them. createView builds the
 * layout with a loading hint. initData attaches the adapter to the shared queryBeans list and
 * requests the schedule. The callback parses dplist from the JSON reply, refills the list, and
 * reuses tvTxt for the empty, parse-failure, error and cancel states.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.api.BusinessProgressApi;
import cn.com.solvovex.mhsc.models_shaoxing_medical.BusinessProgressQueryAdapter;
import cn.com.solvovex.mhsc.models_shaoxing_medical.entity.SXBusinessProgressQueryBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 绍兴的办事进度：流程各环节（dplist）按完成、进行中（正常/预警/超时）、未开始列出。
 */
public class SXBusinessProgressScheduleFragment extends BaseFragment {

    private RecyclerView rvBusinessProgress;
    private TextView tvTxt;
    private final ArrayList<SXBusinessProgressQueryBean> queryBeans = new ArrayList<>();
    private BusinessProgressQueryAdapter adapter;
    private String piid;

    /**
     * piid is captured when the arguments are set, so setArguments must run before initData sends
     * the request.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        piid = args.getString("piid");
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(attachedActivity).inflate(R.layout.fragment_business_progress_schedule_sx, null);
        rvBusinessProgress = (RecyclerView) view.findViewById(R.id.rv_business_progress);
        tvTxt = (TextView) view.findViewById(R.id.tv_txt);
        tvTxt.setText("加载中...");
        return view;
    }

    @Override
    protected void initData() {
        adapter = new BusinessProgressQueryAdapter(attachedActivity, queryBeans);
        rvBusinessProgress.setLayoutManager(new LinearLayoutManager(attachedActivity));
        rvBusinessProgress.setAdapter(adapter);
        new BusinessProgressApi(attachedActivity).getSchedule(piid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String res) {
                try {
                    JsonObject result = new JsonParser().parse(res).getAsJsonObject();
                    // Gson converts the dplist array to step beans through a TypeToken for the
                    // generic list type.
                    List<SXBusinessProgressQueryBean> steps = new Gson().fromJson(result.get("dplist"),
                            new TypeToken<List<SXBusinessProgressQueryBean>>() { }.getType());
                    queryBeans.clear();
                    // If dplist is absent, Gson yields null and addAll throws, which lands in the
                    // catch and shows the system-error text.
                    queryBeans.addAll(steps);
                    adapter.notifyDataSetChanged();
                    // The hint is visible only for an empty list; its text is replaced either way,
                    // so the loading text never stays behind.
                    tvTxt.setVisibility(queryBeans.isEmpty() ? View.VISIBLE : View.GONE);
                    tvTxt.setText("暂无进度信息");
                } catch (Exception e) {
                    tvTxt.setText("系统异常");
                    tvTxt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response) {
                tvTxt.setText(response.getErrorText());
                tvTxt.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
                // On cancel the hint shows whatever text it last had, which at first is the
                // loading text.
                tvTxt.setVisibility(View.VISIBLE);
            }
        });
    }
}
