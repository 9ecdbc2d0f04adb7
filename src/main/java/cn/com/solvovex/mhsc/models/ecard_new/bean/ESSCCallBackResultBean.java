/*
 * JSON result of the card callback, with signing details, user id and name, dates and action type.
 * needUpdateDatabase combines the current ECardConfig with the action type to decide whether a
 * local record should be updated.
 */
package cn.com.solvovex.mhsc.models.ecard_new.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models.ecard_new.config.ECardConfig;

public class ESSCCallBackResultBean extends JsonBean {
    private String userID;
    private String signDate;
    private String userName;
    private String signSeq;
    private String signLevel;

    private String signNo;

    private String actionType;
    private String validDate;

    //电子凭证写入的证书号地区
    private String aab301;

    public String getAab301() {
        return aab301;
    }

    public String getActionType() {
        return actionType;
    }

    public String getSignDate() {
        return signDate;
    }

    public String getSignLevel() {
        return signLevel;
    }

    public String getSignNo() {
        return signNo;
    }

    public String getSignSeq() {
        return signSeq;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getValidDate() {
        return validDate;
    }

    /**
     * True only when a current config exists, that config asks for database updates, and the
     * action type is 001, 002, 003, 005 or 006; unlike CardResultBean.needLongConnect, 003 counts
     * here. Example: actionType "004" with updates enabled gives false. A null config gives false
     * without throwing, because the null check short-circuits.
     */
    public boolean needUpdateDatabase() {
        return ECardConfig.getCurrentConfig() != null &&
                ECardConfig.getCurrentConfig().isNeedUpdateDatabase() && ("001".equals(actionType) || "003".equals(actionType) || "005".equals(actionType) || "006".equals(actionType) || "002".equals(actionType));
    }

    public void setAab301(String aab301) {
        this.aab301 = aab301;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public void setSignLevel(String signLevel) {
        this.signLevel = signLevel;
    }

    public void setSignNo(String signNo) {
        this.signNo = signNo;
    }

    public void setSignSeq(String signSeq) {
        this.signSeq = signSeq;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
