/*
 * Wrapper for an incoming socket message after a password check. The outer class hands a
 * MessageBase to its generic base and names the nested body type through classOfT. The body
 * carries signing fields, user name, user id and ID number, city, a business sequence and the
 * four-element status. It is Parcelable so it can pass between Android components, which requires
 * writeToParcel and the Parcel constructor to stay in step field for field.
 */
package cn.com.solvovex.mhsc.models.ecard_new.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.socket.message.MessageBase;
import cn.com.solvovex.mhsc.socket.message.MessageWrapper;
import cn.com.solvovex.mhsc.socket.message.WrapperBody;

public class ECardCheckPasswdReceivedWrapper extends MessageWrapper<ECardCheckPasswdReceivedWrapper.ECardCheckPasswdReceivedBody> {


    public ECardCheckPasswdReceivedWrapper(MessageBase base){
        super(base);
    }

    /**
     * Supplies the body class to the generic base; it must match the type parameter.
     */
    @Override
    protected Class<ECardCheckPasswdReceivedBody> classOfT() {
        return ECardCheckPasswdReceivedBody.class;
    }


    public static class ECardCheckPasswdReceivedBody extends WrapperBody {

        private String cityid;
        private String sfzhm;
        private String signseq;
        private String signlevel;
        private String signno;
        private String validdate;
        private String aab301;
        private String busiSeq;
        private String actiontype;
        private String username;
        private String userid;
        /**
         * Same field name as the four-element status in CardStateBean and FourElemsResultBean,
         * which both treat "0" as passed.
         */
        private String sysrzzt;


        public String getAab301() {
            return aab301;
        }

        public String getActiontype() {
            return actiontype;
        }

        public String getBusiSeq() {
            return busiSeq;
        }

        public String getCityid() {
            return cityid;
        }

        public String getSfzhm() {
            return sfzhm;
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

        public String getSysrzzt() {
            return sysrzzt;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getValiddate() {
            return validdate;
        }

        public void setAab301(String aab301) {
            this.aab301 = aab301;
        }

        public void setActiontype(String actiontype) {
            this.actiontype = actiontype;
        }

        public void setBusiSeq(String busiSeq) {
            this.busiSeq = busiSeq;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public void setSfzhm(String sfzhm) {
            this.sfzhm = sfzhm;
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

        public void setSysrzzt(String sysrzzt) {
            this.sysrzzt = sysrzzt;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setValiddate(String validdate) {
            this.validdate = validdate;
        }

        /**
         * Public no-argument constructor alongside the Parcel one, so a body can be created empty
         * and filled through setters.
         */
        public ECardCheckPasswdReceivedBody() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the base fields first, then all twelve strings in a fixed order. The Parcel
         * constructor reads in the same order, so adding, removing or reordering a field must be
         * done in both places or values shift into the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.cityid);
            dest.writeString(this.sfzhm);
            dest.writeString(this.signseq);
            dest.writeString(this.signlevel);
            dest.writeString(this.signno);
            dest.writeString(this.validdate);
            dest.writeString(this.aab301);
            dest.writeString(this.busiSeq);
            dest.writeString(this.actiontype);
            dest.writeString(this.username);
            dest.writeString(this.userid);
            dest.writeString(this.sysrzzt);
        }

        /**
         * Reads the base fields through super, then the twelve strings in the order writeToParcel
         * wrote them. It is protected, so outside code rebuilds bodies through CREATOR.
         */
        protected ECardCheckPasswdReceivedBody(Parcel in) {
            super(in);
            this.cityid = in.readString();
            this.sfzhm = in.readString();
            this.signseq = in.readString();
            this.signlevel = in.readString();
            this.signno = in.readString();
            this.validdate = in.readString();
            this.aab301 = in.readString();
            this.busiSeq = in.readString();
            this.actiontype = in.readString();
            this.username = in.readString();
            this.userid = in.readString();
            this.sysrzzt = in.readString();
        }

        /**
         * Rebuilds bodies from a Parcel through the protected constructor and creates typed arrays
         * for Android's Parcelable machinery.
         */
        public static final Parcelable.Creator<ECardCheckPasswdReceivedBody> CREATOR = new Parcelable.Creator<ECardCheckPasswdReceivedBody>() {
            @Override
            public ECardCheckPasswdReceivedBody createFromParcel(Parcel source) {
                return new ECardCheckPasswdReceivedBody(source);
            }

            @Override
            public ECardCheckPasswdReceivedBody[] newArray(int size) {
                return new ECardCheckPasswdReceivedBody[size];
            }
        };
    }
}
