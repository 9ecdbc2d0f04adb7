/*
 * Builds label-printer commands for text, Code 128 and QR fields, paper control and bitmaps, and
 * sends every command through Print_Send over the USB, Bluetooth or Wi-Fi link the constructor
 * sets up. Each field method formats comma-separated values ending in a quoted value and CRLF,
 * then passes the string to DSPrintData, which either encodes it or decodes it as hex. Images are
 * rotated, narrowed to at most 860 pixels and thresholded against picThread into one-bit rows.
 * Those rows are streamed one at a time after a height line and a position header. DSPrintHex
 * streams a whole file in 16384-byte blocks, and close releases whichever link is open.
 */
package com.fendario.print;

import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Socket;

public class EPL extends BasePrint {

    /**
     * Brightness threshold on a 0-255 scale that both bitmap conversions compare against, read and
     * changed through getGray and setGray.
     */
    private int picThread = 175;

    public EPL(UsbDeviceConnection connection,
               UsbDevice device, int index) {
        setUsbConnect(connection, device, index);
    }

    /**
     * Connects the socket only if it is not connected yet. An IOException is printed and
     * swallowed, so the object is still built but nSetBluetoothSocket is never reached.
     */
    public EPL(BluetoothSocket socket) {
        try {
            if (!socket.isConnected()) {
                socket.connect();
            }
            nSetBluetoothSocket(socket);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The socket is stored only when it is already connected; an unconnected socket leaves this
     * instance without a Wi-Fi link.
     */
    public EPL(Socket socket) {
        if (socket.isConnected()) {
            nSetWifiSocket(socket);
        }
    }

    /**
     * Maps one upper-case hex digit to its value through its index in the digit string, so 'A'
     * gives 10.
     */
    private byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Marks a pixel 1 only when red, green and blue are all below picThread, and 0 otherwise. With
     * the default 175, the colour (100,100,200) gives 0 because blue is too bright. This is the
     * opposite polarity to DSEPLPrintImage, where 1 means light.
     */
    private int[][] getImageGray(Bitmap img, int iWidth, int iHeight) {
        int[][] iPixelArray = new int[iHeight][iWidth];
        int iRed;

        for (int h = 0; h < iHeight; h++) {
            for (int w = 0; w < iWidth; w++) {
                int iColorValue = img.getPixel(w, h);
                int iR = (iColorValue & 0x00ff0000) >> 16;
                int iG = (iColorValue & 0x0000ff00) >> 8;
                int iB = (iColorValue & 0x000000ff);

                // 1 when all channels are darker than the threshold
                if (iR < picThread && iB < picThread && iG < picThread)
                    iRed = 1;
                else
                    iRed = 0;

                iPixelArray[h][w] = iRed;

            }
        }
        return iPixelArray;
    }

    private byte[] hexStringToBytes(String hex) {
        if ((hex == null) || (hex.equals("")))
            return null;
        // Upper-casing first lets lower-case input map through charToByte, so "1a2B" yields 0x1A,
        // 0x2B.
        hex = hex.toUpperCase();
        // Integer division drops a trailing odd character, so "ABC" yields the single byte 0xAB.
        int j = hex.length() / 2;
        char[] chars = hex.toCharArray();
        byte[] bytes = new byte[j];
        for (int i = 0; ; i++) {
            if (i >= j)
                return bytes;
            bytes[i] = ((byte) (charToByte(chars[(i * 2)]) << 4 | charToByte(chars[(i * 2 + 1)])));
        }
    }

    /**
     * Scales both axes by newWidth / width, keeping the aspect ratio; a 1000x500 bitmap scaled to
     * 860 becomes 860x430.
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth) {
        int width_b = bm.getWidth();
        // 获得图片的宽高.
        int height_b = bm.getHeight();
        // 计算缩放比例, 宽高使用同一比例.
        float scaleWidth = ((float) newWidth) / width_b;
        // 取得想要缩放的matrix参数.
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        // 得到新的图片.
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width_b, height_b, matrix, true);

        return newbm;
    }

    public boolean DSEPLAutoAction() {
        return this.Print_Send(new byte[]{});
    }

    public boolean DSEPLCutPaper() {
        return this.Print_Send(new byte[]{});
    }

    public boolean DSEPLLabelEnd() {
        return this.DSPrintData("", false);
    }

    public boolean DSEPLLabelStart() {
        return this.DSPrintData("", false);
    }

    public boolean DSEPLPaperControl(int value, boolean pause) {
        // Accepts 0 to 40 inclusive and sends nothing for anything else.
        if ((value > 40 || value < 0)) {
            return false;
        }
        int i = value * 8;

        //计算一个int型有多长.
        value = String.valueOf(i).length();
        byte[] transNumber = {0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39};


        byte[] command = new byte[value + 4];
        command[0] = 0x1C;
        //设置暂停或者不暂停.
        //1:启用自动暂停
        //0:禁用自动暂停
        if (pause == true)
            command[1] = 1;
        else
            command[1] = 0;

        command[command.length - 2] = 0x0D;//换行
        command[command.length - 1] = 0x0A;// 换行

        int k = value;

        //把多位int数i,使用除10得商取余的方法变成 字节.
        while (k > 0) {
            // Writes digits from last to first into slots 2 to value+1. For value 25, i is 200 and
            // the command is 0x1C, pause flag, '2', '0', '0', CR, LF.
            command[k + 2 - 1] = transNumber[i % 10];
            i /= 10;
            k--;
        }

        return Print_Send(command);
    }

    /**
     * @param x          print字符串的x坐标
     * @param y          print字符串的y坐标
     * @param rotation   print字符串的旋转 [0-3]
     * @param lineWidth  print字符串的线宽
     * @param lineHeight print字符串的线高
     * @param visible    print字符串的可见
     * @param data       string
     */
    public boolean DSEPLPrintCode128(int x, int y, int rotation,
                                     int lineWidth, int lineHeight, boolean visible, String data) {
        String str = "";
        // Rotation must be 0 to 3; otherwise false is returned and nothing is sent.
        if (rotation < 0 || rotation > 3) {
            return false;
        }
        String str1 = "" + x + "," + y + "," + rotation + "," +
                "1" + "," + lineWidth + "," + "2" + "," + lineHeight + ",";

        //是否可见
        if (visible == true) {
            str = str1 + "";
        } else if (visible == false) {
            str = str1 + "";
        }

        //添加字符串.
        str = str + "\"" + data + "\"" + "\r\n";
        return DSPrintData(str, false);
    }

    /**
     * 将图片二值化后打印
     * @param bitmap   所画图片的 Bitmap
     * @param x        所画图片的x坐标
     * @param y        所画图片的y坐标
     * @param rotation 所画图片的旋转  [0-3]
     */
    public boolean DSEPLPrintImage(Bitmap bitmap, int x, int y, int rotation) {
        //图片旋转0 90 180 270
        Matrix matrix = new Matrix();
        // Values outside 0 to 3 leave the identity matrix, so the image is sent unrotated.
        if (rotation == 0) {
            matrix.setRotate(0);
        } else if (rotation == 1) {
            matrix.setRotate(90);
        } else if (rotation == 2) {
            matrix.setRotate(180, bitmap.getWidth()/2, bitmap.getHeight()/2);
        } else if (rotation == 3) {
            matrix.setRotate(270);
        }

        bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // Bitmaps wider than 860 pixels after rotation are scaled down proportionally; narrower
        // ones keep their size.
        if (bitmap.getWidth() > 860) {
            bitmap = zoomImg(bitmap, 860);
        }



        //判断图片宽来确定一行需要用到几个字节.
        //1个字节8位.
        int bytesPerRow = 1;
        // This computes ceil(width / 8), with at least one byte; a width of 20 gives 3 bytes,
        // whose last 4 bits are padding.
        if (bitmap.getWidth() > 8) {
            if (bitmap.getWidth() % 8 != 0) {
                bytesPerRow = bitmap.getWidth() / 8 + 1;
            } else {
                bytesPerRow = bitmap.getWidth() / 8;
            }
        }
        int height = bitmap.getHeight();

        //把位图的所有像素点保存到一个数组
        int[] data = new int[bitmap.getWidth() * bitmap.getHeight()];
        //从分配的int[] data所在的地址开始存放
        bitmap.getPixels(data, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        byte paraData[] = new byte[bytesPerRow * height];
        //转成二进制，黑的为0     白的为1。
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < bytesPerRow; j++) {
                // paraData is row-major with bytesPerRow bytes per row, which is the order the
                // send loop below reads back.
                int index = i * bytesPerRow + j;

                paraData[index] = 0;

                // Pixel m of the row goes into bit 7 - m % 8 of its byte, so the leftmost pixel is
                // the most significant bit.
                for (int m = j * 8; m < j * 8 + 8; m++) {
                    if (m < bitmap.getWidth()) {
                        int color = data[i * bitmap.getWidth() + m];
                        int red = (color & 0x00FF0000) >> 16;// get red
                        int green = (color & 0x0000FF00) >> 8;// get green
                        int blue = color & 0x000000FF;// get blue
                        // Integer luminance with weights 0.299, 0.587 and 0.114; alpha is ignored.
                        // Pure red (255,0,0) gives 76, which is at or below the default 175 and
                        // stays a 0 bit.
                        color = (red * 299 + green * 587 + blue * 114) / 1000;
                        if (color > picThread) {
                            paraData[index] = (byte) (paraData[index] | (1 << 7 - m % 8));
                        } else {
                            paraData[index] = (byte) (paraData[index] | (0 << 7 - m % 8));
                        }
                    } else {
                        // Padding bits past the right edge are set to 1, the same value a light
                        // pixel gets.
                        paraData[index] = (byte) (paraData[index] | (1 << 7 - m % 8));
                    }

                }
            }
        }

        this.DSPrintData("", false);
        this.DSPrintData("", false);
        this.DSPrintData("", false);
        this.DSPrintData("", false);
        this.DSPrintData("", false);
        this.DSPrintData("", false);
        // The height used here is taken after rotation and scaling, matching the number of rows
        // sent below.
        String s1 = "" + bitmap.getHeight() + ",25\r\n";
        DSPrintData(s1, false);
        this.DSPrintData("", false);

        // The header carries the position, the bytes per row and the row count, which tells the
        // receiver how many raw bytes follow.
        String str = "" + x + "," + y + "," + bytesPerRow + "," + height + ",";

        DSPrintData(str, false);
        // Each row is copied out and sent as its own raw block rather than as one buffer.
        for (int i = 0; i < height; i++) {
            byte[] rowBytes = new byte[bytesPerRow];
            for (int m = 0; m < bytesPerRow; m++) {
                rowBytes[m] = paraData[i * bytesPerRow + m];
            }
            DSPrintHex(rowBytes);
        }
        DSPrintData("", true);
        return DSPrintData("", false);
    }

    /**
     * @param x              QR Code 的x坐标
     * @param y              QR Code 的y坐标
     * @param rotation       QR Code 的旋转
     * @param size           QR Code 的缩放[1-4]
     * @param currentString  QR Code 的值
     */
    public boolean DSEPLPrintQrCode(int x, int y, int rotation, int size, String currentString) {
        String str = "";

        str += "" + x + "," + y + "" + rotation + "";


        // Only sizes 1 to 4 are accepted; any other size returns false before anything is sent.
        // Rotation is not range-checked here.
        switch (size) {
            case 1:
                str += "";
                break;
            case 2:
                str += "";
                break;

            case 3:
                str += "";
                break;
            case 4:
                str += "";
                break;
            default:
                return false;
        }


        str = str + "\"" + currentString + "\"" + "\r\n";
        return DSPrintData(str, false);
    }

    /**
     * @param x            print字符串的x坐标
     * @param y            print字符串的y座标
     * @param rotation     print字符串的旋转[0-3]
     * @param scaleX       print字符串的字体比例
     * @param scaleY       print字符串的字体比例
     * @param transparent  print字符串的透明性
     * @param fontWidth    print字符串的宽度
     * @param text         string
     */
    public boolean DSEPLPrintText(int x, int y, int rotation, int scaleX,
                                  int scaleY, boolean transparent, int fontWidth, String text) {
        int i = 3;

        // Rotations 0 to 3 pass through unchanged; any other value returns false without sending.
        switch (rotation) {
            case 0:
                i = 0;
                break;
            case 1:
                i = 1;
                break;
            case 2:
                i = 2;
                break;
            case 3:
                i = 3;
                break;
            default:
                return false;
        }

        // The field order is x, y, rotation, fontWidth, scaleX, scaleY, which differs from this
        // method's parameter order.
        String s1 = "" + x + "," + y + "," + i + "," +
                fontWidth + "," + scaleX + "," + scaleY + ",";


        if (transparent == true) {
            s1 = s1 + "";
        } else {
            s1 = s1 + "";
        }

        s1 = s1 + "\"" + text + "\"" + "\r\n";

        return DSPrintData(s1, false);

    }

    /**
     * @param data  data string
     * @param isHex isHex
     */
    public boolean DSPrintData(String data, boolean isHex) {
        // In hex mode the string is decoded two characters per byte by hexStringToBytes; otherwise
        // it is encoded by name. An unsupported charset name returns false without sending.
        if (isHex) {//Hex
            return Print_Send(hexStringToBytes(data));
        } else {//Normal Str
            try {
                return Print_Send(data.getBytes(""));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public boolean DSPrintHex(byte[] data) {
        return Print_Send(data);
    }

    /**
     * @param filePath Hex File Path
     */
    public boolean DSPrintHex(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            System.out.println("");
            return false;
        }

        long fileSize = file.length();

        // A file longer than Integer.MAX_VALUE cannot fit in one byte array, so it is rejected
        // before opening.
        if (fileSize > Integer.MAX_VALUE) {
            System.out.println("file too big...");
            return false;
        }

        FileInputStream fi;
        try {
            fi = new FileInputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        int size = (int) fileSize;
        byte[] buffer = new byte[size];
        int offset = 0;
        int numRead = 0;
        // read may return fewer bytes than requested, so the loop continues until the buffer is
        // full. It stops early only on end of stream (-1).
        while (offset < size) {
            try {
                numRead = fi.read(buffer, offset, size - offset);
            } catch (IOException e) {
                e.printStackTrace();
                System.out.println(e.toString());
                try {
                    fi.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                return false;
            }
            if (numRead < 0)
                break;
            offset += numRead;
        }
        boolean result = false;
        // Sending starts only if the whole file was read. A 40000-byte file goes out as two
        // 16384-byte blocks followed by a 7232-byte remainder.
        if (offset == size) {
            int block_len = 16384;
            int remaining_len = size % block_len;
            int block_num = size / block_len;

            byte[] block_buffer = new byte[block_len];
            byte[] remaining_buffer = new byte[remaining_len];
            int now = 0;
            // The same block_buffer is refilled for each send. The first failed send closes the
            // stream and returns false, so later blocks are skipped.
            for (int i = 0; i < block_num; i++) {
                System.arraycopy(buffer, now, block_buffer, 0, block_len);
                now += block_len;
                if (Print_Send(block_buffer) == false) {
                    System.out.println("***res2=false***");
                    try {
                        fi.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            }

            System.arraycopy(buffer, now, remaining_buffer, 0, remaining_len);
            // The remainder is always sent, even when it is empty. An empty file or an exact
            // multiple of 16384 therefore ends with an empty array, and the result reflects only
            // this last send.
            result = Print_Send(remaining_buffer);
        } else {
            System.out.println("");
            result = false;
        }
        // A failure to close the stream turns an otherwise successful result into false.
        try {
            fi.close();
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public boolean DSTear2Cut() {
        return Print_Send(new byte[]{});
    }

    public void close() {
        // A USB link takes priority. Its interface is released before the connection is closed,
        // and both fields are nulled, so any later call falls through to nCloseSocket.
        if (usbConnection != null) {
            usbConnection.releaseInterface(usbInterface);
            usbConnection.close();
            usbConnection = null;
            usbInterface = null;
        } else {
            nCloseSocket();
        }
    }

    public int getGray() {
        return picThread;
    }

    public boolean printBitmap(Bitmap bitmap, int x, int y, int rotation) {
        // Works on a mutable ARGB_8888 copy, so the caller's bitmap is not changed by the drawing
        // below.
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(copy);
        // Filling with white and drawing the original on top makes transparent areas white.
        // Because the thresholding ignores alpha, a transparent pixel with zero RGB would
        // otherwise print as dark.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return DSEPLPrintImage(copy, x, y, rotation);
    }

    public void setGray(int n) {
        picThread = n;
    }

}
