/*
 * Holds one shared set of face-recognition settings in memory and moves them to and from the
 * private SharedPreferences file named DB. getInstance hands the same object to every caller.
 * updateData overwrites the fields from stored values, using a default for any missing key, and
 * saveData writes them back in one commit. Until updateData runs, every field except language
 * keeps its Java default (null, 0 or false), and callers that read the instance see those values.
 */
package cn.com.solvovex.mhsc.models_zibo.qualify_certification;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.solvovex.mhsc.base.JsonBean;

public class SettingData extends JsonBean {
	/**
	 * Fixed operation codes 0 through 6; no method of this class reads them.
	 */
	public static final int API_QUERY = 0;
	public static final int API_ADD = 1;
	public static final int API_RECOG = 2;
	public static final int API_DELETE = 3;
	public static final int API_MODEL = 4;
	public static final int API_GETMODEL = 5;
	public static final int API_COMPN = 6;

	public static final String GROUP_ID = "666";
	public static final int LANGUAGE_CHINA = 0;
	public static final int LANGUAGE_ENGLISH = 1;
	//SDK相关设置
	private String serverAddr;
	/**
	 * personId is kept only in memory: neither updateData nor saveData reads or writes it, and the
	 * same holds for modelUpdate.
	 */
	private long personId;
	/**
	 * Score threshold; updateData sets it to 0.512 when nothing is stored.
	 */
	private float threshold;
	//活体检测相关设置
	private boolean alive;
	private int aliveLevel;
	private boolean voice;//语音通信
	private boolean quality;//近距离质量
	//侧面检测相关设置
	private boolean sideMotion;//侧面动作
	private boolean modelUpdate;//建模更新
	//识别相关设置
	private boolean introduce;//个人信息
	private boolean track;//人脸追踪
	private int poseNum;
	/**
	 * Stored under the key alivefirstmotion rather than firstMotion, and read back through
	 * getAliveFirstMotion.
	 */
	private int firstMotion;
	/**
	 * updateData defaults timeout to 30, sideTimeout to 10 and lostFace to 2; this class applies
	 * no unit to them.
	 */
	private int timeout;
	private int sideTimeout;
	private int lostFace;

	//设置语言，默认是中文模式，0：中文，1：英文
	private int language = 0;

	/**
	 * Shared instance, created on the first getInstance call and kept in a static field for the
	 * life of the process.
	 */
	private static SettingData mInstance;


	/**
	 * Returns the one shared instance, creating it on the first call, so a value set through it is
	 * seen by every later caller of getInstance.
	 */
	public static SettingData getInstance() {
		if (mInstance == null) {
			mInstance = new SettingData();
		}
		return mInstance;
	}
	
	public long getPersonId() {
		return personId;
	}
	
	public String getServerAddr() {
		return serverAddr;
	}
	
	public float getThreshold() {
		return threshold;
	}
	
	public boolean isAlive() {
		return alive;
	}
		
	public int getAliveLevel() {
		return aliveLevel;
	}
	
	public boolean isVoice() {
		return voice;
	}
	
	public boolean isQuality() {
		return quality;
	}
	
	public boolean isModelUpdate() {
		return modelUpdate;
	}
	
	public boolean isIntroduce() {
		return introduce;
	}
	
	public boolean isTrack() {
		return track;
	}
	
	public int getPoseNum() {
		return poseNum;
	}
	
	public int getTimeout() {
		return timeout;
	}
	
	public int getSideTimeout() {
		return sideTimeout;
	}
	
	public int getLostFace() {
		return lostFace;
	}
	
	public void setPersonId(long personId) {
		this.personId = personId;
	}
	
	public void setServerAddr(String serverAddr) {
		this.serverAddr = serverAddr;
	}
	
	public void setThreshold(float threshold) {
		this.threshold = threshold;
	}
	
	public void setAlive(boolean alive) {
		this.alive = alive;
	}
	
	public void setAliveLevel(int level) {
		this.aliveLevel = level;
	}
	
	public void setVoice(boolean voice) {
		this.voice = voice;
	}
	
	public void setQuality(boolean quality) {
		this.quality = quality;
	}
	
	public void setModelUpdate(boolean update) {
		this.modelUpdate = update;
	}
	
	public void setSideMotion(boolean sideMotion) {
		this.sideMotion = sideMotion;
	}
	
	public boolean isSideMotion() {
		return sideMotion;
	}
	
	public void setIntroduce(boolean introduce) {
		this.introduce = introduce;
	}
	
	public void setTrack(boolean track) {
		this.track = track;
	}
	
	public void setPoseNum(int poseNum) {
		this.poseNum = poseNum;
	}
	
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
	
	public void setSideTimeout(int sideTimeout) {
		this.sideTimeout = sideTimeout;
	}

	public void setLostFace(int lostFace) {
		this.lostFace = lostFace;
	}
	
	public void setFirstMotion(int motion) {
		this.firstMotion = motion;
	}
	
	public int getAliveFirstMotion() {
		return firstMotion;
	}

	public void updateData(Context context)
	{
		// MODE_PRIVATE limits the DB file to this app; updateData and saveData use the same file
		// name and keys, so values round-trip.
		SharedPreferences pref = context.getSharedPreferences("DB", Context.MODE_PRIVATE);
		// Each default applies only when its key is absent; a fresh install, for example, reads
		// alive as true, sideMotion as false, poseNum as 3 and aliveLevel as 2.
		serverAddr = pref.getString("serverAddr", "203.0.113.10:8326/bioframe-api");
		alive = pref.getBoolean("alive", true);
		voice = pref.getBoolean("voice", true);
		quality = pref.getBoolean("quality", true);
		sideMotion = pref.getBoolean("sideMotion", false);
		track = pref.getBoolean("track", true);
		introduce = pref.getBoolean("introduce", false);
		threshold = pref.getFloat("threshold", 0.512f);
		poseNum = pref.getInt("poseNum", 3);
		firstMotion = pref.getInt("alivefirstmotion", 0);
		timeout = pref.getInt("timeout", 30);
		sideTimeout = pref.getInt("sideTimeout", 10);
		lostFace = pref.getInt("lostFace", 2);
		aliveLevel = pref.getInt("aliveLevel", 2);
		language = pref.getInt("language", 0);
	}
	
	/**
	 * Writes every persisted field through one editor and returns the result of commit, which runs
	 * synchronously on the calling thread and is true only when the write reached storage.
	 */
	public boolean saveData(Context context)
	{
		SharedPreferences pref = context.getSharedPreferences("DB", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// Putting a null string removes the key, so a null serverAddr makes the next updateData
		// fall back to its default address.
		editor.putString("serverAddr", serverAddr);
		editor.putInt("poseNum", poseNum);
		editor.putInt("alivefirstmotion", firstMotion);
		editor.putInt("timeout", timeout);
		editor.putInt("sideTimeout", sideTimeout);
		editor.putInt("lostFace", lostFace);
		editor.putInt("aliveLevel", aliveLevel);
		editor.putBoolean("alive", alive);
		editor.putBoolean("voice", voice);
		editor.putBoolean("quality", quality);
		editor.putBoolean("sideMotion", sideMotion);
		editor.putBoolean("introduce", introduce);
		editor.putBoolean("track", track);
		editor.putFloat("threshold", threshold);
		editor.putInt("language", language);
		return editor.commit();	
	}

	/**
	 * 设置语言，默认是中文模式，0：中文，1：英文
	 */
	public void setLanguage(int language) {
		this.language = language;
	}

	/**
	 * 0：中文，1：英文
	 */
	public int getLanguage() {
		return language;
	}
	
}
