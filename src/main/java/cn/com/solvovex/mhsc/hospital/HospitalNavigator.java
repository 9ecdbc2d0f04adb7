/*
 * Opens the hospital detail screen for a HospitalModel by starting HospitalDetailActivity from the
 * context given to create.
 */
package cn.com.solvovex.mhsc.hospital;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.mhsc.nymph.hospital.models.HospitalModel;
import cn.com.solvovex.mhsc.nymph.hospital.views.activity.HospitalDetailActivity;
import cn.com.solvovex.mhsc.utils.LogUtils2;

public class HospitalNavigator {
    private String tag = "Debug_" + HospitalNavigator.class.getSimpleName
            ();
    private Context context;

    private HospitalNavigator(Context context) {
        this.context = context;
    }

    public static HospitalNavigator create(Context context) {
        return new HospitalNavigator(context);
    }

    public void openHospitalDetail(HospitalModel hospitalModel) {
        // Verbose log of the id and type, and it does not change what is sent.
        LogUtils2.verbose(tag, "id::" + hospitalModel.getHospitalId() + ";;" +
                "type::" +
                hospitalModel.getType());
        Intent intent = new Intent(context, HospitalDetailActivity.class);
        // Only the id travels in the intent, under the "hospitalId" extra, so the detail screen
        // gets nothing else from the model.
        intent.putExtra("hospitalId", hospitalModel.getHospitalId());
        context.startActivity(intent);
    }


}
