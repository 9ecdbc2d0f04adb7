/*
 * Builds ESC/POS command byte sequences for a receipt printer and sends them over whichever
 * transport a constructor registered: a Bluetooth socket, a TCP socket or a pair of USB bulk
 * endpoints. Nearly every command method checks its arguments with checkRange, fills a small byte
 * array and passes it to sendEqual, which counts a send as successful only when nSend reports
 * every byte written. The bitmap methods turn pixels into 1-bit raster rows by comparing weighted
 * luminance with a threshold: printBitmap uses picThread (setGray/getGray), and
 * printBitmapCompatibility uses mGray (setBitmapGrayThreshold) through isPrintPoint. A caller
 * constructs with a connected or connectable channel, sends settings such as printQRCodeSetting
 * before the matching print call, and ends with close.
 */
package com.fendario.print;

import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.SocketAddress;

/**
 * <p>
 * 提供ESCPOS打印命令
 * </p>
 */
public class ESCPOS extends BasePrint
{
  /**
   * Dots per inch that printBitmap uses to turn inch offsets into dots; for example yOff 0.5
   * becomes (int)(0.5 * 203) = 101 dots of feed. setDpi replaces it.
   */
  private double mDpi = 203;

  /**
   * Luminance threshold used only by printBitmap: a pixel whose weighted gray is below it prints
   * black. getGray and setGray read and write this field, not mGray.
   */
  private int picThread = 128;

  /**
   * Threshold used by isPrintPoint and therefore by printBitmapCompatibility;
   * setBitmapGrayThreshold changes it.
   */
  private int mGray = 170;

  public native boolean nPrintBitmapCompatibility(Bitmap bitmap,int xOff,int yOff);

  public native void nSetBitmapGrayThreshold(int nPixel);

    /**
   * 构造函数，通过Bluetooth连接打印机。
   */
    public ESCPOS(BluetoothSocket bSocket)
  {
    try
    {
      // Connects only when the socket is not yet connected; an IOException from connect is printed
      // and swallowed, so the constructor returns normally without calling nSetBluetoothSocket.
      if (!bSocket.isConnected())
        bSocket.connect();

      nSetBluetoothSocket(bSocket);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * 构造函数，通过Wifi连接打印机。
   * 
   * @param wSocket 套接字
   * @param iAddress 地址
   * @param timeout 连接时超时时间
   */
  public ESCPOS(Socket wSocket, SocketAddress iAddress, int timeout)
  {
    try
    {
      // Same pattern as the Bluetooth constructor; the timeout goes to Socket.connect in
      // milliseconds, and a failed connect leaves nSetWifiSocket uncalled.
      if (!wSocket.isConnected())
        wSocket.connect(iAddress, timeout);

      nSetWifiSocket(wSocket);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * 构造函数，初始化打印机设置
   * 
   * @param wSocket
   */
  public ESCPOS(Socket wSocket)
  {
        // Registers the socket only if it is already connected; an unconnected socket is ignored
        // without any error.
        if (wSocket.isConnected()) {
            nSetWifiSocket(wSocket);
        }
  }

  /*********
   * @param deviceConn USB设备连接
   * @param mUsbDevice USB设备
   * @param timeout 超时的时间，运行时间
   */
    public ESCPOS(UsbDeviceConnection deviceConn, UsbDevice mUsbDevice, int timeout) {
        // With a null connection nothing is stored, so usbConnection stays null and close takes
        // the socket branch.
        if (deviceConn == null) {
            return;
        }
        usbConnection = deviceConn;
        // Only the device's first interface is examined.
        usbInterface = mUsbDevice.getInterface(0);
        
        UsbEndpoint bulkOutPoint = null;
        UsbEndpoint bulkInPoint = null;
        boolean forceClaim = true;
        // Endpoints are searched only on a printer-class interface; if several bulk endpoints
        // share a direction, the last one found is kept.
        if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
            int countPoint = usbInterface.getEndpointCount();
            for (int i = 0; i < countPoint; i++) {
                UsbEndpoint point = usbInterface.getEndpoint(i);
                if (point.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (point.getDirection() == UsbConstants.USB_DIR_IN)
                        bulkInPoint = point;
                    else if (point.getDirection() == UsbConstants.USB_DIR_OUT) {
                        bulkOutPoint = point;
                    }
                }
            }
            // Both a bulk IN and a bulk OUT endpoint are required; otherwise nothing is registered
            // and the interface is not claimed. forceClaim true lets Android detach a kernel
            // driver holding the interface.
            if ((bulkInPoint != null) && (bulkOutPoint != null)) {
                nSetUsbConnect(deviceConn, bulkInPoint, bulkOutPoint, timeout);
                deviceConn.claimInterface(usbInterface, forceClaim);
            }
        }
    }

  

  /**
   * 取消汉字模式
   * 
   * @return
   */
  public boolean cancelKnajiMode()
  {
    // FS . leaves Kanji mode; true only if both bytes were accepted.
    byte[] data = { 0x1C, '.' };
    return sendEqual(data, 0x02);
  }

  /**
   * 断开与打印机的连接
   */
  public void close()
   {
        // USB connections release the claimed interface before closing, and the fields are nulled
        // so a second close falls through to nCloseSocket.
        if (null != usbConnection) {
            usbConnection.releaseInterface(usbInterface);
            usbConnection.close();
            usbConnection=null;
            usbInterface=null;
        } else {
            nCloseSocket();
        }
   }

  public double getDpi()
  {
    return mDpi;
  }

  public int getGray()
  {
    // Returns picThread, the printBitmap threshold, not the mGray value set by
    // setBitmapGrayThreshold.
    return picThread;
  }

  /**
   * 初始化打印机
   * 
   * @return true 初始化成功
   */
  public boolean initializePrinter()
  {
    // ESC @ resets the printer's settings; true only if both bytes were sent.
    byte[] data = { 0x1B, '@' };
    return sendEqual(data, 0x02);
  }

  /**
   * 按灰度判断像素是否打印：灰度低于阈值返回1，否则返回0
   */
  protected byte isPrintPoint(int pixel)
  {
    // The weights sum to 1, so the gray value stays within 0..255; alpha is ignored. Example: pure
    // red 0xFFFF0000 gives (int)(255 * 0.3) = 76, which is below the default 170, so the pixel
    // prints (1).
    final double RED = 0.3;
    final double GREEN = 0.59;
    final double BLUE = 0.11;

    return (byte) ((int) (((pixel & 0xff0000) >> 16) * RED + ((pixel & 0xff00) >> 8) * GREEN + (pixel & 0xff) * BLUE) < mGray ? 1 : 0);
  }

  /**
   * 采用GS v 0命令，打印图片
   * 
   * @param bitmap 所要打印的位图
   * @param xOff 从左边xOff 英寸
   * @param yOff 从上边yOff 英寸
   * @return 是否发送成功
   */
  public boolean printBitmap(Bitmap bitmap, double xOff, double yOff)
  {
    int i, j, k, m, n, z, out, unit = 8;
    boolean isOk = false;
    // Feeds yOff * mDpi dots first, then sets the horizontal position; if either fails the method
    // returns false before any raster bytes are sent.
    boolean isFed = printFeed((int) (yOff * mDpi));

    if (!isFed || !setAbsolutePosition((int) (xOff * mDpi)))
      return isOk;

    int width = bitmap.getWidth();
    int nBitmapWidth = width;
    int nBitmapHeigth = bitmap.getHeight();
    // Width is rounded up to whole bytes (100 becomes 104) while height is rounded down to a
    // multiple of 8 (30 becomes 24), so trailing rows beyond the last full group of 8 are not
    // printed.
    if (nBitmapWidth % 8 != 0)
      nBitmapWidth = (nBitmapWidth / 8 + 1) * 8;

    if (nBitmapHeigth % 8 != 0)
      nBitmapHeigth = nBitmapHeigth / 8 * 8;

    System.out.println(nBitmapWidth + "" + nBitmapHeigth);
    out = nBitmapWidth;
    byte[] send = new byte[out / 8];
    // GS v 0 header in normal mode: xL/xH give bytes per row (104 / 8 = 13 gives 13, 0) and yL/yH
    // give 8 rows, which is why the header is resent before every eighth row at the top of the
    // loop.
    byte[] rasterHeader = { 0x1D, 'v', '0', 0, (byte) (out / 8 % 256 & 0xff), (byte) (out / 8 / 256 & 0xff), 8, 0 };

    // Pixels are indexed with the real bitmap width (i * width + j), not the padded width.
    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    m = nBitmapWidth;
    n = nBitmapHeigth;
    for (i = 0; i < n; i++)
    {
      if ((i % unit) == 0)
      {
        Print_Send(rasterHeader);
      }
      j = 0;
      k = 0;
      while (j < m)
      {
        // The final byte of a row may cover padding columns; each neighbour is tested against the
        // real width and forced to 0 (white) past it. Example: width 100, m 104, j 96: j + 4 = 100
        // is not below 100, so m5 to m8 are 0.
        if (j == (m - unit))
        {// 图片出去边缘黑色点

          int m2 = 0;
          if (j + 1 < width)
            m2 = ((((pixels[i * width + j + 1] & 0xff0000) >> 16) * 30) + ((pixels[i * width + j + 1] & 0xff00) >> 8) * 59 + (pixels[i * width + j + 1] & 0xff) * 11) / 100;

          m2 = (m2 < picThread) && (j + 1 < width) ? 1 : 0;

          int m3 = 0;
          if (j + 2 < width)
            m3 = (((pixels[i * width + j + 2] & 0xff0000) >> 16) * 30 + ((pixels[i * width + j + 2] & 0xff00) >> 8) * 59 + (pixels[i * width + j + 2] & 0xff) * 11) / 100;

          m3 = (m3 < picThread) && (j + 2 < width) ? 1 : 0;

          int m4 = 0;
          if (j + 3 < width)
            m4 = (((pixels[i * width + j + 3] & 0xff0000) >> 16) * 30 + ((pixels[i * width + j + 3] & 0xff00) >> 8) * 59 + (pixels[i * width + j + 3] & 0xff) * 11) / 100;

          m4 = (m4 < picThread) && (j + 3 < width) ? 1 : 0;

          int m5 = 0;

          if (j + 4 < width)
            m5 = (((pixels[i * width + j + 4] & 0xff0000) >> 16) * 30 + ((pixels[i * width + j + 4] & 0xff00) >> 8) * 59 + (pixels[i * width + j + 4] & 0xff) * 11) / 100;

          m5 = (m5 < picThread) && (j + 4 < width) ? 1 : 0;

          int m6 = 0;
          if (j + 5 < width)
            m6 = (((pixels[i * width + j + 5] & 0xff0000) >> 16) * 30 + ((pixels[i * width + j + 5] & 0xff00) >> 8) * 59 + (pixels[i * width + j + 5] & 0xff) * 11) / 100;

          m6 = (m6 < picThread) && (j + 5 < width) ? 1 : 0;

          int m7 = 0;
          if (j + 6 < width)
            m7 = (((pixels[i * width + j + 6] & 0xff0000) >> 16) * 30 + ((pixels[i * width + j + 6] & 0xff00) >> 8) * 59 + (pixels[i * width + j + 6] & 0xff) * 11) / 100;

          m7 = (m7 < picThread) && (j + 6 < width) ? 1 : 0;

          int m8 = 0;
          if (j + 7 < width)
            m8 = (((pixels[i * width + j + 7] & 0xff0000) >> 16) * 30 + ((pixels[i * width + j + 7] & 0xff00) >> 8) * 59 + (pixels[i * width + j + 7] & 0xff) * 11) / 100;

          m8 = (m8 < picThread) && (j + 7 < width) ? 1 : 0;

          int mH = (pixels[i * width + j] & 0xff0000) >> 16;
          int mG = (pixels[i * width + j] & 0xff00) >> 8;
          int mZ = pixels[i * width + j] & 0xff;
          // The first pixel of the final byte needs no width check, because j = m - 8 is always
          // below the real width when m is width rounded up to a multiple of 8.
          int m1 = ((mH * 30 + mG * 59 + mZ * 11) / 100) < picThread ? 1 : 0;

          z = ((m1 << 7) | (m2 << 6) | (m3 << 5) | (m4 << 4) | (m5 << 3) | (m6 << 2) | (m7 << 1) | (m8));
          send[k] = (byte) z;
        }
        else
        {
          // Integer luminance with weights 30/59/11 over 100; the leftmost pixel goes into the
          // most significant bit of the byte.
          int p1 = ((((pixels[i * width + j]) & 0xff0000) >> 16) * 30 + ((pixels[i * width + j] & 0xff00) >> 8) * 59 + (pixels[i * width + j] & 0xff) * 11) / 100 < picThread ? 1 : 0;
          int p2 = ((((pixels[i * width + j + 1]) & 0xff0000) >> 16) * 30 + ((pixels[i * width + j + 1] & 0xff00) >> 8) * 59 + (pixels[i * width + j + 1] & 0xff) * 11) / 100 < picThread ? 1 : 0;
          int p3 = ((((pixels[i * width + j + 2]) & 0xff0000) >> 16) * 30 + ((pixels[i * width + j + 2] & 0xff00) >> 8) * 59 + (pixels[i * width + j + 2] & 0xff) * 11) / 100 < picThread ? 1 : 0;
          int p4 = ((((pixels[i * width + j + 3]) & 0xff0000) >> 16) * 30 + ((pixels[i * width + j + 3] & 0xff00) >> 8) * 59 + (pixels[i * width + j + 3] & 0xff) * 11) / 100 < picThread ? 1 : 0;
          int p5 = ((((pixels[i * width + j + 4]) & 0xff0000) >> 16) * 30 + ((pixels[i * width + j + 4] & 0xff00) >> 8) * 59 + (pixels[i * width + j + 4] & 0xff) * 11) / 100 < picThread ? 1 : 0;
          int p6 = ((((pixels[i * width + j + 5]) & 0xff0000) >> 16) * 30 + ((pixels[i * width + j + 5] & 0xff00) >> 8) * 59 + (pixels[i * width + j + 5] & 0xff) * 11) / 100 < picThread ? 1 : 0;
          int p7 = ((((pixels[i * width + j + 6]) & 0xff0000) >> 16) * 30 + ((pixels[i * width + j + 6] & 0xff00) >> 8) * 59 + (pixels[i * width + j + 6] & 0xff) * 11) / 100 < picThread ? 1 : 0;
          int p8 = ((((pixels[i * width + j + 7]) & 0xff0000) >> 16) * 30 + ((pixels[i * width + j + 7] & 0xff00) >> 8) * 59 + (pixels[i * width + j + 7] & 0xff) * 11) / 100 < picThread ? 1 : 0;

          z = ((p1 << 7) | (p2 << 6) | (p3 << 5) | (p4 << 4) | (p5 << 3) | (p6 << 2) | (p7 << 1) | (p8));
          // k and j / 8 hold the same index here, so both branches fill send in column order.
          send[j / 8] = (byte) z;
        }
        j += unit;
        k++;
      }

      // isOk is overwritten on every row, so it reflects only the last row's send.
      isOk = (Print_Send(send));
    }
    // A zero-length send closes the job, and its result is combined with the last row's.
    boolean isEnd = Print_Send(new byte[] {});
    return isOk && isEnd;
  }

  /**
   * 采用GS v 0命令，在白色背景上打印图片
   * 
   * @param bitmap1 所要打印的位图
   * @param xOff 从左边xOff 英寸
   * @param yOff 从上边yOff 英寸
   * @return 是否发送成功
   */
  public boolean printBitmap2(Bitmap bitmap1, double xOff, double yOff)
  {
    // Draws the image on a mutable ARGB_8888 copy filled with white first, so transparent areas
    // are composited onto white before thresholding.
    Bitmap bm = bitmap1.copy(Bitmap.Config.ARGB_8888, true);
    Canvas cv = new Canvas(bm);

    cv.drawColor(Color.WHITE);
    cv.drawBitmap(bitmap1, 0, 0, null);
    bitmap1 = bm;

    return printBitmap(bitmap1, xOff, yOff);
  }

  /**
   * Offsets here are in dots, unlike printBitmap's inches. Each row is ceil(width / 8) + ceil(xOff
   * / 8) bytes; for width 100 and xOff 12 that is 13 + 2 = 15 bytes.
   */
  public boolean printBitmapCompatibility(Bitmap bitmap, int xOff, int yOff)
  {
    int width, height, halfWidth;
    int xOffRemainder = xOff % 8;
    int widthRemainder;
    int masterBits, slaveBits;
    int degreeXOff;
    int x = 0;

    if (bitmap == null)
    {
      return false;
    }
    width = bitmap.getWidth();
    height = bitmap.getHeight();
    halfWidth = width / 8;
    widthRemainder = width % 8;
    halfWidth += widthRemainder != 0 ? 1 : 0;
    degreeXOff = xOff / 8 + (xOffRemainder != 0 ? 1 : 0);
    halfWidth += degreeXOff;

    int byte1, byte2, byte3, byte4, byte5, byte6, byte7, byte8;
    // The raster height is yOff + height because yOff blank rows are sent before the image; false
    // if this 8-byte header is not fully accepted.
    if (sendEqual(new byte[] { 0x1D, 'v', '0', 0, (byte) (halfWidth % 256), (byte) (halfWidth / 256), (byte) ((yOff + height) % 256), (byte) ((yOff + height) / 256) }, 0x08))
    {
      int k;
      byte sendData[] = new byte[halfWidth];
      for (int y = 0; y < yOff; y++)
      {
        // sendData is still all zeros here, so each of these rows is blank paper.
        if (!sendEqual(sendData, halfWidth))
        {
          return false;
        }
      }
      // 左偏移不是整字节时，位图开头的masterBits个像素并入偏移的最后一个字节
      if (xOffRemainder == 0)
      {
        slaveBits = widthRemainder;
        masterBits = 0;
      }
      else
      {
        // Example xOff 12: remainder 4, so the first 4 pixels fill the low 4 bits of the last
        // offset byte (index 1), and slaveBits = (100 - 4) % 8 = 0.
        masterBits = 8 - xOffRemainder;
        slaveBits = (width - masterBits) % 8;
      }
      // Shortens the loop bound so the 8-pixel loop stops before the leftover pixels. Example xOff
      // 0, width 100: slaveBits 4, the loop stops at 96 and the last 4 pixels go into the high
      // bits of a final byte.
      width = slaveBits != 0 ? width - slaveBits : width;
      for (int y = 0; y < height; y++)
      {
        for (k = 0; k < degreeXOff; k++)
        {
          // sendData is reused across rows, so the offset bytes are cleared each time before
          // masterBits are OR-ed in.
          sendData[k] = 0;
        }
        if (xOffRemainder != 0)
        {
          for (int bits = masterBits - 1; x < masterBits; x++, bits--)
          {
            sendData[k - 1] |= isPrintPoint(bitmap.getPixel(x, y)) << bits;
          }
        }
        else
        {
          x = 0;
        }

        while (x < width)
        {
          byte1 = isPrintPoint(bitmap.getPixel(x++, y)) << 7;
          byte2 = isPrintPoint(bitmap.getPixel(x++, y)) << 6;
          byte3 = isPrintPoint(bitmap.getPixel(x++, y)) << 5;
          byte4 = isPrintPoint(bitmap.getPixel(x++, y)) << 4;
          byte5 = isPrintPoint(bitmap.getPixel(x++, y)) << 3;
          byte6 = isPrintPoint(bitmap.getPixel(x++, y)) << 2;
          byte7 = isPrintPoint(bitmap.getPixel(x++, y)) << 1;
          byte8 = isPrintPoint(bitmap.getPixel(x++, y)) << 0;

          sendData[k++] = (byte) (byte1 | byte2 | byte3 | byte4 | byte5 | byte6 | byte7 | byte8);
        }

        if (slaveBits != 0)
        {
          // The leftover byte is cleared first because it still holds the previous row's bits
          // before the OR below.
          sendData[k] = 0x00;
        }
        for (int n = 0, bits = 7; n < slaveBits; n++, x++, bits--)
        {
          sendData[k] |= isPrintPoint(bitmap.getPixel(x, y)) << bits;
        }
        if (!sendEqual(sendData, halfWidth))
        {
          return false;
        }
        // Restarts the column counter for the next row; the masterBits loop relies on x being 0.
        x = 0;
      }
      return true;
    }
    return false;
  }

  /**
   * 该函数用于发送回车
   * 
   * @return true 发送回车成功
   */
  public boolean printCarriageReturn()
  {
    byte[] data = { 0x0D };
    return sendEqual(data, 0x01);
  }

  /**
   * 打印Code128条码
   * 
   * @return true 发送成功
   */
  public boolean printCode128(byte m, String str) {
        if (str == null)
            return false;

        // A code set other than 0x41 to 0x43 is replaced with 0x42 rather than rejected.
        if (!checkRange(m, 0x41, 0x43))
            m = 0x42;

        // Encoded with the platform default charset; the byte count decides the length check.
        byte[] data = str.getBytes();

        // Limited to 253 bytes because the length byte sent is data.length + 2 (for '{' and the
        // code set) and must fit in one byte.
        if (!checkRange(data.length, 0, 253))
            return false;

        return sendEqual(new byte[] { 0x1D, 'k', 73, (byte) (data.length + 2), '{', m }, 6) && sendEqual(data, data.length);
  }

  /**
   * 该函数用于设置Code128条码
   * 
   * @param height 条码高度
   * @param width 条码宽度
   * @param position 文字打印位置
   * @param font 文字字体
   * @return
   */
    public boolean printCode128Setting(int height, int width, byte position, byte font) {
        boolean isOK = false;

        // Each setting is sent only if in range; out-of-range values are skipped silently. The
        // result is the last sent command's outcome, so an earlier failure can be hidden by a
        // later success, and true is returned if nothing was sent.
        isOK = checkRange(height, 1, 255) ? sendEqual(new byte[] { 0x1D, 'h', (byte) height }, 3) : true;
        isOK = checkRange(width, 2, 6) ? sendEqual(new byte[] { 0x1D, 'w', (byte) width }, 3) : isOK;
        isOK = checkRange(position, 0x30, 0x33) ? sendEqual(new byte[] { 0x1D, 'H', position }, 3) : isOK;
        isOK = checkRange(font, 0x30, 0x33) ? sendEqual(new byte[] { 0x1D, 'f', font }, 3) : isOK;
        return isOK;
    }

    /**
     * 该函数用于发送进纸dots点
     * 
     * @return true 进纸dots点成功
     */
    public boolean printFeed(int dots) {
        // Negative counts are rejected; zero is allowed.
        if (!checkRange(dots, 0, Integer.MAX_VALUE))
            return false;
        
        // ESC J takes at most 255 dots, so the feed is split: 600 dots become two 255-dot feeds
        // and then one of 90. The remainder is sent even when it is 0.
        int count = dots / 255;
        int remainder = dots%255;
        byte[] data = { 0x1B, 'J', (byte) 255 };

        for(int i=0;i<count;i++){
            if(!sendEqual(data, 3))
                return false;
        }
        data[2] = (byte) remainder;
        return sendEqual(data, 3);

    }

  /**
   * 该函数用于发送进纸n行
   * 
   * @return true 进纸n行成功 失败则发送失败
   */
  public boolean printFeedLines(int nLineCount)
  {
        // ESC d feeds n lines of the current line spacing; counts outside 0..255 send nothing and
        // return false.
        return checkRange(nLineCount, 0, 255) && sendEqual(new byte[] { 0x1B, 'd', (byte) nLineCount }, 3);
  }

  /**
   * 该函数用于发送进纸一行
   * 
   * @return true 进纸一行成功
   */
  public boolean printLineFeed()
  {
    byte[] data = { 0x0A };
    return sendEqual(data, 0x01);
  }

  /**
   * 打印二维码
   */
  public boolean printQRCode(String str)
  {
      if(str != null){
          byte[] data = null;
        try
        {
          // QR data is sent as UTF-8, and its byte length must be 1 to 7089.
          data = str.getBytes("UTF-8");
          if (checkRange(data.length, 1, 7089))
          {
                // Store command: pL/pH count the data plus the three bytes '1', 'P', '0', so 100
                // bytes give 103, 0. The print command '1', 'Q', '0' is sent only after the data
                // is stored.
                if (sendEqual(new byte[] { 0x1D, '(', 'k', (byte) ((data.length + 3) % 256), (byte) ((data.length + 3) / 256), '1', 'P', '0' }, 8) && sendEqual(data, data.length))
                    return sendEqual(new byte[] { 0x1D, '(', 'k', 3, 0, '1', 'Q', '0' }, 8);
          }
        }
        catch (UnsupportedEncodingException e)
        {
          e.printStackTrace();
        }
      }
    return false;

  }

  /**
   * 该函数是打印二维码的前置条件
   * 
   * @param model 二维码模式：model = 49->Model 1 model = 50->Model 2
   * @param size 模块大小
   * @param emplevel 误差修正等级
   * @return
   */
  public boolean printQRCodeSetting(byte model, int size, byte emplevel)
  {
    // Same overwrite pattern as printCode128Setting, starting from true, so only the last sent
    // command decides the result.
    boolean isOK = true;

    isOK = checkRange(model, 49, 50) ? sendEqual(new byte[] { 0x1D, '(', 'k', 4, 0, '1', 'A', model, 0 }, 9) : isOK;
    isOK = checkRange(size, 1, 16) ? sendEqual(new byte[] { 0x1D, '(', 'k', 3, 0, '1', 'C', (byte) size }, 8) : isOK;
    isOK = checkRange(emplevel, 0x30, 0x33) ? sendEqual(new byte[] { 0x1D, '(', 'k', 3, 0, '1', 'E', emplevel }, 8) : isOK;

        return isOK;
  }

  /**
   * 打印文字
   * 
   * @param str 打印的字符串
   * @return
   */
  public boolean printText(String str)
  {
    try
    {
      byte[] data = str.getBytes("");
      return sendEqual(data, data.length);
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }

    return false;
  }

  @Override
  protected boolean sendEqual(byte[] data, int length)
  {
    // Success means nSend reported exactly length bytes; a partial write counts as failure.
    return (nSend(data, length)) == length;
  }

  /**
   * 该函数用于设置绝对输出位置。
   * 
   * @param value : 设置水平打印偏移量。
   * @return
   */
  public boolean setAbsolutePosition(int value)
  {
        // ESC $ with the position split into low and high bytes: 300 becomes 44, 1.
        return checkRange(value, 0, 65535) && sendEqual(new byte[] { 0x1B, '$', (byte) (value % 256), (byte) (value / 256) }, 4);
  }

  public void setBitmapGrayThreshold(int nPixel)
  {
    // Updates only mGray in Java; nSetBitmapGrayThreshold is not called.
    mGray = nPixel;
  }

  /**
   * 该函数用于改变字体：以打印机中存储的自定义字体为参数，指定字符类型。
   * 
   * @param n 0,1 选择自定义字体。
   * @return
   */
  public boolean setCharacterFont(byte n)
  {
        return checkRange(n, 0x30, 0x31) && sendEqual(new byte[] { 0x1B, 'M', n }, 3);
  }

  /**
   * 该函数用于设置字符大小。
   * 
   * @param nWidth : 设置打印字符的宽度。
   * @param nHeight : 设置打印字符的高度。
   * @return
   */
  public boolean setCharacterSize(int nWidth, int nHeight)
  {
        // Width multiplier goes in the high nibble and height in the low nibble: (1, 1) sends
        // 0x11, double width and double height.
        return checkRange(nWidth, 0, 0x07) && checkRange(nHeight, 0, 0x07) && sendEqual(new byte[] { 0x1D, '!', (byte) (nWidth << 4 | nHeight) }, 3);
  }

  /**
   * 该函数用于设置打印分辨率（每英寸点数）。
   * 
   * @param nDpi
   */
  public void setDpi(int nDpi)
  {
    this.mDpi = nDpi;
  }

  public boolean setEmphasizedMode(boolean on)
  {
    // ESC E with 1 turns bold on, 0 turns it off.
    return sendEqual(new byte[] { 0x1B, 'E', (byte) (on ? 1 : 0) }, 3);
  }

  public void setGray(int gray)
  {
    this.picThread = gray;
  }

  /**
   * 该函数用于选择字符集。
   * 
   * @param ni : 字符集编号。
   * @return
   */
  public boolean setInternationalCharacter(int ni)
  {
        // ESC R selects the international character set; only 0 to 15 are accepted here.
        return checkRange(ni, 0, 15) && sendEqual(new byte[] { 0x1B, 'R', (byte) ni }, 3);
  }

  /**
   * 该函数用于设置文本对齐方式：对整行文本设置为左、中、右三种对齐方式中的一种。
   * 
   * @param nAlign : 该参数是以字节表示的水平打印位置的值 n 设定文本位置。
   * @return
   */
  public boolean setJustification(byte nAlign)
  {
        // Accepts only '0', '1' and '2' as the alignment byte.
        return (checkRange(nAlign, 0x30, 0x32) && (sendEqual(new byte[] { 0x1B, 'a', (byte) nAlign }, 3)));
  }

  public boolean setKanjiMode()
  {
    // FS & enters Kanji mode, the counterpart of cancelKnajiMode.
    return sendEqual(new byte[] { 0x1C, '&' }, 2);
  }

  public boolean setKanjiPrintMode(boolean bDoubleWidth, boolean bDoubleHeight, boolean bUnderline)
  {
    // Bit 2 sets double width and bit 3 double height; both together give 0x0C.
    byte d1 = 0x00;
    if (bDoubleWidth)
      d1 |= 4;

    if (bDoubleHeight)
      d1 |= 8;

    return sendEqual(new byte[] { 0x1C, '!', d1 }, 3);
  }

  public boolean setKanjiQuadrupleSize(boolean bOn)
  {
    return sendEqual(new byte[] { 0x1C, 'W', (byte) (bOn ? 1 : 0) }, 3);
  }

  /**
   * 该函数用于设置汉字左右两侧的字间距。
   * 
   * @param left
   * @param right
   * @return
   */
  public boolean setKanjiSpacing(int left, int right)
  {
        // FS S sends left then right spacing, each limited to one byte.
        return (checkRange(left, 0, 255) && checkRange(right, 0, 255) && sendEqual(new byte[] { 0x1C, 'S', (byte) left, (byte) right }, 4));
  }

  /**
   * 该函数用于汉字下划线选择。
   * 
   * @param mode
   * @return
   */
  public boolean setKanjiUnderLine(byte mode)
  {
        return (checkRange(mode, 0x30, 0x32) && sendEqual(new byte[] { 0x1C, '-', mode }, 3));
  }

  /**
   * 设置行间距
   * 
   * @param lineSpace 行间距点数n。
   * @return
   */
  public boolean setLineSpacing(int lineSpace)
  {
        // ESC 3 sets line spacing in motion units; setToDefaultLineSpacing restores the default.
        return checkRange(lineSpace, 0, 255) && sendEqual(new byte[] { 0x1B, '3', (byte) lineSpace }, 3);
  }

  /**
   * 设置打印机基本计算间距单位
   * 
   * @param nValX :该参数设置基本计算间距单位（横向）。
   * @param nValY :该参数设置基本计算间距单位（纵向）。
   * @return
   */
  public boolean setMotionUnit(int nValX, int nValY)
  {
        // GS P takes horizontal then vertical units, each 0 to 255.
        return checkRange(nValX, 0, 255) && checkRange(nValY, 0, 255) && sendEqual(new byte[] { 0x1D, 'P', (byte) nValX, (byte) nValY }, 4);

  }

  /**
   * 该函数用于设置相对打印位置：由当前位置开始，向右移动指定距离。
   * 
   * @param value
   * @return
   */
  public boolean setRelativePosition(int value)
  {
        // Signed 16-bit value split into low and high bytes in two's complement: -100 sends 0x9C,
        // 0xFF.
        return checkRange(value, -32768, 32767) && sendEqual(new byte[] { 0x1B, '\\', (byte) (value & 0xff), (byte) (value >> 8 & 0xff) }, 4);
  }

  public boolean setSmoothingMode(boolean bOn)
  {

    // GS b with 1 turns smoothing on, 0 turns it off.
    return sendEqual(new byte[] { 0x1D, 'b', (byte) (bOn ? 1 : 0) }, 3);
  }

  /**
   * 该函数用于设置间距
   * 
   * @param left
   * @return
   */
  public boolean setSpacing(int left)
  {
        // ESC SP sets the right-side character spacing, limited to one byte.
        return checkRange(left, 0, 0xFF) && sendEqual(new byte[] { 0x1B, ' ', (byte) left }, 3);
  }

  /**
   * 该函数用于恢复到默认的行间距。
   * 
   * @return
   */
  public boolean setToDefaultLineSpacing()
  {
    return sendEqual(new byte[] { 0x1B, '2' }, 2);
  }

  /**
   * 该函数用于设置下划线： 和“FS - ” 函数相似。
   * 
   * @param mode
   * @return
   */
  public boolean setUnderlineMode(byte mode)
  {
        // Same '0'..'2' range as setKanjiUnderLine, using ESC - instead of FS -.
        return checkRange(mode, 0x30, 0x32) && sendEqual(new byte[] { 0x1B, '-', mode }, 3);
  }

  /**
   * 该函数用于设置反白打印模式。
   * 
   * @param bOn
   * @return
   */
  public boolean setWhiteBlackReverse(boolean bOn)
  {
    // GS B with 1 prints white on black, 0 returns to normal.
    return sendEqual(new byte[] { 0x1D, 'B', (byte) (bOn ? 1 : 0) }, 3);
  }

  /**
   * 该函数设置字符串左起点和打印指定字符串,其中setAbsolutePosition()用于设置字符串起始位置， printFeed()用于移动蠕动步数来设置打印位置。
   * 
   * @param str 所要打印的字符串
   * @param offY : 纵向偏移量,字符串打印的高度
   * @param offX : 横向偏移量,字符串打印的长度
   * @return
   */
  public boolean printText(String str, int offX, int offY)
  {
    // Offsets here are in dots. Feed, position and text are sent in that order, and the chain
    // stops at the first failed step.
    return printFeed(offY) && setAbsolutePosition(offX) && printText(str);

  }

  protected boolean checkRange(int value, int min, int max)
  {
    // Both bounds are inclusive.
    return value >= min && value <= max;
  }

}
