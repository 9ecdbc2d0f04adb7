/*
 * Registers two function segments with the base register, each keyed by a segment id and display
 * name. Both report themselves as home segments and not as SI segments. Each supplies its own icon
 * and click action: one opens a nearby-guide map screen, the other a hotline screen.
 */
package cn.com.solvovex.mhsc_binzhou.base.function.register.segment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.base.function.register.segment.BaseSegmentRegister;
import cn.com.solvovex.mhsc.models.baidu.activity.SearchNearbyGuideActivity;
import cn.com.solvovex.mhsc.models_binzhou.hotline.activity.HotLineActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.web_function_intent.WebFunctionIntent;
import cn.com.solvovex.mhsc_binzhou.R;

public class SegmentRegister extends BaseSegmentRegister<AbsSegment> {
    /**
     * Opens the segment's id in a web function screen, with the segment's name as its title.
     */
    private void startWebFunction(AbsSegment segment, Context context) {
        WebFunctionIntent webFunctionIntent = new WebFunctionIntent(context, segment.getSegid());
        webFunctionIntent.startWithTitle(segment.getSegname());
    }

    @Override
    protected void registerSegments() {
        // The id and name passed here are what getSegid and getSegname return inside the overrides
        // below.
        registerSegment(new AbsSegment("3716NF04009", "人社地图") {
            @Override
            public void onClick(View view) {
                // The id and name are handed on so the guide screen knows which segment started
                // it. The view's own context is used, so no stored context is needed.
                SearchNearbyGuideActivity.startGuide(view.getContext(), getSegid(), getSegname());
            }

            @Override
            public boolean isHomeSegment() {
                return true;
            }

            @Override
            public boolean isSiSegment() {
                return false;
            }

            @Override
            public int segmentIcon() {
                return R.mipmap.icon_zz_bmfw_rsdt;
            }
        });
        // Unlike the map segment, this click passes no segment id or name to the screen it opens.
        registerSegment(new AbsSegment("3716NF07002", "12333智询通") {
            @Override
            public void onClick(View view) {
                // Uses a plain explicit intent from the clicked view's context with no extras.
                view.getContext().startActivity(new Intent(view.getContext(), HotLineActivity.class));
            }

            @Override
            public boolean isHomeSegment() {
                return true;
            }

            @Override
            public boolean isSiSegment() {
                return false;
            }

            @Override
            public int segmentIcon() {
                return R.mipmap.icon_zz_bmfw_12333;
            }
        });
    }
}
