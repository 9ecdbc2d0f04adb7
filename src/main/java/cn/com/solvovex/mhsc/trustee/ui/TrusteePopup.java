/*
 * Shows the stored trustee list as a drop-down and reports the chosen entry's map to a listener.
 * fetchTrustList loads the list from the server through PersonEventQuery and saves it in
 * AppPreferences, making the first row the current person. The constructor reads that stored list
 * once, so a popup built before a fetch keeps showing the older list. The usual order is to
 * construct the popup, set the listener with setOnTrusteeItemClickListener, then call showPopup.
 * Both the constructor and refreshTrusteeView show the current name in the given TextView only
 * when two or more trustees are stored.
 */
package cn.com.solvovex.mhsc.trustee.ui;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.personevent.PersonEventQuery;
import cn.com.solvovex.mhsc.utils.ResponseHandler.ResponseCallback;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Map;

public class TrusteePopup {
    private PopupWindow popupWindow;
    private View contentView;

    private TrusteeSelectListener listener;
    private BaseActivity activity;
    private SimpleAdapter adapter;

    public TrusteePopup(BaseActivity activity, TextView textView) {
        this.activity = activity;
        // This list is captured by the click handler below, so a clicked position always indexes
        // this same list. It is empty when no list is stored.
        ArrayList<Map<String, String>> stored = AppPreferences.getTrusteeList();
        final ArrayList<Map<String, String>> trustees = stored != null ? stored : new ArrayList<Map<String, String>>();

        // With zero or one trustee there is nothing to switch between, so the label is removed
        // from the layout (GONE) rather than just made invisible.
        if (trustees != null && trustees.size() > 1) {
            textView.setText(AppPreferences.getCurrentName());
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        contentView = View.inflate(activity, R.layout.layout_event_popu, null);
        AutoUtils.auto(contentView);
        ListView lv_popu = (ListView) contentView.findViewById(R.id.lv_popu);

        // Each row shows only the entry's "name" value in tv_title; the other keys stay in the map
        // handed to the listener.
        adapter = new SimpleAdapter(activity, trustees, R.layout.item_popu_select_person, new String[]{"name"}, new int[]{R.id.tv_title});
        lv_popu.setAdapter(adapter);
        lv_popu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the listener runs, so a listener that opens
                // another popup or screen does not overlap this one.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (listener != null) {
                    listener.onTrusteeSelected(trustees.get(position));
                }
            }
        });
    }

    /**
     * On success with a non-empty "ds" store, the whole store is saved as JSON and the first row's
     * prid and xm become the current id and name. This resets any earlier selection. An empty or
     * absent store leaves the preferences unchanged.
     */
    public static void fetchTrustList(final BaseActivity activity) {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseContent) {
                try {
                    DataObject data = DataObject.parseJSON(responseContent);
                    DataStore trustees = data.getDataStore("ds");
                    if (trustees != null && trustees.size() > 0) {
                        String name = trustees.get(0).getString("xm");
                        String id = trustees.get(0).getString("prid");
                        String trusteesJSON = trustees.toJSON();
                        AppPreferences.setCurrentId(id);
                        AppPreferences.setTrustees(trusteesJSON);
                        AppPreferences.setCurrentName(name);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response errorResponse) {
            }

            @Override
            public void onCancel() {

            }
        };
        PersonEventQuery.create(activity).getTrustList(callback);
    }

    /**
     * Repeats the constructor's label rule without building a popup, so a label can be brought up
     * to date after the stored list or the current name changes.
     */
    public static void refreshTrusteeView(TextView textView) {
        final ArrayList<Map<String, String>> trustees = AppPreferences.getTrusteeList();

        if (trustees != null && trustees.size() > 1) {
            textView.setText(AppPreferences.getCurrentName());
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public void showPopup(View anchor) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // A new window is built on each call, and the field is replaced, so the item click
        // dismisses the most recently shown window.
        popupWindow = new PopupWindow(activity);
        // The width is five twelfths of the screen using integer math; for example 1080 px gives
        // 1080*5/12 = 450 px.
        popupWindow.setWidth(width * 5 / 12);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        Drawable drawable = activity.getResources().getDrawable(R.drawable.bg_popuwindow);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setContentView(contentView);
        // Together with the background drawable set above, being focusable and outside-touchable
        // lets a tap outside the window or the back key dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(anchor, 0, 0);
        popupWindow.update();
    }

    public void setOnTrusteeItemClickListener(TrusteeSelectListener listener) {
        this.listener = listener;
    }

    public interface TrusteeSelectListener {
        void onTrusteeSelected(Map<String, String> map);
    }
}
