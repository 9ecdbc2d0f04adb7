/*
 * Base for a module's views: the constructor inflates the subclass layout into a detached view and
 * binds the label and required-mark fields onto it, and attachToParent later appends that view to
 * the container.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.model;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;

public abstract class ViewHolder {
    private ViewGroup parent;
    private View itemView;
    @BindView(R.id.tv_label)
    protected TextView tvLabel;
    @BindView(R.id.tv_required)
    TextView tvRequired;

    public ViewHolder(@NonNull ViewGroup container) {
        this.parent = container;
        itemView = inflateItemView();
        ButterKnife.bind(this, itemView);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @NonNull
    private View inflateItemView() {
        // getLayoutId is called from the base constructor, before subclass fields are set, so it
        // must return a fixed id; attachToRoot is false, so nothing is added here.
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    public void attachToParent() {
        int childCount = parent.getChildCount();
        // Adds at the end, so items appear in the order they are attached.
        parent.addView(itemView, childCount);
    }
}
