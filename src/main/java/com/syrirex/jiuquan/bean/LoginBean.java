/*
 * Holds the data returned from a login: session id, last login time, a password-update flag,
 * system numbers and the operator's account record. The nested OperatorBean carries the operator's
 * identity, organisation and contact fields. It also has two separate admin flags and two date
 * fields typed as Object. Every class here only stores and returns values, and none validates or
 * derives anything.
 */
package com.syrirex.jiuquan.bean;

import java.util.List;

public class LoginBean {

    /**
     * Kept as a long. This class does not fix its unit.
     */
    private long lastLoginTime;
    /**
     * Stored as an int rather than a boolean, so callers decide what each value means.
     */
    private int needUpdatePaw;
    private OperatorBean operator;
    private String sessionId;
    /**
     * This field is a long, but OperatorBean.sysNo is an int. Copying from here into there needs a
     * cast, and that narrowing drops the high 32 bits.
     */
    private long sysNo;
    private int type;
    /**
     * A list of boxed Integers. Both the list and its elements can be null, so unboxing needs a
     * check first.
     */
    private List<Integer> sysList;

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public int getNeedUpdatePaw() {
        return needUpdatePaw;
    }

    public OperatorBean getOperator() {
        return operator;
    }

    public String getSessionId() {
        return sessionId;
    }

    public List<Integer> getSysList() {
        return sysList;
    }

    public long getSysNo() {
        return sysNo;
    }

    public int getType() {
        return type;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setNeedUpdatePaw(int needUpdatePaw) {
        this.needUpdatePaw = needUpdatePaw;
    }

    public void setOperator(OperatorBean operator) {
        this.operator = operator;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSysList(List<Integer> sysList) {
        this.sysList = sysList;
    }

    public void setSysNo(long sysNo) {
        this.sysNo = sysNo;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Account record for the logged-in operator. Unset fields keep Java's defaults: null for
     * references, false for booleans and 0 for sysNo.
     */
    public static class OperatorBean {

        /**
         * admin and isAdmin are two independent fields, each with its own getter and setter.
         * Setting one never changes the other.
         */
        private boolean admin;
        private String areaCode;
        private String contactNum;
        /**
         * createDate and updateDate are typed Object, so their runtime type depends on whatever
         * filled them. Callers must check the type before casting.
         */
        private Object createDate;
        private String createUser;
        private boolean deleted;
        private boolean enable;
        private String firstType;
        private String idcard;
        private boolean isAdmin;
        private String name;
        private String orgCode;
        private ParamMapBean paramMap;
        private String passWd;
        private String pwdSign;
        private String remark;
        private ResultMapBean resultMap;
        private String secondType;
        private int sysNo;
        /**
         * A single String, unlike LoginBean.sysList, which is a list of integers. No splitting is
         * done here.
         */
        private String systemIds;
        private String telephone;
        private Object updateDate;
        private String updateUser;
        private String userName;
        private String userType;
        private String verifyTel;

        public String getAreaCode() {
            return areaCode;
        }

        public String getContactNum() {
            return contactNum;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getFirstType() {
            return firstType;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getName() {
            return name;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public ParamMapBean getParamMap() {
            return paramMap;
        }

        public String getPassWd() {
            return passWd;
        }

        public String getPwdSign() {
            return pwdSign;
        }

        public String getRemark() {
            return remark;
        }

        public ResultMapBean getResultMap() {
            return resultMap;
        }

        public String getSecondType() {
            return secondType;
        }

        public int getSysNo() {
            return sysNo;
        }

        public String getSystemIds() {
            return systemIds;
        }

        public String getTelephone() {
            return telephone;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserType() {
            return userType;
        }

        public String getVerifyTel() {
            return verifyTel;
        }

        /**
         * Reads the admin field, not isAdmin.
         */
        public boolean isAdmin() {
            return admin;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public boolean isEnable() {
            return enable;
        }

        /**
         * Reads the separate isAdmin field. The doubled prefix keeps it apart from isAdmin()
         * above.
         */
        public boolean isIsAdmin() {
            return isAdmin;
        }

        /**
         * Writes only admin and leaves isAdmin as it was.
         */
        public void setAdmin(boolean admin) {
            this.admin = admin;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setContactNum(String contactNum) {
            this.contactNum = contactNum;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setFirstType(String firstType) {
            this.firstType = firstType;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        /**
         * Writes only isAdmin and leaves admin as it was.
         */
        public void setIsAdmin(boolean isAdmin) {
            this.isAdmin = isAdmin;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setParamMap(ParamMapBean paramMap) {
            this.paramMap = paramMap;
        }

        public void setPassWd(String passWd) {
            this.passWd = passWd;
        }

        public void setPwdSign(String pwdSign) {
            this.pwdSign = pwdSign;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setResultMap(ResultMapBean resultMap) {
            this.resultMap = resultMap;
        }

        public void setSecondType(String secondType) {
            this.secondType = secondType;
        }

        public void setSysNo(int sysNo) {
            this.sysNo = sysNo;
        }

        public void setSystemIds(String systemIds) {
            this.systemIds = systemIds;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setVerifyTel(String verifyTel) {
            this.verifyTel = verifyTel;
        }

        /**
         * Has no fields, so an instance holds no data. paramMap can only show whether one was set.
         */
        public static class ParamMapBean {
        }

        /**
         * Also empty, like ParamMapBean, so resultMap carries no values either.
         */
        public static class ResultMapBean {
        }
    }
}
