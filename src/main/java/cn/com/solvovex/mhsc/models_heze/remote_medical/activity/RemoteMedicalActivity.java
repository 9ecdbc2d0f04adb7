/*
 * A form screen that collects two dates, two code-list choices, a phone number, a remark and one
 * or more pictures, then submits them in one request. A tip text is loaded when the screen opens.
 * Dates and code choices go into submitParams under each view's key as soon as they are picked.
 * Text fields and pictures are added only on submit, with pictures Base64-encoded. Pictures come
 * from the gallery or the camera through onActivityResult and accumulate in picBitmaps, which the
 * grid adapter also displays.
 */
package cn.com.solvovex.mhsc.models_heze.remote_medical.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_heze.remote_medical.adapter.UploadPicRvAdapter;
import cn.com.solvovex.mhsc.models_heze.remote_medical.bean.TsxxBean;
import cn.com.solvovex.mhsc.models_heze.remote_medical.widget.SimpleEditTextView;
import cn.com.solvovex.mhsc.models_heze.remote_medical.widget.SimpleSelectTextView;
import cn.com.solvovex.mhsc.models_taian.business_process.activity.BusinessHandleActivity;
import cn.com.solvovex.mhsc.publicentities.CodeContent;
import cn.com.solvovex.mhsc.publicentities.CodeContentCollection;
import cn.com.solvovex.mhsc.utils.BitmapUtils2;
import cn.com.solvovex.mhsc.utils.ListPopupChooser;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.taobao.weex.bridge.JSCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Tapping a select field reaches onTextClick, which opens a date picker or loads a code list.
 * Tapping a grid cell reaches onItemClick, which adds or removes a picture.
 */
public class RemoteMedicalActivity extends BaseActivity implements SimpleSelectTextView.OnTextClickListener, UploadPicRvAdapter.OnItemClickListener {


    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.sstv_baqsrq)
    SimpleSelectTextView sstvQsrq;
    @BindView(R.id.sstv_bazzrq)
    SimpleSelectTextView sstvZzrq;
    @BindView(R.id.sstv_jylb)
    SimpleSelectTextView sstvJylb;
    @BindView(R.id.sstv_ydlx)
    SimpleSelectTextView sstvYdlx;
    @BindView(R.id.setv_sjh)
    SimpleEditTextView setvSjh;
    @BindView(R.id.setv_bz)
    SimpleEditTextView setvBz;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.tv_tsxx)
    TextView tvTsxx;

    /**
     * Static, so it is shared by every instance. When it is set, it is invoked with null each time
     * an instance is destroyed.
     */
    private static JSCallback jsCallback;

    /**
     * The adapter receives this same list. Changes here followed by notifyDataSetChanged redraw
     * the grid, and the list order sets the photostr numbering.
     */
    private ArrayList<Bitmap> picBitmaps = new ArrayList<>();
    private UploadPicRvAdapter picAdapter;
    /**
     * The path of the last picked or captured picture. It is kept in the saved state because the
     * camera writes to this path while the activity may be recreated.
     */
    private String photoPath;

    /**
     * Lives as long as the activity. Earlier picks and earlier submit attempts stay in it until
     * overwritten or removed.
     */
    private HashMap<String, String> submitParams = new HashMap<>();
    /**
     * One popup is reused for both code lists. showCodeOptions replaces its items, anchor and
     * listener on every call.
     */
    private ListPopupChooser<CodeContent> codePicker;

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the path before any camera result arrives. Without this, a recreated activity
        // would decode from a null path.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        setContentView(R.layout.activity_remote_medical_hz);
        ButterKnife.bind(this);
        initViews();
        codePicker = new ListPopupChooser<>(this);
        // Runs after binding because the result is written into tvTsxx.
        loadTsxx();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (jsCallback != null) {
            jsCallback.invoke(null);
        }
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClick() {
        if (!checkForm()) {
            return;
        }
        // The phone number and remark are read only here, so the values at submit time are the
        // ones sent.
        submitParams.put(setvSjh.getKey(), setvSjh.getText());
        submitParams.put(setvBz.getKey(), setvBz.getText());
        // Pictures are keyed photostr1, photostr2, … in list order, starting at 1. Three pictures
        // give photostr1 to photostr3. Keys above that count from an earlier attempt are dropped.
        int stale = picBitmaps.size() + 1;
        // If the last attempt had 3 pictures and now there is 1, stale starts at 2. The loop
        // removes photostr2 and photostr3 and stops when photostr4 is not found.
        while (submitParams.remove("photostr" + stale) != null) {
            stale++;
        }
        for (int i = 0; i < picBitmaps.size(); i++) {
            String photoKey = "photostr" + (i + 1);
            String photoData = BitmapUtils2.bitmapToBase64(picBitmaps.get(i));
            submitParams.put(photoKey, photoData);
        }
        // On error, only a dialog is shown and the form is kept. On success, confirming the dialog
        // closes the screen.
        CommonApi.submitRemoteMedicalRecord(this, submitParams, true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                showMessage(msg, false);
            }

            @Override
            public void onSuccess(String dataJson) {
                showMessage("业务提交成功", true);
            }
        });
    }

    /*******************************************   业务逻辑   ********************************************/

    private void loadJylbOptions() {
        // The list is queried again on every tap of the field. An empty or unparseable result
        // shows an alert instead of an empty popup.
        CommonApi.queryCodeList(this, "jylb", true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String dataJson) {
                CodeContentCollection ccc = JsonBean.fromJson(dataJson, CodeContentCollection.class);
                if (ccc != null && ccc.getDs() != null && !ccc.getDs().isEmpty()) {
                    showCodeOptions(ccc.getDs(), sstvJylb);
                } else {
                    dialogAlert("获取就医类别列表失败:内容为空");
                }
            }
        });
    }

    private void loadYdlxOptions() {
        // Same flow as loadJylbOptions, but with the "snswbz" list, and the choice is stored for
        // sstvYdlx.
        CommonApi.queryCodeList(this, "snswbz", true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String dataJson) {
                CodeContentCollection ccc = JsonBean.fromJson(dataJson, CodeContentCollection.class);
                if (ccc != null && ccc.getDs() != null && !ccc.getDs().isEmpty()) {
                    showCodeOptions(ccc.getDs(), sstvYdlx);
                } else {
                    dialogAlert("获取异地类型列表失败:内容为空");
                }
            }
        });
    }

    /**
     * With finish true, the activity closes after the dialog's positive button is pressed.
     * Otherwise the dialog just closes.
     */
    private void showMessage(String msg, final boolean finish) {
        if (finish) {
            dialogAlert(msg, new DialogUtil.OnPositiveClickedListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    RemoteMedicalActivity.this.finish();
                }
            });
        } else {
            dialogAlert(msg);
        }
    }

    /**
     * A chosen item's key is shown in the field, and its value is stored in submitParams under the
     * field's own key. Choosing again overwrites the earlier value.
     */
    private void showCodeOptions(List<CodeContent> codeItems, final SimpleSelectTextView view) {
        ListPopupChooser<CodeContent> codePicker = this.codePicker;
        codePicker.setItems(codeItems);
        codePicker.setWidthWrapContent();
        codePicker.setAnchorView(view.textView);
        codePicker.setItemListener(new ItemClickListener<CodeContent>() {
            @Override
            public void onItemCLick(CodeContent codeContent, int pos) {
                view.setText(codeContent.getKey());
                submitParams.put(view.getKey(), codeContent.getValue());
            }
        });
        codePicker.show();
    }


    /*******************************************   初始化   ********************************************/

    private void initViews() {
        tvTitle.setText("异地就医备案");
        sstvQsrq.setOnTextClickListener(this);
        sstvZzrq.setOnTextClickListener(this);
        sstvJylb.setOnTextClickListener(this);
        sstvYdlx.setOnTextClickListener(this);
        initPicList();
    }

    private void initPicList() {
        rvPics.setNestedScrollingEnabled(false);
        // Pictures are laid out three per row.
        rvPics.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new UploadPicRvAdapter(this, picBitmaps);
        picAdapter.setOnItemClickListener(this);
        rvPics.setAdapter(picAdapter);
    }

    private void loadTsxx() {
        CommonApi.queryTipMessage(this, "ydjyba", true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                showMessage(msg, false);
            }

            @Override
            public void onSuccess(String dataJson) {
                TsxxBean tsxxBean = JsonBean.fromJson(dataJson, TsxxBean.class);
                // The replace turns the literal two-character sequences backslash-r and
                // backslash-n into real line breaks.
                tvTsxx.setText(tsxxBean.getMbnr().replace("\\r\\n", "\n"));
            }
        });
    }

    /*******************************************   日期选择   ********************************************/

    private void showQsrqDatePicker() {
        showDatePicker(sstvQsrq);
    }

    private void showZzrqDatePicker() {
        showDatePicker(sstvZzrq);
    }

    /**
     * Opens at today's date. The picked date is shown as yyyy-MM-dd and stored without the dashes
     * as yyyyMMdd.
     */
    private void showDatePicker(final SimpleSelectTextView view) {
        DatePickerDialog dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month is zero-based. A monthOfYear of 2 becomes 3 and is padded to
                // "03", and a day of 5 becomes "05".
                ++monthOfYear;
                String monthStr = null;
                if (monthOfYear < 10) {
                    monthStr = "0" + monthOfYear;
                } else {
                    monthStr = monthOfYear + "";
                }
                String dayOfMonthStr = null;
                if (dayOfMonth < 10) {
                    dayOfMonthStr = "0" + dayOfMonth;
                } else {
                    dayOfMonthStr = dayOfMonth + "";
                }
                String date = year + "-" + monthStr + "-" + dayOfMonthStr;
                view.setText(date);
                // Reads the formatted text back from the view, so the stored value always matches
                // what is shown.
                submitParams.put(view.getKey(), view.getText().replace("-",""));
            }
        },
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        );
        dpd.show(getSupportFragmentManager(), "DatePicker");
    }

    /********************************************   图片选择   ************************************************/

    private void showPicSourceDialog() {
        // The positive button opens the gallery and the negative button opens the camera. Each
        // asks for its permissions before launching.
        DialogUtil.showDialog(this, "请选择", "请选择上传方式", "相册", "拍照", new DialogUtil.OnPositiveClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RxPermissions rxPermissions = new RxPermissions(context);
                // The gallery needs only the storage permission. Its result comes back with
                // request code 0.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    Intent intent = new Intent(Intent.ACTION_PICK);
                                    // 开启Pictures画面Type设定为image
                                    intent.setType("image/*");
                                    // 取得图片后，回到onActivityResult方法
                                    startActivityForResult(intent, 0);
                                } else {
                                    ToastUtils2.showShortToast("请在设置中开启读写权限,否则无法使用此功能");
                                }
                            }
                        });
            }
        }, new DialogUtil.OnNegativeClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RxPermissions rxPermissions = new RxPermissions(context);
                // RxPermissions emits one Boolean that is true only when both permissions are
                // granted.
                rxPermissions.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                                            + "/medical_heze/";
                                    // photoPath is set before launch so onActivityResult knows
                                    // where the camera wrote. The file name is the same for every
                                    // capture, so each photo overwrites the last file, while
                                    // bitmaps already decoded stay in memory.
                                    photoPath = path + "picture.jpg";
                                    File dir = new File(path);
                                    if (!dir.exists()) {
                                        // mkdir creates only the final directory, directly under
                                        // the external storage root.
                                        dir.mkdir();
                                    }
                                    File picturefile = new File(path,
                                            "picture" + ".jpg");
                                    Uri uri;
                                    // From API 24 on, passing a file URI to another app throws
                                    // FileUriExposedException, so a content URI from FileProvider
                                    // is used. Its authority must match a provider declared under
                                    // package name plus ".fileprovider".
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        uri = FileProvider.getUriForFile(RemoteMedicalActivity.this.context,
                                                getPackageName() + ".fileprovider", picturefile);
                                    } else {
                                        uri = Uri.fromFile(picturefile);
                                    }
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                    startActivityForResult(intent, 1);
                                } else {
                                    ToastUtils2.showShortToast("请在设置中开启权限,否则无法使用此功能");
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // The position one past the last picture acts as the add cell. With 2 pictures, position 2
        // opens the source dialog, and position 0 or 1 removes that picture.
        if (position == picBitmaps.size()) {
            showPicSourceDialog();
        } else {
            picBitmaps.remove(position);
            picAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so nothing is added.
        if (resultCode == RESULT_OK) {
            Bitmap bitmap = null;
            if (requestCode == 0) {
                // Resolves the gallery URI to a file path through the DATA column. If the row or
                // the column is missing, path stays null and nothing is added.
                Uri uri = data.getData();
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(uri, filePathColumns, null, null, null);
                String path = null;
                if (c != null) {
                    try {
                        // The cursor is closed in finally, so it is released even when reading the
                        // column throws.
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(filePathColumns[0]);
                            path = c.getString(columnIndex);
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    } finally {
                        // 关闭游标
                        c.close();
                    }
                }
                if (path == null) {
                    return;
                }
                photoPath = path;
                try {
                    // A decode failure leaves bitmap null, so the picture is skipped without any
                    // message.
                    bitmap = BusinessHandleActivity.getBitmapFromPath(photoPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 1) {
                try {
                    // Decodes the file the camera wrote to photoPath, whether set just before
                    // launch or restored from saved state.
                    bitmap = BusinessHandleActivity.getBitmapFromPath(photoPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bitmap != null) {
                picBitmaps.add(bitmap);
                picAdapter.notifyDataSetChanged();
            }
        }
    }

    /*******************************************   校验   ********************************************/

    private boolean checkForm() {
        // Checks run in field order, and the first failure shows a toast and stops. The remark is
        // not required, and at least one picture is.
        if (!sstvQsrq.isValid()) {
            ToastUtils2.showShortToastInContext(this, "请选择备案起始日期");
            return false;
        }
        if (!sstvZzrq.isValid()) {
            ToastUtils2.showShortToastInContext(this, "请选择备案终止日期");
            return false;
        }
        if (!sstvJylb.isValid()) {
            ToastUtils2.showShortToastInContext(this, "请选择就医类别");
            return false;
        }
        if (!sstvYdlx.isValid()) {
            ToastUtils2.showShortToastInContext(this, "请选择异地类型");
            return false;
        }
        if (!setvSjh.isValid()) {
            ToastUtils2.showShortToastInContext(this, "请填写手机号");
            return false;
        }
        if (picBitmaps.size() == 0) {
            ToastUtils2.showShortToastInContext(this, "请添加图片");
            return false;
        }
        return true;
    }

    @Override
    public void onTextClick(View v) {
        // Routes by view id. The two date fields open a date picker, and the two code fields query
        // their lists.
        switch (v.getId()) {
            case R.id.sstv_baqsrq:
                showQsrqDatePicker();
                break;
            case R.id.sstv_bazzrq:
                showZzrqDatePicker();
                break;
            case R.id.sstv_jylb:
                loadJylbOptions();
                break;
            case R.id.sstv_ydlx:
                loadYdlxOptions();
                break;
        }
    }
}
