/*
 * Builds a form from the server's item list and either submits it or, when opened on an existing
 * record, only shows it and offers withdrawal. loadDetail fetches the items, sorts them and turns
 * each into a module chosen by its xxlx. Each module is registered in the class-level registry
 * that BaseViewModule keeps, and onCreate clears that registry first. Select and picture items
 * leave the screen and report back through onActivityResult, which finds the target module again
 * via pendingXxbh. Submitting runs validateAll and then saveAll, and only the save-completed
 * callback posts the collected values and pictures.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_taian.business_process.bean.BusinessDetailBean;
import cn.com.solvovex.mhsc.models_taian.business_process.bean.BusinessDetailListBean;
import cn.com.solvovex.mhsc.models_taian.business_process.model.BaseViewModule;
import cn.com.solvovex.mhsc.models_taian.business_process.model.BusinessDateData;
import cn.com.solvovex.mhsc.models_taian.business_process.model.BusinessDateModule;
import cn.com.solvovex.mhsc.models_taian.business_process.model.BusinessInputData;
import cn.com.solvovex.mhsc.models_taian.business_process.model.BusinessInputModule;
import cn.com.solvovex.mhsc.models_taian.business_process.model.BusinessPictureData;
import cn.com.solvovex.mhsc.models_taian.business_process.model.BusinessPictureModule;
import cn.com.solvovex.mhsc.models_taian.business_process.model.BusinessSelectData;
import cn.com.solvovex.mhsc.models_taian.business_process.model.BusinessSelectModule;
import cn.com.solvovex.mhsc.models_taian.business_process.model.ViewData;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 办理一项业务（mode 1：按业务编号取事项表单填写并提交）或查看已办理的业务（mode 2：按业务流水号取
 * 已填的内容，只显示，可撤销）。表单的每一项是一个BaseViewModule：xxlx 1输入、2选择、3日期、4图片。
 */
public class BusinessHandleActivity extends BaseActivity {

    /**
     * Mode 1 fills in a new application. Any other value views a submitted one: withdraw is shown,
     * submit is hidden, and the detail is fetched by ywlsh.
     */
    private static final int MODE_HANDLE = 1;
    /**
     * These request codes let onActivityResult tell a returned choice from a picked image.
     */
    private static final int REQUEST_SELECT = 100;
    private static final int REQUEST_PICTURE = 200;
    /** 图片的长边最多解码到的像素数 */
    private static final int MAX_PICTURE_SIDE = 1280;

    ImageView ivDelete;
    ImageView ivBack;
    TextView tvTitle;
    LinearLayout llParent;
    Button btnSubmit;

    /**
     * Sent as ywbh on submit and as ywlsh on withdrawal, so it must be the id that matches mode.
     */
    private String businessId;
    private int mode;
    /** 正在选择或添加图片的事项编号 */
    private String pendingXxbh;

    /**
     * id是mode 1时的业务编号ywbh、mode 2时的业务流水号ywlsh；state是已办理业务的办理状态
     */
    public static void start(Context context, String businessName, String id, int mode, String state) {
        Intent intent = new Intent(context, BusinessHandleActivity.class);
        intent.putExtra("ywmc", businessName);
        intent.putExtra("id", id);
        intent.putExtra("mode", mode);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }

    /**
     * 从文件解码图片：长边超过MAX_PICTURE_SIDE时按2的倍数缩小，再按EXIF方向转正
     */
    public static Bitmap getBitmapFromPath(String path) throws IOException {
        // Decodes in two passes. The first, with inJustDecodeBounds, only reads the size, so the
        // scale can be chosen without allocating pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the long side fits. For 4000x3000: 4000/1 and 4000/2=2000
        // are both above 1280, then 4000/4=1000 fits, so it stops at 4 and decodes about 1000x750.
        // If the size could not be read, the long side is not positive, the loop does not run, and
        // the null check below reports the failure.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_PICTURE_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("无法读取图片：" + path);
        }
        // Only the three pure rotations are handled. Any other EXIF orientation, including a
        // missing tag, leaves the image as decoded.
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // A new bitmap is built through the matrix; for 90 and 270 degrees its width and
            // height are swapped.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_handle);
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("ywmc"));
        businessId = getIntent().getStringExtra("id");
        mode = getIntent().getIntExtra("mode", MODE_HANDLE);
        // Visibility follows mode, so a viewed record offers withdrawal and a new one offers
        // submission.
        ivDelete.setVisibility(mode == MODE_HANDLE ? View.GONE : View.VISIBLE);
        btnSubmit.setVisibility(mode == MODE_HANDLE ? View.VISIBLE : View.GONE);
        // The module registry is shared at class level, so it is cleared before loading; otherwise
        // modules left from an earlier form would stay registered alongside the new ones.
        BaseViewModule.clearModules();
        BaseViewModule.initDefaults();
        loadDetail();
    }

    private void request(String path, Map<String, String> params, SimpleDealListener listener) {
        // Every call posts to BaseApplication.apiRoot plus the relative path, through the request
        // manager tied to this activity.
        HttpRequestManager.getInstanceForActivity(this).post(BaseApplication.apiRoot + path, params, listener);
    }

    private void loadDetail() {
        Map<String, String> params = new HashMap<>();
        // The lookup key depends on mode: a form template by ywbh, or a filled-in record by ywlsh.
        params.put(mode == MODE_HANDLE ? "ywbh" : "ywlsh", businessId);
        request("secure/businessQuery/getBusinessDetail", params, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                List<BusinessDetailBean> items = JsonBean.fromJson(json, BusinessDetailListBean.class).getDs();
                // A missing or empty list leaves nothing to show, so the user is told and the
                // screen closes once they confirm.
                if (items == null || items.isEmpty()) {
                    closeWith("获取业务信息为空");
                    return;
                }
                // Items are sorted by BusinessDetailBean's natural ordering before any module is
                // built, and modules are created in that order.
                Collections.sort(items);
                for (BusinessDetailBean item : items) {
                    addModule(item);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Any load failure also closes the screen after the alert.
                closeWith(errorMsg);
            }
        });
    }

    private void addModule(BusinessDetailBean item) {
        BaseViewModule module;
        // xxlx picks the widget: 2 is select, 3 is date and 4 is picture. Any other value, null
        // included, becomes a text input, because equals is called on the literals.
        if ("2".equals(item.getXxlx())) {
            BusinessSelectData data = fill(new BusinessSelectData(), item);
            data.setSelection(item.getValue());
            BusinessSelectModule select = new BusinessSelectModule(llParent, data, mode);
            select.setOnClickListener(new BusinessSelectModule.SelectListener() {
                @Override
                public void onSelect(View view, String xxbh, String xxmc) {
                    // Remembered so that the result, which only carries the chosen text, can be
                    // routed back to this item.
                    pendingXxbh = xxbh;
                    BusinessSelectActivity.start(BusinessHandleActivity.this, xxbh, xxmc, REQUEST_SELECT);
                }
            });
            module = select;
        } else if ("3".equals(item.getXxlx())) {
            BusinessDateData data = fill(new BusinessDateData(), item);
            data.setDate(item.getValue());
            BusinessDateModule date = new BusinessDateModule(llParent, data, mode);
            date.setOnClickListener(new BusinessDateModule.OnDateClickListener() {
                @Override
                public void onDateClick(TextView tv, String title) {
                    // The tapped TextView is passed along, so the chosen date is written straight
                    // into it.
                    pickDate(tv);
                }
            });
            module = date;
        } else if ("4".equals(item.getXxlx())) {
            BusinessPictureData data = fill(new BusinessPictureData(), item);
            data.setBmiid(item.getBmiid());
            data.setPiid(item.getPiid());
            BusinessPictureModule picture = new BusinessPictureModule(llParent, data, mode);
            picture.setOnAddClickListener(new BusinessPictureModule.AddPictureListener() {
                @Override
                public void onAddClick(String xxbh) {
                    // The gallery result carries no item id, so the waiting item is kept here. A
                    // later tap on another select or picture item replaces it.
                    pendingXxbh = xxbh;
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICTURE);
                }
            });
            module = picture;
        } else {
            BusinessInputData data = fill(new BusinessInputData(), item);
            data.setText(item.getValue());
            module = new BusinessInputModule(llParent, data, mode);
        }
        BaseViewModule.register(module);
        module.release();
    }

    /**
     * Copies the fields that all item types share and returns the same object with its own type,
     * so callers can set their type-specific field next.
     */
    private static <T extends ViewData> T fill(T data, BusinessDetailBean item) {
        data.setXxbh(item.getXxbh());
        data.setXxmc(item.getXxmc());
        data.setXxlx(item.getXxlx());
        data.setBtbz(item.getBtbz());
        data.setValue(item.getValue());
        return data;
    }

    private void pickDate(final TextView textView) {
        // The picker opens on today's date.
        Calendar now = Calendar.getInstance();
        DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1. Month and day are zero-padded, so month
                // 0 and day 5 give -01-05 after the year.
                textView.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE)).show(getSupportFragmentManager(), "DatePicker");
    }

    private void closeWith(String message) {
        // Shows the message and finishes only when the positive button is pressed.
        dialogAlert(message, new DialogUtil.OnPositiveClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    void onBackClick() {
        finish();
    }

    /**
     * 各项校验通过后收集各项的值和图片，再一并提交
     */
    void onSubmitClick() {
        // If any item fails validation, nothing is saved or sent.
        if (!BaseViewModule.validateAll()) {
            return;
        }
        // The shared defaults and the class-level list of pictures to upload are reset, so a
        // retried submit does not carry images from an earlier attempt.
        BaseViewModule.initDefaults();
        BusinessPictureModule.clearUploadPics();
        // The listener is set before saveAll so it is in place whenever saving finishes; the
        // request is sent only from that callback.
        BaseViewModule.setOnSaveCompletedListener(new BaseViewModule.OnSaveCompletedListener() {
            @Override
            public void onSaveCompleted() {
                // The collected values are copied into a new map before ywbh and pics are added,
                // which leaves BaseViewModule's map untouched.
                Map<String, String> params = new HashMap<>(BaseViewModule.getValueMap());
                params.put("ywbh", businessId);
                // The pending pictures are sent as one JSON string under pics.
                params.put("pics", new Gson().toJson(BusinessPictureModule.getUploadPics()));
                request("secure/businessHandle/submitBusiness", params, new SimpleDealListener() {
                    @Override
                    public void onSuccess(String json) {
                        // Cleared after success so the uploaded images do not linger in the
                        // class-level list.
                        BusinessPictureModule.clearUploadPics();
                        closeWith("提交成功，可在进度查询中查看办理进度");
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // On failure the screen stays open with the entered data, so the user can
                        // submit again.
                        dialogAlert(errorMsg);
                    }
                });
            }
        });
        BaseViewModule.saveAll();
    }

    /**
     * 撤销已提交的业务
     */
    void onDeleteClick() {
        // Asks for confirmation. Cancel only dismisses the dialog, and only Confirm sends the
        // withdrawal.
        new android.app.AlertDialog.Builder(this).setMessage("确定撤销该业务吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> params = new HashMap<>();
                        // Here businessId is the ywlsh this screen was opened with.
                        params.put("ywlsh", businessId);
                        request("secure/businessHandle/deleteBusiness", params, new SimpleDealListener() {
                            @Override
                            public void onSuccess(String json) {
                                closeWith("业务已撤销");
                            }

                            @Override
                            public void onError(String errorMsg) {
                                dialogAlert(errorMsg);
                            }
                        });
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored, and pendingXxbh keeps its value.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The module is looked up with the remembered item id. The instanceof checks below also
        // reject a missing module, since null is never an instance.
        BaseViewModule module = BaseViewModule.getModuleByPiid(pendingXxbh);
        if (requestCode == REQUEST_SELECT && module instanceof BusinessSelectModule) {
            ((BusinessSelectModule) module).setSelection(data.getStringExtra("xxiangmc"));
        } else if (requestCode == REQUEST_PICTURE && module instanceof BusinessPictureModule) {
            // The picked content URI is turned into a file path through the MediaStore DATA
            // column, and that path is then decoded by getBitmapFromPath.
            String[] columns = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(data.getData(), columns, null, null, null);
            try {
                // A null or empty cursor adds nothing.
                if (cursor != null && cursor.moveToFirst()) {
                    ((BusinessPictureModule) module).addPicture(getBitmapFromPath(cursor.getString(0)));
                }
            } catch (IOException e) {
                // Decode errors, such as an unreadable file, are shown as a toast, and no picture
                // is added.
                ToastUtils2.showShortToastInContext(this, e.getMessage());
            } finally {
                // Closed in finally so the cursor is released whether decoding succeeds or throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
