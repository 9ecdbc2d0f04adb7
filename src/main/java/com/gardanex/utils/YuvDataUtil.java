package com.gardanex.utils;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Environment;

import com.gardanex.faceRec.HWFaceLib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the frame in which the face was found, as a JPEG in the face library's picture folder.
 */
public class YuvDataUtil {

	public static void saveImgFromData(byte[] nv21, int width, int height) {
		File folder = new File(Environment.getExternalStorageDirectory(), HWFaceLib.imgFolder);
		if (!folder.exists() && !folder.mkdirs()) {
			return;
		}
		YuvImage image = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
		try (FileOutputStream out = new FileOutputStream(new File(folder, HWFaceLib.imgName))) {
			image.compressToJpeg(new Rect(0, 0, width, height), 90, out);
		} catch (IOException e) {
			HWLogUtils.e("YuvDataUtil", "saveImgFromData: " + e);
		}
	}
}
