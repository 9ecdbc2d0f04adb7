/*
 * Keeps the signed-in user's session data (tokens, ids, binding flags, profile fields) in an MMKV
 * key-value store opened by a fixed ID in single-process mode. Each setter writes one key at once
 * through encode, and each getter reads it back through decode, so the values outlive the process
 * and are shared by every UserLoginStore opened on that ID. getInstance builds a new object on
 * each call, which is harmless because the state lives in MMKV and not in the object. Some getters
 * also copy the value they read into a private field, but the getters return the decoded value.
 */
package cn.com.solvovex.mhsc.global;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.log.Logger;

import com.tencent.mmkv.MMKV;

/**
 * 用户登录态管理器，用于维护存储用户登录态信息（持久化）
 */
@SuppressLint("InlinedApi")
public class UserLoginStore {

    /**
     * Backing MMKV instance through which every read and write passes.
     */
    MMKV kv;

    /**
     * mmkvWithID needs MMKV to have been initialized for the process before this constructor runs.
     */
    public UserLoginStore(Context context) {
        String mmapID = "UserLoginManager";//自定义
        int mode = MMKV.SINGLE_PROCESS_MODE;//单进程
        String cryptKey = "YOUR_MMKV_CRYPT_KEY";
        kv = MMKV.mmkvWithID(mmapID, mode,cryptKey);
    }

    /**
     * 创建新实例
     *
     */
    public static UserLoginStore getInstance () {
        // Uses the application object as context and returns a new wrapper each time instead of
        // caching one.
        return new UserLoginStore(BaseApplication.getInstance());
    }

    /**
     * 用户名
     */
    private String username;

    private String cellphone;
    /**
     * 用户标识符
     */
    private String userId;

    private String type;

    /**
     * 登录状态
     */
    private boolean isLogin;

    /**
     * QQ绑定状态
     */
    private boolean bindQQ;

    /**
     * 微信绑定状态
     */
    private boolean bindWX;

    private String openId;

    private String yzbm;

    private String ilandValue;

    private String ryid;

    private String photoState;

    private String photoTsxx;

    private String isStrongPassword;

    private String dzsbkbz;

    /**
     * Keys are case-sensitive strings shared by each setter and its getter, for example
     * "longtoken" or "Sjhmbz". Renaming one side leaves values already stored on devices
     * unreadable.
     */
    public void setBindQQ(boolean bool) {
        kv.encode("bindQQ",bool);
    }

    public void setBindWX(boolean bool) {
        kv.encode("bindWX",bool);
    }

    public void setCountMillis(long millis) {
        kv.encode("countMillis",millis);
    }

    public void setDzsbkbz(String dzsbkbz) {
        kv.encode("dzsbkbz",dzsbkbz);
    }

    public void setBindCard(boolean bindCard) {
        kv.encode("bindCard",bindCard);
    }

    public void setIdcard(String idcard) {
        kv.encode("idcard",idcard);
    }

    public void setIsLogin(boolean isLogin) {
        kv.encode("isLogin",isLogin);
    }

    public void setLongToken(String longToken) {
        kv.encode("longtoken",longToken);
    }

    /**
     * Because null and empty names are skipped, an earlier stored name survives; clear2 is the
     * shown way to remove it.
     */
    public void setName(String name) {
        // name为空时不保存
        if (name == null||"".equals(name)) {

        } else {
            kv.encode("name", name);
        }
    }

    public void setOpenId(String openId) {
        kv.encode("openId",openId);
    }

    public void setYhid(String yhid) {
        kv.encode("yhid",yhid);
    }

    public void setPhotoState(String photoState) {
        kv.encode("photoState",photoState);
    }

    public void setPhotoTsxx(String photoTsxx) {
        kv.encode("photoTsxx",photoTsxx);
    }

    public void setRyid(String ryid) {
        kv.encode("ryid",ryid);
    }

    public void setShortToken(String shortToken) {
        DebugLog.logDebug("UserManager", "setShortToken");
        kv.encode("shorttoken",shortToken);
    }

    public void setSjhmbz(String sjhmbz) {
        kv.encode("Sjhmbz",sjhmbz);
    }

    public void setType(String type) {
        kv.encode("type",type);
    }

    public void setUnionid(String unionid) {
        kv.encode("unionid",unionid);
    }

    public void setUserId(String userId) {
        kv.encode("userid",userId);
    }

    public void setUsername(String username) {
        kv.encode("username",username);
    }

    public void setIsStrongPassword(String isStrongPassword){
        kv.encode("isstrongpassword",isStrongPassword);
    }

    public void setCellphone(String cellphone){
        kv.encode("cellphone",cellphone);
    }

    /**
     * 作用：清除记录
     */
    public void clear2() {
        // MMKV's edit() returns the store itself as a SharedPreferences editor, so this removes
        // every key under this ID, including tokens and the login flag.
        kv.edit().clear().commit();
    }

    public long getCountMillis() {
        Logger.verbose("UserManager", "getshorttoken");
        // Returns 0 when the key has never been written.
        return kv.decodeLong("countMillis",0);
    }

    public String getDzsbkbz() {
        dzsbkbz = kv.decodeString("dzsbkbz");
        return dzsbkbz;
    }

    /**
     * 获取身份证号码
     * @return 返回身份证号码
     */
    public String getIdcard () {
        // MMKV's decodeString returns null when the key is absent, so this and the other string
        // getters return null before their setter has run.
        return kv.decodeString("idcard");
    }


    public String getIland() {
        kv.decodeString("Iland");
        return ilandValue;
    }

    public String getLongToken() {
        return kv.decodeString("longtoken");
    }

    public String getName() {
        return kv.decodeString("name");
    }

    public String getOpenId() {
        openId = kv.decodeString("openId");
        return openId;
    }

    public String getYhid() {
        return kv.decodeString("yhid");
    }

    public String getPhotoState() {
        photoState = kv.decodeString("photoState");
        return photoState;
    }

    public String getPhotoTsxx() {
        photoTsxx = kv.decodeString("photoTsxx");
        return  photoTsxx;
    }

    public String getRyid() {
        ryid = kv.decodeString("ryid");
        return ryid;
    }

    /**
     * Reads a sex digit from the stored ID number, where an even digit gives "女" and an odd digit
     * gives "男". For 15 characters it uses the last character (index 14), and for 18 characters it
     * uses the 17th (index 16); for example, '3' there gives 3 % 2 = 1, so "男". Any other length
     * gives "未知", and a non-digit at that position makes Integer.parseInt throw
     * NumberFormatException.
     */
    public String getGender() {
        String idcard = getIdcard();
        if(idcard.length() == 15) {
            String sexcode = idcard.substring(14,15);
            return Integer.parseInt(sexcode)%2 == 0 ? "女" : "男";
        }
        else if (idcard.length() == 18) {
            String sexcode = idcard.substring(16, 17);
            return Integer.parseInt(sexcode)%2 == 0 ? "女" : "男";
        }
        else {
            return "未知";
        }
    }

    /**
     * 获取短 Token
     */
    public String getShortToken() {
        Logger.verbose("UserManager", "getshorttoken");
        return kv.decodeString("shorttoken");
    }

    public String getSjhmbz() {
        photoTsxx = kv.decodeString("Sjhmbz");
        return photoTsxx;
    }

    public String getType() {
        type = kv.decodeString("type");
        return type;
    }

    public String getUserId() {
        userId = kv.decodeString("userid");
        return userId;
    }

    public String getUsername() {
        username = kv.decodeString("username");
        return username;
    }

    public String getYzbm() {
        yzbm = kv.decodeString("yzbm");
        return yzbm;
    }

    public String getIsStrongPassword(){
        return isStrongPassword = kv.decodeString("isstrongpassword");
    }

    public String getCellphone() {
        return cellphone = kv.decodeString("cellphone");
    }

    /**
     * 作用：获取身份证号绑定状态
     */
    public boolean isBindCard() {
        // Defaults to false when never set.
        return kv.decodeBool("bindCard",false);
    }



    /**
     * 是否绑定QQ
     */
    public boolean isBindQQ() {
        kv.decodeBool("bindQQ");
        return bindQQ;
    }

    /**
     * 是否绑定微信
     */
    public boolean isBindWX() {
        kv.decodeString("bindWX");
        return bindWX;
    }
    /**
     * 是否已经登录
     */
    public boolean isLogin() {
        // Defaults to false, so a fresh install or a store emptied by clear2 reads as signed out.
        isLogin = kv.decodeBool("isLogin",false);
        return isLogin;
    }
}
