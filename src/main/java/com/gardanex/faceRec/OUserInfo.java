package com.gardanex.faceRec;

/**
 * strId holds an int; unset arrays stay null and counts zero.
 */
public class OUserInfo {
	public int strId; /* 用户ID */
	public String strName; /* 姓名 */
	public byte[] pbImageArray; /* 人脸图像缓冲区 */
	public int[] pFacePos; /* 人脸位置信息 */
	public int nWidth; /* 图像宽度，单位:像素 */
	public int nHeight; /* 图像高度，单位:像素 */
	public int nImgNum; /* 人脸图像数量 */
}
