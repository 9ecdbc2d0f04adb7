/*
 * Carries eleven string fields as a JsonBean that Android can also flatten into a Parcel and
 * rebuild from one. writeToParcel writes the fields in one fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two lists must
 * therefore always change together. Apart from that, the getters and setters just store and return
 * values with no checks.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

public class MedicalCardInfo extends JsonBean implements Parcelable {
    private String sfzhm;
    private String errortext;
    private String isbindehealthcard;
    private String xm;
    private String qfflag;
    private String emedidynamiccode;
    private String isbindesbcard;
    private String esbcard_no;
    private String errorcode;
    private String ehealthcard_no;
    private String issuemedino;

    /**
     * Leaves every field null until setters or parcel reading fill them.
     */
    public MedicalCardInfo() {
    }

    public String getEhealthcard_no() {
        return ehealthcard_no;
    }

    public String getEmedidynamiccode() {
        return emedidynamiccode;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getEsbcard_no() {
        return esbcard_no;
    }

    public String getIsbindehealthcard() {
        return isbindehealthcard;
    }

    public String getIsbindesbcard() {
        return isbindesbcard;
    }

    public String getIssuemedino() {
        return issuemedino;
    }

    public String getQfflag() {
        return qfflag;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getXm() {
        return xm;
    }

    public void setEhealthcard_no(String ehealthcard_no) {
        this.ehealthcard_no = ehealthcard_no;
    }

    public void setEmedidynamiccode(String emedidynamiccode) {
        this.emedidynamiccode = emedidynamiccode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setEsbcard_no(String esbcard_no) {
        this.esbcard_no = esbcard_no;
    }

    public void setIsbindehealthcard(String isbindehealthcard) {
        this.isbindehealthcard = isbindehealthcard;
    }

    public void setIsbindesbcard(String isbindesbcard) {
        this.isbindesbcard = isbindesbcard;
    }

    public void setIssuemedino(String issuemedino) {
        this.issuemedino = issuemedino;
    }

    public void setQfflag(String qfflag) {
        this.qfflag = qfflag;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    /**
     * Reads strings in exactly the order writeToParcel wrote them. Parcel values carry no names,
     * so adding, removing or reordering a field on only one side shifts every later value into the
     * wrong field. For example, swapping the first two reads would put the written errortext into
     * sfzhm and sfzhm into errortext.
     */
    protected MedicalCardInfo(Parcel in) {
        sfzhm = in.readString();
        errortext = in.readString();
        isbindehealthcard = in.readString();
        xm = in.readString();
        qfflag = in.readString();
        emedidynamiccode = in.readString();
        isbindesbcard = in.readString();
        esbcard_no = in.readString();
        errorcode = in.readString();
        ehealthcard_no = in.readString();
        issuemedino = in.readString();
    }

    /**
     * Android looks for this public static field named CREATOR to unparcel instances. newArray
     * only allocates an array of the given size filled with nulls. It does not create any objects.
     */
    public static final Creator<MedicalCardInfo> CREATOR = new Creator<MedicalCardInfo>() {
        @Override
        public MedicalCardInfo createFromParcel(Parcel in) {
            return new MedicalCardInfo(in);
        }

        @Override
        public MedicalCardInfo[] newArray(int size) {
            return new MedicalCardInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the Parcel constructor reads back. writeString accepts null,
        // and readString then returns null, so unset fields survive the round trip as null.
        dest.writeString(sfzhm);
        dest.writeString(errortext);
        dest.writeString(isbindehealthcard);
        dest.writeString(xm);
        dest.writeString(qfflag);
        dest.writeString(emedidynamiccode);
        dest.writeString(isbindesbcard);
        dest.writeString(esbcard_no);
        dest.writeString(errorcode);
        dest.writeString(ehealthcard_no);
        dest.writeString(issuemedino);
    }
}
