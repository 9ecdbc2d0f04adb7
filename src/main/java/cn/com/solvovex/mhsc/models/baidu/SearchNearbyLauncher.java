/*
 * Opens the nearby-search screen with the given id as the "fnId" extra, which the constructor adds
 * to the base launcher's intent.
 */
package cn.com.solvovex.mhsc.models.baidu;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.models.baidu.activity.SearchNearbyActivity;

public class SearchNearbyLauncher extends ActivityLauncher {

    private String fnId;

    public SearchNearbyLauncher(Context context, String fnId) {
        super(context);
        // fnId must be assigned before putFnId runs, because putFnId reads the field.
        this.fnId = fnId;
        putFnId(intent);
    }

    @Override
    protected Class getTargetClass() {
        return SearchNearbyActivity.class;
    }

    protected void putFnId(Intent intent) {
        intent.putExtra("fnId", fnId);
    }
}
