/*
 * Models a news payload as a wrapper around one list, ds, of News records, each a flat set of 21
 * String fields with plain getters and setters. News is also Parcelable: writeToParcel writes
 * every field in one fixed order, and the protected Parcel constructor reads them back in that
 * same order. CREATOR links that constructor to Android's parceling. No field is parsed, checked
 * or derived here; every value stays the raw string it was set to.
 */
package cn.com.solvovex.mhsc.model_jinan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * Only the nested News is Parcelable and JnNews itself is not, so the list's elements, not this
 * wrapper, can be written to a Parcel.
 */
public class JnNews extends JsonBean {
    /**
     * Null until setDs is called; getDs hands back the same list reference, so changes made
     * through it show in this object.
     */
    private List<News> ds;

    public List<News> getDs() {
        return ds;
    }

    public void setDs(List<News> ds) {
        this.ds = ds;
    }

    /**
     * Record for a single entry of ds; its fields start null and hold whatever strings the setters
     * or the Parcel constructor put in.
     */
    public static class News extends JsonBean implements Parcelable {
        /**
         * Leaves every field null; the protected Parcel constructor is the other way to build a
         * News.
         */
        public News(){}
        /**
         * Every field is a String, including the ones that look like ids and timestamps, so no
         * numeric or date conversion happens in this class.
         */
        private String i_cataid;
        private String c_createdate;
        private String c_deploytime;
        private String i_id;
        private String i_webid;
        private String vc_attach;
        private String vc_author;
        private String vc_cataname;
        private String vc_content;
        private String vc_describe;
        private String vc_editor;
        private String vc_flash;
        private String vc_keyword;
        private String vc_media;
        private String vc_pic;
        private String vc_sectitle;
        private String vc_source;
        private String vc_thdtitle;
        private String vc_title;
        private String vc_userid;
        private String vc_webname;

        /**
         * Getters return the stored reference as it is, null included.
         */
        public String getC_createdate() {
            return c_createdate;
        }

        public String getC_deploytime() {
            return c_deploytime;
        }

        public String getI_cataid() {
            return i_cataid;
        }

        public String getI_id() {
            return i_id;
        }

        public String getI_webid() {
            return i_webid;
        }

        public String getVc_attach() {
            return vc_attach;
        }

        public String getVc_author() {
            return vc_author;
        }

        public String getVc_cataname() {
            return vc_cataname;
        }

        public String getVc_content() {
            return vc_content;
        }

        public String getVc_describe() {
            return vc_describe;
        }

        public String getVc_editor() {
            return vc_editor;
        }

        public String getVc_flash() {
            return vc_flash;
        }

        public String getVc_keyword() {
            return vc_keyword;
        }

        public String getVc_media() {
            return vc_media;
        }

        public String getVc_pic() {
            return vc_pic;
        }

        public String getVc_sectitle() {
            return vc_sectitle;
        }

        public String getVc_source() {
            return vc_source;
        }

        public String getVc_thdtitle() {
            return vc_thdtitle;
        }

        public String getVc_title() {
            return vc_title;
        }

        public String getVc_userid() {
            return vc_userid;
        }

        public String getVc_webname() {
            return vc_webname;
        }

        /**
         * Setters accept any value, null or empty, with no check.
         */
        public void setC_createdate(String c_createdate) {
            this.c_createdate = c_createdate;
        }

        public void setC_deploytime(String c_deploytime) {
            this.c_deploytime = c_deploytime;
        }

        public void setI_cataid(String i_cataid) {
            this.i_cataid = i_cataid;
        }

        public void setI_id(String i_id) {
            this.i_id = i_id;
        }

        public void setI_webid(String i_webid) {
            this.i_webid = i_webid;
        }

        public void setVc_attach(String vc_attach) {
            this.vc_attach = vc_attach;
        }

        public void setVc_author(String vc_author) {
            this.vc_author = vc_author;
        }

        public void setVc_cataname(String vc_cataname) {
            this.vc_cataname = vc_cataname;
        }

        public void setVc_content(String vc_content) {
            this.vc_content = vc_content;
        }

        public void setVc_describe(String vc_describe) {
            this.vc_describe = vc_describe;
        }

        public void setVc_editor(String vc_editor) {
            this.vc_editor = vc_editor;
        }

        public void setVc_flash(String vc_flash) {
            this.vc_flash = vc_flash;
        }

        public void setVc_keyword(String vc_keyword) {
            this.vc_keyword = vc_keyword;
        }

        public void setVc_media(String vc_media) {
            this.vc_media = vc_media;
        }

        public void setVc_pic(String vc_pic) {
            this.vc_pic = vc_pic;
        }

        public void setVc_sectitle(String vc_sectitle) {
            this.vc_sectitle = vc_sectitle;
        }

        public void setVc_source(String vc_source) {
            this.vc_source = vc_source;
        }

        public void setVc_thdtitle(String vc_thdtitle) {
            this.vc_thdtitle = vc_thdtitle;
        }

        public void setVc_title(String vc_title) {
            this.vc_title = vc_title;
        }

        public void setVc_userid(String vc_userid) {
            this.vc_userid = vc_userid;
        }

        public void setVc_webname(String vc_webname) {
            this.vc_webname = vc_webname;
        }

        /**
         * Zero because no field is a file descriptor; all content is plain strings.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order differs from the declaration order and must stay identical to the read
         * order in News(Parcel). Parcel keeps no field names, so swapping two lines on one side
         * would hand vc_webname's value to vc_describe, for example. A new field must go in at the
         * same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and readString gives it back as null, so unset fields come
            // through the round trip as null rather than as empty strings.
            dest.writeString(this.vc_describe);
            dest.writeString(this.vc_webname);
            dest.writeString(this.vc_media);
            dest.writeString(this.vc_attach);
            dest.writeString(this.i_id);
            dest.writeString(this.vc_sectitle);
            dest.writeString(this.vc_author);
            dest.writeString(this.vc_flash);
            dest.writeString(this.vc_userid);
            dest.writeString(this.i_webid);
            dest.writeString(this.c_deploytime);
            dest.writeString(this.vc_thdtitle);
            dest.writeString(this.vc_content);
            dest.writeString(this.vc_title);
            dest.writeString(this.vc_editor);
            dest.writeString(this.i_cataid);
            dest.writeString(this.vc_cataname);
            dest.writeString(this.vc_pic);
            dest.writeString(this.vc_source);
            dest.writeString(this.vc_keyword);
            dest.writeString(this.c_createdate);
        }

        /**
         * Reads the 21 strings in exactly the order writeToParcel wrote them; reading one more or
         * one fewer would shift every later field.
         */
        protected News(Parcel in) {
            this.vc_describe = in.readString();
            this.vc_webname = in.readString();
            this.vc_media = in.readString();
            this.vc_attach = in.readString();
            this.i_id = in.readString();
            this.vc_sectitle = in.readString();
            this.vc_author = in.readString();
            this.vc_flash = in.readString();
            this.vc_userid = in.readString();
            this.i_webid = in.readString();
            this.c_deploytime = in.readString();
            this.vc_thdtitle = in.readString();
            this.vc_content = in.readString();
            this.vc_title = in.readString();
            this.vc_editor = in.readString();
            this.i_cataid = in.readString();
            this.vc_cataname = in.readString();
            this.vc_pic = in.readString();
            this.vc_source = in.readString();
            this.vc_keyword = in.readString();
            this.c_createdate = in.readString();
        }

        /**
         * Parcelable requires this public static CREATOR field; Parcel uses it to rebuild News
         * objects when reading typed values or lists.
         */
        public static final Creator<News> CREATOR = new Creator<News>() {
            @Override
            public News createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, which takes the 21 strings starting from
                // the parcel's current position.
                return new News(source);
            }

            @Override
            public News[] newArray(int size) {
                // Returns an array of the requested size with every slot null, for the caller to
                // fill.
                return new News[size];
            }
        };
    }
}
