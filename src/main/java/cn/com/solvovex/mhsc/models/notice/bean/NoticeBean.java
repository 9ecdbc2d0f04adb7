/*
 * Carries notice data from JSON and can travel in a Parcel. One instance serves two roles: the
 * top-level object holds the server update fields and a list of child notices, and each child uses
 * only title, content and id. The Parcel constructor reads fields in the same order that
 * writeToParcel writes them, and the child list is written and read through CREATOR, so nesting
 * works at any depth.
 */
package cn.com.solvovex.mhsc.models.notice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class NoticeBean extends JsonBean implements Parcelable {
    @SuppressWarnings("unused")
    private static final String TAG = "Debug_" + NoticeBean.class.getSimpleName();

    /**
     * 系统更新信息
     */
    private String centerserver_updating_new;
    private String centerserver_update_tsxx;
    /**
     * 消息集合
     */
    private ArrayList<NoticeBean> ds_notice_new;
    /**
     * 消息属性
     *
     * @see #NoticeBean(Parcel)
     * @see #writeToParcel(Parcel, int)
     */
    private String title, content, id;

    /**
     * Rebuilds instances from a Parcel, and the constructor also uses it for the nested notice
     * list.
     */
    public static final Creator<NoticeBean> CREATOR = new Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel in) {
            return new NoticeBean(in);
        }

        @Override
        public NoticeBean[] newArray(int size) {
            return new NoticeBean[size];
        }
    };

    public String getCenterserver_update_tsxx() {
        return centerserver_update_tsxx;
    }

    public String getCenterserver_updating_new() {
        return centerserver_updating_new;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<NoticeBean> getDs_notice_new() {
        return ds_notice_new;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setCenterserver_update_tsxx(String centerserver_update_tsxx) {
        this.centerserver_update_tsxx = centerserver_update_tsxx;
    }

    public void setCenterserver_updating_new(String centerserver_updating_new) {
        this.centerserver_updating_new = centerserver_updating_new;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDs_notice_new(ArrayList<NoticeBean> ds_notice_new) {
        this.ds_notice_new = ds_notice_new;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @see #CREATOR
     */
    protected NoticeBean(Parcel in) {
        // The read order must match writeToParcel field for field, since a Parcel carries no names
        // and any reordering would put values into the wrong fields.
        centerserver_updating_new = in.readString();
        centerserver_update_tsxx = in.readString();
        // Reads each child notice back through CREATOR, mirroring writeTypedList on the write
        // side.
        ds_notice_new = in.createTypedArrayList(NoticeBean.CREATOR);
        title = in.readString();
        content = in.readString();
        id = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(centerserver_updating_new);
        dest.writeString(centerserver_update_tsxx);
        dest.writeTypedList(ds_notice_new);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(id);
    }
}
