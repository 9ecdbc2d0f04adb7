/*
 * Holds the sign record returned by the sign-status query, which CardStatusListener fills from
 * JSON through JsonBean.fromJson. Besides plain getters and setters, isECardSign turns actiontype
 * and signlevel into the yes/no answer that chooses between face validation and the open-card
 * prompt. getAab301 and getSignno supply the region and card numbers that requestFaceValidate
 * sends on.
 */
package cn.com.solvovex.mhsc.utils.ecard_face_validate;

import cn.com.solvovex.mhsc.base.JsonBean;

public class EcardSignInfo extends JsonBean {
    private String aab301;
    private String actiontype;
    private String isCurrentYear;
    private String sfzhm;
    private String signdate;
    private String signlevel;
    private String signno;
    private String signseq;
    private String username;
    private String validdate;

    public String getAab301() {
        return aab301;
    }

    public String getActiontype() {
        return actiontype;
    }

    public String getIsCurrentYear() {
        return isCurrentYear;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSigndate() {
        return signdate;
    }

    public String getSignlevel() {
        return signlevel;
    }

    public String getSignno() {
        return signno;
    }

    public String getSignseq() {
        return signseq;
    }

    public String getUsername() {
        return username;
    }

    public String getValiddate() {
        return validdate;
    }

    /**
     * 根据电子社保卡激活状态判断是否为已发卡用户
     *
     * @return true为已发卡，false为未发卡
     */
    public boolean isECardSign() {
        // Because && binds tighter than ||, the signlevel test applies only to 006. Actiontype
        // 001, 005 or 002 returns true whatever signlevel is, 006 returns true only with signlevel
        // 1 or 2, and any other or null actiontype returns false. Example: 006 with signlevel 3
        // gives false, while 002 with a null signlevel gives true. Putting the constant first in
        // each equals keeps null fields from throwing.
        return  "001".equals(actiontype) ||
                "005".equals(actiontype) ||
                "002".equals(actiontype) ||
                "006".equals(actiontype) &&
                        ("1".equals(signlevel) || "2".equals(signlevel));
    }

    public void setAab301(String aab301) {
        this.aab301 = aab301;
    }

    public void setActiontype(String actiontype) {
        this.actiontype = actiontype;
    }

    public void setIsCurrentYear(String isCurrentYear) {
        this.isCurrentYear = isCurrentYear;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSigndate(String signdate) {
        this.signdate = signdate;
    }

    public void setSignlevel(String signlevel) {
        this.signlevel = signlevel;
    }

    public void setSignno(String signno) {
        this.signno = signno;
    }

    public void setSignseq(String signseq) {
        this.signseq = signseq;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setValiddate(String validdate) {
        this.validdate = validdate;
    }
}
