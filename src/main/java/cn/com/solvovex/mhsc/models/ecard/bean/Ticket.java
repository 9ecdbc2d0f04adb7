/*
 * Holds a connection ticket string together with an ip, a port and an avatar, and can be passed
 * between components as a Parcelable. The port is kept as a string and only turned into an int by
 * getPort. isValid requires a parseable port and a non-empty ticket and ip, while avatar may be
 * anything, so callers should check it before calling getPort.
 */
package cn.com.solvovex.mhsc.models.ecard.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.com.solvovex.mhsc.base.JsonBean;

public class Ticket extends JsonBean implements Parcelable{
    private String avatar;
    private String ip;
    private String port;
    private String ticket;

    public Ticket(){

    }


    /**
     * Reads ticket, ip, port and avatar in the same order writeToParcel writes them; this order
     * differs from the field declaration order, and only the match between the two matters.
     */
    protected Ticket(Parcel in) {
        ticket = in.readString();
        ip = in.readString();
        port = in.readString();
        avatar = in.readString();
    }

    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel in) {
            return new Ticket(in);
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public String getIp() {
        return ip;
    }

    /**
     * Throws NumberFormatException for a null or non-numeric port; e.g. "8080" gives 8080, while
     * "" throws.
     */
    public int getPort() {
        return Integer.valueOf(port);
    }

    public String getTicket() {
        return ticket;
    }

    public boolean isValid(){
        boolean valid = false;
        try{
            // Parsed only to test the format, with the result discarded; a failure, including a
            // null port, jumps to the catch and makes the method return false.
            Integer.parseInt(this.port);
            valid = !TextUtils.isEmpty(this.ticket)
                        && !TextUtils.isEmpty(this.ip);
        } catch (NumberFormatException e){
            return false;
        }
        return valid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }


    public void setPort(String port) {
        this.port = port;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticket);
        dest.writeString(ip);
        dest.writeString(port);
        dest.writeString(avatar);
    }

    public Ticket (String ticket, String ip, String port, String avatar){
        this.ticket = ticket;
        this.ip = ip;
        this.port = port;
        this.avatar = avatar;
    }
}
