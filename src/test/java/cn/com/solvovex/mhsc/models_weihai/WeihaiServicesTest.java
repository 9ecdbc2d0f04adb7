/*
 * Opens Weihai screens one by one, most under the seeded login, and drives them as a user would.
 * The flows cover the settlement list to its PDF, a maternity application with materials,
 * knowledge search, relocation filing, a training video and the work news. Some tests read or
 * change the back end's weihaiChangxingSeed map directly, either to see what a submission stored
 * or to add a row before a screen loads. The last test builds DynamicWorkMesModule by hand inside
 * an emptied AboutActivity content view.
 */
package cn.com.solvovex.mhsc.models_weihai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import backend.Backend;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.models_weihai.balancesheet.activity.BalanceSheetListActivity;
import cn.com.solvovex.mhsc.models_weihai.fertility.activity.AbortionAllowanceActivity;
import cn.com.solvovex.mhsc.models_weihai.knowledge.activity.KnowledgeMainActivity;
import cn.com.solvovex.mhsc.models_weihai.placementrecord.RecordChosePersonActivity;
import cn.com.solvovex.mhsc.models_weihai.video.VideoEntranceActivity;
import cn.com.solvovex.mhsc.view.activity.AboutActivity;
import cn.com.solvovex.mhsc.view.viewmodules.weihai.DynamicWork.DynamicWorkMesBean;
import cn.com.solvovex.mhsc.view.viewmodules.weihai.DynamicWork.DynamicWorkMesData;
import cn.com.solvovex.mhsc.view.viewmodules.weihai.DynamicWork.DynamicWorkMesListActivity;
import cn.com.solvovex.mhsc.view.viewmodules.weihai.DynamicWork.DynamicWorkMesModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Weihai's services, each started from its entry screen. */
@RunWith(AppTestRunner.class)
public class WeihaiServicesTest {

    private static Device open(Class<?> screen) throws Exception {
        // Unlike the Taian helper, this passes no title extra.
        return new Device().start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void settlementStatementOpensAsPdf() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(BalanceSheetListActivity.class);
        assertTrue(device.screenText(), device.shows("威海市立医院"));
        device.tap("查看结算单");
        assertEquals("PdfViewerActivity", device.activity());
        // The PDF viewer's title is checked as 打印报销单预览.
        assertTrue(device.shows("打印报销单预览"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void maternityApplicationsAndANewOne() throws Exception {
        Map<String, Object> state = SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(AbortionAllowanceActivity.class);
        assertTrue(device.screenText(), device.shows("审核通过"));
        device.tap("添加申请");
        assertEquals("AbortionAllowanceAddActivity", device.activity());
        assertTrue(device.shows("录入信息"));
        device.type("et_lxr", "张三");
        device.type("et_lxr_phone", "13800000001");
        // Each picker below is confirmed with 确定 at whatever it shows first, so those values come
        // from its initial selection.
        device.tap("et_khyh");
        device.tap("确定");
        device.type("et_yhzh", "6222020200112233445");
        device.type("et_fpzs", "1");
        device.tap("计生手术时间");
        device.tap("确定");
        // The picked date is read back from the screen as the first yyyy-MM-dd text, so the test
        // does not depend on today's date. get() throws if no such text is shown.
        String picked = device.texts().stream().filter(text -> text.matches("\\d{4}-\\d{2}-\\d{2}")).findFirst().get();
        device.tap("et_tc");
        device.tap("确定");
        device.tap("et_yegs");
        device.tap("确定");
        device.tap("et_fmfs");
        // turn moves the chooser from 顺产 to 剖宫产, the value the list is checked for later.
        device.turn("顺产", "剖宫产");
        device.tap("确定");
        // Scrolls forward so that 下一步 is reachable before it is tapped.
        device.scroll(true);
        device.tap("下一步");
        // its materials: the required one is photographed and uploaded, then all is submitted
        assertTrue(device.screenText(), device.shows("1、生育医学证明"));
        ScreenSteps.usePhoto();
        device.tap("1、生育医学证明");
        device.tap("确定");
        device.tap("rv_pics");
        device.tap("拍照");
        // The picture taken must be uploaded with fab_upload before 提交 submits everything.
        device.tap("fab_upload");
        device.tap("提交");
        assertEquals("AbortionAllowanceActivity", device.activity());
        assertTrue(device.screenText(), device.shows("剖宫产") && device.shows("待审核"));
        // its date as the seeded row's (yyyy-MM-dd)
        assertTrue(device.screenText(), device.texts().contains(picked) && device.texts().contains("2024-06-18"));
        // the infant count goes as the others do: its name under yegsmc, its code under yegs
        List<Map<String, Object>> applies = (List<Map<String, Object>>) ((Map<String, Object>) state.get("weihaiChangxingSeed")).get("applies");
        assertEquals("单胎", applies.get(0).get("yegsmc"));
    }

    @Test
    public void knowledgeIsSearched() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(KnowledgeMainActivity.class);
        assertTrue(device.screenText(), device.shows("异地就医"));
        device.tap("fl_search");
        assertTrue(device.screenText(), device.shows("灵活就业人员如何缴纳养老保险"));
        device.type("et_keywords", "备案");
        device.tap("btn_search");
        assertTrue(device.screenText(), device.shows("异地就医如何备案"));
        // The result is tapped by its full question text, which differs from the shorter text
        // matched above. The detail opens as a WeexActivity whose script path is shown.
        device.tap("医疗保险异地就医如何备案？");
        assertEquals("WeexActivity", device.activity());
        assertTrue(device.screenText(), device.shows("/dist/whzskdetail.js"));
    }

    @Test
    public void personIsChosenForRelocationFiling() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(RecordChosePersonActivity.class);
        assertTrue(device.screenText(), device.shows("异地安置备案须本人或其亲属办理"));
        // The person is picked by the masked ID number exactly as the list shows it.
        device.tap("371602********0013");
        device.tap("下一步");
        assertEquals("RelocationRecordActivity", device.activity());
        // the filing, with the ID-card photos and the residence proof picked from the phone's gallery
        device.tap("btn_add");
        device.type("et_lxdh", "13800000001");
        device.tap("rl_xjzdz");
        device.tap("btn_confirm");
        device.type("et_jg", "山东威海");
        device.type("et_zydyy", "随子女生活");
        ScreenSteps.tapBelow(device, "tv_next");
        ScreenSteps.usePhoto();
        // Each material is handled in turn: opened, confirmed, a picture chosen from 相册, and the
        // picture uploaded with fab_upload. Only then is the filing submitted with 下一步.
        for (String material : new String[]{"1、身份证正反面", "2、居住证明"}) {
            device.tap(material);
            device.tap("确定");
            device.tap("rv_pics");
            device.tap("相册");
            device.tap("fab_upload");
        }
        device.tap("下一步");
        assertTrue(device.screenText(), device.shows("您的异地备案正在审核中"));
    }

    @Test
    public void trainingVideoPlays() throws Exception {
        // The video list needs no login.
        Device device = open(VideoEntranceActivity.class);
        device.tap("社保卡申领操作演示");
        assertEquals("VideoActivity", device.activity());
        assertTrue(device.shows("社保卡申领操作演示"));
    }

    @Test
    public void workNewsOpens() throws Exception {
        Device device = open(DynamicWorkMesListActivity.class);
        device.tap("市人社局召开季度工作会议");
        assertTrue(device.screenText(), device.shows("会议总结了第三季度人社工作"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void workNewsWithoutATitleOpensToo() throws Exception {
        Backend.reset();
        // The list is opened once after the reset and before the seed is edited. The second open
        // below is the one that loads the added row.
        open(DynamicWorkMesListActivity.class);
        // The row has no msgbt, so the list has no title to show. The test taps the post time as
        // 2024.11.05 instead.
        Map<String, Object> news = new LinkedHashMap<>();
        news.put("msgid", "M003");
        news.put("post_time", "2024-11-05 09:00:00");
        news.put("content", "11月起社保卡可在银行网点补换。");
        ((List<Map<String, Object>>) ((Map<String, Object>) Backend.start().get("weihaiChangxingSeed")).get("workNews")).add(news);

        Device device = open(DynamicWorkMesListActivity.class);
        device.tap("2024.11.05");
        assertEquals("DynamicWorkMesDetailActivity", device.activity());
        assertTrue(device.screenText(), device.shows("11月起社保卡可在银行网点补换。"));
    }

    @Test
    public void workNewsOpensFromItsModule() throws Exception {
        Device device = open(AboutActivity.class);
        // The content view is emptied so that only the module's view is on screen to be tapped.
        ViewGroup content = device.current().findViewById(android.R.id.content);
        content.removeAllViews();
        DynamicWorkMesBean news = new DynamicWorkMesBean();
        news.setMsgid("M001");
        news.setMsgbt("市人社局召开季度工作会议");
        DynamicWorkMesData data = new DynamicWorkMesData();
        data.setDynamicds(Collections.singletonList(news));
        // The module is built on the content view, given a single news item, and attached.
        // settle(1000) lets pending work finish before the tap.
        DynamicWorkMesModule module = new DynamicWorkMesModule(content);
        module.setData(data);
        module.attach();
        device.settle(1000);
        device.tap("市人社局召开季度工作会议");
        assertTrue(device.screenText(), device.shows("会议总结了第三季度人社工作"));
    }
}
