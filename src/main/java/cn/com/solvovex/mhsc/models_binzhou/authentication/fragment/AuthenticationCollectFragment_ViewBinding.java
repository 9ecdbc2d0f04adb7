/*
 * Connects an AuthenticationCollectFragment to its views. The constructor looks up each bound
 * field in the source view. Two of those views, the toolbar's right text and the collect button,
 * also get click listeners that call cancel and collectPhoto. The listener views are kept in
 * cancelView and collectView so unbind can detach them. unbind nulls every field on the fragment
 * and may run only once per binding.
 */
package cn.com.solvovex.mhsc.models_binzhou.authentication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AuthenticationCollectFragment_ViewBinding implements Unbinder {
    private AuthenticationCollectFragment target;
    private View cancelView;
    private View collectView;

    @UiThread
    public AuthenticationCollectFragment_ViewBinding(final AuthenticationCollectFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found under source or the view has a
        // different type. The string argument is used only in that error message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        // Views that have a click handler are fetched untyped first and then cast. That way the
        // same reference both fills the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'rightTv' and method 'cancel'");
        target.rightTv = Utils.castView(view, R.id.tv_toolbar_right, "field 'rightTv'", TextView.class);
        this.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancel();
            }
        });
target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "", TextView.class);
view = Utils.findRequiredView(source, R.id.bt_collect, "field 'collectBt' and method 'collectPhoto'");
target.collectBt = Utils.castView(view, R.id.bt_collect, "field 'collectBt'", Button.class);
        this.collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View clicked) {
        target.collectPhoto();
        }
        });
        target.idTv = Utils.findRequiredViewAsType(source, R.id.tv_id, "", TextView.class);
target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
target.sexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "", TextView.class);
target.nationTv = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'nationTv'", TextView.class);
target.birthTv = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'birthTv'", TextView.class);
target.codeTv = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'codeTv'", TextView.class);
target.addressEt = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'addressEt'", EditText.class);
target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
        }

@Override
@CallSuper
public void unbind() {
        AuthenticationCollectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field on the fragment is nulled, so the fragment holds no views once the
        // binding is cleared.
        target.titleTv = null;
        target.rightTv = null;
        target.backIv = null;
        target.tipTv = null;
        target.collectBt = null;
        target.idTv = null;
        target.nameTv = null;
        target.sexTv = null;
        target.nationTv = null;
         target.birthTv = null;
        target.codeTv = null;
        target.addressEt = null;
        target.phoneEt = null;

        // The listeners are anonymous classes that capture target. Removing them from the views
        // drops the views' reference back to the fragment.
        cancelView.setOnClickListener(null);
        cancelView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        }
        }
