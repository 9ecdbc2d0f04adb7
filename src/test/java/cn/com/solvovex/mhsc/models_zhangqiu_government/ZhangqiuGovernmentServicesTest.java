/*
 * Exercises Zhangqiu government's screens and the two printer classes used for printing audit
 * sheets. The screen tests log in, start a screen by intent and tap through it by text or view
 * name, then check the next screen's name and what it shows. The printer tests build ESC/POS and
 * EPL printers on unconnected sockets. They override the send method to capture the bytes or row
 * lengths and compare them with the expected commands.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.models_zhangqiu_government.view.DepartmentActivity;
import cn.com.solvovex.mhsc.models_zhangqiu_government.view.ContractSearchActivity;
import cn.com.solvovex.mhsc.models_zhangqiu_government.view.audit.AuditEntranceActivity;
import cn.com.solvovex.mhsc.models_zhangqiu_government.view.notice.NoticeEntranceActivity;
import cn.com.solvovex.mhsc.models_zhangqiu_government.view.suggest.MailListActivity;
import cn.com.solvovex.mhsc.models_zhangqiu_government.view.suggest.SuggestListActivity;

import com.fendario.print.EPL;
import com.fendario.print.ESCPOS;

import java.io.ByteArrayOutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Zhangqiu government's services, each started from its entry screen. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ZhangqiuGovernmentServicesTest {

    private static Device open(Intent intent) throws Exception {
        return new Device().start(intent);
    }

    private static Intent screen(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void theDirectorsMailboxAnswers() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // as the home tab's to-do of type 5 opens it
        Device device = open(screen(MailListActivity.class).putExtra("title", "局长信箱"));
        // Tapping the message text opens its detail, where the answer must show.
        device.tap("建议增加社保卡自助服务终端。");
        assertEquals("SuggestDetailActivity", device.activity());
        assertTrue(device.shows("感谢建议，已纳入今年计划。"));
    }

    @Test
    public void answerASuggestion() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(screen(SuggestListActivity.class).putExtra("title", "投诉建议"));
        device.tap("建议增加社保卡自助服务终端。");
        // A reply is typed and confirmed, then shown on the same screen.
        device.tap("回复");
        device.type("et_discuss", "自助终端已在各街道安装。");
        device.tap("btn_confirm");
        assertEquals("回复成功", device.toast());
        assertTrue(device.shows("自助终端已在各街道安装。"));
    }

    @Test
    public void departmentListsItsContacts() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(screen(DepartmentActivity.class));
        // The contact list is for the tapped section: one name shows and another doesn't.
        device.tap("医保科");
        assertEquals("DepartmentContractActivity", device.activity());
        assertTrue(device.shows("孙强"));
        assertFalse(device.shows("赵红"));
    }

    @Test
    public void searchForAContact() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // as the mail tab's search opens it
        Device device = open(screen(ContractSearchActivity.class));
        // Searching by a phone number with the enter key leaves one contact out of the results,
        // and the matching one opens its detail.
        device.type("et_keyword", "13900000003");
        device.enter("et_keyword");
        assertFalse(device.shows("李明"));
        device.tap("孙强");
        assertEquals("ContractDetailActivity", device.activity());
        assertTrue(device.shows("医保科"));
    }

    @Test
    public void recordAPharmacyAuditAndOpenItsSheet() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(screen(AuditEntranceActivity.class).putExtra("type", 1).putExtra("title", "现场检查"));
        // The record list holds the seeded record. A new pharmacy record is added with a date
        // picked and confirmed, then saved and confirmed again.
        device.tap("药店检查记录表");
        assertTrue(device.shows("YD2024001"));
        device.tap("新增");
        device.type("et_ydmc", "明水大药房");
        device.type("et_fzrxm", "周六");
        device.type("et_lxfs", "13900000009");
        device.tap("tv_jcsj");
        device.tap("确定");
        device.tap("保存");
        device.tap("确定");
        assertEquals("PharmacyListActivity", device.activity());
        assertTrue(device.shows("明水大药房"));
        device.tap("YD2024001");
        assertEquals("AuditDetailActivity", device.activity());
        // Printing starts by offering a choice of Bluetooth printer.
        device.tap("打印");
        assertTrue(device.shows("选择蓝牙打印机"));
    }

    /** A printer that takes the bytes as the print popup sends them, here kept in sent to be read back. */
    private static ESCPOS printerInto(final ByteArrayOutputStream sent) {
        // The socket is never connected. sendEqual copies each chunk into sent before passing it
        // to the printer's own send.
        return new ESCPOS(new Socket()) {
            @Override
            protected boolean sendEqual(byte[] data, int length) {
                // Only the first length bytes of data belong to the chunk, so the copy stops
                // there.
                sent.write(data, 0, length);
                return super.sendEqual(data, length);
            }
        };
    }

    @Test
    public void theAuditSheetIsFedDownAndPrinted() throws Exception {
        final ByteArrayOutputStream sent = new ByteArrayOutputStream();
        ESCPOS printer = printerInto(sent);
        Bitmap page = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.BLACK);
        // 1.5 inches down at 203 dpi: 304 dots, fed as 255 and 49; half an inch across: 101 dots
        assertTrue(printer.printBitmap(page, 0.5, 1.5));
        byte[] bytes = sent.toByteArray();
        // ESC J takes one byte of feed, so 304 dots go as 255 then 49. ESC $ gives the 101-dot
        // position low byte first, as 101 then 0.
        assertArrayEquals(new byte[] {0x1B, 'J', (byte) 255, 0x1B, 'J', 49, 0x1B, '$', 101, 0}, Arrays.copyOf(bytes, 10));
        // GS v 0 in normal mode is followed by a width of 2 bytes (16 pixels at 8 per byte) and a
        // height of 8 rows, each as low and high byte. Then comes the image, where black gives
        // 0xFF.
        assertArrayEquals(new byte[] {0x1D, 'v', '0', 0, 2, 0, 8, 0, (byte) 0xFF, (byte) 0xFF}, Arrays.copyOfRange(bytes, 10, 20));
    }

    @Test
    public void thePrinterIsInitialized() throws Exception {
        final ByteArrayOutputStream sent = new ByteArrayOutputStream();
        assertTrue(printerInto(sent).initializePrinter());
        // ESC @ is the printer's reset command, and it is all that initialization sends.
        assertArrayEquals(new byte[] {0x1B, '@'}, sent.toByteArray());
    }

    @Test
    public void aCode128BarcodeIsSentInItsCodeSet() throws Exception {
        final ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // Code set B is passed as its letter, and the data follows it unchanged.
        assertTrue(printerInto(sent).printCode128((byte) 'B', "No1"));
        // GS k 73, the 5 bytes that follow, then {B selects code set B
        assertArrayEquals(new byte[] {0x1D, 'k', 73, 5, '{', 'B', 'N', 'o', '1'}, sent.toByteArray());
    }

    @Test
    public void aLabelImageWiderThanThePrinterIsReducedToFit() throws Exception {
        // the length of each image row the label printer is sent (the label's text commands send nothing here)
        final List<Integer> rows = new ArrayList<>();
        // Print_Send is replaced to record the length of each non-null chunk and to report success
        // without a connection.
        EPL printer = new EPL(new Socket()) {
            @Override
            public boolean Print_Send(byte[] data) {
                if (data != null) {
                    rows.add(data.length);
                }
                return true;
            }
        };
        // The image is 900 dots wide, over the 860-dot limit the row shows. 860 over 8 is 107.5,
        // rounded up to 108 bytes per row.
        printer.DSEPLPrintImage(Bitmap.createBitmap(900, 90, Bitmap.Config.ARGB_8888), 0, 0, 0);
        // 860 dots across, 8 to a byte
        assertEquals(Integer.valueOf(108), rows.get(0));
    }

    @Test
    public void writeTheNoticeAndTheMinutesOfAnAudit() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(screen(NoticeEntranceActivity.class).putExtra("title", "告知书"));
        device.tap("门诊稽查问题告知书");
        // The notice list holds the seeded notice before a new one is added.
        assertTrue(device.shows("章丘区明水社区卫生服务站"));
        device.tap("新增");
        device.type("et_ydmc", "章丘区双山卫生室");
        device.type("et_fzrxm", "钱八");
        device.type("et_jcry", "李明");
        device.tap("tv_jcsj");
        device.tap("确定");
        device.type("et_wt", "处方未签名");
        device.tap("保存");
        device.tap("确定");
        assertEquals("OutPatientNoticeListActivity", device.activity());
        assertTrue(device.shows("章丘区双山卫生室"));
        // Goes back to the notice entry to open the minutes list, which holds its own seeded
        // record.
        device.back();
        device.tap("稽查笔录");
        assertTrue(device.shows("王五"));
        device.tap("新增");
        // All these fields are filled before saving, and the saved minutes then list under the
        // name typed into et_mc.
        device.type("et_jcdd", "章丘区中医医院");
        device.tap("tv_qssj");
        device.tap("确定");
        device.tap("tv_zzsj");
        device.tap("确定");
        device.type("et_mc", "赵六");
        device.type("et_xb", "男");
        device.type("et_address", "章丘区明水街道");
        device.type("et_gzdw", "章丘区某某公司");
        device.type("et_lxdh", "13900000006");
        device.type("et_sfzh", "370181198806060016");
        device.type("et_zfry", "李明");
        device.type("et_jrr", "赵红");
        device.type("et_zfdw", "章丘区医疗保障局");
        device.type("et_jcdx", "门诊处方");
        device.type("et_jcqk", "核查门诊处方");
        device.tap("保存");
        device.tap("确定");
        assertEquals("RecordNoticeListActivity", device.activity());
        assertTrue(device.shows("赵六"));
    }
}
