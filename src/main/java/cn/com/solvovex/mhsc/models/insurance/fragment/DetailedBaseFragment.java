/*
 * Base for insurance detail fragments that keeps the launching intent, its xzbz extra and a type
 * string. On first display it runs clearViews and then onLoadData, both empty unless a subclass
 * overrides them.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

public abstract class DetailedBaseFragment extends AbstractFragment {

    protected String xzbzValue;
    protected String type;
    protected Intent intent;

    public abstract String getDetailType();

    /**
     * intent must not be null, since its xzbz extra is read at once.
     */
    public void applyIntent(Intent intent) {
        this.intent = intent;
        xzbzValue = intent.getStringExtra("xzbz");
    }

    /**
     * Returns this so the type can be set in the same expression that creates the fragment.
     */
    public DetailedBaseFragment withType(String type) {
        this.type = type;
        return this;
    }

    /**
     * 第一次显示时先清空视图，再加载数据
     */
    @Override
    protected void onLazyLoad() {
        clearViews(getView());
        onLoadData();
    }

    protected void clearViews(View view) {
    }

    protected void onLoadData() {
    }
}
