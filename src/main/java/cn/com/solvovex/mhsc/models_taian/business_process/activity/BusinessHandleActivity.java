package cn.com.solvovex.mhsc.models_taian.business_process.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_taian.business_process.bean.BusinessDetailBean;
import cn.com.solvovex.mhsc.models_taian.business_process.bean.BusinessDetailListBean;
import cn.com.solvovex.mhsc.models_taian.business_process.bean.UploadPicBean;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 业务办理：按业务流水号取出该业务要填的事项（输入、选择、日期、图片），逐项排成表单。
 * mode 为 2 时只显示已填的内容并可删除该业务，否则填写后提交：先写入各项的值，再逐张上传图片。
 */
public class BusinessHandleActivity extends BaseActivity {
    private static final int REQUEST_SELECT = 1001;
    private static final int REQUEST_PICTURE = 1002;

    @BindView(R.id.iv_toolbar_news)
    ImageView ivDelete;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private String businessId;
    private int mode;
    /**
     * 正在为其选择或添加图片的事项编号
     */
    private String pendingXxbh;

    public static void start(Context context, String businessName, String businessId, int mode, String state) {
        Intent intent = new Intent(context, BusinessHandleActivity.class);
        intent.putExtra("ywmc", businessName);
        intent.putExtra("ywlsh", businessId);
        intent.putExtra("mode", mode);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }

    /**
     * 按路径读图，长边缩到 1280 像素以内
     */
    public static Bitmap getBitmapFromPath(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("cannot decode " + path);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_handle);
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("ywmc"));
        businessId = getIntent().getStringExtra("ywlsh");
        mode = getIntent().getIntExtra("mode", 1);
        ivDelete.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        btnSubmit.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
        BaseViewModule.clearModules();
        BaseViewModule.initDefaults();
        BusinessPictureModule.clearUploadPics();
        loadItems();
    }

    private void post(String path, Map<String, String> params, SimpleDealListener listener) {
        HttpRequestManager.getInstanceForActivity(this).post(BaseApplication.apiRoot + path, params, listener);
    }

    private void loadItems() {
        Map<String, String> params = new HashMap<>();
        params.put("ywlsh", businessId);
        post("secure/businessQuery/getBusinessDetail", params, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String response) {
                List<BusinessDetailBean> items = JsonBean.fromJson(response, BusinessDetailListBean.class).getDs();
                if (items == null) {
                    items = new ArrayList<>();
                }
                Collections.sort(items);
                llParent.removeAllViews();
                for (BusinessDetailBean item : items) {
                    BaseViewModule module = createModule(item);
                    BaseViewModule.register(module);
                    // release() attaches the module's view to the form
                    module.release();
                }
            }
        });
    }

    /**
     * 事项类型：1 输入，2 选择，3 日期，4 图片
     */
    private BaseViewModule createModule(BusinessDetailBean item) {
        switch (item.getXxlx() == null ? "" : item.getXxlx()) {
            case "2": {
                BusinessSelectData data = fill(new BusinessSelectData(), item);
                data.setSelection(item.getValue());
                BusinessSelectModule module = new BusinessSelectModule(llParent, data, mode);
                module.setOnClickListener(new BusinessSelectModule.SelectListener() {
                    @Override
                    public void onSelect(View view, String xxbh, String xxmc) {
                        pendingXxbh = xxbh;
                        BusinessSelectActivity.start(BusinessHandleActivity.this, xxbh, xxmc, REQUEST_SELECT);
                    }
                });
                return module;
            }
            case "3": {
                BusinessDateData data = fill(new BusinessDateData(), item);
                data.setDate(item.getValue());
                BusinessDateModule module = new BusinessDateModule(llParent, data, mode);
                module.setOnClickListener(new BusinessDateModule.OnDateClickListener() {
                    @Override
                    public void onDateClick(final TextView tv, String title) {
                        Calendar now = Calendar.getInstance();
                        new DatePickerDialog(BusinessHandleActivity.this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                tv.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day));
                            }
                        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
                    }
                });
                return module;
            }
            case "4": {
                BusinessPictureData data = fill(new BusinessPictureData(), item);
                data.setPiid(item.getPiid());
                data.setBmiid(item.getBmiid());
                BusinessPictureModule module = new BusinessPictureModule(llParent, data, mode);
                module.setOnAddClickListener(new BusinessPictureModule.AddPictureListener() {
                    @Override
                    public void onAddClick(String xxbh) {
                        pendingXxbh = xxbh;
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICTURE);
                    }
                });
                return module;
            }
            default: {
                BusinessInputData data = fill(new BusinessInputData(), item);
                data.setText(item.getValue());
                return new BusinessInputModule(llParent, data, mode);
            }
        }
    }

    private <D extends ViewData> D fill(D data, BusinessDetailBean item) {
        data.setXxbh(item.getXxbh());
        data.setXxmc(item.getXxmc());
        data.setXxlx(item.getXxlx());
        data.setBtbz(item.getBtbz());
        data.setValue(item.getValue());
        return data;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        BaseViewModule module = BaseViewModule.getModuleByPiid(pendingXxbh);
        if (requestCode == REQUEST_SELECT && module instanceof BusinessSelectModule) {
            ((BusinessSelectModule) module).setSelection(data.getStringExtra("xxiangmc"));
        } else if (requestCode == REQUEST_PICTURE && module instanceof BusinessPictureModule && data.getData() != null) {
            try {
                ((BusinessPictureModule) module).addPicture(getBitmapFromPath(pathOf(data.getData())));
            } catch (IOException e) {
                ToastUtils2.showShortToastInContext(this, "图片读取失败");
            }
        }
    }

    private String pathOf(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            cursor.close();
        }
    }

    public void onBackClick() {
        finish();
    }

    public void onSubmitClick() {
        if (!BaseViewModule.validateAll()) {
            return;
        }
        BaseViewModule.setOnSaveCompletedListener(new BaseViewModule.OnSaveCompletedListener() {
            @Override
            public void onSaveCompleted() {
                Map<String, String> params = new HashMap<>(BaseViewModule.getValueMap());
                params.put("ywlsh", businessId);
                post("secure/businessHandle/saveBusinessInfo", params, new SimpleDealListener() {
                    @Override
                    public void onError(String message) {
                        dialogAlert(message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        uploadPictures(0);
                    }
                });
            }
        });
        BaseViewModule.saveAll();
    }

    private void uploadPictures(final int index) {
        List<UploadPicBean> pics = BusinessPictureModule.getUploadPics();
        if (index >= pics.size()) {
            ToastUtils2.showShortToastInContext(this, "提交成功");
            finish();
            return;
        }
        UploadPicBean pic = pics.get(index);
        Map<String, String> params = new HashMap<>();
        params.put("piid", pic.getPiid());
        params.put("bmiid", pic.getBmiid());
        params.put("photoname", pic.getPhotoname());
        params.put("photostr", pic.getPhotostr());
        params.put("xh", String.valueOf(pic.getXh()));
        post("secure/businessHandle/uploadBusinessPic", params, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String response) {
                uploadPictures(index + 1);
            }
        });
    }

    public void onDeleteClick() {
        dialogAlert("确定删除该业务吗？", new DialogUtil.OnPositiveClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Map<String, String> params = new HashMap<>();
                params.put("ywlsh", businessId);
                post("secure/businessHandle/deleteBusiness", params, new SimpleDealListener() {
                    @Override
                    public void onError(String message) {
                        dialogAlert(message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        finish();
                    }
                });
            }
        });
    }
}
