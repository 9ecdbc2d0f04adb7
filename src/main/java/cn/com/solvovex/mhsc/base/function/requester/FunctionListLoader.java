/*
 * Requests the function list for the current customer, then publishes it into the FunctionRegistry
 * singleton and reconciles the home screen's editable shortcut list kept in AppPreferences. load
 * builds a flavor-specific GetFunctionRequest from UserStatusPrefs and passes it to
 * CommonApi.getFunctionList. The success callback parses a GetFunctionResponse and runs it through
 * a SegmentHub and a FunctionHub. It stores the hubs' results in the registry, merges the newest
 * defaults into the stored edited list, and only then passes the raw response to the caller.
 * Cancellation, exceptions and errors all reach the caller's ResultCallback instead.
 */
package cn.com.solvovex.mhsc.base.function.requester;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.base.function.hub.function.FunctionHub;
import cn.com.solvovex.mhsc.base.function.hub.segment.BaseSegmentHub;
import cn.com.solvovex.mhsc.base.function.hub.segment.SegmentHub;
import cn.com.solvovex.mhsc.callback.ResultCallback;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.viewmodules.editablefuctions.EditableFunctionData;

import java.util.ArrayList;
import java.util.List;

public class FunctionListLoader {
    /**
     * Used both to read UserStatusPrefs and as the context argument to CommonApi.getFunctionList.
     */
    private BaseActivity activity;
    /**
     * Holds the request built by the latest load call; each call replaces it.
     */
    private GetFunctionRequest request;
    public FunctionListLoader(BaseActivity activity) {
        this.activity = activity;
    }

    public void load(boolean showDialog, @NonNull ResultCallback callback) {
        // aLaEr sends state, id and user type. ganSu also sends a system type, which is forced to
        // "nosystem" unless the customer state is "match". Other flavors send only state and id.
        if(Flavor.aLaEr.match()) {
            request = new GetFunctionRequest(UserStatusPrefs.getInstance(activity).getCustomerState(),
                    UserStatusPrefs.getInstance(activity).getCustomerId(),
                    UserStatusPrefs.getInstance(activity).getUserType());
        }else{
            if (Flavor.ganSu.match()) {
                if(!UserStatusPrefs.getInstance(activity).getCustomerState().equals("match")){
                    request = new GetFunctionRequest(UserStatusPrefs.getInstance(activity).getCustomerState(),
                            UserStatusPrefs.getInstance(activity).getCustomerId(),
                            UserStatusPrefs.getInstance(activity).getUserType(),
                            "nosystem");
                }else{
                    request = new GetFunctionRequest(UserStatusPrefs.getInstance(activity).getCustomerState(),
                            UserStatusPrefs.getInstance(activity).getCustomerId(),
                            UserStatusPrefs.getInstance(activity).getUserType(),
                            UserStatusPrefs.getInstance(activity).getSystem());
                }
            } else {
                request = new GetFunctionRequest(UserStatusPrefs.getInstance(activity).getCustomerState(),
                        UserStatusPrefs.getInstance(activity).getCustomerId());
            }
        }

        CommonApi.getFunctionList(activity, showDialog, request, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String responseStr) {
                GetFunctionResponse response = JsonBean.fromJson(responseStr, GetFunctionResponse.class);
                FunctionRegistry functionRegistry = FunctionRegistry.getInstance();

                // All segments go to the segment hub, and the flattened functions of every segment
                // go to the function hub. The registry values for the full list are read before
                // the function hub is reset.
                BaseSegmentHub<AbsSegment> segmentHub = new SegmentHub();
                segmentHub.bindSegments(response.getAllfunlist());

                FunctionHub functionHub = new FunctionHub();
                functionHub.bindFunctions(response.getAllFunctions());

                functionRegistry.setFunctionItems(functionHub.getFilteredOriginalFunctionList());
                functionRegistry.setHubFunctions(functionHub.getFilteredFunctions());

                // After reset the same hub is rebound to the common list, so the pending functions
                // come from commonfunlist alone.
                functionHub.reset();
                functionHub.bindFunctions(response.getCommonfunlist());
                functionRegistry.setPendingFunctions(functionHub.getFilteredCommonFunctions());

                functionRegistry.setSecondarySegments(segmentHub.getAllHomeSegments());
                functionRegistry.setPrimarySegments(segmentHub.getAllSiSegments());
                functionRegistry.setSegmentList(segmentHub.getFilteredList());
                functionRegistry.setSegmentItems(segmentHub.getFilteredOriginalList());

                //首页可编辑功能列表

                List<Function> functions = functionHub.getFilteredOriginalFunctionList();
                // The list sorted here is read from the hub after it was rebound to the common
                // list. The defaults are therefore drawn from commonfunlist in editable-priority
                // order.
                Function.sortWithEditablePriority(functions);

                // The defaults are at most the first seven entries: ten functions give seven, and
                // four functions give all four.
                int size = functions.size() > 7 ? 7 : functions.size();
                List<Function> defaultEditedFunctions = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    defaultEditedFunctions.add(functions.get(i));
                }
                JsonBean defaultEditedFunctionData = new EditableFunctionData(defaultEditedFunctions);

                // For ganSu the stored edited list is replaced by the defaults when it still holds
                // "none" or nobody is logged in, so a logged-out user starts from the defaults.
                if (Flavor.ganSu.match() && (AppPreferences.getEditedFunctionList().equals("none") ||
                        !UserLoginStore.getInstance().isLogin())) {
                    AppPreferences.setEditedFunctionList(defaultEditedFunctionData.toJson());
                }

                // Loads the locally stored edited selection; if it is empty, it is filled with the
                // seven-or-fewer defaults.
                EditableFunctionData llEditedFunctionData = EditableFunctionData.getEdited();
                List<Function> localOriginalFunctions = llEditedFunctionData.getOriginalFunctions();
                if (localOriginalFunctions.isEmpty()) {
                    localOriginalFunctions.addAll(defaultEditedFunctions);
                } else {
                    //将最新功能列表中的编辑属性同步到本地列表中相同的功能
                    for (Function localVal : localOriginalFunctions) {
                        // Every local entry is first marked editable "1". Only entries that match
                        // a new default below get the server's editable flag and weexurl back.
                        localVal.setEditable("1");
                    }
                    for (Function newVal : defaultEditedFunctions) {
                        if (newVal != null) {
                            boolean hasNewVal = false;
                            for (Function localVal : localOriginalFunctions) {
                                if (localVal.equals(newVal)) {
                                    localVal.setEditable(newVal.getEditable());
                                    localVal.setWeexurl(newVal.getWeexurl());
                                    hasNewVal = true;
                                } 
                            }
                            //判断是否为固定编辑，是否与本地列表有相同功能
                            if ("0".equals(newVal.getEditable())) {
                                if (!hasNewVal) {
                                    localOriginalFunctions.add(newVal);
                                }
                            }
                        }
                    }
                }

                //与新功能列表对比,从可编辑列表中删除无用项
                FunctionHub llNewFunctionHub = new FunctionHub();
                // Filters the merged selection against the full function items stored in the
                // registry earlier in this callback. The sort runs after the list has been wrapped
                // for saving.
                List<Function> llFunctions = llNewFunctionHub.filterFunctions(FunctionRegistry.getInstance().getFunctionItems(), localOriginalFunctions);
                JsonBean llNewEditedFunctionData = new EditableFunctionData(llFunctions);
                Function.sortWithEditablePriority(llFunctions);

                // The defaults are always saved. The merged list is saved only outside ganSu; for
                // ganSu the edited list is written only by the reset branch above.
                AppPreferences.setDefaultEditedFunctionList(defaultEditedFunctionData.toJson());
                if (!Flavor.ganSu.match()) {
                    AppPreferences.setEditedFunctionList(llNewEditedFunctionData.toJson());
                }

                // The caller receives the unparsed response string after the registry and
                // preferences have been updated.
                callback.onSuccess(responseStr);
            }

            @Override
            public void onCancel() {
                // Cancellation is reported through onException with a fixed message, not through
                // onError.
                callback.onException("已取消");
            }

            @Override
            public void onException(@Nullable Exception e, String type, @Nullable String data) {
                // Both failure paths forward only the type string and drop the exception and any
                // data.
                callback.onError(type);
            }

            @Override
            public void onError(String type, String data) {
                callback.onError(type);
            }
        });
    }
}
