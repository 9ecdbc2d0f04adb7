/*
 * Manages a shared face-engine object and its key code file: CreatInitKeyCodeFile builds the data
 * folder and feature subfolder and writes hwKeyCode.dat, GetKeyCode later loads that file into
 * static fields, and ReleaseFaceEngine shuts the native engine down through FaceCoreHelper.
 * Settings such as frame rate, failure threshold, clarity score and output size sit in fields
 * shared by every caller of getInstance.
 */
package com.gardanex.faceRec;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class HWFaceLib {

	public static final int HW_FACEPOS_LEN = 4; /* 人脸位置信息长度 */
	public static final int HW_FACEINFO_LEN = 224; /* 人脸信息长度 */
	public static final int HW_OK = 0; /* 调用成功 */
	public static final int HW_FAIL = -1; /* 调用失败 */
	public static final String strDataFile2 = "/data/data/com.gardanex.livingdetect/files"; /*
																						 * 数据文件夹
																						 * /
																						 * data
																						 * /
																						 * data
																						 * /
																						 * 你的包名
																						 * /
																						 * files
																						 */
	private static final String strDataFile = "GardanexFeature"; /* 离线识别引擎算法文件夹 */

	private int iFrameCount = 0;
	private int iCaptureImageCount = 0;
	private static final int iCaptureImageMax = 0; /* 抓拍图片最大数量设置，设置为0为不抓拍 */

	public static final String imgFolder = "dwhw";
	public static final String imgName = "dwhw.jpg";
	private static byte[] srcAllocBuffer; /* 图像内存分配 */
	private static int iSrcAllocSize;
	private static int iKeyCodeSize;
	private static byte[] bpKeyCode;
	private static int iFrameRate = 2;
	public boolean bStartRec = false; /* 启动人脸识别标志 */
	public boolean bRecIng = true;
	public static int iFailCount = 0; /* 识别失败帧统计 */
	private static int iFailMax = 3; /* 重新识别的失败帧数阀值 */
	private static HWFaceLib mInstance = null;
	private static int iClarityScore = 100; /* 清晰度分数 */
	public static float fScore = 0.6F;
	
	public enum eClockwise { /* 摄像头角度 */
		Rotation_0, /* 0度 */
		Rotation_90, /* 90度 */
		Rotation_180, /* 180度 */
		Rotation_270 /* 270度 */
	}

	/**
	 * Static scratch buffer of 1024 * 1024 = 1,048,576 ints, shared by all instances.
	 */
	private static final int[] piBuf = new int[1024 * 1024];
	public static String outputPath = "/mnt/usb_storage";
	/** 摄像头角度 */
	private eClockwise eCameraAngles = eClockwise.Rotation_0;

	/**
	 * Splits an int into four bytes, lowest first: 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
	 */
	private byte[] Int2Bytes(int iValue) {
		byte[] pBuf = new byte[4];
		for (int i = 0; i < pBuf.length; i++) {
			pBuf[i] = (byte) ((iValue >> i * 8) & 0xff);
		}

		return pBuf;
	}

	/*
	 * 生成hwKeyCode.dat文件
	 * 
	 * 
	 * @param iKeyCodeSize 设备码长度
	 * 
	 * @return 成功返回0，失败返回-1
	 */
	public static int CreatInitKeyCodeFile(byte[] bpKeyCode, int iKeyCodeSize) {
		int iRet = -1;
		FileOutputStream out = null;
		try {
			// The parent folder must exist before the feature subfolder, since mkdir creates only
			// one level.
			File dataFile = new File(strDataFile2);
			if (!dataFile.exists()) {
				dataFile.mkdir();
			}

			File featDir = new File(strDataFile2 + "/" + strDataFile);
			if (!featDir.exists()) {
				featDir.mkdir();
			}

			File fLicenseKey = new File(strDataFile2 + "/" + strDataFile + "/" + "hwKeyCode.dat");
			if (!fLicenseKey.exists()) {
				// The file is created even when nothing is written, so it can exist empty.
				fLicenseKey.createNewFile();
			}
			
			// Only a positive size writes the key and returns 0; the whole array is written, not
			// just iKeyCodeSize bytes.
			if (iKeyCodeSize > 0) {
				out = new FileOutputStream(strDataFile2 + "/" + strDataFile + "/" + "hwKeyCode.dat");
				out.write(bpKeyCode);
				out.flush();
				out.close();
				out = null;

				iRet = 0;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRet;
	}

	/**
	 * Copies the first file's bytes into the second, creating the target first, so an empty target
	 * is left when the source is missing.
	 */
	private void copyDatabase(String databaseFile, String databaseFile2) {
		try {
			File file = new File(databaseFile);
			File file2 = new File(databaseFile2);
			if (!file2.exists()) {
				file2.createNewFile();
			}

			if (file.exists()) {
				FileInputStream fis = new FileInputStream(file);
				FileOutputStream fos = new FileOutputStream(file2);
				int length = fis.available();

				byte[] buffer = new byte[length];

				fis.read(buffer, 0, length);
				fis.close();

				fos.write(buffer);
				fos.close();
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Builds the single instance on first call and hands back that same object afterwards.
	 */
	public static HWFaceLib getInstance() {
		if (mInstance == null) {
			mInstance = new HWFaceLib();
		}
		return mInstance;
	}

	/*
	 * 获取本地设备码
	 */
	public int GetKeyCode() {
		// Returns 0 whenever the file exists, even if empty, and -1 if it is missing or reading
		// fails; the key bytes and size land in the static fields.
		int iRet = -1;
		FileInputStream in = null;
		try {
			int iResult = -1;
			File fLicenseKey = new File(strDataFile2 + "/" + strDataFile + "/" + "hwKeyCode.dat");
			if (fLicenseKey.exists()) {
				in = new FileInputStream(strDataFile2 + "/" + strDataFile + "/" + "hwKeyCode.dat");
				iKeyCodeSize = in.available();
				if (iKeyCodeSize > 0) {
					bpKeyCode = new byte[iKeyCodeSize];
					in.read(bpKeyCode);
				}

				iResult = 0;
			}

			if (in != null) {
				in.close();
			}
			/* 关闭成功后才返回结果 */
			iRet = iResult;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRet;
	}

	/*
	 * iFaceMax：检测当前帧中人脸数，1：（单脸识别）
	 */
	private int iFeatureSize = 4000;
	private int iFaceMax = 1;

	/*
	 * 反初始化引擎并释放内存资源
	 */
	public int ReleaseFaceEngine() {
		// Passes the native release call's status code straight back to the caller.
		int iRet = FaceCoreHelper.HwReleaseFace();

		return iRet;
	}

	

	public FaceRect objRect = new FaceRect();
	public int iWidth = 960; /* 保存图像宽度（可调整） */
	public int iHeight = 720; /* 保存图像高度（可调整） */
}
