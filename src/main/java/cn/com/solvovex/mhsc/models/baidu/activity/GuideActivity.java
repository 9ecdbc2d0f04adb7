/*
 * Hosts turn-by-turn guidance from the Baidu navigation SDK. The screen's view comes either from a
 * common navigation module or from BNRouteGuideManager, and useCommonModule picks which one. Every
 * lifecycle callback, configuration change, key press and back press is forwarded to the same
 * chosen backend. The destination node is read from the launching intent. Five seconds after
 * creation, a main-thread Handler shows that destination as a customized map layer. naviListener
 * finishes the activity when guidance ends.
 */
package cn.com.solvovex.mhsc.models.baidu.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import cn.com.solvovex.mhsc.R;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviCommonModule;
import com.baidu.navisdk.adapter.NaviModuleFactory;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {

    private final String logTag = GuideActivity.class.getName();

    private BNRoutePlanNode destinationNode = null;
    private BaiduNaviCommonModule naviCommonModule = null;
    /**
     * This flag starts as true and is not reassigned in this class. The BNRouteGuideManager
     * branches run only if that changes, and the flag must not change after onCreate, or later
     * callbacks would reach a backend that was never created.
     */
    private boolean useCommonModule = true;
    private Handler handler = null;

    /**
     * The navigation SDK calls back into this listener. Ending guidance finishes the activity.
     * notifyOtherAction only builds a local string, and nothing else uses it.
     */
    private BNRouteGuideManager.OnNavigationListener naviListener = new BNRouteGuideManager.OnNavigationListener() {

        @Override
        public void onNaviGuideEnd() {
            finish();
        }

        @Override
        public void notifyOtherAction(int actionType, int arg1, int arg2, Object obj) {
            String s = null;
            if (actionType == 0) {
                s = "notifyOtherAction actionType = " + actionType + ",导航到达目的地！";
            }

            s = "actionType:" + actionType + "arg1:" + arg1 + "arg2:" + arg2 + "obj:" + obj.toString();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is created before any message is posted, since the delayed post at the end
        // of onCreate depends on it.
        initHandler();
        View view = null;
        if (useCommonModule) {
            // module type 0, route guide module 5
            naviCommonModule = NaviModuleFactory.getNaviModuleManager().getNaviCommonModule(0,
                    this, 5, naviListener);

            // If the factory returns no module, view stays null. No content view is set, and the
            // later lifecycle forwards are all skipped by their null checks.
            if (naviCommonModule != null) {
                naviCommonModule.onCreate();
                view = naviCommonModule.getView();
            }

        } else {
            view = BNRouteGuideManager.getInstance().onCreate(this, naviListener);
        }

        if (view != null) {
            setContentView(view);
        }

        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // destinationNode stays null when there are no extras or no "routePlanNode" entry.
                // The layer shown later then has no items added.
                destinationNode = (BNRoutePlanNode) extras.getSerializable("routePlanNode");
            }
        }

        if (handler != null) {
            // After 5000 ms, message 1 runs showDestinationLayer on the main looper.
            handler.sendEmptyMessageDelayed(1, 5000);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (useCommonModule) {
            if (naviCommonModule != null) {
                naviCommonModule.onConfigurationChanged(newConfig);
            }
        } else {
            BNRouteGuideManager.getInstance().onConfigurationChanged(newConfig);
        }

    }

    /**
     * Each lifecycle override calls super first and then forwards the same event to the backend
     * chosen in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useCommonModule) {
            if (naviCommonModule != null) {
                naviCommonModule.onDestroy();
            }
        } else {
            BNRouteGuideManager.getInstance().onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (useCommonModule) {
            if (naviCommonModule != null) {
                naviCommonModule.onPause();
            }
        } else {
            BNRouteGuideManager.getInstance().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (useCommonModule) {
            if (naviCommonModule != null) {
                naviCommonModule.onResume();
            }
        } else {
            BNRouteGuideManager.getInstance().onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (useCommonModule) {
            if (naviCommonModule != null) {
                naviCommonModule.onStart();
            }
        } else {
            BNRouteGuideManager.getInstance().onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (useCommonModule) {
            if (naviCommonModule != null) {
                naviCommonModule.onStop();
            }
        } else {
            BNRouteGuideManager.getInstance().onStop();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (useCommonModule) {
            if (naviCommonModule != null) {
                // let the navigation module consume the key first
                Bundle arg = new Bundle();
                arg.putInt("keyCode", keyCode);
                arg.putParcelable("event", event);
                // The key code and event go to the module in a Bundle under parameter 1. The
                // module's answer is then read back from the same Bundle under "module.ret".
                naviCommonModule.setModuleParams(1, arg);
                try {
                    Boolean caught = (Boolean) arg.get("module.ret");
                    // A true result means the module consumed the key, so default key handling is
                    // skipped.
                    if (caught) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so the activity does not close itself on back. Only
        // the navigation backend receives the event, with false as its argument.
        if (useCommonModule) {
            if (naviCommonModule != null) {
                naviCommonModule.onBackPressed(false);
            }
        } else {
            BNRouteGuideManager.getInstance().onBackPressed(false);
        }
    }

    private void initHandler() {
        // The handler is built only once and is bound to the main looper, so every message below
        // runs on the UI thread.
        if (handler == null) {
            handler = new Handler(getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Message 1 shows the destination layer, and message 2 hides the customized
                    // layer. Message 3 replaces the navigation end node with a node built inline
                    // here. Only message 1 is posted within this class.
                    if (msg.what == 1) {
                        showDestinationLayer();
                    } else if (msg.what == 2) {
                        BNRouteGuideManager.getInstance().showCustomizedLayer(false);
                    } else if (msg.what == 3) {
                        BNRouteGuideManager.getInstance().resetEndNodeInNavi(
                                new BNRoutePlanNode(116.21142, 40.85087, "百度大厦11", null, BNRoutePlanNode.CoordinateType.GCJ02)
                        );
                    }
                }
            };
        }
    }

    private void showDestinationLayer() {
        List<BNRouteGuideManager.CustomizedLayerItem> items = new ArrayList<BNRouteGuideManager.CustomizedLayerItem>();
        // An item is added only when a destination was received. The launcher icon marks that
        // point, using the node's own coordinate type.
        if (destinationNode != null) {
            items.add(new BNRouteGuideManager.CustomizedLayerItem(
                    destinationNode.getLongitude(),
                    destinationNode.getLatitude(),
                    destinationNode.getCoordinateType(),
                    this.getResources().getDrawable(R.drawable.ic_launcher),
                    1));
            BNRouteGuideManager.getInstance().setCustomizedLayerItems(items);
        }
        // The layer is shown even when no items were set, because this call sits outside the null
        // check.
        BNRouteGuideManager.getInstance().showCustomizedLayer(true);
    }
}
