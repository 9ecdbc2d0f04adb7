/*
 * Looks up the ID-card capture fragment's views in the inflated layout and assigns them to the
 * fragment's fields, then wires two tap targets so they call captureFront and captureBack. The
 * constructor does all of this work up front. unbind reverses it: it nulls every field it set and
 * detaches both listeners. The two click views are kept in this object's own fields only so that
 * unbind can reach them again. A binding can be unbound once; a second unbind throws.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.findback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.idcard_capture.widget.IdCardCaptureView;

public class GetBackBinZhouIdCardFragment_ViewBinding implements Unbinder {
    private GetBackBinZhouIdCardFragment target;

    /**
     * Held only so unbind can remove the click listeners; these views have no matching field in
     * the fragment.
     */
    private View viewCaptureFront;
    private View viewCaptureBack;

    @UiThread
    public GetBackBinZhouIdCardFragment_ViewBinding(final GetBackBinZhouIdCardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is absent or of another type, and the
        // quoted text names the field in that error, so a layout change surfaces here rather than
        // as a later null.
        target.frontPreviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_front_preview, "field 'frontPreviewLayout'", LinearLayout.class);
        target.coreForntPreviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_front_preview_core, "field 'coreForntPreviewLayout'", LinearLayout.class);
        target.backPreviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_back_preview, "field 'backPreviewLayout'", LinearLayout.class);
        target.coreBackPreviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_back_preview_core, "field 'coreBackPreviewLayout'", LinearLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", RelativeLayout.class);

        target.frontImg = Utils.findRequiredViewAsType(source, R.id.img_front, "field 'frontImg'", ImageView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'backImg'", ImageView.class);

        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancelTv'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", IdCardCaptureView.class);
        target.finishBtn = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'finishBtn'", Button.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_capture_front, "method 'captureFront'");
        viewCaptureFront = view;
        // The debouncing listener drops extra taps that arrive in quick succession, so one burst
        // of taps triggers a single captureFront call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.captureFront();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_capture_back, "method 'captureBack'");
        viewCaptureBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.captureBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GetBackBinZhouIdCardFragment target = this.target;
        // Clearing this.target before nulling the fields makes any later unbind hit this check and
        // throw, rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frontPreviewLayout = null;
        target.coreForntPreviewLayout = null;
        target.backPreviewLayout = null;
        target.coreBackPreviewLayout = null;
        target.rootLayout = null;

        target.frontImg = null;
        target.backImg = null;

        target.cancelTv = null;
        target.tvTips = null;
        target.cameraView = null;
        target.finishBtn = null;

        // The anonymous listeners capture the fragment, so removing them stops these views from
        // keeping the fragment reachable after unbind.
        viewCaptureFront.setOnClickListener(null);
        viewCaptureFront = null;
        viewCaptureBack.setOnClickListener(null);
        viewCaptureBack = null;
    }
}
