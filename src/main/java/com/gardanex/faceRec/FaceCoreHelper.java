/*
 * Static bridge to a native face library: loading the class loads the library, and each method
 * forwards image buffers, sizes and int arrays to native code, returning its int status.
 */
package com.gardanex.faceRec;

public class FaceCoreHelper {
	static {
		System.loadLibrary("HWFaceRecogLibSDK");
	}

	public static native int HwDetectMultiFaceAndEyeEx(byte[] pbySrcImg,
			int nSrcWidth, int nSrcHeight, int[] pFacePos, int[] pFaceNum);

	public static native int HwGetFaceBlurScore(byte[] pframeDataRGB565,
			int iPicWidth, int iPicHeight, int[] pFacePos, int[] pnBlurLevel);

	public static native int HwGetMultiFramesInfo(int[] pn_info,
			int nFrameLength, int nFrameRapid);

	public static native int HwInitFace();

	public static native int HwReleaseFace();

	public static native int HwVerifyFaceInstruction(byte[] face_img,
			int nWidth, int nHeight, int[] pnFacePos, int nMillisecond,
			int[] npResult);
}
