package cn.com.solvovex.mhsc.models.advertises_search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class AdvertisesActivityTest {

    /** Recruitment ads by keyword: the matching ads only. */
    @Test
    public void searchesAdsByKeyword() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), AdvertisesActivity.class));
        device.type("et_desc", "包装");
        device.tap("btn_search");

        assertEquals(AdvertisesListActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("滨州市某某食品有限公司"));
        assertFalse(device.texts().contains("博兴县某某商贸有限公司"));
    }

    /** A pull with no network ends at once; the spinner does not stay. */
    @Test
    public void pullWithoutNetworkEndsTheRefresh() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), AdvertisesActivity.class));
        device.tap("btn_search");
        PullToRefreshListView list = device.current().findViewById(R.id.pullToRef);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);

        long now = SystemClock.uptimeMillis();
        // a finger down near the top, drawn down the list and lifted
        for (int i = 0; i <= 30; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 30 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(now, now + 20 * i, action, list.getWidth() / 2f, 10 + 20 * i, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        assertTrue(list.isRefreshing());
        device.settle(1000);

        assertFalse(list.isRefreshing());
    }

    /** A tap on the loading header while the first page is on its way opens nothing. */
    @Test
    public void tapOnTheLoadingHeaderOpensNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertisesListActivity.class);
        // a slow server: the first page is still on its way when the header is tapped
        synchronized (Backend.start()) {
            AdvertisesListActivity screen = Robolectric.buildActivity(AdvertisesListActivity.class, intent).setup().get();
            ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pullToRef)).getRefreshableView();
            int header = list.getHeaderViewsCount() - 1;
            list.performItemClick(list.getAdapter().getView(header, null, list), header, header);
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }
}
