/*
 * Renders a string as a Code 128 barcode and returns the image as a Base64 string through SecUtil.
 * The image is encoded in the caller's format, such as jpg or png. Pixels come from
 * ZXingUtil.toBufferedImage, and the image is written to an in-memory stream, not to disk.
 */
package com.solvovex.framework.util.barCode;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.SecUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageOutputStream;

public class BarCodeUtil {

	public static String getBase64WithBarCode(String content,String format ) throws WriterException, IOException, AppException{
		MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
		Map<EncodeHintType,String> hints = new HashMap<EncodeHintType,String>();
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		// The symbology is always CODE_128; the format argument only picks the image file type,
		// and 400 by 400 is the requested size.
		BitMatrix bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.CODE_128, 400, 400, hints);
		
		BufferedImage image = ZXingUtil.toBufferedImage(bitMatrix);

		ByteArrayOutputStream out = null;
		ImageOutputStream imOut = null;
		try {
			out = new ByteArrayOutputStream();
			imOut = ImageIO.createImageOutputStream(out);
			// ImageIO.write returns false when it has no writer for the format name, so that case
			// raises an IOException instead of returning an empty result.
			if (!ImageIO.write(image, format, imOut)) {
				throw new IOException("No ImageIO writer for format: " + format);
			}

			byte[] bytes = out.toByteArray();

			return SecUtil.base64Encode(bytes);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
				}
			}
			if (imOut != null) {
				try {
					imOut.close();
				} catch (Exception e) {
				}
			}
		}
	}
	/**
	 * 测试方法
	 * @param args
	 */
	public static void main(String[] args) {
		try {
			System.out.println(getBase64WithBarCode("3312312131", "jpg"));
		} catch (WriterException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (AppException e) {
			e.printStackTrace();
		}
		
	}
}
