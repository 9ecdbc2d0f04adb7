/*
 * Encodes text as a barcode and as a QR code into base64 PNG images, then decodes each image with
 * ZXing and checks that the text comes back unchanged.
 */
package com.solvovex.framework.util.barCode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.Test;

public class BarCodeUtilTest
{
	private static String read(String base64) throws Exception
	{
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
		// Pixels are read as packed ARGB ints row by row, with a scan width equal to the image
		// width, which is the layout RGBLuminanceSource takes.
		int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
		// MultiFormatReader tries the formats it supports, so one reader serves both the barcode
		// and the QR code; it throws if no code is found.
		return new MultiFormatReader().decode(bitmap).getText();
	}

	@Test
	public void barcodeAndQrCodeReadBackTheirContent() throws Exception
	{
		assertEquals("SEF-20240001", read(BarCodeUtil.getBase64WithBarCode("SEF-20240001", "png")));
		// The QR payload holds non-ASCII text, which the round trip must keep intact.
		assertEquals("业务编号:20240001", read(ZXingUtil.getBase64WithCode("业务编号:20240001", "png", BarcodeFormat.QR_CODE)));
	}
}
