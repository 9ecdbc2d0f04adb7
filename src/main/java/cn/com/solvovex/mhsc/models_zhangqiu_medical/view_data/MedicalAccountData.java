/*
 * Holds three strings, xm, ybye and ylcxe, exposed through getters. isDataValid returns true for
 * any instance, whatever the fields hold.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view_data;

import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

public class MedicalAccountData extends ViewData {

    private String xm;
    private String ybye;

    private String ylcxe;
    public String getXm() {
        return xm;
    }

    public String getYbye() {
        return ybye;
    }

    public String getYlcxe() {
        return ylcxe;
    }

    @Override
    public boolean isDataValid() {
        return true;
    }

}
