package cn.com.solvovex.mhsc.models_zhangqiu_government.adapter;

import android.graphics.Color;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.Todo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Random;

/**
 * @Description : 最新待办
 */
public class HomeTodAdapter extends BaseQuickAdapter<Todo,BaseViewHolder>{

    /**
     * Hex strings parsed on each bind; the random index below assumes exactly three entries.
     */
    private String[] colors = {"#FFEDED","#FFF8ED","#EDF9FF"};

    public HomeTodAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Todo item) {
        helper.setText(R.id.tv_content,item.getContent());
        // nextInt(3) yields 0, 1 or 2, so a recycled or refreshed row can get a different color
        // each time it is bound.
        helper.setBackgroundColor(R.id.ll_content, Color.parseColor(colors[new Random().nextInt(3)]));
    }
}
