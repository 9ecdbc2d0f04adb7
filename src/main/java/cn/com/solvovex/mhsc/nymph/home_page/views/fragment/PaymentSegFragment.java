/*
 * Turns a DataStore of event records into EventModel rows, each carrying a list of PayClickModel
 * actions, and shows them in a RecyclerView through EventItemAdapter. The store may arrive through
 * setDataStore either before or after initData. refreshEvents clears and refills eventModels each
 * time it runs, and initData calls it again if a store was set earlier. Once the adapter exists,
 * refreshEvents notifies it after refilling the list object that initData handed over.
 */
package cn.com.solvovex.mhsc.nymph.home_page.views.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.home_page.models.EventModel;
import cn.com.solvovex.mhsc.nymph.home_page.views.adapter.EventItemAdapter;
import cn.com.solvovex.mhsc.nymph.payment.models.PayClickModel;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class PaymentSegFragment extends BaseFragment {
    @BindView(R.id.rv_payment_list)
    RecyclerView rvPaymentList;

    private String debugTag = "Debug_" + PaymentSegFragment.class.getSimpleName();
    private EventItemAdapter eventAdapter;
    /**
     * Cleared and refilled in place by refreshEvents rather than replaced, so the list given to
     * the adapter stays the one being filled.
     */
    private ArrayList<EventModel> eventModels;

    /**
     * Source records; null until setDataStore is called.
     */
    private DataStore dataStore;

    /**
     * May run before initData; the list is then built, but with no adapter yet nothing is
     * notified.
     */
    public void setDataStore(DataStore dataStore) {
        this.dataStore = dataStore;
        refreshEvents();
    }

    private void refreshEvents() {
        // Created here when a store is set before initData; initData later swaps in its own list
        // and refills it.
        if (eventModels == null) {
            eventModels = new ArrayList<>();
        } else {
            eventModels.clear();
        }
        // A null store leaves the list empty and returns before the adapter is notified.
        if (dataStore == null) {
            return;
        }
        for (int i = 0; i < dataStore.size(); i++) {
            DataObject dataObject = dataStore.get(i);
            // Each record has its own try, so a failing record is skipped with a stack trace while
            // the others are kept; eventModel is only added at the end, so a half-built row never
            // appears.
            try {
                EventModel eventModel = new EventModel();

                String title = dataObject.getString("title");
                String sub_title = dataObject.getString("subtitle");
                DataStore action_list = dataObject.getDataStore("action_list");
                ArrayList<PayClickModel> payClickModels = new ArrayList<>();
                // A record without an action_list still gets a row, with an empty action list.
                if (action_list != null) {
                    for (int j = 0; j < action_list.size(); j++) {
                        DataObject action_item = action_list.get(j);
                        // Concatenating with an empty string turns any value into text; a missing
                        // "para" becomes the text "null".
                        String params = action_item.get("para") + "";
                        String action_id = action_item.getString("actid");
                        PayClickModel payClickModel = new PayClickModel();
                        // A null actid makes this switch throw a NullPointerException, which the
                        // catch below handles by dropping the whole record. Any id other than the
                        // two listed keeps its params and id but no action name.
                        switch (action_id) {
                            case "act_do_payment":
                                payClickModel.setActionName("去缴费");
                                break;
                            case "act_show_payment":
                                payClickModel.setActionName("查看详情");
                                break;
                        }
                        payClickModel.setParams(params);
                        payClickModel.setActionId(action_id);
                        payClickModels.add(payClickModel);
                    }
                }
                eventModel.setPayClickModels(payClickModels);

                eventModel.setTitle(title);
                eventModel.setSubtitle(sub_title);
                eventModels.add(eventModel);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null when the store arrives before initData; the rows are then drawn once initData sets
        // the adapter.
        if (eventAdapter != null) {
            eventAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected View createView() {
        // Inflated without a parent, then bound and scaled before return.
        View view = View.inflate(attachedActivity, R.layout.fragment_seg_payment, null);
        ButterKnife.bind(this, view);
        AutoUtils.auto(view);
        return view;
    }

    @Override
    protected void initData() {
        // A new list on each initData, so the adapter never sees a list left over from an earlier
        // view.
        this.eventModels = new ArrayList<>();
        eventAdapter = new EventItemAdapter(attachedActivity, eventModels);
        rvPaymentList.setLayoutManager(new LinearLayoutManager(attachedActivity));
        rvPaymentList.setAdapter(eventAdapter);
        // Replays a store that setDataStore received before the view existed.
        if (dataStore != null) {
            refreshEvents();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds rvPaymentList again to the view the base class returns.
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
