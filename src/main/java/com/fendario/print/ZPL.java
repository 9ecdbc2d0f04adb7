/*
 * Builds ZPL command text for a label printer and sends it over the connection that one of the
 * constructors sets up: a Bluetooth socket, a TCP socket or USB. Positions and sizes arrive in
 * inches. They are multiplied by mDPI into dots and, in most methods, checked against a 0–32000
 * range before going into commands such as ^FO, ^GB, ^BC and ^BQ. Text goes out either as a
 * printer-font field, or drawn on an Android Bitmap, packed to one bit per pixel, downloaded with
 * ~DG and placed with ^XG; images take the same download path. Most methods take a CommandID: 0
 * sends only the field, 1 wraps it in ^XA…^XZ as a whole label, 2 opens a label and 3 closes it,
 * so fields sent with 0 must sit between a 2 and a 3. The direction, threshold and DPI fields are
 * shared state that setter calls change for later rendering.
 */
package com.fendario.print;

import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.util.Base64;

import com.fendario.print.encoding.EncodingHandler;
import com.google.zxing.WriterException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.text.DecimalFormat;

/**
 * Public print methods report success as a boolean, usually false when an input falls outside its
 * dot range or a send fails; DSZPLPrintTextMultiLine instead returns a height in inches.
 */
public class ZPL extends BasePrint {

	/**
	 * Holds 0–3 as set by DSZPLSetDirection; DSZPLPrintTextLine rotates its text bitmap by
	 * direction × 90 degrees, and DSZPLPrintCenterTextInCell uses it to pick the axis it centers
	 * along.
	 */
	private int direction = 0;

	/**
	 * Compared in both DSZPLPrintImage overloads: a pixel whose weighted gray is below this value
	 * becomes a printed dot, so raising it darkens output (gray 180 prints at 200 but not at 175).
	 */
	private int picThread = 175; // 二值化阈值

	/**
	 * Turns inch arguments into dots by multiplying and truncating, e.g. 0.5 inch × 203 = 101.5 →
	 * 101; setDPI replaces it.
	 */
	private double mDPI = 203D; // 默认200DPI

	/**
	 * Connects the Bluetooth socket when needed and only then registers it; if connect throws, the
	 * IOException is printed and the socket is never handed to nSetBluetoothSocket.
	 */
	public ZPL(BluetoothSocket btSocket) {
		try {
			// 如果蓝牙未连接，则进行连接
			if (!btSocket.isConnected())
				btSocket.connect();
			this.nSetBluetoothSocket(btSocket);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将图片按角度旋转
	 */
	private Bitmap createMatrixImage(Bitmap bitmap, int degrees) {
		// The rotation is about the origin and Bitmap.createBitmap shifts the result back to start
		// at 0,0, so a 90 or 270 degree turn swaps width and height (240×29 becomes 29×240);
		// filtering is off, so pixels are copied without smoothing.
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, false);
	}

	/**
	 * 生成条形码CMD
	 * 
	 * @param density
	 *            打印的浓度 0-30， 推荐 8-16
	 * @param x
	 *            条码左侧Y坐标
	 * @param y
	 *            条码左侧Y坐标
	 * @param barcodeHeight
	 *            条码高度 单位英寸
	 * @param textWidth
	 *            文字的宽度
	 * @param textHeight
	 *            文字的高度
	 * @param textShow
	 *            是否打印数字
	 * @param checkBit
	 *            是否显示校验位
	 * @return 返回CMD
	 */
	private byte[] generateCode128CMD(int density, double x, double y,
			double barcodeHeight, int textWidth, int textHeight,
			boolean textShow, boolean checkBit, String content) {
		// This builder never fails: each out-of-range argument falls back to a default, as the
		// branches below show, unlike the checked overload at the end of the class.
		String densityStr = "0", xStr = "0", yStr = "0", barcodeHeightStr = "80", textWidthStr = "", textShowStr = "Y", checkBitStr = "Y";
		if (textShow) {
			textShowStr = "Y";
		} else {
			textShowStr = "N";
		}
		if (checkBit) {
			checkBitStr = "Y";
		} else {
			checkBitStr = "N";
		}
		// Density is written as two digits for ~SD: 5 → "05", 15 → "15"; anything outside 0–30,
		// negatives included, becomes "30".
		if ((density >= 0) && (density <= 9)) {
			densityStr = "0" + density;
		} else if ((density >= 10) && (density <= 30)) {
			densityStr = "" + density;
		} else {
			densityStr = "30";
		}
		// Both coordinates are converted with mDPI and must land in 0–32000 dots; if either is out
		// of range, both fall back to 0,0, not only the bad one. Example: x = 1.2 gives 243 dots
		// at 203 DPI.
		if (((int) (x * mDPI) >= 0) && ((int) (x * mDPI) <= 32000)
				&& ((int) (y * mDPI) >= 0) && ((int) (y * mDPI) <= 32000)) {
			xStr = "" + (int) (x * mDPI);
			yStr = "" + (int) (y * mDPI);
		} else {
			xStr = "0";
			yStr = "0";
		}
		// A height that truncates below 1 dot or above 32000 becomes 80 dots; 0.5 inch gives 101.
		if (((int) (barcodeHeight * mDPI) >= 1)
				&& ((int) (barcodeHeight * mDPI) <= 32000)) {
			barcodeHeightStr = "" + (int) (barcodeHeight * mDPI);
		} else {
			barcodeHeightStr = "80";
		}

		// A ^A0 font prefix is added only when both text sizes are 10–32000; the eight-argument
		// overload passes 0,0 and so never gets it.
		if (((textWidth >= 10) && (textWidth <= 32000) && (textHeight >= 10) && (textHeight <= 32000))) {

			textWidthStr = "^A0," + textWidth + "," + textHeight;
		} else {
			textWidthStr = "";
		}

		// The command sets label home 0,0 (^LH), tear-off mode (^MMT) and module width 2 (^BY2),
		// then a normal-orientation ^BC field with the height in dots and the two Y/N flags; the
		// optional ^A0 prefix comes first.
		return cCException("" + textWidthStr + "~SD" + densityStr
				+ "^LH0,0^MMT^FO" + xStr + "," + yStr + "^BY2^BCN,"
				+ barcodeHeightStr + "," + textShowStr + "," + checkBitStr
				+ ",N^FD" + content + "^FS");
	}

	/**
	 * 结束打印 ^XZ
	 */
	public boolean DSZPLLabelEnd() {
		// ^XZ is plain ASCII, so the default charset yields the same bytes as GB2312.
		return Print_Send("^XZ".getBytes());
	}

	/**
	 * 开始打印 ^XA
	 */
	public boolean DSZPLLabelStart() {
		try {
			// Sends ^XA to open a label format; callers pair it with DSZPLLabelEnd.
			return Print_Send("^XA".getBytes("GB2312"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return true;
	}

	/**
	 * 将二进制编码后的数据转为bmp转为ZPL打印
	 * 
	 * @param x
	 * @param y
	 * @param bitmapStr
	 */
	public boolean DSZPLPrintBase64(double x, double y, String bitmapStr, double bitmapWidth) {
		// The string becomes GB2312 bytes (an empty array if that charset is missing) and goes to
		// the byte[] overload, which Base64-decodes it.
		byte[] s = cCException(bitmapStr);
		return this.DSZPLPrintBase64(x, y, s, bitmapWidth);
	}

	/**
	 * 在单元格内居中打印文字
	 * 
	 * @param CommandID
	 *            0:打印文字 1:作为一张标签打印文字 2:开始标签 3:结束标签
	 * @param localFont
	 *            打印文字使用的字体
	 * @param TypeFace
	 *            是否加粗
	 */
	public boolean DSZPLPrintCenterTextInCell(int CommandID, double x,
			double y, double w, Typeface localFont, boolean TypeFace,
			int fontSize, String content) {

		// CommandID 2 here also sets the print width to 1000 dots with ^PW, unlike the other start
		// paths, which send bare ^XA.
		switch (CommandID) {
		case 2:
			try {
				if (!Print_Send(cCException("^XA^PW1000")))
					return false;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}

			break;
		case 3:
			try {
				if (!Print_Send(cCException("^XZ")))
					return false;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}

			break;
		case 1:
			// The cell width w has 2 × length / 25.4 taken off before halving; 2 × length is an
			// int, but the division is in double. Example: w = 2 with five characters gives (2 −
			// 10/25.4) / 2 ≈ 0.803, which is then added to x.
			double MoveX = 0, MoveY = 0;
			// 按打印方向计算文字居中后的坐标
			if ((direction == 0) || (this.direction == 2)) {
				MoveY = w - (2 * (content.length())) / 25.4;
				MoveY = MoveY / 2.0 + x;
				MoveX = y + 0.01;
			} else {
				MoveX = w - (2 * (content.length())) / 25.4;
				MoveX = MoveX / 2.0 + y;
				MoveY = x + 0.01;
			}
			// Both centered positions must fall in 0–32000 dots; otherwise nothing is sent and
			// false is returned.
			if (((int) (MoveX * mDPI) >= 0) && ((int) (MoveX * mDPI) <= 32000)
					&& ((int) (MoveY * mDPI) >= 0)
					&& ((int) (MoveY * mDPI) <= 32000)) {

				// PrintText with CommandID 2 or 3 only sends ^XA or ^XZ, so its other arguments go
				// unused there. All three calls run even if an earlier one fails, and any failure
				// gives false.
				boolean started = PrintText(2, 30, 0.0, 0.0, 1, 1, "");
				boolean printed = this.DSZPLPrintTextLine(MoveY, MoveX,
						localFont, TypeFace, fontSize, content);
				boolean ended = PrintText(3, 30, 0.0, 0.0, 1, 1, "");
				if (!started || !printed || !ended) {
					return false;
				}

			} else {
				// Prints 2 to standard output as a marker that the position check failed.
				System.out.println(2);
				return false;
			}
			break;
		case 0:

			// Same centering as CommandID 1 but without the ^XA/^XZ bracket, for fields inside a
			// label opened with CommandID 2.
			if ((direction == 0) || (this.direction == 2)) {
				MoveY = w - (2 * (content.length())) / 25.4;
				MoveY = MoveY / 2.0 + x;
				MoveX = y + 0.01;
			} else {
				MoveX = w - (2 * (content.length())) / 25.4;
				MoveX = MoveX / 2.0 + y;
				MoveY = x + 0.01;
			}

			if (((int) (MoveX * mDPI) >= 0) && ((int) (MoveX * mDPI) <= 32000)
					&& ((int) (MoveY * mDPI) >= 0)
					&& ((int) (MoveY * mDPI) <= 32000)) {

				if (!this.DSZPLPrintTextLine(MoveY, MoveX, localFont,
						TypeFace, fontSize, content)) {
					return false;
				}
			} else {
				System.out.println(2);
				return false;
			}
			break;
		default:
			return false;
		}

		return true;
	}

	/**
	 * 打印条形码
	 * 
	 * @param CommandID
	 *            打印指令
	 * @param density
	 *            条形码浓度
	 * @param x
	 *            条码左侧Y轴位置，X轴为打印方向，单位英寸
	 * @param y
	 *            条码左侧Y轴位置，Y轴为打印纸宽度方向，单位英寸
	 * @param barcodeHeight
	 *            条码高度 单位英寸
	 * @param textShow
	 *            是否打印数字
	 * @param checkBit
	 *            是否显示校验位
	 */
	public boolean DSZPLPrintCode128(int CommandID, int density, double x,
			double y, double barcodeHeight, boolean textShow,
			boolean checkBit, String content) {
		// Passing 0,0 as the text sizes makes generateCode128CMD leave out the ^A0 prefix, so no
		// font size is set for the interpretation line.
		byte[] cmd;
		switch (CommandID) {
		case 0:
			cmd = this.generateCode128CMD(density, x, y, barcodeHeight, 0, 0,
					textShow, checkBit, content);
			if (!Print_Send(cmd)) {
				return false;
			}
			break;
		case 1:
			// For a one-label print the command is built first and then bracketed by ^XA and ^XZ;
			// the first failing send returns false and skips the rest.
			cmd = this.generateCode128CMD(density, x, y, barcodeHeight, 0, 0,
					textShow, checkBit, content);
			if (!DSZPLLabelStart()) {
				return false;
			}
			if (!Print_Send(cmd)) {
				return false;
			}
			if (!DSZPLLabelEnd()) {
				return false;
			}
			break;
		case 2:
			if (!DSZPLLabelStart()) {
				return false;
			}
			break;
		case 3:
			if (!DSZPLLabelEnd()) {
				return false;
			}
			break;
		default:
			return false;
		}

		return true;
	}

	/**
	 * 打印条形码，可指定文字的宽度和高度
	 */
	public boolean DSZPLPrintCode128(int CommandID, int density, double x,
			double y, double barcodeHeight, int textWidth, int textHeight,
			boolean textShow, boolean checkBit, String content) {
		// Same dispatch as the eight-argument overload, but the text sizes reach
		// generateCode128CMD, which adds ^A0 only when both are 10–32000.
		byte[] cmd;
		switch (CommandID) {
		case 0:
			cmd = this.generateCode128CMD(density, x, y, barcodeHeight,
					textWidth, textHeight, textShow, checkBit, content);
			if (!Print_Send(cmd)) {
				return false;
			}
			break;
		case 1:
			cmd = this.generateCode128CMD(density, x, y, barcodeHeight,
					textWidth, textHeight, textShow, checkBit, content);
			if (!DSZPLLabelStart()) {
				return false;
			}
			if (!Print_Send(cmd)) {
				return false;
			}
			if (!DSZPLLabelEnd()) {
				return false;
			}
			break;
		case 2:
			if (!DSZPLLabelStart()) {
				return false;
			}
			break;
		case 3:
			if (!DSZPLLabelEnd()) {
				return false;
			}
			break;
		default:
			return false;
		}

		return true;
	}

	/**
	 * 打印2D码
	 * 
	 */
	public boolean DSZPLPrintQRCode(int density, double x, double y, int Ecc,
			char orientation,
			String content) {
		// Coordinates convert to dots by truncation: x = 0.25 gives 50 at 203 DPI.
		int xx = (int) (x * mDPI);
		int yy = (int) (y * mDPI);

		// Position must be 0–32000 dots and density 0–30; unlike the text methods, density is
		// written without a leading zero (8 → ~SD8).
		if ((xx >= 0) && (xx <= 32000) && (yy >= 0) && (yy <= 32000)
				&& (density >= 0) && (density <= 30)) {
			// orientation must be H, Q, M or L. It becomes the first character of the ^FD data,
			// which ^BQ reads as the error-correction level, and A for automatic input mode
			// follows it.
			if ((orientation != 'H') && (orientation != 'Q')
					&& (orientation != 'M') && (orientation != 'L')) {
				return false;
			}
			// Ecc, 1–10, fills the third ^BQ parameter, the magnification; model 2 is fixed.
			if (Ecc <= 10 && Ecc >= 1) {
				// With ^FH\ active, \5E and \7E are the hex forms of ^ and ~, so those characters
				// print instead of starting commands.
				content = content.replace("^", "\\5E");
				content = content.replace("~", "\\7E");
				String cmd = "~SD"
						+ density
						+ "^LH0,0^FO" + xx + "," + yy + ",0^BQN,2,"
						+ Ecc
						+ ",L^FH\\^FD" + orientation
						+ "A,"
						+ content + "^FS";

				try {
					return Print_Send(cmd.getBytes("GB2312"));
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
			}
		}

		return false;
	}

	/**
	 * Renders the QR code as a bitmap instead of a ^BQ field: CommandID 0 prints it as an image
	 * field, 1 wraps that in ^XA/^XZ, 2 and 3 open and close a label, and any other value returns
	 * false.
	 */
	public boolean DSZPLPrintQRCodeEx(int CommandID, double x, double y,
			double w, String content) {
		switch (CommandID) {
		case 0:
		case 1:
			Bitmap qrcode;
			try {
				// The bitmap is w inches wide in dots (w = 1 gives 203 pixels) and goes to the
				// three-argument DSZPLPrintImage, which does no scaling and no white fill.
				qrcode = EncodingHandler.createQRCode(content, (int) (w * mDPI));
				if (CommandID == 0)
					return DSZPLPrintImage(x, y,
							qrcode);
				// All three sends run regardless of earlier failures; the result is true only if
				// all succeed.
				boolean started = DSZPLLabelStart();
				boolean printed = DSZPLPrintImage(x, y, qrcode);
				boolean ended = DSZPLLabelEnd();
				return started && printed && ended;
			} catch (WriterException e) {
				e.printStackTrace();
				return false;
			}
		case 2:
			return DSZPLLabelStart();

		case 3:
			if (!DSZPLLabelEnd()) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * 打印文字，地址为点阵的起始位置
	 * 
	 * @param density
	 * @param x
	 * @param y
	 * @param xx
	 * @param yy
	 * @param content
	 */
	public boolean DSZPLPrintText(int density, double x, double y, int xx,
			int yy,
			String content) {
		// Sends a single font field with no ^XA/^XZ and no CommandID; a failed check returns false
		// before anything is sent.
		String densityStr;
		if ((density >= 0) && (density <= 9)) {
			densityStr = "0" + density;
		} else if ((density >= 10) && (density <= 30)) {
			densityStr = "" + density;
		} else {
			return false;
		}

		String xStr, yStr;
		if (((int) (x * mDPI) >= 0) && ((int) (x * mDPI) <= 32000)
				&& ((int) (y * mDPI) >= 0) && ((int) (y * mDPI) <= 32000)) {
			xStr = "" + (int) (x * mDPI);
			yStr = "" + (int) (y * mDPI);
		} else {
			return false;
		}
		// xx and yy, each 1–10, map to dot sizes in steps of 24 as (n − 1) × 24 + 12, so 1 → 12, 3
		// → 60, 10 → 228.
		if ((xx >= 1) && (xx <= 10) && (yy >= 1) && (yy <= 10)) {
			String mX = "" + ((xx - 1) * 24 + 12);
			String mY = "" + ((yy - 1) * 24 + 12);

			// The prefix loads a font file with ^A@, assigns it the letter L with ^CW, selects an
			// encoding table with ^SE and sets ^CI26. ^AL then uses that font with mX as the first
			// size value (height) and mY as the second (width).
			String cmd = "~SD" + densityStr
					+ "^LH0,0^MMT^A@,30,100,E:SIMSUN.FNT^CWL,E:SIMSUN.FNT^SEE:GB18030.DAT^CI26^FO"
					+ xStr + "," + yStr + ",0^AL," + mX + "," + mY + "^FH\\^FD" + fieldHex(content) + "^FS";
			try {
				return Print_Send(cmd.getBytes("GB2312"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	/** Text for a ^FH\ field: \5C, \5E and \7E stand for \, ^ and ~, so they are printed. */
	private static String fieldHex(String content) {
		// Backslashes are escaped first; escaping them after the other two would double the
		// backslashes those escapes add. Example: a^b becomes a\5Eb.
		return content.replace("\\", "\\5C").replace("^", "\\5E").replace("~", "\\7E");
	}

	/**
	 * 打印文字 CommandID 0:打印文字 1:作为一张标签打印文字 2:开始标签 ^XA 3:结束标签 ^XZ
	 */
	public boolean DSZPLPrintText(int CommandID, int density, double x,
			double y, int MoveX, int MoveY, String content) {
		// Cases 0 and 1 return directly from inside the switch, so only CommandID 2 and 3 reach
		// the final return true.
		String densityStr;
		String xStr;
		String yStr;
		switch (CommandID) {
		case 0:
			// Density becomes two digits (7 → "07"); a value outside 0–30 aborts with false.
			if ((density >= 0) && (density <= 9)) {
				densityStr = "0" + density;
			} else {
				if ((density >= 10) && (density <= 30)) {
					densityStr = "" + density;
				} else {
					return false;
				}
			}
			if (((int) (x * mDPI) >= 0) && ((int) (x * mDPI) <= 32000)
					&& ((int) (y * mDPI) >= 0)
					&& ((int) (y * mDPI) <= 32000)) {
				xStr = "" + (int) (x * mDPI);
				yStr = "" + (int) (y * mDPI);
			} else {
				return false;
			}
			// Font sizes outside 1–10 fall through to false without sending.
			if ((MoveX >= 1) && (MoveX <= 10) && (MoveY >= 1)
					&& (MoveY <= 10)) {
				String mX = "" + ((MoveX - 1) * 24 + 12);
				String mY = "" + ((MoveY - 1) * 24 + 12);
				if (Print_Send(cCException(
						"~SD" + densityStr
								+ "^LH0,0^MMT^A@,30,100,E:SIMSUN.FNT^CWL,E:SIMSUN.FNT^SEE:GB18030.DAT^CI26^FO"
								+ xStr + "," + yStr + ",0^AL," + mX + "," + mY
								+ "^FH\\^FD" + fieldHex(content) + "^FS"))) {
					return true;
				}
			}
			return false;
		case 1:
			if ((density >= 0) && (density <= 9)) {
				densityStr = "0" + density;
			} else {
				if ((density >= 10) && (density <= 30)) {
					densityStr = "" + density;
				} else {
					// The numbers printed here and at the coordinate check mark which validation
					// failed: 1 for density, 2 for position.
					System.out.println(1);
					return false;
				}
			}
			if (((int) (x * mDPI) >= 0) && ((int) (x * mDPI) <= 32000)
					&& ((int) (y * mDPI) >= 0)
					&& ((int) (y * mDPI) <= 32000)) {
				xStr = "" + (int) (x * mDPI);
				yStr = "" + (int) (y * mDPI);
			} else {
				System.out.println(2);
				return false;
			}
			if ((MoveX >= 1) && (MoveX <= 10) && (MoveY >= 1)
					&& (MoveY <= 10)) {
				String mX = "" + ((MoveX - 1) * 24 + 12);
				String mY = "" + ((MoveY - 1) * 24 + 12);
				// ~SD comes after ^XA here, so the darkness is set inside this label's own format.
				String cmd = "^XA~SD" + densityStr
						+ "^LH0,0^MMT^A@,30,100,E:SIMSUN.FNT^CWL,E:SIMSUN.FNT^SEE:GB18030.DAT^CI26^FO"
						+ xStr + "," + yStr + ",0^AL," + mX + "," + mY
						+ "^FH\\^FD" + fieldHex(content) + "^FS^XZ";
				boolean p;
				try {
					p = Print_Send(cmd.getBytes("GB2312"));
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
				if (p) {
					return true;
				}
			}
			return false;
		case 2:
			// '打印开始并直接连续打印, ^XA
			if (!this.DSZPLLabelStart()) {
				return false;
			}
			break;
		case 3:
			// '打印结束并立即打印，^XZ
			if (!this.DSZPLLabelEnd()) {
				return false;
			}
			break;
		default:
			return false;
		}
		return true;
	}

	/**
	 * Draws the text with an Android font into a bitmap, rotates it by direction, and packs it to
	 * 1 bit per pixel, where any pixel other than the value 0 prints. It then downloads the result
	 * as R:LOGO.GRF with ~DG and recalls it at x,y. The bitmap is length × fontSize wide and
	 * fontSize + 5 high, so 10 characters at size 24 give 240×29. Empty content gives zero width,
	 * which Bitmap.createBitmap rejects with an IllegalArgumentException.
	 */
	public boolean DSZPLPrintTextLine(double x, double y, Typeface localFont,
			boolean TypeFace, int fontSize, String content) {
		int sendbyte;
		int x1 = (int) (x * mDPI);
		int y1 = (int) (y * mDPI);
		String headcmd, headcmd2;

		// The position is checked first; an out-of-range position returns false before any bitmap
		// is built.
		if ((x1 >= 0) && (x1 <= 32000) && (y1 >= 0) && (y1 <= 32000)) {

			int b = content.length() * fontSize;

			int h1 = fontSize + 5;
			Bitmap bitmap1 = Bitmap.createBitmap(b, h1, Bitmap.Config.ARGB_8888);

			Canvas canvas1 = new Canvas(bitmap1);
			Paint paint1 = new Paint();
			paint1.setTextSize(fontSize);

			// A null font falls back to Typeface.DEFAULT, and the TypeFace flag then picks its
			// bold or normal style.
			if (localFont == null) {
				localFont = Typeface.DEFAULT;
			}
			if (TypeFace) {
				localFont = Typeface.create(localFont, Typeface.BOLD);
			} else {
				localFont = Typeface.create(localFont, Typeface.NORMAL);
			}
			paint1.setTypeface(localFont);

			// The baseline sits at y = fontSize, leaving the extra 5 rows of the bitmap below it.
			canvas1.drawText(content, 0, fontSize, paint1);
			canvas1.save();
			canvas1.restore();
			// direction 1 turns the bitmap 90 degrees, so the 240×29 example becomes 29 wide and
			// 240 high.
			Bitmap graph = createMatrixImage(bitmap1, direction * 90);

			// actual size of image data

			int width = graph.getWidth();
			int height = graph.getHeight();
			int lineWidth;
			// Rows are padded to whole bytes: width 29 → lineWidth 32, 4 bytes per row.
			if (width % 8 == 0)// is width % 8 equal to 0;
				lineWidth = width;
			else
				lineWidth = (width / 8 + 1) * 8; // calc new width,width%8=0

			int imgDataLength = lineWidth * height / 8;
			byte imgData[] = new byte[imgDataLength];

			// 末字节只取图片宽度以内的像素：横向为文字宽度，旋转后为文字高度
			int limit = h1;
			// For the rotated 29-wide example, limit is h1 = 29: the last byte of each row covers
			// columns 24–31, only 24–28 are read, and 29–31 stay 0.
			if ((direction == 0) || (direction == 2)) {
				limit = b;
			}

			int pos = 0;

			// conver to 1 bit data
			for (int h = 0; h < height; h++) {
				for (int w = 0; w < lineWidth; w += 8) {
					// Only the last byte of a row needs bounds checks; its first column w is read
					// without one because lineWidth − 8 is always below the real width.
					if (w == (lineWidth - 8)) {
						sendbyte = 0;
						if ((w + 1) < limit) {
							if (graph.getPixel(w + 1, h) != 0)
								sendbyte = sendbyte | 0x40;
						}

						if ((w + 2) < limit) {
							if (graph.getPixel(w + 2, h) != 0)
								sendbyte = sendbyte | 0x20;
						}

						if ((w + 3) < limit) {
							if (graph.getPixel(w + 3, h) != 0)
								sendbyte = sendbyte | 0x10;
						}
						if ((w + 4) < limit) {
							if (graph.getPixel(w + 4, h) != 0)
								sendbyte = sendbyte | 0x08;
						}

						if ((w + 5) < limit) {
							if (graph.getPixel(w + 5, h) != 0)
								sendbyte = sendbyte | 0x04;
						}

						if ((w + 6) < limit) {
							if (graph.getPixel(w + 6, h) != 0)
								sendbyte = sendbyte | 0x02;
						}

						if ((w + 7) < limit) {
							if (graph.getPixel(w + 7, h) != 0)
								sendbyte = sendbyte | 0x01;
						}

						if (graph.getPixel(w, h) != 0)
							sendbyte = sendbyte | 0x80;

					} else {
						// Full bytes put the leftmost pixel in bit 7 (0x80) down to bit 0, the bit
						// order ~DG uses.
						sendbyte = 0;
						if (graph.getPixel(w, h) != 0)
							sendbyte = 0x80;
						if (graph.getPixel(w + 1, h) != 0) {
							sendbyte = sendbyte | 0x40;
						}
						if (graph.getPixel(w + 2, h) != 0) {

							sendbyte = sendbyte | 0x20;
						}
						if (graph.getPixel(w + 3, h) != 0) {
							sendbyte = sendbyte | 0x10;

						}
						if (graph.getPixel(w + 4, h) != 0) {
							sendbyte = sendbyte | 0x08;

						}
						if (graph.getPixel(w + 5, h) != 0) {
							sendbyte = sendbyte | 0x04;

						}
						if (graph.getPixel(w + 6, h) != 0) {
							sendbyte = sendbyte | 0x02;

						}
						if (graph.getPixel(w + 7, h) != 0) {
							sendbyte = sendbyte | 0x01;

						}
					}

					imgData[pos++] = (byte) (sendbyte);
				}

			}

			// 下载到打印机

			headcmd = "~DGR:LOGO.GRF," + imgDataLength + "," + lineWidth / 8
					+ ",";

			// ~DG carries the total byte count and the bytes per row (960 and 4 for the 29×240
			// example), and the Z64coder output follows as the data. ^XG then prints R:LOGO.GRF at
			// scale 1,1 and ^PQ1 asks for one copy. Every image and text-line path reuses the name
			// R:LOGO.GRF, so each download replaces the previous one.
			headcmd2 = "^FO" + x1 + "," + y1 + "^XGR:LOGO.GRF,1,1^FS^PQ1,0,1,Y";
			// The three sends go out in order: header, encoded data, then recall. Each runs even
			// if the one before it failed.
			boolean b1 = Print_Send(headcmd.getBytes());
			boolean b2;
			try {
				// An IOException from encoding counts as a failed data send, but the recall is
				// still sent afterwards.
				byte str[] = Z64coder.encode(imgData, 0, imgData.length);
				b2 = Print_Send(str);
			} catch (IOException e) {
				System.out.println(e.toString());
				b2 = false;
			}

			boolean b3 = Print_Send(headcmd2.getBytes());

			if (b1 && b2 && b3) {
				return true;
			}

		}

		return false;
	}

	/**
	 * 打印多行文字，成功时返回文字图片的高度（英寸），失败返回0
	 * 
	 * @param x
	 * @param y
	 * @param lineH
	 *            每行的字数
	 * @param localFont
	 * @param fontSize
	 * @param align
	 *            0左对齐，其他值最后一行居中
	 * @param content
	 */
	public double DSZPLPrintTextMultiLine(double x, double y, int lineH,
			Typeface localFont, int fontSize, int align, String content) {
		// Wraps content every lineH characters with no word breaking. A lineH of 0 throws
		// ArithmeticException at the remainder below; empty content gives zero lines and a blank
		// 5-row image.
		int sendbyte;
		int x1 = (int) (x * mDPI);
		int y1 = (int) (y * mDPI);
		String headcmd, headcmd2;

		if ((x1 >= 0) && (x1 <= 32000) && (y1 >= 0) && (y1 <= 32000)) {

			// The bitmap is lineH × fontSize wide and lines × fontSize + 5 high: 25 characters
			// with lineH 10 at size 24 give 3 lines and 240×77 pixels.
			int b = lineH * fontSize;
			int h1 = (content.length() % lineH) == 0 ? ((content.length() / lineH)
					* fontSize + 5)
					: ((content.length() / lineH + 1) * fontSize + 5);

			Bitmap bitmap1 = Bitmap.createBitmap(b, h1, Bitmap.Config.ARGB_8888);

			Canvas canvas1 = new Canvas(bitmap1);
			Paint paint1 = new Paint();

			paint1.setTextSize(fontSize);
			// Unlike DSZPLPrintTextLine, there is no bold option and no rotation by direction
			// here.
			if (localFont == null) {
				paint1.setTypeface(Typeface.DEFAULT);
			} else {
				paint1.setTypeface(localFont);
			}
			int lines = (content.length() % lineH) == 0 ? (content.length() / lineH)
					: (content.length() / lineH + 1);

			for (int i = 0; i < lines; i++) {
				if (i == lines - 1) {// 最后一行
					// The last line takes the remainder from i × lineH; earlier lines take exactly
					// lineH characters each, with baselines fontSize apart.
					String tmpstr = content.substring(i * lineH);
					if (align == 0) {
						canvas1.drawText(tmpstr, 0, (fontSize + i * fontSize),
								paint1);
					} else {
						if (tmpstr.length() == lineH) {
							canvas1.drawText(tmpstr, 0, (fontSize + i
									* fontSize), paint1);
						} else {
							// Centering works in character cells of fontSize pixels: a 5-character
							// last line with lineH 10 leaves dif 5, so move = 2 × 24 + 24 / 2 = 60
							// pixels at size 24.
							int dif = (lineH - tmpstr.length());
							int flag1 = dif % 2;
							int flag2 = dif / 2;
							int move = flag2 * fontSize;
							if (flag1 != 0) {
								move = move + fontSize / 2;
							}
							canvas1.drawText(tmpstr, move, (fontSize + i
									* fontSize), paint1);
						}
					}

				} else {
					String tempstr = content.substring(i * lineH, (i * lineH)
							+ lineH);
					canvas1.drawText(tempstr, 0,
							(fontSize + i * fontSize), paint1);
				}

			}
			canvas1.save();
			canvas1.restore();
			Bitmap graph = bitmap1;

			// actual size of image data
			int lineWidth;
			// Same row padding as DSZPLPrintTextLine; here the bound for the last byte is b, the
			// unrotated width.
			if (graph.getWidth() % 8 == 0)// is width % 8 equal to 0;
				lineWidth = graph.getWidth();
			else
				lineWidth = (graph.getWidth() / 8 + 1) * 8; // calc new
															// width,width%8=0

			int height = graph.getHeight();

			StringBuilder sb = new StringBuilder();

			// conver to 1 bit data
			for (int h = 0; h < height; h++) {
				for (int w = 0; w < lineWidth; w += 8) {
					if (w == (lineWidth - 8)) {
						sendbyte = 0;
						if ((w + 1) < b) {
							if (graph.getPixel(w + 1, h) != 0)
								sendbyte = sendbyte | 0x40;
						}

						if ((w + 2) < b) {
							if (graph.getPixel(w + 2, h) != 0)
								sendbyte = sendbyte | 0x20;
						}

						if ((w + 3) < b) {
							if (graph.getPixel(w + 3, h) != 0)
								sendbyte = sendbyte | 0x10;
						}
						if ((w + 4) < b) {
							if (graph.getPixel(w + 4, h) != 0)
								sendbyte = sendbyte | 0x08;
						}

						if ((w + 5) < b) {
							if (graph.getPixel(w + 5, h) != 0)
								sendbyte = sendbyte | 0x04;
						}

						if ((w + 6) < b) {
							if (graph.getPixel(w + 6, h) != 0)
								sendbyte = sendbyte | 0x02;
						}

						if ((w + 7) < b) {
							if (graph.getPixel(w + 7, h) != 0)
								sendbyte = sendbyte | 0x01;
						}

						if (graph.getPixel(w, h) != 0)
							sendbyte = sendbyte | 0x80;

					} else {
						sendbyte = 0;
						if (graph.getPixel(w, h) != 0)
							sendbyte = 0x80;
						if (graph.getPixel(w + 1, h) != 0) {
							sendbyte = sendbyte | 0x40;
						}
						if (graph.getPixel(w + 2, h) != 0) {

							sendbyte = sendbyte | 0x20;
						}
						if (graph.getPixel(w + 3, h) != 0) {
							sendbyte = sendbyte | 0x10;

						}
						if (graph.getPixel(w + 4, h) != 0) {
							sendbyte = sendbyte | 0x08;

						}
						if (graph.getPixel(w + 5, h) != 0) {
							sendbyte = sendbyte | 0x04;

						}
						if (graph.getPixel(w + 6, h) != 0) {
							sendbyte = sendbyte | 0x02;

						}
						if (graph.getPixel(w + 7, h) != 0) {
							sendbyte = sendbyte | 0x01;

						}
					}
					// Each byte is written as two lowercase hex digits, with a leading 0 below
					// 0x10 (5 → "05"), so each row takes lineWidth / 4 characters.
					if (sendbyte < 0x10) {
						sb.append("0");
						sb.append(Integer.toHexString(sendbyte));
					} else {
						sb.append(Integer.toHexString(sendbyte));
					}
				}
			}
			// The graphic data goes inline as ASCII hex, and download plus recall leave in one
			// GB2312 send, unlike the Z64coder path of the other image methods.
			headcmd = "~DGR:LOGO.GRF," + lineWidth * height / 8 + ","
					+ lineWidth / 8 + "," + sb.toString();
			headcmd2 = "^FO" + x1 + "," + y1 + "^XGR:LOGO.GRF,1,1^FS^PQ1,0,1,Y";

			if (Print_Send(cCException(headcmd + headcmd2))) {
				// Returns height / mDPI in inches: 77 rows / 203 ≈ 0.379. Any failure returns 0.
				return (double) (height / mDPI);
			}

		}
		return 0;
	}

	/**
	 * 画横线
	 */
	public boolean DSZPLPrint_HLine(int CommandID, double x, double y,
			double w, double h) {
		// All four values are truncated to dots, so an h below 1/203 inch (e.g. 0.004) becomes 0
		// and fails the ≥ 1 check.
		int x1 = (int) (x * mDPI);
		int y1 = (int) (y * mDPI);
		int w1 = (int) (w * mDPI);
		int h1 = (int) (h * mDPI);

		switch (CommandID) {
		case 0:
			if ((x1 >= 0) && (x1 <= 32000) && (y1 >= 0) && (y1 <= 32000)
					&& (w1 >= 1) && (w1 <= 32000) && (h1 >= 1) && (h1 <= 32000)) {
				// ^GB takes width, height and thickness, so the line is a box w1 wide, 0 high,
				// with thickness h1. x = 0.5, y = 1, w = 2, h = 0.02 gives
				// ^FO101,203^GB406,0,4^FS.
				String cmd = "^FO" + x1 + "," + y1 + "^GB" + w1 + ",0,"
						+ h1 + "^FS";
				if (!Print_Send(cCException(cmd))) {
					return false;
				}

			} else {
				return false;
			}
			break;

		case 1:
			if ((x1 >= 0) && (x1 <= 32000) && (y1 >= 0) && (y1 <= 32000)
					&& (w1 >= 1) && (w1 <= 32000) && (h1 >= 1) && (h1 <= 32000)) {
				String cmd = "^XA^FO" + x1 + "," + y1 + "^GB" + w1 + ",0,"
						+ h1 + "^FS^XZ";
				if (!Print_Send(cCException(cmd))) {
					return false;
				}

			} else {
				return false;
			}
			break;
		case 2:
			if (!this.DSZPLLabelStart()) {
				return false;
			}
			break;

		case 3:
			// Sends ^XZ directly rather than through DSZPLLabelEnd; the bytes are the same.
			if (!Print_Send(cCException("^XZ"))) {
				return false;
			}
			break;
		default:
			return false;
		}
		return true;
	}

	/**
	 * 画竖线
	 */
	public boolean DSZPLPrint_VLine(int CommandID, double x, double y,
			double w, double h) {
		int x1 = (int) (x * mDPI);
		int y1 = (int) (y * mDPI);
		int w1 = (int) (w * mDPI);
		int h1 = (int) (h * mDPI);
		switch (CommandID) {
		case 0:
			if ((x1 >= 0) && (x1 <= 32000) && (y1 >= 0) && (y1 <= 32000)
					&& (w1 >= 1) && (w1 <= 32000) && (h1 >= 1) && (h1 <= 32000)) {
				// Here the box is 0 wide and w1 high, so w is the line's length along y and h its
				// thickness.
				String cmd = "^FO" + x1 + "," + y1 + "^GB0," + w1 + ","
						+ h1 + "^FS";
				if (!Print_Send(cCException(cmd))) {
					return false;
				}

			} else {
				return false;
			}
			break;

		case 1:
			if ((x1 >= 0) && (x1 <= 32000) && (y1 >= 0) && (y1 <= 32000)
					&& (w1 >= 1) && (w1 <= 32000) && (h1 >= 1) && (h1 <= 32000)) {
				String cmd = "^XA^FO" + x1 + "," + y1 + "^GB0," + w1 + ","
						+ h1 + "^FS^XZ";
				if (!Print_Send(cCException(cmd))) {
					return false;
				}

			} else {
				return false;
			}
			break;
		case 2:
			if (!this.DSZPLLabelStart()) {
				return false;
			}
			break;

		case 3:
			if (!Print_Send(cCException("^XZ"))) {
				return false;
			}
			break;
		default:
			return false;
		}
		return true;
	}

	/**
	 * 设置条码默认设置
	 */
	public boolean DSZPLSetBarcodeDefaults(int moduleWidth, double ratio) {
		// DecimalFormat("#.0") always writes one decimal and drops a leading zero: 3 → "3.0", 2.5
		// → "2.5", 0.5 → ".5". It rounds half-even, so 2.25 → "2.2".
		String strRatio = new DecimalFormat("#.0").format(ratio);
		// ^BY sets module width, wide-to-narrow ratio and a default bar code height of 10 dots for
		// later bar code fields.
		String cmd = "^BY" + moduleWidth + "," + strRatio + ","
				+ 10;
		try {
			return Print_Send(cmd.getBytes("GB2312"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 设置切刀 需先打印再切刀
	 */
	public boolean DSZPLSetCutter(int Cutters, boolean cut) {
		// A count of zero or less is rejected before anything is sent.
		if (Cutters <= 0) {
			return false;
		}
		// With cut set, the command is ^MMC (cutter mode) plus ^PQ Cutters,1,1,Y; otherwise it is
		// ^MMT (tear-off mode) plus ^PQ Cutters,0,1,N. Both assume the fields were already sent.
		if (cut) {
			return Print_Send(cCException("^MMC^PQ"
					+ Cutters + ",1,1,Y"));
		} else {
			return Print_Send(cCException(
					"^MMT^PQ" + Cutters + ",0,1,N"));
		}
	}

	/**
	 * 设置打印方向
	 */
	public boolean DSZPLSetDirection(int FlagPrintDirection) {
		// direction is updated before sending, so later text-line rotation and centering follow it
		// even if the send fails. ^FW sets the default orientation of later fields: N normal, R
		// 90°, I 180°, B 270°.
		String headcmd = "^FWN";
		try {
			switch (FlagPrintDirection) {
			case 0:
				direction = 0;
				headcmd = "^FWN";
				break;
			case 1:
				direction = 1;
				headcmd = "^FWR";
				break;
			case 2:
				direction = 2;
				headcmd = "^FWI";
				break;
			case 3:
				direction = 3;
				headcmd = "^FWB";
				break;
			// Unknown values reset direction to 0 and still send ^FWN.
			default:
				direction = 0;
				break;
			}
			byte[] data3 = headcmd.getBytes("GB2312");
			return Print_Send(data3);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 设置页面长
	 */
	public boolean DSZPLSetPageLength(double n) {
		// n inches must come to 1–4466 dots: 3 inches gives 609, sent as ^LL609.
		int length = (int) (n * mDPI);
		if ((length > 4466) || (length < 1)) {
			return false;
		}

		return Print_Send(("^LL" + length).getBytes());
	}

	/**
	 * 设置页面宽
	 * 
	 */
	public boolean DSZPLSetPaperOffset(double offset) {
		// Sends ^PW with the value in dots and no range check: 2 inches → ^PW406; a negative value
		// is sent as it is.
		return Print_Send(("^PW" + (int) (offset * mDPI)).getBytes());
	}

	/**
	 * 打印文字 CommandID 0:打印文字 1:作为一张标签打印文字 2:开始标签 ^XA 3:结束标签 ^XZ
	 */
	public boolean PrintText(int CommandID, int density, double x, double y,
			int MoveX, int MoveY, String content) {
		// Same command layout as the CommandID overload of DSZPLPrintText; within this class,
		// DSZPLPrintCenterTextInCell calls it only with 2 and 3.
		String densityStr;
		String xStr;
		String yStr;
		switch (CommandID) {
		case 0:
			if ((density >= 0) && (density <= 9)) {
				densityStr = "0" + density;
			} else {
				if ((density >= 10) && (density <= 30)) {
					densityStr = "" + density;
				} else {
					return false;
				}
			}
			if (((int) (x * mDPI) >= 0) && ((int) (x * mDPI) <= 32000)
					&& ((int) (y * mDPI) >= 0)
					&& ((int) (y * mDPI) <= 32000)) {
				xStr = "" + (int) (x * mDPI);
				yStr = "" + (int) (y * mDPI);
			} else {
				return false;
			}
			if ((MoveX >= 1) && (MoveX <= 10) && (MoveY >= 1)
					&& (MoveY <= 10)) {
				String mX = "" + ((MoveX - 1) * 24 + 12);
				String mY = "" + ((MoveY - 1) * 24 + 12);
				if (Print_Send(cCException(
						"~SD" + densityStr
								+ "^LH0,0^MMT^A@,30,100,E:SIMSUN.FNT^CWL,E:SIMSUN.FNT^SEE:GB18030.DAT^CI26^FO"
								+ xStr + "," + yStr + ",0^AL," + mX + "," + mY
								+ "^FH\\^FD" + fieldHex(content) + "^FS"))) {
					return true;
				}
			}
			return false;
		case 1:
			if ((density >= 0) && (density <= 9)) {
				densityStr = "0" + density;
			} else {
				if ((density >= 10) && (density <= 30)) {
					densityStr = "" + density;
				} else {
					// As in DSZPLPrintText, the printed 1 and 2 mark a failed density or position
					// check.
					System.out.println(1);
					return false;
				}
			}
			if (((int) (x * mDPI) >= 0) && ((int) (x * mDPI) <= 32000)
					&& ((int) (y * mDPI) >= 0)
					&& ((int) (y * mDPI) <= 32000)) {
				xStr = "" + (int) (x * mDPI);
				yStr = "" + (int) (y * mDPI);
			} else {
				System.out.println(2);
				return false;
			}
			if ((MoveX >= 1) && (MoveX <= 10) && (MoveY >= 1)
					&& (MoveY <= 10)) {
				String mX = "" + ((MoveX - 1) * 24 + 12);
				String mY = "" + ((MoveY - 1) * 24 + 12);
				String cmd = "^XA~SD" + densityStr
						+ "^LH0,0^MMT^A@,30,100,E:SIMSUN.FNT^CWL,E:SIMSUN.FNT^SEE:GB18030.DAT^CI26^FO"
						+ xStr + "," + yStr + ",0^AL," + mX + "," + mY
						+ "^FH\\^FD" + fieldHex(content) + "^FS^XZ";
				boolean p;
				try {
					p = Print_Send(cmd.getBytes("GB2312"));
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
				if (p) {
					return true;
				}
			}
			return false;
		case 2:
			// '打印开始并直接连续打印, ^XA
			if (!this.DSZPLLabelStart()) {
				return false;
			}
			break;
		case 3:
			// '打印结束并立即打印，^XZ
			if (!this.DSZPLLabelEnd()) {
				return false;
			}
			break;
		default:
			return false;
		}
		return true;
	}

	/**
	 * Converts a command string to GB2312; if that charset is unavailable it prints the stack
	 * trace and returns an empty array, which callers still pass to Print_Send.
	 */
	public byte[] cCException(String content) {
		try {
			return content.getBytes("GB2312");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return new byte[0];
		}
	}

	/**
	 * A USB connection is released, closed and both fields cleared, so a second call takes the
	 * socket branch; without USB, the socket path is closed instead.
	 */
	public void close() {
		if (usbConnection != null) {
			usbConnection.releaseInterface(usbInterface);
			usbConnection.close();
			usbConnection = null;
			usbInterface = null;
		} else
			nCloseSocket();

	}

	public double getDPI() {
		return mDPI;
	}

	public int getGray() {
		return picThread;
	}

	/**
	 * Paints a white background under the bitmap before printing, because the three-argument
	 * DSZPLPrintImage reads a fully transparent pixel (value 0) as gray 0 and prints it as a dot;
	 * drawColor(-1) fills with opaque white.
	 */
	public boolean printBitmap(double x, double y, Bitmap bitmap) {
		// 先转换为白色背景图片
		Bitmap newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas localCanvas = new Canvas(newBitmap);
		localCanvas.drawColor(-1);
		localCanvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
		// 打印图片
		return DSZPLPrintImage(x, y, newBitmap);
	}

	/**
	 * Changes the conversion for all later calls: after setDPI(300), 1 inch is 300 dots. The 32000
	 * and 4466 dot limits stay fixed, so their inch equivalents shrink.
	 */
	public void setDPI(int dpi) {
		this.mDPI = dpi;
	}

	/**
	 * Sets the threshold read by both DSZPLPrintImage overloads; it has no effect on the text-line
	 * methods, which print any pixel other than 0.
	 */
	public void setGray(int gray) {
		this.picThread = gray;
	}

	/**
	 * 打印图片 已base64 的方式传递图片数据
	 * 
	 * @param x
	 * @param y
	 * @param byteData
	 * @param bitmapWidth
	 *            实际大小，按英寸计算
	 */
	public boolean DSZPLPrintBase64(double x, double y, byte[] byteData, double bitmapWidth) {
		// Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is not caught
		// here.
		byte[] decodedString = Base64.decode(byteData, Base64.DEFAULT);
		// BitmapFactory.decodeByteArray returns null for bytes it cannot decode into an image.
		Bitmap graph = BitmapFactory.decodeByteArray(decodedString, 0,
				decodedString.length);
		return DSZPLPrintImage(x, y, graph, bitmapWidth);
	}

	/**
	 * Scales the bitmap down to at most bitmapWidth inches and flattens it onto white. Each
	 * pixel's weighted gray is then thresholded against picThread into 1-bit rows, downloaded as
	 * R:LOGO.GRF via the Z64coder output and recalled at x,y. A narrower image is never enlarged.
	 * Example: bitmapWidth 2 at 203 DPI allows 406 dots, so an 812-wide image is scaled by 0.5 on
	 * both axes. Returns true only if header, data and recall sends all succeed.
	 */
	public boolean DSZPLPrintImage(double x, double y, Bitmap graph,
			double bitmapWidth) {

		int sendbyte;
		int x1 = (int) (x * mDPI);
		int y1 = (int) (y * mDPI);
		String headcmd, headcmd2;

		// 判断图片是否太宽，同时按比例缩小
		int width = graph.getWidth();
		int height = graph.getHeight();
		double paperW = bitmapWidth;
		paperW = mDPI * paperW;

		System.out.println("width=" + width + ";paperW=" + paperW);

		if (width > paperW) {
			// The same factor goes to both axes, keeping the aspect ratio; filtering is on for
			// this downscale.
			float f = (float) (paperW / width);
			Matrix localMatrix = new Matrix();
			localMatrix.postScale(f, f);
			graph = Bitmap.createBitmap(graph, 0, 0, width, height,
					localMatrix, true);
			width = graph.getWidth();
			height = graph.getHeight();
		}

		// 将透明背景的图片转化为白色背景
		Bitmap newBitmap = graph.copy(Bitmap.Config.ARGB_8888, true);
		Canvas localCanvas = new Canvas(newBitmap);
		// drawColor(-1) fills the copy with opaque white and the original is drawn over it, so
		// transparent areas end up white and stay blank after thresholding.
		localCanvas.drawColor(-1);
		localCanvas.drawBitmap(graph, 0.0F, 0.0F, null);

		// actual size of image data

		int[] pixels = new int[width * height];
		int lineWidth;
		if (width % 8 == 0)// is width % 8 equal to 0;
			lineWidth = width;
		else
			lineWidth = (width / 8 + 1) * 8; // calc new width,width%8=0

		// Image bytes are lineWidth × height / 8: a 13×10 image gives lineWidth 16 and 20 bytes.
		int imgDataLength = lineWidth * height / 8;
		byte imgData[] = new byte[imgDataLength];

		// load pixels from graph,gray=R*0.3+G*0.59+B*0.11
		int n, pixR, pixG, pixB;
		int pos = 0;
		int 
		gray; // 得到灰度（0~255）；
		// widthLength is the width rounded down to a multiple of 8; full bytes cover the columns
		// below it and a remainder byte covers the rest (13 wide → 8 columns in one full byte, 5
		// in the remainder).
		int widthLength = width - width % 8;

		newBitmap.getPixels(pixels, 0, newBitmap.getWidth(), 0, 0,
				newBitmap.getWidth(), height);// 得到图像的像素

		// conver to 1 bit data
		System.out.println();
		for (int h = 0; h < height; h++) {
			for (int w = 0; w < widthLength; w += 8) {
				// pixels uses the bitmap width as its row stride, so pixel (w,h) sits at h × width
				// + w.
				n = h * width + w;
				pixR = (pixels[n + 0] >> 16) & 0xff;
				pixG = (pixels[n + 0] >> 8) & 0xff;
				pixB = pixels[n + 0] & 0xff;
				// Example: RGB (100,100,100) gives gray 100, below the default 175, so its bit is
				// set and it prints; white gives 255 and stays blank at that threshold.
				gray = (int) (pixR * 0.3 + pixG * 0.59 + pixB * 0.11);
				sendbyte = gray < picThread ? 128 : 0;

				pixR = (pixels[n + 1] >> 16) & 0xff;
				pixG = (pixels[n + 1] >> 8) & 0xff;
				pixB = pixels[n + 1] & 0xff;
				gray = (int) (pixR * 0.3 + pixG * 0.59 + pixB * 0.11);
				sendbyte = gray < picThread ? sendbyte | 0x40 : sendbyte;

				pixR = (pixels[n + 2] >> 16) & 0xff;
				pixG = (pixels[n + 2] >> 8) & 0xff;
				pixB = pixels[n + 2] & 0xff;
				gray = (int) (pixR * 0.3 + pixG * 0.59 + pixB * 0.11);
				sendbyte = gray < picThread ? sendbyte | 0x20 : sendbyte;

				pixR = (pixels[n + 3] >> 16) & 0xff;
				pixG = (pixels[n + 3] >> 8) & 0xff;
				pixB = pixels[n + 3] & 0xff;
				gray = (int) (pixR * 0.3 + pixG * 0.59 + pixB * 0.11);
				sendbyte = gray < picThread ? sendbyte | 0x10 : sendbyte;

				pixR = (pixels[n + 4] >> 16) & 0xff;
				pixG = (pixels[n + 4] >> 8) & 0xff;
				pixB = pixels[n + 4] & 0xff;
				gray = (int) (pixR * 0.3 + pixG * 0.59 + pixB * 0.11);
				sendbyte = gray < picThread ? sendbyte | 0x08 : sendbyte;

				pixR = (pixels[n + 5] >> 16) & 0xff;
				pixG = (pixels[n + 5] >> 8) & 0xff;
				pixB = pixels[n + 5] & 0xff;
				gray = (int) (pixR * 0.3 + pixG * 0.59 + pixB * 0.11);
				sendbyte = gray < picThread ? sendbyte | 0x04 : sendbyte;

				pixR = (pixels[n + 6] >> 16) & 0xff;
				pixG = (pixels[n + 6] >> 8) & 0xff;
				pixB = pixels[n + 6] & 0xff;
				gray = (int) (pixR * 0.3 + pixG * 0.59 + pixB * 0.11);
				sendbyte = gray < picThread ? sendbyte | 0x02 : sendbyte;

				pixR = (pixels[n + 7] >> 16) & 0xff;
				pixG = (pixels[n + 7] >> 8) & 0xff;
				pixB = pixels[n + 7] & 0xff;
				gray = (int) (pixR * 0.3 + pixG * 0.59 + pixB * 0.11);
				sendbyte = gray < picThread ? sendbyte | 0x01 : sendbyte;
				imgData[pos++] = (byte) (sendbyte);
			}

			// When the width is not a multiple of 8, one extra byte per row packs the leftover
			// pixels from bit 7 downward and the unused low bits stay 0; with 5 leftovers, bits 7
			// to 3 are used.
			if (width % 8 != 0) {
				int pix = 0;
				imgData[pos] = (byte) (pix);
				sendbyte = 0;
				for (int w = 0, p = 7; w < width % 8; w++, p--) {
					pix = pixels[h * width + widthLength + w];
					sendbyte = imgData[pos];
					pixR = (pix >> 16) & 0xff;
					pixG = (pix >> 8) & 0xff;
					pixB = pix & 0xff;
					gray = (int) (pixR * 0.3 + pixG * 0.59 + pixB * 0.11);
					pix = gray < picThread ? 1 : 0;
					// Each pass ORs one bit into the byte already stored at pos, so the byte
					// builds up across the loop.
					pix = (pix << p) | sendbyte;
					imgData[pos] = (byte) (pix);
				}
				pos++;
			}
		}
		System.out.println("图片完成2");

		// 下载到打印机
		headcmd = "~DGR:LOGO.GRF," + imgDataLength + ","
				+ lineWidth / 8 + ",";
		// Same download-then-recall sequence as DSZPLPrintTextLine, with header and recall
		// converted through cCException.
		headcmd2 = "^FO" + x1 + "," + y1 + "^XGR:LOGO.GRF,1,1^FS^PQ1,0,1,Y";
		boolean b1 = Print_Send(cCException(headcmd));
		boolean b2;
		try {
			byte str[] = Z64coder.encode(imgData, 0, imgData.length);
			b2 = Print_Send(str);
		} catch (IOException e) {
			System.out.println(e.toString());
			b2 = false;
		}

		boolean b3 = Print_Send(cCException(headcmd2));

		if (b1 && b2 && b3) {
			return true;
		} else {

			return false;
		}
	}

	/**
	 * 打印图片
	 * 
	 * @param x
	 * @param y
	 * @param graph
	 */
	public boolean DSZPLPrintImage(double x, double y, Bitmap graph) {

		// Same packing as the four-argument overload but with no scaling and no white fill: pixels
		// come straight from graph, so a fully transparent pixel reads as gray 0 and prints as a
		// dot. printBitmap adds the white background first.
		int sendbyte;
		int x1 = (int) (x * mDPI);
		int y1 = (int) (y * mDPI);
		String headcmd, headcmd2;

		// actual size of image data

		int width = graph.getWidth();
		int height = graph.getHeight();
		int[] pixels = new int[width * height];
		int lineWidth;
		if (width % 8 == 0)// is width % 8 equal to 0;
			lineWidth = width;
		else
			lineWidth = (width / 8 + 1) * 8; // calc new width,width%8=0

		int imgDataLength = lineWidth * height / 8;
		byte imgData[] = new byte[imgDataLength];

		// load pixels from graph,gray=R*0.3+G*0.59+B*0.11
		int n, pixR, pixG, pixB;
		int pos = 0;
		int 
		gray; // 得到灰度（0~255）；
		int widthLength = width - width % 8;

		graph.getPixels(pixels, 0, graph.getWidth(), 0, 0,
				graph.getWidth(), height);// 得到图像的像素

		// conver to 1 bit data
		System.out.println();
		for (int h = 0; h < height; h++) {
			for (int w = 0; w < widthLength; w += 8) {
				n = h * width + w;
				pixR = (pixels[n + 0] >> 16) & 0xff;
				pixG = (pixels[n + 0] >> 8) & 0xff;
				pixB = pixels[n + 0] & 0xff;
				gray = (int) (pixR * 0.3 + pixG * 0.59 + pixB * 0.11);
				sendbyte = gray < picThread ? 128 : 0;

				pixR = (pixels[n + 1] >> 16) & 0xff;
				pixG = (pixels[n + 1] >> 8) & 0xff;
				pixB = pixels[n + 1] & 0xff;
				gray = (int) (pixR * 0.3 + pixG * 0.59 + pixB * 0.11);
				sendbyte = gray < picThread ? sendbyte | 0x40 : sendbyte;

				pixR = (pixels[n + 2] >> 16) & 0xff;
				pixG = (pixels[n + 2] >> 8) & 0xff;
				pixB = pixels[n + 2] & 0xff;
				gray = (int) (pixR * 0.3 + pixG * 0.59 + pixB * 0.11);
				sendbyte = gray < picThread ? sendbyte | 0x20 : sendbyte;

				pixR = (pixels[n + 3] >> 16) & 0xff;
				pixG = (pixels[n + 3] >> 8) & 0xff;
				pixB = pixels[n + 3] & 0xff;
				gray = (int) (pixR * 0.3 + pixG * 0.59 + pixB * 0.11);
				sendbyte = gray < picThread ? sendbyte | 0x10 : sendbyte;

				pixR = (pixels[n + 4] >> 16) & 0xff;
				pixG = (pixels[n + 4] >> 8) & 0xff;
				pixB = pixels[n + 4] & 0xff;
				gray = (int) (pixR * 0.3 + pixG * 0.59 + pixB * 0.11);
				sendbyte = gray < picThread ? sendbyte | 0x08 : sendbyte;

				pixR = (pixels[n + 5] >> 16) & 0xff;
				pixG = (pixels[n + 5] >> 8) & 0xff;
				pixB = pixels[n + 5] & 0xff;
				gray = (int) (pixR * 0.3 + pixG * 0.59 + pixB * 0.11);
				sendbyte = gray < picThread ? sendbyte | 0x04 : sendbyte;

				pixR = (pixels[n + 6] >> 16) & 0xff;
				pixG = (pixels[n + 6] >> 8) & 0xff;
				pixB = pixels[n + 6] & 0xff;
				gray = (int) (pixR * 0.3 + pixG * 0.59 + pixB * 0.11);
				sendbyte = gray < picThread ? sendbyte | 0x02 : sendbyte;

				pixR = (pixels[n + 7] >> 16) & 0xff;
				pixG = (pixels[n + 7] >> 8) & 0xff;
				pixB = pixels[n + 7] & 0xff;
				gray = (int) (pixR * 0.3 + pixG * 0.59 + pixB * 0.11);
				sendbyte = gray < picThread ? sendbyte | 0x01 : sendbyte;
				imgData[pos++] = (byte) (sendbyte);
			}

			if (width % 8 != 0) {
				int pix = 0;
				imgData[pos] = (byte) (pix);
				sendbyte = 0;
				for (int w = 0, p = 7; w < width % 8; w++, p--) {
					pix = pixels[h * width + widthLength + w];
					sendbyte = imgData[pos];
					pixR = (pix >> 16) & 0xff;
					pixG = (pix >> 8) & 0xff;
					pixB = pix & 0xff;
					gray = (int) (pixR * 0.3 + pixG * 0.59 + pixB * 0.11);
					pix = gray < picThread ? 1 : 0;
					pix = (pix << p) | sendbyte;
					imgData[pos] = (byte) (pix);
				}
				pos++;
			}
		}
		System.out.println("图片完成2");

		// 下载到打印机
		headcmd = "~DGR:LOGO.GRF," + imgDataLength + ","
				+ lineWidth / 8 + ",";

		// The recall places the freshly downloaded R:LOGO.GRF at the truncated dot position x1,y1.
		headcmd2 = "^FO" + x1 + "," + y1 + "^XGR:LOGO.GRF,1,1^FS^PQ1,0,1,Y";
		boolean b1 = Print_Send(cCException(headcmd));
		boolean b2;
		try {
			byte str[] = Z64coder.encode(imgData, 0, imgData.length);
			b2 = Print_Send(str);
		} catch (IOException e) {
			System.out.println(e.toString());
			b2 = false;
		}

		boolean b3 = Print_Send(cCException(headcmd2));

		if (b1 && b2 && b3) {
			return true;
		} else {

			return false;
		}
	}

	/**
	 * Registers a TCP socket only if it is already connected; an unconnected socket is ignored and
	 * no connection is set here.
	 */
	public ZPL(Socket btSocket) {
		if (btSocket.isConnected())
			this.nSetWifiSocket(btSocket);
	}

	/**
	 * Hands the USB connection, device and interface index to setUsbConnect; close() later
	 * releases and closes that USB connection.
	 */
	public ZPL(UsbDeviceConnection mUsbDeviceConnection, UsbDevice mUsbDevice,
			int usbInterface) {
		setUsbConnect(mUsbDeviceConnection, mUsbDevice, usbInterface);
	}

	/**
	 * Checked Code 128 variant without CommandID: any argument out of range returns false instead
	 * of falling back to a default, and the field is sent alone with no ^XA/^XZ. It sends neither
	 * ^BY nor an orientation letter on ^BC, so the current ^BY settings and ^FW direction apply.
	 */
	public boolean DSZPLPrintCode128(int density, double x, double y,
			double barcodeHeight, int textWidth, int textHeight,
			boolean textShow, boolean checkBit, String content) {
		String densityStr;
		String xStr;
		String yStr;

		if ((density >= 0) && (density <= 9)) {
			densityStr = "0" + density;
		} else {
			if ((density >= 10) && (density <= 30)) {
				densityStr = "" + density;
			} else {
				return false;
			}
		}
		if (((int) (x * mDPI) >= 0) && ((int) (x * mDPI) <= 32000)
				&& ((int) (y * mDPI) >= 0) && ((int) (y * mDPI) <= 32000)) {
			xStr = "" + (int) (x * mDPI);
			yStr = "" + (int) (y * mDPI);
		} else {
			return false;
		}
		// textWidth must be 0–9 and textHeight 0–10; sizes map as (n − 1) × 24 + 12, so 2 → 36 and
		// 5 → 108.
		if ((textWidth >= 0) && (textWidth < 10) && (textHeight >= 0)
				&& (textHeight <= 10)) {
			String mX = "" + ((textWidth - 1) * 24 + 12);
			String mY = "" + ((textHeight - 1) * 24 + 12);
			// The barcode height must truncate to 1–32000 dots; the empty branch lets a valid
			// height pass on.
			if (((int) (barcodeHeight * mDPI) >= 1)
					&& ((int) (barcodeHeight * mDPI) <= 32000)) {

			} else {
				return false;
			}

			String barcodeHeightStr = "" + (int) (barcodeHeight * mDPI);
			String textShowStr, checkBitStr;
			if (textShow) {
				textShowStr = "Y";
			} else {
				textShowStr = "N";
			}

			if (checkBit) {
				checkBitStr = "Y";
			} else {
				checkBitStr = "N";
			}

			String cmd = "";
			// The ^A0 font prefix is used only when the text line is shown and both sizes are
			// above 0; otherwise the plain ^BC field is sent.
			if (textShow) {
				if (textWidth <= 0 || textHeight <= 0) {
					cmd = "~SD"
							+ densityStr
							+ "^LH0,0^MMT^FO" + xStr + "," + yStr + "^BC,"
							+ barcodeHeightStr + "," + textShowStr + ","
							+ checkBitStr + ",N^FD" + content + "^FS";
				} else {
					cmd = "~SD"
							+ densityStr
							+ "^LH0,0^MMT^FO" + xStr + "," + yStr + "^A0,"
							+ mX + "," + mY
							+ "^BC," + barcodeHeightStr + "," + textShowStr
							+ "," + checkBitStr + ",N^FD" + content + "^FS";
				}
			} else {
				cmd = "~SD" + densityStr + "^LH0,0^MMT^FO"
						+ xStr + "," + yStr + "^BC," + barcodeHeightStr + ","
						+ textShowStr + "," + checkBitStr + ",N^FD" + content
						+ "^FS";
			}
			try {
				// An encoding exception is printed and ends in the final return false.
				return Print_Send(cmd.getBytes("GB2312"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return false;
	}

}
