package cn.com.solvovex.mhsc.nymph.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;
import backend.P11Endpoints;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.nymph.reservation.views.activity.ReservationDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ReservationDetailTest {

    @Test
    @SuppressWarnings("unchecked")
    public void seeMyBookingAndWhatICanDoWithIt() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ReservationDetailActivity.class)
                .putExtra("evid", "E1004").putExtra("evtId", "reserve")
                .putExtra("para", "{\"objectid\":\"YY4001\",\"prid\":\"371602198001010013\",\"bee_hosp_id\":\"370401\","
                        + "\"bee_hosp_name\":\"枣庄市立医院\",\"doctor_name\":\"刘明\",\"doctor_id\":\"D001\",\"hysj\":\"08:00-08:30\","
                        + "\"rsrc_type\":\"专家门诊\",\"dept_name\":\"心内科\",\"day_type\":\"am\",\"visit_date\":\"2026-12-18\","
                        + "\"cost\":\"12\",\"dept_id\":\"0101\",\"name\":\"张三\"}"));
        assertTrue(device.shows("刘明"));
        assertTrue(device.shows("[取消预约]"));
        assertTrue(device.shows("[挂号就诊]"));
        // the cancel link, then the dialog's confirmation: the booking is cancelled and the screen closes
        android.app.Activity screen = device.current();
        android.widget.TextView link = screen.findViewById(cn.com.solvovex.mhsc.R.id.tv_cancel_reserve);
        ((android.text.Spanned) link.getText()).getSpans(0, link.length(), android.text.style.ClickableSpan.class)[0].onClick(link);
        device.settle(1000);
        device.tap("取消预约");
        assertEquals("cancelled", ((java.util.List<java.util.Map<String, Object>>) P11Endpoints.hospital(Backend.start()).get("reservations")).get(0).get("status"));
        assertTrue(screen.isFinishing());
    }
}
