/*
 * JSON result of a callback naming a scene type and its business sequence, the same two values
 * ECardCheckPasswdSendBody sends over the socket.
 */
package cn.com.solvovex.mhsc.models.ecard_new.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class ESSCCallBackSceneResultBean extends JsonBean {

    private String busiSeq;
    private String sceneType;

    public String getBusiSeq() {
        return busiSeq;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setBusiSeq(String busiSeq) {
        this.busiSeq = busiSeq;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }
}
