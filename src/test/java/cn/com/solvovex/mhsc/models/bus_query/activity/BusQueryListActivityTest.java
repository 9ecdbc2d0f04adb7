/*
 * Opens the bus route list, narrows it by typing a route name and opens one route's detail. The
 * list is started through BusQueryListConfig on a host activity, and the test waits for the routes
 * to load before it filters them.
 */
package cn.com.solvovex.mhsc.models.bus_query.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.models.message.activity.MessageUrlNullActivity;
import cn.com.solvovex.mhsc.models.busquery.BusQueryListConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class BusQueryListActivityTest {

    /** 公交查询 (3716F01402): the routes, narrowed by typing, and a route's detail. */
    @Test
    public void findsBusRoutesByName() throws Exception {
        // MessageUrlNullActivity only hosts the list here: BusQueryListConfig is built with the
        // current activity, and startWithTitle opens the list from it.
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), MessageUrlNullActivity.class));
        new BusQueryListConfig(device.current()).startWithTitle("公交查询");
        // The routes load over time, so settle waits for them; the loading text must then be gone.
        device.settle(3000);
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("1路", "2路", "15路")));
        assertFalse(device.shows("加载中"));

        // Typing 15 keeps 15路 and drops 2路, so the filter matches on the route name.
        device.type("et_bus_query", "15");
        assertTrue(device.texts().contains("15路"));
        assertFalse(device.texts().contains("2路"));

        device.tap("15路");
        assertEquals(BusDetailActivity.class, device.current().getClass());
        // The detail screen receives the route's id b15 as its id extra.
        assertEquals("b15", device.current().getIntent().getStringExtra("id"));
    }
}
