/*
 * Wraps a socket message whose body is an e-card record. The outer MessageWrapper is typed with
 * the nested ECardBody, and classOfT hands that class to the base at runtime. ECardBody carries
 * bank, card, organisation, identity and contact strings plus xm and sj, each with a plain getter
 * and setter. A wrapper can be built empty or around an existing MessageBase.
 */
package cn.com.solvovex.mhsc.models.ecard.bean;

import cn.com.solvovex.mhsc.socket.message.MessageBase;
import cn.com.solvovex.mhsc.socket.message.MessageWrapper;
import cn.com.solvovex.mhsc.socket.message.WrapperBody;

public class ECardWrapper extends MessageWrapper<ECardWrapper.ECardBody> {

    /**
     * Returns the concrete body class, because the generic parameter T is erased at runtime and
     * the base cannot recover it from the type alone.
     */
    @Override
    protected Class<ECardBody> classOfT() {
        return ECardBody.class;
    }

    /**
     * Creates a wrapper with no MessageBase attached; the inherited message field keeps whatever
     * value the base class gives it.
     */
    public ECardWrapper(){

    }

    /**
     * Assigns the inherited message field directly instead of passing the message to a super
     * constructor, so the base's no-argument constructor runs first and the field is set
     * afterwards.
     */
    public ECardWrapper(MessageBase message){
        this.message = message;
    }

    /**
     * Every accessor reads or writes the lower-case field of the same meaning even where its own
     * name is camel-cased, e.g. getBankcardNo and setBankcardNo both use bankcardno, and
     * getValidateDuration uses validateduration.
     */
    public static class ECardBody extends WrapperBody{
        private String bank;
        private String bankcardno;
        private String bankcode;
        private String banktel;
        private String ecardnum;
        private String giveorg;
        private String idcard;
        private String orgcode;
        private String sicardno;
        private String sitel;
        private String sj;
        private String validateduration;
        private String xm;

        public String getBank() {
            return bank;
        }

        public String getBankcardNo() {
            return bankcardno;
        }

        public String getBankcode() {
            return bankcode;
        }

        public String getBanktel() {
            return banktel;
        }

        public String getEcardnum() {
            return ecardnum;
        }

        public String getGiveOrg() {
            return giveorg;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getOrgCode() {
            return orgcode;
        }

        public String getSicardno() {
            return sicardno;
        }

        public String getSitel() {
            return sitel;
        }

        public String getSj() {
            return sj;
        }

        public String getValidateDuration() {
            return validateduration;
        }

        public String getXm() {
            return xm;
        }

        /**
         * Setters store their argument unchanged, null included, with no trimming or validation.
         */
        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setBankcardNo(String bankcardNo) {
            this.bankcardno = bankcardNo;
        }

        public void setBankcode(String bankcode) {
            this.bankcode = bankcode;
        }

        public void setBanktel(String banktel) {
            this.banktel = banktel;
        }

        public void setEcardnum(String ecardnum) {
            this.ecardnum = ecardnum;
        }

        public void setGiveOrg(String giveOrg) {
            this.giveorg = giveOrg;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setOrgCode(String orgCode) {
            this.orgcode = orgCode;
        }

        public void setSicardno(String sicardno) {
            this.sicardno = sicardno;
        }

        public void setSitel(String sitel) {
            this.sitel = sitel;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public void setValidateDuration(String validateDuration) {
            this.validateduration = validateDuration;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }
    }
}
