/*
 * Wraps Wi-Fi tasks: opening a TCP socket to a printer address, whose result can be passed to the
 * TSPL socket constructor, reading the current connection info, opening the system Wi-Fi settings
 * and switching Wi-Fi on. Only connectWifi touches the network; the rest go through WifiManager or
 * an Intent.
 */
package com.fendario.print;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public class WifiUtils {
    private WifiManager manager;

    public WifiUtils(Context context) {
        // Taken from the application context, so the manager does not hold the passed context.
        manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * 连接wifi
     *
     * @param ip   ip
     * @param port port
     * @return 连接是否成功  null:网络不可用 || !null 可用正常使用
     */
    public Socket connectWifi(String ip, int port) {
        try {
            Socket socket = new Socket();
            // The 5 second limit applies to reads; connect is called with no timeout, so an
            // unreachable host blocks until the system gives up.
            socket.setSoTimeout(5 * 1000);
            socket.connect(new InetSocketAddress(ip, port));
            return socket;
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any IOException, SocketException included, ends here and yields null.
        return null;
    }

    /**
     * 获取当前连接wifi信息
     *
     * @return WifiInfo
     */
    public WifiInfo getCurrentWifi() {
        return manager.getConnectionInfo();
    }

    /**
     * 打开系统wifi设置
     *
     * @param context context
     */
    public void jumpWifiSetting(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_WIFI_SETTINGS);
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity.
        context.startActivity(intent);
    }

    /**
     * 打开wifi
     *
     * @return 操作是否成功
     */
    public boolean openWifi() {
        if (!manager.isWifiEnabled()) {
            // Returns false both when Wi-Fi is already on and when enabling fails, so false alone
            // does not mean Wi-Fi is off.
            return manager.setWifiEnabled(true);
        } else {
            return false;
        }
    }

}
