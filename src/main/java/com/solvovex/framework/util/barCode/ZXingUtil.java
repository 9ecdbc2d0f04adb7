/*
 * Turns ZXing bit matrices into images. toBufferedImage paints each module black or white, and the
 * other methods encode that image as a Base64 string, a file or a stream through ImageIO.
 * getBase64WithCode encodes the content in whatever symbology the caller names, at a requested 400
 * by 400 size with a UTF-8 hint, then writes the image into memory. Each writer raises an
 * IOException when ImageIO has no writer for the requested format.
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
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageOutputStream;

public class ZXingUtil {
	/**
	 * These are ARGB values, but the image type used below has no alpha channel, so only their RGB
	 * bytes take effect.
	 */
	private static final int BLACK = 0xFF000000;
	private static final int WHITE = 0xFFFFFFFF;
		    
	public static String getBase64WithCode(String content,String format,BarcodeFormat barcodeFormat) throws WriterException, IOException, AppException{
		MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
		Map<EncodeHintType,String> hints = new HashMap<EncodeHintType,String>();
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		// The UTF-8 character-set hint sets how the content's characters are turned into bytes
		// before they are encoded into the symbol.
		BitMatrix bitMatrix = multiFormatWriter.encode(content, barcodeFormat, 400, 400, hints);
		
		BufferedImage image = ZXingUtil.toBufferedImage(bitMatrix);

		ByteArrayOutputStream out = null;
		ImageOutputStream imOut = null;
		try {
			out = new ByteArrayOutputStream();
			imOut = ImageIO.createImageOutputStream(out);
			if (!ImageIO.write(image, format, imOut)) {
				throw new IOException("Could not write an image of format " + format);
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
	
	  public static BufferedImage toBufferedImage(BitMatrix matrix) {
		    int width = matrix.getWidth();
		    int height = matrix.getHeight();
		    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		    for (int x = 0; x < width; x++) {
		      for (int y = 0; y < height; y++) {
		        // BitMatrix.get takes column then row, the same x, y order as setRGB, and a set
		        // bit becomes a dark module. A 400 by 400 matrix makes 160,000 calls here.
		        image.setRGB(x, y, matrix.get(x, y) ? BLACK : WHITE);
		      }
		    }
		    return image;
	  }

	 public static void writeToFile(BitMatrix matrix, String format, File file)
	      throws IOException {
		    BufferedImage image = toBufferedImage(matrix);
		    if (!ImageIO.write(image, format, file)) {
		      throw new IOException("Could not write an image of format " + format + " to " + file);
		    }
	  }
	  
	  public static void writeToStream(BitMatrix matrix, String format, OutputStream stream)
		      throws IOException {
			    BufferedImage image = toBufferedImage(matrix);
			    if (!ImageIO.write(image, format, stream)) {
			      throw new IOException("Could not write an image of format " + format);
			    }
		  }
}
