/*
 * Shows two grids of functions taken from the global FunctionRegistry and offers a button that
 * places a phone call. On initView, each registered segment that reports it should show in this
 * fragment is turned, through a FunctionHub, into a filtered list of functions. One segment ID
 * fills fun12333Rv and the rest fill funNearbyRv. The call button first asks for the phone
 * permission at runtime and dials only once it is granted.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.convenient;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.base.function.adapter.SiFunctionAdapter;
import cn.com.solvovex.mhsc.base.function.hub.function.FunctionHub;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ConvenientFragment extends AbstractFragment {
    @BindView(R.id.rv_fun_12333)
    RecyclerView fun12333Rv;

    @BindView(R.id.rv_fun_nearby)
    RecyclerView funNearbyRv;

    @BindView(R.id.layout_container)
    LinearLayout containerLayout;

    private SiFunctionAdapter adapter12333;
    private SiFunctionAdapter adapterNearby;
    /**
     * Passed to both the adapters and their GridLayoutManagers, giving three columns per grid.
     */
    int spanCount = 3;

    private void loadFunctions() {
        for (AbsSegment segment : FunctionRegistry.getInstance().getSegmentList()) {
            // Segments that decline this fragment are skipped entirely.
            if (segment.shouldShowIn(this)) {
                // Segment "3799S004" fills the 12333 grid, every other segment the nearby grid
                if (segment.getSegid().equals("3799S004")) {
                    List<AbsFunction> filteredFunctions = new FunctionHub()
                            .bindFunctions(segment.getChild())
                            .getFilteredFunctions();
                    adapter12333 = new SiFunctionAdapter(filteredFunctions, spanCount);
                    fun12333Rv.setLayoutManager(new GridLayoutManager(activity, spanCount));
                    fun12333Rv.setAdapter(adapter12333);
                } else {
                    // Each matching segment builds a new adapter for the same RecyclerView, so
                    // when several segments land here the last one processed is what shows.
                    List<AbsFunction> filteredFunctions = new FunctionHub()
                            .bindFunctions(segment.getChild())
                            .getFilteredFunctions();
                    adapterNearby = new SiFunctionAdapter(filteredFunctions, spanCount);
                    funNearbyRv.setLayoutManager(new GridLayoutManager(activity, spanCount));
                    funNearbyRv.setAdapter(adapterNearby);
                }
            }
        }
    }

    @OnClick(R.id.tv_call)
    public void call() {
        // ACTION_CALL dials directly and needs CALL_PHONE, so the permission is requested at
        // runtime first; the result arrives asynchronously in accept.
        new RxPermissions(activity)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) throws Exception {
                        if (isGranted) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:12333"));
                            startActivity(intent);
                        } else {
                            ToastUtils2.showShortToast("请在设置中开启电话权限");
                        }
                    }
                });
    }

    @Override
    protected void initView(View view) {
        loadFunctions();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_convenient;
    }
}
