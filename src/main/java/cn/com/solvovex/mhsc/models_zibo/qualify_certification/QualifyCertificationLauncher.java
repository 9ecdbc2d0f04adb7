/*
 * Binds the inherited ActivityLauncher behaviour to QualifyCertificationZBActivity by returning
 * that class from getTargetClass. The constructor only passes the Context up to the base class.
 */
package cn.com.solvovex.mhsc.models_zibo.qualify_certification;

import android.content.Context;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.models_zibo.qualify_certification.activity.QualifyCertificationZBActivity;

public class QualifyCertificationLauncher extends ActivityLauncher {
    public QualifyCertificationLauncher(Context context) {
        super(context);
    }

    @Override
    protected Class getTargetClass() {
        return QualifyCertificationZBActivity.class;
    }
}
