/*
 * Shows the user's personal benefit PDF for one year at a time, lets the user step between years,
 * and lets the user share the document shown. onCreate binds the views, sets the title from the
 * intent and loads the current year. The left and right arrows move selectedYear between minYear
 * and maxYear and call loadPdf again. A successful load stores the decoded bytes in pdfData, and
 * the share label writes those bytes to a file and sends them with an ACTION_SEND intent. Sharing
 * happens only after the storage write permission is granted.
 */
package cn.com.solvovex.mhsc.models_zibo.personal_benefit;

import Decoder.BASE64Decoder;
import Decoder.CharacterDecoder;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.FileUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PersonalBenefitPdfViewerActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.pdfView_Bacchus)
    PDFView pdfView;
    @BindView(R.id.label_toolbar_center)
    TextView tv_title;
    @BindView(R.id.tv_toolbar_right)
    TextView tv_toolbar_right;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_left)
    ImageView leftIv;
    @BindView(R.id.iv_right)
    ImageView rightIv;
    @BindView(R.id.tv_year)
    TextView yearTv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    /**
     * Read once when the activity object is built, from the device clock, so a session left open
     * across New Year keeps the old year.
     */
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * The year sent to the server as "nd". The arrow handlers check the bounds before changing it,
     * so it stays within minYear..maxYear.
     */
    public int selectedYear = currentYear;
    /**
     * Equal to currentYear, so the right arrow can never go past the present year.
     */
    private int maxYear = currentYear;
    private int minYear = 1990;
    private String pdfTitle;
    /**
     * Decoded bytes of the last rendered PDF. It starts null, and it is set back to null when a
     * response has an empty string or can't be parsed. sharePdf does nothing while it is null.
     */
    private byte[] pdfData;


    /**
     * Sends the stored id card number, the user id and selectedYear as "sfzhm", "userid" and "nd",
     * then renders the reply in the callback. Every year change and onCreate go through here.
     */
    private void loadPdf() {
        Map<String, String> params = new HashMap<>();
        String sfzhm = UserLoginStore.getInstance().getIdcard();
        String userId = UserLoginStore.getInstance().getUserId();
        params.put("sfzhm", sfzhm);
        params.put("userid", userId);
        params.put("nd", "" + selectedYear);
        CommonApi.fetchPersonalBenefit(context, params, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                ToastUtils2.showShortToast(message);
                // Loads from a null Uri in place of the current document, then shows the no-data
                // label. The two failure paths in onSuccess do the same.
                pdfView.fromUri(null).load();
                tvNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String response) {
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    // getString throws when "printhtmlpdf" is absent, so a reply without that key
                    // ends in the catch branch.
                    String base64String = object.getString("printhtmlpdf");
                    CharacterDecoder decoder = new BASE64Decoder();
                    pdfData = decoder.decodeBuffer(base64String);
                    // Only a non-empty string is rendered. An empty one goes to the branch that
                    // clears pdfData and shows the no-data label.
                    if (!StringUtils2.isEmptyOrNull(base64String)) {
                        tvNodata.setVisibility(View.GONE);
                        pdfView.fromBytes(pdfData)
                                .enableDoubletap(true)
                                .enableAnnotationRendering(true)
                                .enableDoubletap(true).load();
                    } else {
                        pdfData = null;
                        pdfView.fromUri(null).load();
                        tvNodata.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    pdfData = null;
                    pdfView.fromUri(null).load();
                    tvNodata.setVisibility(View.VISIBLE);
                }

            }

        });

    }

    /**
     * The file name is pdfTitle followed by the current milliseconds. For example, at 123456 ms a
     * title T gives T123456.pdf in the PDF directory, so repeated shares never overwrite each
     * other.
     */
    private void sharePdf() {
        if (pdfData != null) {
            String filename = FileUtils.getPdfDir() + "/" + pdfTitle + System.currentTimeMillis() + ".pdf";
            FileUtils.writeBytesToFile(pdfData, filename);
            final Intent shareInte = new Intent();
            shareInte.setAction(Intent.ACTION_SEND);
            shareInte.setType("application/pdf");
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filename));
            } else {
                uri = Uri.fromFile(new File(filename));
            }
            shareInte.setDataAndType(uri, "application/pdf");
            shareInte.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(shareInte);
        }
    }

    /**
     * The pre-decrement changes selectedYear before it is shown and loaded. For example, from 1991
     * one click shows and loads 1990, and further clicks do nothing.
     */
    @OnClick(R.id.iv_left)
    public void leftClick() {
        if (selectedYear > minYear) {
            yearTv.setText("" + (--selectedYear));
            loadPdf();
        }
    }

    /**
     * Mirrors leftClick but stops at maxYear. At the current year the click is ignored.
     */
    @OnClick(R.id.iv_right)
    public void rightClick() {
        if (selectedYear < maxYear) {
            yearTv.setText("" + ++selectedYear);
            loadPdf();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_right:
                RxPermissions rxPermission = new RxPermissions(context);
                // sharePdf writes a file, so it runs only when this permission is granted. If the
                // permission is refused, nothing happens.
                rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    sharePdf();
                                }
                            }
                        });
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * ButterKnife.bind must come before any view access. loadPdf is called last, after the year
     * text and title are in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_benefit);
        ButterKnife.bind(this);
        // Because maxYear starts as currentYear, this always evaluates to currentYear.
        selectedYear = Math.min(currentYear, maxYear);
        yearTv.setText("" + selectedYear);
        tv_toolbar_right.setVisibility(View.VISIBLE);
        tv_toolbar_right.setText("分享");
        iv_back.setOnClickListener(this);
        tv_toolbar_right.setOnClickListener(this);
        // The title shown in the toolbar, with a fixed default when the extra is missing or empty.
        // It is also the prefix of every shared file name.
        pdfTitle = getIntent().getStringExtra("title");
        if (StringUtils2.isEmptyOrNull(pdfTitle))
            pdfTitle = "个人权益清单";
        tv_title.setText(pdfTitle);
        loadPdf();
    }
}
