/*
 * Finds attached USB devices that have one of two vendor ids, checks and requests access to them,
 * and opens a connection. A request stores the callback in mCallBack, registers broadcastReceiver
 * for USB_PERMISSION and asks UsbManager to reply through a broadcast PendingIntent. The receiver
 * passes the device and the result to the callback, then unregisters itself. Only one callback is
 * held, so a new request replaces the callback of one still waiting.
 */
package com.fendario.print;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UsbUtils {
    /**
     * The PendingIntent and the IntentFilter share this action string, which routes the system's
     * reply to broadcastReceiver.
     */
    public static final String USB_PERMISSION = "com.fendario.usb.permission";

    private UsbManager usbManager;
    private Context mContext;

    private Permission mCallBack;

    public UsbUtils(Context context) {
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        mContext = context;
    }

    //枚举指定厂商的USB设备
    public HashMap<String, UsbDevice> enumDevice() {
        // A new map keyed like UsbManager.getDeviceList, by device name; it is empty when no
        // matching device is attached.
        HashMap<String, UsbDevice> list = new HashMap<>();
        HashMap<String, UsbDevice> devicelist = usbManager.getDeviceList();

        Iterator<Map.Entry<String, UsbDevice>> iterator = devicelist.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, UsbDevice> entry = iterator.next();
            String key = entry.getKey();
            UsbDevice device = entry.getValue();
            // Only the vendor id is compared; the product id is not checked.
            if (device.getVendorId() == 10343 || device.getVendorId() == 2237) {
                list.put(key, device);
            }
        }
        return list;
    }

    //判断是否有权限
    public boolean hasPermission(final UsbDevice usbDevice) {
        return usbManager.hasPermission(usbDevice);
    }

    //打开usb设备返回连接对象
    public UsbDeviceConnection openDevice(final UsbDevice usbDevice) {
        // Call after permission is granted; UsbManager returns null if the device cannot be
        // opened.
        return usbManager.openDevice(usbDevice);
    }

    //请求权限
    public void requestPermission(final UsbDevice usbDevice, @Nullable Permission callBack) {
        mCallBack = callBack;
        Intent intent = new Intent(USB_PERMISSION);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Registered before the request, so the reply broadcast has a listener.
        mContext.registerReceiver(broadcastReceiver, new IntentFilter(USB_PERMISSION));
        usbManager.requestPermission(usbDevice, pendingIntent);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (USB_PERMISSION.equals(intent.getAction())) {
                if (mCallBack != null) {
                    boolean hasPermission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    mCallBack.isGrant(usbDevice, hasPermission);
                }

                // Unregisters after any reply, even with no callback, so each request registers
                // the receiver anew.
                mContext.unregisterReceiver(this);
            }
        }
    };

    public interface Permission {
        void isGrant(UsbDevice usbDevice, boolean hasPermission);
    }

}
