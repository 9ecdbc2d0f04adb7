/*
 * Connects to a printer through a native driver library and composes label images on an in-memory
 * bitmap. USB setup finds the printer interface's bulk endpoints and hands them to the native
 * layer, which then carries the sends and status reads. The status methods read a raw status value
 * and turn its bits into Chinese description text. Drawing works as a session: DSDrawBegin creates
 * the bitmap, canvas and paint; the other DS methods draw into them; DSDrawEnd returns the bitmap
 * and clears all three. The calls must come in that order.
 */
package com.fendario.print;

import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import com.fendario.print.encoding.EncodingHandler;
import com.google.zxing.WriterException;

import java.net.Socket;

public class BasePrint {
    // 加载驱动
    static {
        // Runs once when the class loads, so that every native method below is bound before first
        // use. If the library is missing, loading the class throws UnsatisfiedLinkError.
        System.loadLibrary("fendario");
    }

    protected UsbInterface usbInterface;
    protected UsbDeviceConnection usbConnection;

    /*属性*/
    Bitmap bitmap=null;
    /**
     * Together with bitmap and paint, this holds the state of the current drawing session. All
     * three are null outside a session, and the DS methods check them before drawing.
     */
    Canvas canvas=null;
    Paint paint =null;
    /**
     * Holds the typeface last chosen by DSSetDrawTextStyle. It is only applied to paint when that
     * method runs.
     */
    Typeface font =null  ;

    // jni调用
    protected native void nSetInt(int value);
    protected native int nRead(byte[] buffer,int len);
    protected native int nSend(byte[] data, int len);
    protected native int nAvailable();
    public native String nGetManufactory();
    public native String nGetFirmwareVersion();
    protected native void nSetUsbConnect(UsbDeviceConnection connection, UsbEndpoint epIn, UsbEndpoint epOut, int cmdType);
    protected native void nSetWifiSocket(Socket socket);
    protected native void nSetBluetoothSocket(BluetoothSocket socket);
    protected native byte nGetRTStatus(byte n, byte timeout);
    protected native void nCloseSocket();
    public native String nGetPrinterMsg();
    public native void nSetThreadSleepTime(int t);

    // 默认实现，子类可重写
    protected int send(byte[] data) { return 10; }
    protected byte[] read(int timeout) { return new byte[0]; }


    /**
     * 获取 离线状态
     * @return 离线状态
     */
    public int getOfflineStatus() {
        byte n = 0x02;
        byte timeout = 0x00;
        // The byte result is widened to int with its sign. A status byte with the top bit set
        // therefore comes back negative, though the masks in the description method still test the
        // same low bits.
        return nGetRTStatus(n, timeout);
    }

    /**
     * 获取 离线状态描述
     * @param status 离线状态
     * @return 离线状态描述
     */
    public String getOfflineStatusDescription(int status) {
        // Zero is taken as a failed read. Otherwise each tested bit adds one clause, joined by
        // semicolons. For example, 0x28 gives cover closed (0x04 clear), paper fed by the feed
        // button (0x08 set), no paper (0x20 set) and normal (0x40 clear).
        String description = "";
        if (status == 0) {
            description = "获取状态值出错";
            return description;
        }

        // An open cover short-circuits the decoding, so the remaining bits are not reported in
        // that case.
        if((status & 0x04) == 0x00){
            description = description + "盖子关闭";
        }else{
            // 盖子打开时只返回该状态
            return "盖子打开";
        }

        if(description.length() > 0) description += ";";
        if((status & 0x08) == 0x00){
            description += "纸张没有通过进纸按钮进纸";
        }else {
            description +=  "纸张通过进纸按钮进纸";
        }

        if(description.length() > 0) description += ";";
        if((status & 0x20) == 0x00){
            description += "有纸,可以打印";
        }else{
            description += "无纸,停止打印";
        }

        if(description.length() > 0) description += ";";
        if((status & 0x40) == 0x00){
            description += "正常";
        }else{
            description += "出错";
        }

        return description;
    }

    /**
     * 获取 纸检传感器状态
     * @return 纸检传感器状态
     */
    public int getRollPaperSensorStatus(){
        byte n = 0x04;
        byte timeout = 0x00;
        return nGetRTStatus(n, timeout);
    }

    /**
     * 获得 纸检传感器状态描述
     * @param status 纸检传感器状态
     * @return 纸检传感器状态描述
     */
    public String getRollPaperSensorStatusDescription(int status){
        String description = "";
        if (status == 0) {
            description = "获取状态值出错";
            return description;
        }

        // Either bit under mask 0x0c means paper is nearly out, and either bit under 0x60 means no
        // paper. For example, 0x12 masks to zero both times, giving paper sufficient;paper
        // present.
        if((status & 0x0c) == 0x00){
            description += "纸张足够";
        }else{
            description += "纸张将要用完";
        }

        if(description.length() > 0) description += ";";
        if((status & 0x60) == 0x00){
            description += "有纸";
        }else {
            description += "无纸";
        }

        return description;
    }

    /**
     * 标签打印----发送数据
     * @param data 要发送数据
     * @return 是否发送成功
     */
    public boolean Print_Send(byte[] data){
        // Sends the whole array. A null array throws before anything reaches the native layer.
        return sendEqual(data, data.length);
    }

    /**
     * 发送数据
     * @param data 要发送数据
     * @param len 发送数据的长度
     * @return 是否发送成功
     */
    protected boolean sendEqual(byte[] data, int len) {
        // Counts as success only when the native layer reports exactly len bytes written, so a
        // partial write returns false.
        return nSend(data, len) == len;
    }

    /**
     * 打开Usb
     * @param usbConnection Usb连接
     * @param usbDevice Usb设备
     * @param type 类型
     */
    protected void setUsbConnect(UsbDeviceConnection usbConnection, UsbDevice usbDevice, int type) {
        if (usbConnection == null) {
            return;
        }

        // The connection is stored even when the device later turns out not to be a printer or
        // lacks suitable endpoints. In those cases the native layer is not given the endpoints.
        this.usbConnection= usbConnection;
        //获取第一个接口描述符
        usbInterface = usbDevice.getInterface(0);

        //判断是不是打印机USB接口
        boolean isPrintDev=(usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER);
        if (isPrintDev ) {
            int nEndpointCount = usbInterface.getEndpointCount();
            UsbEndpoint epIn = null;
            UsbEndpoint epOut = null;
            // If the interface has several bulk endpoints in one direction, the loop overwrites
            // earlier ones, so the last IN and the last OUT are used.
            for (int i = 0; i < nEndpointCount; i++) {
                //获取端点
                UsbEndpoint usbEndpoint = usbInterface.getEndpoint(i);
                //端点描述符
                if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {//批量，若想改为中断传输请改为USB_ENDPOINT_XFER_INT
                    if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {//获取USB方向（USB_DIR_IN -读）从设备向主机
                        epIn = usbEndpoint;
                    } else if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {//获取USB方向（USB_DIR_OUT-写）主机向从设备端发送数据
                        epOut = usbEndpoint;
                    }
                }
            }

            // The native layer is wired only when both directions exist. The interface is then
            // claimed with force set to true, which detaches any kernel driver holding it.
            if (epIn != null && epOut != null) {
                this.nSetUsbConnect(usbConnection, epIn, epOut, type);
                usbConnection.claimInterface(usbInterface, true);
            }
        }
    }

    /**
     *
     * 打印二维码
     * @param x   x坐标
     * @param y   y坐标
     * @param  moudle_size  模块大小 （宽）
     * @param content 内容
     *
     */
    public  boolean DSDrawQRCode(int x, int y, int moudle_size, String content) {
        try {
            // Needs an open session from DSDrawBegin, because the canvas is used without a null
            // check. An encoding failure is logged and reported as false.
            Bitmap bitmap = EncodingHandler.createQRCode(content,moudle_size);
            canvas.drawBitmap(bitmap,x,y, paint);
            return  true;
        } catch (WriterException e) {
            e.printStackTrace();
            return  false;
        }
    }

    /**
     *
     *
     * 打印条形码
     * @param x   x坐标
     * @param y   y坐标
     * @param width  宽度
     * @param height 高度
     * @param content 内容
     *
     */
    public boolean DSDrawCode128(int x, int y, int width,int height, String content) {
        Bitmap barbitmap = EncodingHandler.createCode128(width,height,content);

        // A null from the encoder is reported as false and nothing is drawn.
        if (barbitmap==null){
            return  false;
        }else{
            canvas.drawBitmap(barbitmap,x,y, paint);
            return  true;
        }
    }

    /**
     *
     * 打印画图
     * 开始画图操作
     * @param  width 总宽度  height 总高度
     *
     */
    public boolean DSDrawBegin(int width ,int height){
        // Starts a new session and discards any earlier unfinished one. The new Paint has default
        // settings, so text size and style come from DSSetDrawTextStyle.
        bitmap = Bitmap. createBitmap(width, height, Bitmap.Config. ARGB_8888);
        canvas = new Canvas(bitmap);
        paint = new Paint();
        return  true;
    }

    /**
     *
     * 打印画图
     * 画点虚线
     * used ->DashPathEffect
     * @param  startx  开始的点x坐标 starty 开始的点的y坐标
     * @param  endx  结束点x坐标  endy 结束点的y坐标 width 虚线的宽度
     *
     */
    public boolean DSDrawDottedLine(int startx, int starty ,int endx, int endy,int width) {
        if (bitmap==null||canvas==null||paint==null){
            return false;
        }
        paint.reset(); //重置
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);      //设置虚线的宽度 width
        paint.setColor(Color.BLACK);
        //先实线再空白的重复显示    拿到实线的值
        DashPathEffect dashPathEffect = new DashPathEffect( new float[]{ 2, 2, 2, 2 }, 0);
        paint.setPathEffect(dashPathEffect);
        Path pathRect = new Path();
        //直线
        pathRect.moveTo(startx, starty);
        pathRect.lineTo(endx, endy);
        canvas.drawPath(pathRect, paint);
        // Resetting here also clears the text size and typeface set by DSSetDrawTextStyle. Text
        // drawn after a dashed line needs its style set again.
        paint.reset();
        return true;
    }

    /**
     *
     * 打印画图
     * 画点点虚线
     * used ->DashPathEffect
     * @param  startx  开始的点x坐标 starty 开始的点的y坐标
     * @param  endx  结束点x坐标  endy 结束点的y坐标 width 虚线的宽度
     *
     */
    public boolean DSDrawWavyLine(int startx, int starty ,int endx, int endy,int width) {
        if (bitmap==null||canvas==null||paint==null){
            return false;
        }
        paint.reset(); //重置
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);      //设置虚线的宽度 width
        paint.setColor(Color.BLACK);
        //先实线再空白的重复显示    拿到实线的值
        DashPathEffect dashPathEffect = new DashPathEffect( new float[]{ 2, 2, 2, 2 }, 0);
        paint.setPathEffect(dashPathEffect);
        Path pathRect = new Path();
        //直线
        Path pathRect2 = new Path();
        pathRect.moveTo(startx, starty);
        pathRect.lineTo(endx, endy);
        // A second dashed path, shifted 2 px right and 2 px down, is drawn next to the first.
        pathRect2.moveTo(startx+2, starty+2);
        pathRect2.lineTo(endx+2, endy+2);

        canvas.drawPath(pathRect, paint);
        canvas.drawPath(pathRect2, paint);
        // Like the dotted line, this resets paint, so any text style has to be set again
        // afterwards.
        paint.reset();
        return  true;
    }

    /**
     *
     * 打印画图
     * 画实线
     * @param  startx  开始的点x坐标 starty 开始的点的y坐标
     * @param  endx  结束点x坐标  endy 结束点的y坐标
     *
     */
    public boolean DSDrawLine(int startx, int starty ,int endx, int endy,int width) {
        if (bitmap==null||canvas==null||paint==null){
            return false;
        }
        // Uses the paint as it stands, so a width set here stays in effect for later lines and
        // text until a reset.
        paint.setStrokeWidth(width);
        canvas.drawLine(startx, starty, endx, endy, paint);
        return  true;
    }

    /**
     *
     * 打印画图
     *   draw图层的画字
     * used ->canvas
     * @param  startx  开始的点x坐标 starty 开始的点的y坐标
     * @param  content 内容
     *
     */
    public boolean DSDrawText(int startx, int starty ,String content) {
        if (bitmap==null||canvas==null||paint==null){
            return false;
        }
        // The y coordinate is treated as the top of the text, and the baseline is moved down by
        // the text size. For example, starty 10 with size 24 puts the baseline at 34.
        canvas.drawText(content, startx, starty+paint.getTextSize(), paint);
        return  true;
    }

    /*根据字体大小来获取draw图中打印的文字长度
    *
    * @param content 内容
    *@param  fontzise 字体大小
    *
    */
    public int DSGetDrawTextWidth(int fontzise, String content) {
        // An estimate rather than a measurement: each character counts as one font size wide, plus
        // 10. For example, five characters at size 24 give 5*24+10 = 130.
        int width=content.length()*fontzise+10;
        return width;
    }


    /**
     * 设置draw图中文字的大小和样式
     * @param size  字体大小
     * @param fontBloid  是否加粗
     * @param fontItlic 是否斜体
     */
    public boolean DSSetDrawTextStyle(int size ,boolean fontBloid, boolean fontItlic) {
        if (bitmap==null||canvas==null||paint==null){
            return false;
        }
        // The two flags pick one of four Typeface styles on the default family.
        if (!fontBloid && !fontItlic)//普通字体
        {
            font = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        } else if (fontBloid && !fontItlic)//加粗
        {
            font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        } else if (!fontBloid && fontItlic)//斜体
        {
            font = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
        } else//加粗并且斜体
        {
            font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC);  //加粗并且斜体
        }

        paint.setTextSize(size); //字体大小缩放
        paint.setTypeface(font);
        return  true;

    }

    /**
     * 打印画图
     *结束画图操作
     * @return  返回一个 bitmap
     */
    public Bitmap DSDrawEnd(){
        if (bitmap==null||canvas==null||paint==null){
            return null;
        }
        // Nothing is drawn between save and restore, so the canvas is unchanged by these two
        // calls.
        canvas.save();
        canvas.restore();
        Bitmap return_bitmap =bitmap;
        // Clearing the fields ends the session. The caller now owns the returned bitmap, and
        // DSDrawBegin must run again before the next drawing.
        bitmap = null;
        canvas =null;
        paint = null;
        return return_bitmap;
    }
}
