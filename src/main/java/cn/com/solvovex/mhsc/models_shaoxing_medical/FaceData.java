/*
 * Holds the server's comparison reply; uploadFaceData passes sfzhm on only when bdjg is "0".
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical;

import cn.com.solvovex.mhsc.base.JsonBean;

public class FaceData extends JsonBean {


    private String bdjg;//"0" 表示匹配成功，其他表示匹配失败

    private String sfzhm;


    public String getBdjg() {
        return bdjg;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public void setBdjg(String bdjg) {
        this.bdjg = bdjg;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

}
