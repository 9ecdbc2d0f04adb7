/*
 * Builds TSPL label-printer commands as text lines ending in CR LF, turns them into bytes and
 * writes each one at once through the connection chosen by the constructor (Bluetooth socket,
 * network socket or USB), using the send and close methods inherited from BasePrint. Most commands
 * are encoded through cCException with the charset in mCharSet. The double overloads of SIZE and
 * GAP and the DIRECTION command use the platform default charset instead. Images become one bit
 * per pixel by comparing weighted luminance with picThread, then go out as a BITMAP header, raw
 * rows and a closing CR LF. Every command method returns true only when all its bytes were
 * written.
 */
package com.fendario.print;

import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Socket;

public class TSPL extends BasePrint {
    /**
     * Charset used by cCException; if its name is not supported, every command encoded through it
     * becomes an empty array.
     */
    private String mCharSet = "GB2312";
    /**
     * Luminance threshold for bitmap conversion: a pixel whose 0.30R+0.59G+0.11B is below this
     * value prints dark.
     */
    private int picThread = 128;

    public TSPL(BluetoothSocket socket) {
        try {
            // Connects only when the socket is not yet connected; if connect throws, the trace is
            // printed and nSetBluetoothSocket is skipped, so the object has no transport.
            if (!socket.isConnected())
                socket.connect();
            nSetBluetoothSocket(socket);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Wifi socket
     */
    public TSPL(Socket socket) {
        // An unconnected socket is ignored and the object is left without a transport, so connect
        // first, for example with WifiUtils.connectWifi.
        if (socket.isConnected()) {
            nSetWifiSocket(socket);
        }
    }

    public TSPL(UsbDeviceConnection deviceConnection, UsbDevice device, int i) {
        // The three arguments go to BasePrint unchanged; close later releases usbInterface and
        // closes usbConnection.
        setUsbConnect(deviceConnection, device, i);
    }

    public boolean DSTSPLPrintBarCode(int x, int y, String barcode_type, int width, int human_readable, int rotation, int narrow, int wide, String content) {
        byte[] byte_barcode;
        String string_barcode;
        // Example: (10, 20, "128", 2, 1, 0, 2, 2, "ABC") gives BARCODE 10,20,"128",2,1,0,2,2,"ABC"
        // plus CR LF; type and content are quoted, the numbers are not.
        string_barcode = "BARCODE " + x + "," + y + ",\"" + barcode_type + "\"," + width + "," + human_readable + "," + rotation + "," + narrow + "," + wide + ",\"" + content + "\"\r\n";
        byte_barcode = cCException(string_barcode);
        if (Print_Send(byte_barcode)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean DSTSPLPrintQRcode(int x, int y, String ECC, int size, String mode, int rotation, String content) {
        byte[] byte_qrcode;
        String string_qrcode;
        // Unlike BARCODE, ECC and mode are inserted without quotes, exactly as given; only content
        // is quoted.
        string_qrcode = "QRCODE " + x + "," + y + "," + ECC + "," + size + "," + mode + "," + rotation + ",\"" + content + "\"\r\n";
        byte_qrcode = cCException(string_qrcode);
        if (Print_Send(byte_qrcode)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean DSTSPLSetCut() {
        byte[] byte_cut;
        String string_cut;
        string_cut = "CUT \r\n";
        byte_cut = cCException(string_cut);
        if (Print_Send(byte_cut)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean DSTSPLSetSize(double width, double height) {
        // No unit is appended: (40.0, 30.0) sends SIZE 40.0,30.0 because Java writes a whole
        // double with ".0". The bytes use the platform default charset, not mCharSet.
        String string_size = "SIZE " + width + "," + height + "\r\n";
        byte[] byte_size = string_size.getBytes();
        if (Print_Send(byte_size)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean DSTSPLSetSize(int width, int height) {
        byte[] byte_size;
        String string_size;
        // This overload adds the unit: (40, 30) sends SIZE 40mm,30mm.
        string_size = "SIZE " + width + "mm," + height + "mm\r\n";
        byte_size = cCException(string_size);
        if (Print_Send(byte_size)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean DSTSPLSetPrint(int num) {
        byte[] byte_print;
        String string_print;
        // num is written as given; zero or negative values are not checked.
        string_print = "PRINT " + num + "\r\n";
        byte_print = cCException(string_print);
        if (Print_Send(byte_print)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean DSTSPLSetPrint(int num1, int num2) {
        byte[] byte_print;
        String string_print;
        // Both counts are sent separated by a comma, e.g. (2, 1) gives PRINT 2,1.
        string_print = "PRINT " + num1 + "," + num2 + "\r\n";
        byte_print = cCException(string_print);
        if (Print_Send(byte_print)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean DSTSPLSetGAP(double width, double offset) {
        // Formatted like the double SIZE overload: (2.0, 0.0) gives GAP 2.0,0.0 with no unit,
        // encoded with the default charset.
        String string_gap = "GAP " + width + "," + offset + "\r\n";
        byte[] byte_gap = string_gap.getBytes();
        if (Print_Send(byte_gap)) {
            return true;
        } else {
            return false;
        }

    }

    public boolean DSTSPLSetGAP(int width, int offset) {
        byte[] byte_gap;
        String string_gap;
        // (2, 0) gives GAP 2mm,0mm.
        string_gap = "GAP " + width + "mm," + offset + "mm\r\n";
        byte_gap = cCException(string_gap);
        if (Print_Send(byte_gap)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean DSTSPLSetCLS() {
        byte[] byte_cls;
        String string_cls;
        string_cls = "CLS\r\n";
        byte_cls = cCException(string_cls);
        if (Print_Send(byte_cls)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean DSTSPLSetDirection(int num) {
        byte[] byte_dir;
        String string_dir;
        string_dir = "DIRECTION " + num + "\r\n";
        // Encoded with the default charset rather than mCharSet; the line holds only ASCII
        // letters, digits and a possible minus sign.
        byte_dir = string_dir.getBytes();
        if (Print_Send(byte_dir)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean DSTSPLPrintText(int x, int y, String font, int rotation, int x_size
            , int y_size, String content) {
        byte[] text;
        // font and content are quoted, the numbers are not; content is encoded with mCharSet, so
        // that setting decides the bytes sent for non-Latin text.
        String string_text = "TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + x_size +
                "," + y_size + ",\"" + content + "\"\r\n";
        text = cCException(string_text);
        if (Print_Send(text)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Packs the bitmap into a 1-bit raster with each row padded to whole bytes, then sends header,
     * raster and CR LF. Alpha is ignored, so a transparent pixel counts by its stored RGB;
     * printBitmap flattens onto white first.
     */
    public boolean DSTSPLPrintBitmap(int x, int y, int type, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixarray = new int[width * height];
        int mWidth;
        // Row width is rounded up to a multiple of 8: width 100 gives mWidth 104, so each row
        // takes 13 bytes and data holds 104*height/8 bytes.
        if ((width % 8) != 0) {
            mWidth = (width / 8 + 1) * 8;
        } else {
            mWidth = width;
        }
        byte[] data = new byte[mWidth * height / 8];
        int k = 0;
        int offset = 0;
        // Pixels arrive row by row with stride width, so pixel (col, row) sits at index
        // row*width+col.
        bitmap.getPixels(pixarray, 0, width, 0, 0, bitmap.getWidth(), height);
        byte[] bmdata = data;
        for (int i = 0; i < height; i++) {
            int j;
            // 每8个像素合成一个字节，黑点为0
            for (j = 0; j < width / 8 * 8; j += 8) {
                // k is the first of this byte's eight pixels; bit 0x80 holds the leftmost one.
                k = i * width + j;
                bmdata[offset] = 0;
                int r0 = ((pixarray[k] >> 16) & 0xff);
                int g0 = ((pixarray[k + 0] >> 8) & 0xff);
                int b0 = (pixarray[k + 0] & 0xff);
                // Example: pure red (255,0,0) weighs 76.5, below the default 128, so it counts as
                // dark; mid-gray (128,128,128) weighs 128 and stays light.
                if ((r0 * 0.30 + g0 * 0.59 + b0 * 0.11) < picThread) {
                    bmdata[offset] |= 0x80;
                }
                r0 = ((pixarray[k + 1] >> 16) & 0xff);
                g0 = ((pixarray[k + 1] >> 8) & 0xff);
                b0 = (pixarray[k + 1] & 0xff);
                if ((r0 * 0.30 + g0 * 0.59 + b0 * 0.11) < picThread) {
                    bmdata[offset] |= 0x40;
                }
                r0 = ((pixarray[k + 2] >> 16) & 0xff);
                g0 = ((pixarray[k + 2] >> 8) & 0xff);
                b0 = (pixarray[k + 2] & 0xff);
                if ((r0 * 0.30 + g0 * 0.59 + b0 * 0.11) < picThread) {
                    bmdata[offset] |= 0x20;
                }
                r0 = ((pixarray[k + 3] >> 16) & 0xff);
                g0 = ((pixarray[k + 3] >> 8) & 0xff);
                b0 = (pixarray[k + 3] & 0xff);
                if ((r0 * 0.30 + g0 * 0.59 + b0 * 0.11) < picThread) {
                    bmdata[offset] |= 0x10;
                }
                r0 = ((pixarray[k + 4] >> 16) & 0xff);
                g0 = ((pixarray[k + 4] >> 8) & 0xff);
                b0 = (pixarray[k + 4] & 0xff);
                if ((r0 * 0.30 + g0 * 0.59 + b0 * 0.11) < picThread) {
                    bmdata[offset] |= 0x08;
                }
                r0 = ((pixarray[k + 5] >> 16) & 0xff);
                g0 = ((pixarray[k + 5] >> 8) & 0xff);
                b0 = (pixarray[k + 5] & 0xff);
                if ((r0 * 0.30 + g0 * 0.59 + b0 * 0.11) < picThread) {
                    bmdata[offset] |= 0x04;
                }
                r0 = ((pixarray[k + 6] >> 16) & 0xff);
                g0 = ((pixarray[k + 6] >> 8) & 0xff);
                b0 = (pixarray[k + 6] & 0xff);
                if ((r0 * 0.30 + g0 * 0.59 + b0 * 0.11) < picThread) {
                    bmdata[offset] |= 0x02;
                }
                r0 = ((pixarray[k + 7] >> 16) & 0xff);
                g0 = ((pixarray[k + 7] >> 8) & 0xff);
                b0 = (pixarray[k + 7] & 0xff);
                if ((r0 * 0.30 + g0 * 0.59 + b0 * 0.11) < picThread) {
                    bmdata[offset] |= 0x01;
                }
                // Dark pixels were set to 1 above; XOR with all ones flips the byte so that dark
                // is 0 and light is 1 in the sent data.
                bmdata[offset] ^= 0xffffffff;
                offset++;
            }

            // Pixels left over after the last full byte. Here dark maps straight to 0 and light to
            // 1, so no inversion is needed. Bits past the image width are set to 1 (light).
            if ((width % 8) != 0) {
                bmdata[offset] = 0x0;
                for (int n = 0; n < width % 8; n++, j++) {
                    k = i * width + j;
                    int r0 = ((pixarray[k + 0] >> 16) & 0xff);
                    int g0 = ((pixarray[k + 0] >> 8) & 0xff);
                    int b0 = (pixarray[k + 0] & 0xff);
                    int m = (r0 * 0.3 + g0 * 0.59 + b0 * 0.11) < picThread ? 0 : 1;
                    bmdata[offset] |= (byte) (m << (7 - n));
                }
                // Example: width 100 leaves 4 pixels, and 0xff >> 4 = 0x0F fills the 4 padding
                // bits.
                bmdata[offset] |= (byte) (0xff >> (width % 8));
                offset++;
            }
        }
        // The header gives the width in bytes (mWidth/8) and the height in rows, and ends in a
        // comma with no CR LF because the raster follows directly. A 100x50 image at (0,0), mode
        // 0, gives BITMAP 0,0,13,50,0, then 650 bytes.
        String string_bitmap = "BITMAP " + x + "," + y + "," + mWidth / 8 + "," + height + "," + type + ",";
        byte[] byte_bitmap = cCException(string_bitmap);
        boolean temp = Print_Send(byte_bitmap);
        // && short-circuits, so the raster and the trailing CR LF are sent only after every
        // earlier part succeeded; the first failure stops all further sending.
        boolean temp1 = temp && Print_Send(bmdata);
        String temp0 = "\r\n";
        byte[] byte_bitmap1 = cCException(temp0);
        boolean temp2 = temp1 && Print_Send(byte_bitmap1);
        // temp2 can only be true when temp and temp1 are, so it alone decides the result.
        if (temp && temp1 && temp2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Encoding helper used by most commands; on an unsupported charset it prints the trace and
     * returns an empty array, which Print_Send then sends with length zero.
     */
    public byte[] cCException(String fmt) {
        try {
            byte[] byte_Content = fmt.getBytes(mCharSet);
            return byte_Content;
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            return new byte[0];
        }
    }

    public void close() {
        // usbConnection and usbInterface are BasePrint fields; clearing them makes a second close
        // take the socket branch instead of releasing the interface again.
        if (usbConnection != null) {
            usbConnection.releaseInterface(usbInterface);
            usbConnection.close();
            usbConnection = null;
            usbInterface = null;
        } else {
            nCloseSocket();
        }
    }

    public String getCharSet() {
        return mCharSet;
    }

    public void setCharSet(String charSet) {
        this.mCharSet = charSet;
    }

    public int getGray() {
        return picThread;
    }

    /**
     * Sets picThread; the luminance weights sum to 1, so luminance spans 0 to 255. A threshold of
     * 0 makes every pixel light, and any value above 255 makes every pixel dark.
     */
    public void setGray(int thread) {
        this.picThread = thread;
    }


    @Override
    public boolean Print_Send(byte[] buffer) {
        // Success is decided by sendEqual, meaning all buffer.length bytes were written; a null
        // buffer throws here.
        boolean result = this.sendEqual(buffer, buffer.length); //发送
        return result;
    }

    public boolean printBitmap(int x, int y, int mode, Bitmap bitmap) {
        // The mutable ARGB_8888 copy is filled white and the original drawn over it, so
        // transparent areas become white and threshold as light instead of by their stored RGB.
        Bitmap toPrint = bitmap.copy(Bitmap.Config.ARGB_8888, true);// 复制原图
        Canvas canvas = new Canvas(toPrint);// 创建画布，并传入复制的bitmap
        canvas.drawColor(Color.WHITE); // 填充白色背景
        canvas.drawBitmap(bitmap, 0, 0, null); // 画图片
        return DSTSPLPrintBitmap(x, y, mode, toPrint);

    }

    @Override
    protected boolean sendEqual(byte[] buffer, int totalByte) {
        // A short write counts as failure even when nSend reports some bytes sent.
        return nSend(buffer, totalByte) == totalByte;
    }

}
