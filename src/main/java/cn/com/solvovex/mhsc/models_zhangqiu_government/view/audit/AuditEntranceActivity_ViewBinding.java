/*
 * Binds AuditEntranceActivity's title and its three entry cards. Each card gets a debouncing click
 * listener that forwards the tapped view to onViewClicked, which dispatches on the view id. unbind
 * nulls the activity fields first and then detaches the listeners through its own saved
 * references.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AuditEntranceActivity_ViewBinding implements Unbinder {
    private AuditEntranceActivity target;
    /**
     * Saved references to the three clickable cards, held apart from the activity fields so the
     * listeners can still be removed after those fields are nulled.
     */
    private View viewCvPerson;
    private View viewCvPharmacy;
    private View viewCvAgency;

    @UiThread
    public AuditEntranceActivity_ViewBinding(final AuditEntranceActivity target, View source) {
        this.target = target;

        View view;
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        // findRequiredView throws if a card id is missing from the layout, so all three cards must
        // exist even when onCreate hides some of them.
        view = Utils.findRequiredView(source, R.id.cv_pharmacy, "field 'cv_pharmacy' and method 'onViewClicked'");
        target.cv_pharmacy = view;
        viewCvPharmacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_person, "field 'cv_person' and method 'onViewClicked'");
        target.cv_person = view;
        viewCvPerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_agency, "field 'cv_agency' and method 'onViewClicked'");
        target.cv_agency = view;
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
        AuditEntranceActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the nulled view
        // references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelToolbarCenter = null;
        target.cv_pharmacy = null;
        target.cv_person = null;
        target.cv_agency = null;

        viewCvPharmacy.setOnClickListener(null);
        viewCvPharmacy = null;
        viewCvPerson.setOnClickListener(null);
        viewCvPerson = null;
        viewCvAgency.setOnClickListener(null);
        viewCvAgency = null;
    }
}
