/*
 * Holds status codes, lengths and storage names; HW_FACEINFO_LEN is 56 * 4 = 224, matching
 * HWFaceLib.
 */
package com.gardanex.faceRec;

public class HWFaceClient {
	private static final String strDataFile = "GardanexFeature";
	private static final String strDataFile2 = "/data/data/com.gardanex.livingdetect/files";
	public static final int HW_FACEINFO_LEN = 56 * 4;
	public static final int HW_FACEPOS_LEN = 4;
	public static final int HW_OK = 0;
	public static final int HW_FAIL = -1;
}
