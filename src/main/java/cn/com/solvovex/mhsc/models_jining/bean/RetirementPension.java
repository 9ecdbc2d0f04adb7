/*
 * Holds a reply with printhtml, filebase64, errorcode and errortext strings and can be written to
 * and rebuilt from an Android Parcel. JnEndownmentInsuranceActivity receives it as a sticky
 * EventBus event and takes either filebase64 or printhtml from it, depending on its isBase64
 * intent extra.
 */
package cn.com.solvovex.mhsc.models_jining.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

public class RetirementPension extends JsonBean implements Parcelable {
  private String printhtml;
  private String errortext;
  private String filebase64;
  private String errorcode;

  public String getErrorcode() {
    return this.errorcode;
  }

  public String getErrortext() {
    return this.errortext;
  }

  public String getFilebase64() {
    return this.filebase64;
  }

  public String getPrinthtml() {
    return this.printhtml;
  }

  public void setErrorcode(String errorcode) {
    this.errorcode = errorcode;
  }

  public void setErrortext(String errortext) {
    this.errortext = errortext;
  }

  public void setFilebase64(String filebase64) {
    this.filebase64 = filebase64;
  }

  public void setPrinthtml(String printhtml) {
    this.printhtml = printhtml;
  }

  /**
   * Reads the four strings in the same order writeToParcel writes them; changing the order in only
   * one of the two methods would put values in the wrong fields.
   */
  protected RetirementPension(Parcel in) {
    printhtml = in.readString();
    errortext = in.readString();
    filebase64 = in.readString();
    errorcode = in.readString();
  }

  /**
   * Android calls this creator to rebuild instances and typed arrays when a RetirementPension is
   * read back from a Parcel.
   */
  public static final Creator<RetirementPension> CREATOR = new Creator<RetirementPension>() {
    @Override
    public RetirementPension createFromParcel(Parcel in) {
      return new RetirementPension(in);
    }

    @Override
    public RetirementPension[] newArray(int size) {
      return new RetirementPension[size];
    }
  };

  @Override
  public int describeContents() {
    // Zero declares that the parcel carries no special objects such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(printhtml);
    dest.writeString(errortext);
    dest.writeString(filebase64);
    dest.writeString(errorcode);
  }
}
