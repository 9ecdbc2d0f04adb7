/*
 * Opens the payment record screen for a hospital, either in online-payment mode or, without a type
 * extra, as the health record. Each test first rewrites a seeded hospital event's start time to
 * now, so the record falls in the current month. The tests then expect it on open, after
 * confirming the date picker, and on its detail screen, with a payment's number and amount or a
 * lab report's items and ranges.
 */
package cn.com.solvovex.mhsc.nymph.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.nymph.payment.views.activity.PaymentRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.HospitalEndpoints;

@RunWith(AppTestRunner.class)
public class PaymentRecordTest {

    @Test
    @SuppressWarnings("unchecked")
    public void seeThisMonthsOnlinePayments() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // The backend's hospital map is changed before the screen starts, so the screen's first
        // load already sees the new time.
        Map<String, Object> hospital = HospitalEndpoints.hospital(Backend.start());
        // Index 1 of the seeded events is the online payment checked below; the third test uses
        // index 3 for the lab report.
        Map<String, Object> record = ((List<Map<String, Object>>) hospital.get("events")).get(1);
        // Formatting the current time puts the record in the month the screen opens on.
        record.put("start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), PaymentRecordActivity.class)
                .putExtra("hospitalId", "370401").putExtra("type", "online"));
        assertTrue(device.shows("线上交费记录"));
        device.tap("tv_date");
        // Confirming the picker without changing it keeps the current month.
        device.tap("确定");
        assertTrue(device.shows("西药费 36.80元"));
        device.tap("西药费 36.80元");
        assertEquals("PaymentRecordDetailActivity", device.activity());
        assertTrue(device.shows("JF20261215001"));
        assertTrue(device.shows("36.80元(线上支付)"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void thisMonthsPaymentsShowOnOpen() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        ((List<Map<String, Object>>) HospitalEndpoints.hospital(Backend.start()).get("events")).get(1)
                .put("start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), PaymentRecordActivity.class)
                .putExtra("hospitalId", "370401").putExtra("type", "online"));
        assertTrue(device.shows("西药费 36.80元"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void readALabReportFromMyHealthRecord() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Map<String, Object> hospital = HospitalEndpoints.hospital(Backend.start());
        Map<String, Object> report = ((List<Map<String, Object>>) hospital.get("events")).get(3);
        report.put("start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), PaymentRecordActivity.class)
                .putExtra("hospitalId", "370401"));
        assertTrue(device.shows("健康档案"));
        device.tap("tv_date");
        device.tap("确定");
        device.tap("血常规");
        assertEquals("AnalysisReportActivity", device.activity());
        assertTrue(device.shows("检验报告"));
        assertTrue(device.shows("白细胞 (WBC)"));
        assertTrue(device.shows("3.5-9.5"));
        // Scrolls at most three times; the assertion after the loop reports the screen text if the
        // report time never comes into view.
        for (int i = 0; i < 3 && !device.shows("2026.12.14 15:00"); i++) {
            device.scroll(true);
        }
        assertTrue(device.screenText(), device.shows("2026.12.14 15:00"));
    }
}
