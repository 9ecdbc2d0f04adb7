/*
 * Connects NoticeEntranceActivity to its inflated layout. The constructor looks up the toolbar
 * title TextView and three card views and stores each card. Clicks on all three cards go to the
 * single target.onViewClicked(View), which must tell them apart by the view it receives. unbind()
 * reverses this and may run only once; a second call throws.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class NoticeEntranceActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); null afterwards marks the binding as cleared.
     */
    private NoticeEntranceActivity target;

    /**
     * Each card is kept so unbind() can detach the click listener from the same view it was set
     * on.
     */
    private View viewCvPharmacy;
    private View viewCvPerson;
    private View viewCvAgency;

    @UiThread
    public NoticeEntranceActivity_ViewBinding(NoticeEntranceActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw IllegalStateException when the layout lacks the id, so a missing
        // view fails at bind time rather than as a later NullPointerException.
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cv_pharmacy, "method 'onViewClicked'");
        viewCvPharmacy = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been dispatched, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_person, "method 'onViewClicked'");
        viewCvPerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_agency, "method 'onViewClicked'");
        viewCvAgency = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeEntranceActivity target = this.target;
        // The target is copied to a local before the field is nulled, so the binding is marked
        // cleared first and the method can still clear the activity's view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelToolbarCenter = null;

        viewCvPharmacy.setOnClickListener(null);
        viewCvPharmacy = null;
        viewCvPerson.setOnClickListener(null);
        viewCvPerson = null;
        viewCvAgency.setOnClickListener(null);
        viewCvAgency = null;
    }
}
