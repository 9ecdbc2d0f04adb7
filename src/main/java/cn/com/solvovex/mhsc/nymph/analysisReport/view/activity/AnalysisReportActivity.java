/*
 * Shows one medical report, either a lab test report or an examination report, fetched through
 * ReportRequest with ids read from the launching intent. onCreate parses the "para" JSON and uses
 * the "evtId" extra to choose the request, and the success callback hands the parsed reply to
 * bindReport, which switches on its "type" field. PDF and PNG replies arrive as Base64 text; a new
 * thread decodes them, writes them to fixed files in the cache directory, then posts a message to
 * the handler, which displays the file on the UI thread. Other replies fill text views and a table
 * directly, and setContentVisibility is always called with at most one of four content panes
 * visible.
 */
package cn.com.solvovex.mhsc.nymph.analysisReport.view.activity;

import Decoder.BASE64Decoder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.network.request.report.ReportRequest;
import cn.com.solvovex.mhsc.nymph.analysisReport.models.ReportModel;
import cn.com.solvovex.mhsc.nymph.analysisReport.view.adapter.ReportAdapter;
import cn.com.solvovex.mhsc.nymph.analysisReport.view.customview.ViewArea;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.RecycleViewDivider;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 功能说明：检验报告
 */

public class AnalysisReportActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener {
    private String TAG = "Debug_" + AnalysisReportActivity.class.getSimpleName();

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    /**
     * These five views are the content panes: llNodata holds the empty or error message, pdfShow
     * the PDF, llShow the PNG viewer, svInspectShow the lab report and llTestShow the examination
     * report, as chosen through setContentVisibility.
     */
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.pdf_show)
    PDFView pdfShow;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.sv_inspect_show)
    NestedScrollView svInspectShow;
    @BindView(R.id.ll_test_show)
    LinearLayout llTestShow;

    /**
     * Lab report header fields, filled by bindNormalReport; tvDeptName is the exception and is
     * filled by bindPacsReport.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_check_date)
    TextView tvCheckDate;
    @BindView(R.id.tv_check_purpose)
    TextView tvCheckPurpose;
    @BindView(R.id.tv_rep_doc_name)
    TextView tvRepDocName;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_apply_doc_name)
    TextView tvApplyDocName;
    @BindView(R.id.tv_check_doc_name)
    TextView tvCheckDocName;
    /**
     * Its text must contain the two characters 密码, which onCreate paints white.
     */
    @BindView(R.id.tv_result_label)
    TextView tvResultLabel;
    /**
     * Rows for rvTable: a header row followed by one row per reportcontent item; onCreate passes
     * this list to the adapter, and bindNormalReport appends to it.
     */
    private ArrayList<ReportModel> reportModels;
    private ReportAdapter reportAdapter;
    @BindView(R.id.tv_check_dept)
    TextView tvCheckDept;
    /**
     * Examination report fields, filled only by bindPacsReport.
     */
    @BindView(R.id.tv_pacs_name)
    TextView tvPacsName;
    @BindView(R.id.tv_report_name)
    TextView tvReportName;
    @BindView(R.id.tv_pacs_check_date)
    TextView tvPacsCheckDate;
    @BindView(R.id.tv_pacs_verify_doc_name)
    TextView tvPacsVerifyDocName;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_impression)
    TextView tvImpression;
    @BindView(R.id.tv_pacs_rep_doc_name)
    TextView tvPacsRepDocName;
    @BindView(R.id.tv_send_doc_name)
    TextView tvSendDocName;
    /**
     * Holds the page heading, which onCreate sets to the lab or the examination title depending on
     * evtId.
     */
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    /**
     * Shows the message passed to showErrorMessage, and keeps its old text when that message is
     * empty or null.
     */
    @BindView(R.id.tv_err)
    TextView tvErr;
    @BindView(R.id.rv_table)
    RecyclerView rvTable;
    /**
     * Carries flag=1 back to the caller; onCreate sets it as the result before any request starts,
     * so the caller receives result code 1 when the activity finishes.
     */
    private Intent resultIntent;
    private ReportRequest reportRequest;
    /**
     * Fixed cache-file paths, so each new report overwrites the file written for the previous one.
     */
    private String pdfPath;
    private String pngPath;
    /**
     * Base64 text from the reply, kept in fields so the PdfSaveTask and PngSaveTask runnables can
     * read it on their own threads.
     */
    String pdfData;
    private String pngData;
    /**
     * The decoded, unrotated PNG, kept in a field so onDestroy can recycle it.
     */
    private Bitmap pngBitmap;
    /**
     * Created during construction on the main thread, so handleMessage runs on the UI thread and
     * may touch views; worker threads use it to report a finished file write, with what=1 for the
     * PDF and what=2 for the PNG.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //pdf文件数据保存成功
                    setContentVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE);
                    File pdfFile = new File(pdfPath);
                    // Loads the file written by savePdf, starting at page 0, with this activity as
                    // the page-change and load-complete listener; both callbacks are empty.
                    pdfShow.fromFile(pdfFile)
                            .defaultPage(0)
                            .onPageChange(AnalysisReportActivity.this)
                            .enableAnnotationRendering(true)
                            .onLoad(AnalysisReportActivity.this)
                            .load();
                    break;
                // For what=2, showPngImage decodes the saved file and adds the viewer.
                case 2:
                    // png文件数据保存成功
                    showPngImage(pngPath);
                    break;
            }
        }
    };

    /**
     * Views are bound and the table prepared before the request is sent, because the request's
     * callback writes into those views and that list.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis_report);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivMenu.setVisibility(View.GONE);
        // Hides all four panes and the empty view; the empty view is shown again a few steps
        // later, so the no-data pane stays visible until a reply arrives.
        setContentVisibility(View.GONE, View.GONE, View.GONE, View.GONE);
        reportModels = new ArrayList<>();
        reportAdapter = new ReportAdapter(reportModels);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置智能测量
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvTable.setLayoutManager(linearLayoutManager);
        //设置ScrollView滚动时相应滑动
        rvTable.setNestedScrollingEnabled(false);
        rvTable.setHasFixedSize(true);
        rvTable.setAdapter(reportAdapter);


        // Both files live in the app cache directory under fixed names: savePdf and savePng write
        // there, and the handler reads from the same paths.
        pdfPath = new File(getCacheDir(), "report.pdf").getAbsolutePath();
        pngPath = new File(getCacheDir(), "report.png").getAbsolutePath();


        llNodata.setVisibility(View.VISIBLE);

        RecycleViewDivider recycleDivider = new RecycleViewDivider(AnalysisReportActivity.this, R.color.bg_eaeff2, 2);
        rvTable.addItemDecoration(recycleDivider);

        reportRequest = new ReportRequest(this);

        // "para" is a JSON object carrying objectid, prid and bee_hosp_id, while evid and evtId
        // are plain strings; evtId equal to "analysisReport" selects the lab report, and any other
        // value, including null, selects the examination report.
        String para = getIntent().getStringExtra("para");
        String evid = getIntent().getStringExtra("evid");
        String evtId = getIntent().getStringExtra("evtId");
        resultIntent = new Intent();
        resultIntent.putExtra("flag", 1);
        svInspectShow.setSmoothScrollingEnabled(true);
        setResult(1, resultIntent);
        tvLeft.setText(AppPreferences.getHospShort());
        tvLeft.setVisibility(View.VISIBLE);
        tvMenu.setText(AppPreferences.getCurrentName());
        tvMenu.setCompoundDrawables(null, null, null, null);
        tvMenu.setVisibility(View.VISIBLE);

        // Colours the two characters of 密码 white by spanning index to index+2; for a label such as
        // "输入密码", index would be 2 and the span would cover positions 2 to 4.
        String str = tvResultLabel.getText().toString();
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        int index = str.indexOf("密码");
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)), index, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvResultLabel.setText(style);
        try {
            // If parsing throws, the catch below only prints the trace, so no request is sent and
            // the empty view stays on screen.
            DataObject paraObj = DataObject.parseJSON(para);

            // String concatenation turns a null value into the text "null", so the ids passed on
            // are never null.
            String objectid = paraObj.get("objectid") + "";
            String prid = paraObj.get("prid") + "";
            String hospId = paraObj.get("bee_hosp_id") + "";
            // Lab reports are requested by objectid as the barcode; examination reports are
            // requested by objectid as the examination number, with evid and prid passed as the
            // encrypt and randNum arguments.
            if ("analysisReport".equals(evtId)) {
                tvHospName.setText("检验报告");
                loadAnalysisReport(hospId, objectid, evid, prid);
            } else {
                tvHospName.setText("检查报告");
                loadInspectReport(hospId, objectid, evid, prid);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Frees the pixel memory of the decoded PNG if one was decoded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (pngBitmap != null) {
                pngBitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取检验报告
     */
    private void loadAnalysisReport(String hospId, String barcodeno, String evid, String prid) {
        // The reply is parsed and bound with pacs=false, so an "other" reply fills the lab pane
        // and table; an exception while parsing or binding is only printed. onError shows the
        // server's error text in the empty view, and onCancel does nothing.
        reportRequest.requestAnalysisReport(hospId, barcodeno, evid, prid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String response_result) {
                try {
                    DataObject dataObject = DataObject.parseJSON(response_result);
                    bindReport(dataObject, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response) {
                showErrorMessage(response.getErrortext());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 查看检查报告
     */
    private void loadInspectReport(String hospId, String examinationno, String encrypt, String randNum) {
        // Same flow as loadAnalysisReport, but binding with pacs=true, so an "other" reply fills
        // the examination pane.
        reportRequest.requestInspectReport(hospId, examinationno, encrypt, randNum, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String response_result) {
                try {
                    DataObject dataObject = DataObject.parseJSON(response_result);

                    bindReport(dataObject, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response) {
                showErrorMessage(response.getErrortext());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Required by the PDFView listeners registered in the handler; no action is taken on load or
     * on page change.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    /**
     * Runs on the UI thread from the handler after savePng has finished writing the file.
     */
    private void showPngImage(String pngPath) {
        pngBitmap = null;
        pngBitmap = BitmapFactory.decodeFile(pngPath);
        Matrix matrix = new Matrix();
        // Only width greater than height triggers rotation, so a square image keeps the identity
        // matrix. Rotated about its centre, the image is turned by createBitmap into a bitmap with
        // the rotated bounds, so an 800x600 image becomes 600x800.
        if (pngBitmap.getWidth() > pngBitmap.getHeight()) {
            matrix.postRotate(90f, pngBitmap.getWidth() / 2, pngBitmap.getHeight() / 2);
        }
        Bitmap bitmap = Bitmap.createBitmap(pngBitmap, 0, 0, pngBitmap.getWidth(), pngBitmap.getHeight(),
                matrix, true);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Each call adds another ViewArea to llShow at full size without removing earlier ones,
        // then shows only the PNG pane.
        ViewArea mView = new ViewArea(this, bitmap);
        llShow.addView(mView, params);
        setContentVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE);
    }

    /**
     *   pdf   png   普通      pacs
     */
    private void setContentVisibility(int pdfVisible, int pngVisible, int normalVisible, int pacsVisible) {
        // The empty view is hidden on every call, so passing View.GONE for all four leaves the
        // screen blank; the arguments are in the order pdf, png, lab, examination.
        llNodata.setVisibility(View.GONE);
        pdfShow.setVisibility(pdfVisible);
        llShow.setVisibility(pngVisible);
        svInspectShow.setVisibility(normalVisible);
        llTestShow.setVisibility(pacsVisible);
    }

    /**
     * Posted to the UI thread because savePdf and savePng call this from worker threads. It hides
     * only pdfShow and shows the empty view, and the other panes keep their visibility.
     */
    private void showErrorMessage(final String errInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pdfShow.setVisibility(View.GONE);
                llNodata.setVisibility(View.VISIBLE);
                if (!StringUtils2.isEmptyOrNull(errInfo)) {
                    tvErr.setText(errInfo);
                }
            }
        });
    }

    /**
     * Runs on a PdfSaveTask thread. Decodes the whole Base64 string into memory, copies it to
     * pdfPath in 1024-byte chunks, and posts what=1 only after the flush, so the handler never
     * loads a partly written file. An IOException shows 解析异常 in the empty view instead.
     */
    private void savePdf(String pdfStringToBase64) {
        BASE64Decoder decoder = new BASE64Decoder();
        FileOutputStream outputStream = null;
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        try {
            byte[] bfile = decoder.decodeBuffer(pdfStringToBase64);
            //数据读到内存ByteArrayInputStream的buf中
            ByteArrayInputStream inputOPDF = new ByteArrayInputStream(bfile);
            //缓冲输入流，提高读取速度
            bis = new BufferedInputStream(inputOPDF);
            //创建 file 保存到本地
            File pdfFile = new File(pdfPath);
            // A file left by an earlier report is reused; opening the output stream below
            // truncates it before writing.
            if (!pdfFile.exists()) {
                pdfFile.createNewFile();
            }
            //创建文件输出流
            outputStream = new FileOutputStream(pdfFile);
            //创建缓冲输出流
            bos = new BufferedOutputStream(outputStream);
            //定义长度，每次读1024字节到缓冲输出流中
            byte[] buffer = new byte[1024];
            // read returns -1 once the byte array is used up, and each pass writes only the len
            // bytes actually read, so a final partial chunk of 300 bytes writes 300, not 1024.
            int len = bis.read(buffer);
            //len != -1表示没有读完
            while (len != -1) {
                //长度为len的buffer写到bos中
                bos.write(buffer, 0, len);
                len = bis.read(buffer);
            }
            bos.flush();

            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        } catch (IOException e) {
            e.printStackTrace();
            showErrorMessage("解析异常");
        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                showErrorMessage("解析异常");
            }
        }
    }

    /**
     * Runnables for the worker threads started by bindReport; each reads the data field that
     * bindReport set just before starting the thread.
     */
    private class PngSaveTask implements Runnable {
        @Override
        public void run() {
            savePng(pngData);
        }
    }

    private class PdfSaveTask implements Runnable {
        @Override
        public void run() {
            savePdf(pdfData);
        }
    }

    /**
     * Follows savePdf step by step for the PNG: decodes pngData, writes it to pngPath in 1024-byte
     * chunks, and posts what=2 after the flush so showPngImage runs on the UI thread.
     */
    private void savePng(String pngData) {

        BASE64Decoder decoder = new BASE64Decoder();
        FileOutputStream outputStream = null;
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        try {
            byte[] b = decoder.decodeBuffer(pngData);
            for (int i = 0; i < b.length; ++i) {
                if (b[i] < 0) {
                    b[i] += 256;
                }
            }

            //数据读到内存ByteArrayInputStream的buf中
            ByteArrayInputStream inputOPDF = new ByteArrayInputStream(b);
            //缓冲输入流，提高读取速度
            bis = new BufferedInputStream(inputOPDF);
            //创建 file 保存到本地
            File file = new File(pngPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            outputStream = new FileOutputStream(file);
            bos = new BufferedOutputStream(outputStream);
            //定义长度，每次读1024字节到缓冲输出流中
            byte[] buffer = new byte[1024];
            int len = bis.read(buffer);
            //len != -1表示没有读完
            while (len != -1) {
                //长度为len的buffer写到bos中
                bos.write(buffer, 0, len);
                len = bis.read(buffer);
            }
            bos.flush();

            Message message = new Message();
            message.what = 2;
            handler.sendMessage(message);

        } catch (IOException e) {
            e.printStackTrace();
            showErrorMessage("解析异常");
        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                showErrorMessage("解析异常");
            }
        }

    }


    /**
     * "pdf" and "png" start a save thread when the matching field is non-empty and otherwise show
     * 暂无数据; "other" binds text directly, with pacs choosing the pane; any other type hides every
     * pane and the empty view. A null type makes the string switch throw, which the callers catch
     * and print.
     */
    private void bindReport(DataObject dataObject, boolean pacs) throws Exception {
        String type = dataObject.getString("type");//pdf  png  other
        switch (type) {
            case "pdf":
                pdfData = dataObject.getString("pdf");
                if (StringUtils2.isEmptyOrNull(pdfData)) {
                    showErrorMessage("暂无数据");
                } else {
                    // Decoding and the file write happen off the calling thread; the view switches
                    // when the handler receives what=1.
                    new Thread(new PdfSaveTask()).start();
                }
                break;
            case "png":
                pngData = dataObject.getString("png");
                if (StringUtils2.isEmptyOrNull(pngData)) {
                    showErrorMessage("暂无数据");
                } else {
                    new Thread(new PngSaveTask()).start();
                }
                break;
            case "other":
                // pacs is false when called from loadAnalysisReport and true when called from
                // loadInspectReport.
                if (!pacs) {
                    setContentVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE);
                    bindNormalReport(dataObject);
                } else {
                    setContentVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE);
                    bindPacsReport(dataObject);
                }

                break;
            default:
                setContentVisibility(View.GONE, View.GONE, View.GONE, View.GONE);
                break;
        }
    }

    /**
     * Fills the lab header, reformats its two dates, then appends the result table rows from the
     * reportcontent array.
     */
    private void bindNormalReport(DataObject jsonObj) throws Exception {
        //姓名
        String name;
        //科室名称
        String deptname;
        //检查日期
        String checkdate;
        //检查目的
        String checkpurpose;
        //报告医生姓名
        String repdocname;
        //报告时间
        String reporttime;
        //申请医生
        String applydocname;
        //审核医生姓名
        String verifydocname;
        //报告内容数组
        ArrayList<DataObject> reportcontent;
        //单位
        String unit;
        //参考值
        String valuerange;
        //值
        String value;
        //项目英文名称
        String itemenname;
        //项目名称
        String itemname;

        repdocname = jsonObj.getString("repdocname");
        applydocname = jsonObj.getString("applydocname");
        reporttime = jsonObj.getString("reporttime");
        checkdate = jsonObj.getString("checkdate");
        name = jsonObj.getString("name");
        verifydocname = jsonObj.getString("verifydocname");
        checkpurpose = jsonObj.getString("checkpurpose");
        deptname = jsonObj.getString("deptname");

        tvName.setText(name);
        tvCheckDept.setText(deptname);
        // Only the separators change, from yyyy-MM-dd to yyyy.MM.dd; reporttime also drops its
        // seconds, so 14:30:05 becomes 14:30.
        checkdate = AppDateUtils.convertDateFormat(checkdate, "yyyy-MM-dd", "yyyy.MM.dd");
        tvCheckDate.setText(checkdate);
        tvRepDocName.setText(repdocname);
        tvApplyDocName.setText(applydocname);
        tvCheckPurpose.setText(checkpurpose);
        reporttime = AppDateUtils.convertDateFormat(reporttime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm");
        tvReportTime.setText(reporttime);
        tvCheckDocName.setText(verifydocname);

        reportcontent = jsonObj.getDataStore("reportcontent");


        // With a null or empty reportcontent nothing is added, not even the header row.
        if (reportcontent != null && reportcontent.size() > 0) {

            // The first row holds the column captions 项目, 单位, 参考值 and 结果, with blank arrow and
            // English-name values.
            ReportModel titleReportModel = new ReportModel();
            titleReportModel.setArrowStatus("");
            titleReportModel.setItemEnName("");
            titleReportModel.setItemName("项目");
            titleReportModel.setUnit("单位");
            titleReportModel.setValuRange("参考值");
            titleReportModel.setValue("结果");
            reportModels.add(titleReportModel);

            for (int i = 0; i < reportcontent.size(); i++) {
                DataObject data = reportcontent.get(i);
                unit = data.getString("unit");
                // valuerange and value are read with get plus "" rather than getString, so
                // whatever object get returns is turned into text by concatenation, and a null
                // becomes "null".
                valuerange = data.get("valuerange") + "";
                value = data.get("value") + "";
                itemenname = data.getString("itemenname");
                itemname = data.getString("itemname");
                String arrowStatus = data.getString("arrowstatus");
                ReportModel reportModel = new ReportModel();
                reportModel.setArrowStatus(arrowStatus);
                reportModel.setItemEnName(itemenname);
                reportModel.setItemName(itemname);
                reportModel.setUnit(unit);
                reportModel.setValuRange(valuerange);
                reportModel.setValue(value);
                reportModels.add(reportModel);
            }

        }

        // Called after the rows are appended, and also when none were added.
        reportAdapter.notifyDataSetChanged();

    }

    /**
     * Copies nine string fields into the examination pane; unlike bindNormalReport, it shows
     * reporttime as received without reformatting and builds no table.
     */
    private void bindPacsReport(DataObject jsonObj) throws Exception {
        String verifydocname;    // 审核医生（授权医生）
        String deptname;    // 检查科室
        String description;    // 描述
        String repdocname;    // 报告医生（报告医生）
        String reporttime;    // 报告时间（检查时间）
        String name;    // 姓名
        String impression;    // 提示
        String senddocname;    // 送检科室
        String reportname;    // 报告名称（检查名称）

        verifydocname = jsonObj.getString("verifydocname");
        deptname = jsonObj.getString("deptname");
        description = jsonObj.getString("description");
        repdocname = jsonObj.getString("repdocname");
        reporttime = jsonObj.getString("reporttime");
        name = jsonObj.getString("name");
        impression = jsonObj.getString("impression");
        senddocname = jsonObj.getString("senddocname");
        reportname = jsonObj.getString("reportname");

        tvPacsName.setText(name);
        tvPacsCheckDate.setText(reporttime);
        tvReportName.setText(reportname);
        tvDeptName.setText(deptname);
        tvPacsVerifyDocName.setText(verifydocname);
        tvDescription.setText(description);
        tvImpression.setText(impression);
        tvPacsRepDocName.setText(repdocname);
        tvSendDocName.setText(senddocname);
    }
}
