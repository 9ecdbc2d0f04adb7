/*
 * Builds a row of function entries for the rv_card grid from three hard-coded models.
 * DeuceWidthUtils, set to an item width of 72, reduces the entry count to validItemCount. When
 * fewer slots than entries remain, the last slot becomes a "more" entry and the overflow goes into
 * a separate list. The top list and the overflow list are both handed to FunctionAdapter.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.function.models.FunctionModel;
import cn.com.solvovex.mhsc.nymph.hospital.views.adapter.FunctionAdapter;
import cn.com.solvovex.mhsc.utils.display.DeuceWidthUtils;

import java.util.ArrayList;

public class TestPDFJSActivity extends BaseActivity {

    private FunctionAdapter functionAdapter;
    private String tag = "Debug_" + TestPDFJSActivity.class.getSimpleName();

    @BindView(R.id.rv_card)
    RecyclerView rvCard;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);

        ArrayList<FunctionModel> datas = new ArrayList<>();

        FunctionModel model1 = new FunctionModel();
        model1.setFunctionIconUrl("http://203.0.113.10:8088/filedownload/" + "function_icon/icon_jyjl.png");
        model1.setFunctionName("预约");
        model1.setNumber("1");
        datas.add(model1);

        FunctionModel model2 = new FunctionModel();
        model2.setFunctionIconUrl("http://203.0.113.10:8088/filedownload/" + "function_icon/icon_jyjl.png");
        model2.setFunctionName("挂号");
        model2.setNumber("2");
        datas.add(model2);

        FunctionModel model3 = new FunctionModel();
        model3.setFunctionIconUrl("http://203.0.113.10:8088/filedownload/" + "function_icon/icon_jyjl.png");
        model3.setFunctionName("健康当啊");
        model3.setNumber("3");
        datas.add(model3);


        int allowedItemCount = datas.size();

        DeuceWidthUtils deuceUtils = new DeuceWidthUtils(this);
        deuceUtils.setItemWidth(72); // item宽度

        // validItemCount is both the number of top slots and the grid's span count. It must be at
        // least 1, because GridLayoutManager rejects a span below 1.
        int validItemCount = deuceUtils.clampItemCount(allowedItemCount);

        deuceUtils.resetItemCount(validItemCount);

        ArrayList<FunctionModel> topFunction = new ArrayList<>();
        ArrayList<FunctionModel> moreFunction = new ArrayList<>();

        if (validItemCount < allowedItemCount) {

            // Example: with 3 entries and validItemCount 2, topFunction becomes [entry 1, more]
            // and moreFunction becomes [entry 2, entry 3]. With validItemCount 1, the top row
            // holds only the more entry and all three go to moreFunction.
            for (int addCountNum = 0; addCountNum < validItemCount - 1; addCountNum++) {
                topFunction.add(datas.get(addCountNum));
            }
            // last visible slot becomes the "more" entry
            FunctionModel functionModel = new FunctionModel();
            functionModel.setFunctionName("更多");
            // The id "moreFunction" is the only thing that sets this entry apart from a real one;
            // it has no icon URL or number.
            functionModel.setFunctionId("moreFunction");
            topFunction.add(functionModel);
            for (int moreCountNum = validItemCount - 1; moreCountNum < allowedItemCount; moreCountNum++) {
                moreFunction.add(datas.get(moreCountNum));
            }
        } else {
            // Every entry fits, so moreFunction stays empty.
            topFunction.addAll(datas);
        }


        functionAdapter = new FunctionAdapter(this, topFunction, moreFunction);

        // The span count equals validItemCount, matching the number of top slots computed above.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, validItemCount);
        rvCard.setLayoutManager(gridLayoutManager);
        rvCard.setAdapter(functionAdapter);

    }
}
