/*
 * Runs one step of an information-collection form: it shows a person's record, lets the user
 * change the profession, the two certificate dates and three photos, and submits everything as one
 * 20-slot string array. onViewCreated creates the presenter with this fragment as its SaveCallback
 * and calls base step 0; onStart clears the dataLoaded flag, and onRetry receives a DataObject,
 * fills the views and fields, and sets the flag again. Each photo goes through a source dialog and
 * a permission request, then a gallery or camera activity, then a crop activity that writes a
 * cache file. onActivityResult routes these steps by request code, checks the crop's size and
 * stores it as Base64. Pressing Next copies views and fields into submitValues, but only while
 * dataLoaded is true.
 */
package cn.com.solvovex.mhsc.models_yingkou.acquisition_information.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.acquisition.presenter.InfoSubmitPresenter;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment.SaveCallback;
import cn.com.solvovex.mhsc.models_yingkou.acquisition_information.activity.YkCollectSuccessActivity;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.customview.CustomPicker;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;

/**
 * Serves as the click listener for every bound control and as the SaveCallback handed to the
 * presenter, so load results, save results and clicks all arrive at this one object.
 */
public class YkInfoCollectBasicInfoFragment extends YkInfoCollectBaseFragment
        implements View.OnClickListener, SaveCallback {
    /**
     * Created in onViewCreated with this fragment as its callback; submitForm passes the whole
     * submitValues array to it.
     */
    private InfoSubmitPresenter presenter5;

    //职业字典
    String[] professionalNames;
    String[] professionalCodes;

    /**
     * Prefix for every Logger2 call in this class.
     */
    public static String TAG = "Debug_" + YkInfoCollectBasicInfoFragment.class.getSimpleName();

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null before that call.
     */
    @BindView(R.id.txt_apply_basic_name)
    TextView txt_name;

    @BindView(R.id.txt_back)
    TextView txt_back;
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.txt_apply_basic_phone)
    EditText txt_phone;
    @BindView(R.id.txt_apply_basic_nationality)
    TextView txt_nationality;
    @BindView(R.id.txt_apply_basic_address)
    EditText txt_address;
    @BindView(R.id.txt_apply_basic_sex)
    TextView txt_sex;
    @BindView(R.id.txt_apply_basic_certificate_type)
    EditText txt_certificate_type;
    @BindView(R.id.txt_apply_basic_identification_number)
    EditText txt_identification_number;
    /**
     * Whatever this view shows when Next is pressed goes into slot 19; onRetry sets its text.
     */
    @BindView(R.id.txt_apply_time)
    TextView tvApplyTime;//申请时间
    @BindView(R.id.txt_apply_basic_professional)
    TextView txt_professional;
    /**
     * Shows the start date as year, month and day digits; its value lives in slot 6, and both
     * onRetry and the date picker write it.
     */
    @BindView(R.id.tv_start)
    TextView startTv;
    /**
     * End-date counterpart of startTv, backed by slot 7.
     */
    @BindView(R.id.tv_end)
    TextView endTv;
    /**
     * Clicking this view opens the upload dialog for the portrait; a cropped image or the server's
     * image is shown in it.
     */
    @BindView(R.id.img_take_photo)
    ImageView ivTakePhoto;
    @BindView(R.id.img_identity_front_photo)
    ImageView ivIdentityFrontPhoto;
    @BindView(R.id.img_identity_reverse_photo)
    ImageView ivIdentityReversePhoto;


    // 真正提交的String[]，单选cell 请自行解析
    String[] submitValues = new String[20];

    /**
     * Set true at the top of onRetry and false in onStart; the Next button submits only while it
     * is true.
     */
    private boolean dataLoaded = false;

    /**
     * Holds the list read in onRetry while the profession arrays are built from it.
     */
    private DataStore dataStore;
    /**
     * Codes and identifiers taken from the loaded record. They are never shown; submitForm copies
     * them into slots 11 to 18 and 2, and any key that failed to read leaves its field as it was
     * (null the first time).
     */
    private String personId;
    private String postalCode;
    private String nationCode;
    private String nationalityCode;
    private String birthDate;
    private String personNumber;
    private String orgId;
    private String certificateTypeCode;
    private String sexCode;
    /**
     * Base64 text for the three photos. onRetry seeds them from the server record, and an accepted
     * crop replaces them, so an untouched photo is resubmitted as loaded.
     */
    private String takePhotoBase64;
    private String identityFrontBase64;
    private String identityReverseBase64;

    /**
     * encodeBase64 returns "" on failure, so a failed encoding replaces any earlier portrait with
     * an empty string.
     */
    private void setTakePhotoBase64(byte[] arr) {
        this.takePhotoBase64 = encodeBase64(arr);
        Logger2.verbose(TAG, "converted String of img is : " + takePhotoBase64);
    }

    /**
     * Opens a date dialog set to today; start picks the target: true writes startTv and slot 6,
     * false writes endTv and slot 7.
     */
    private void showDatePicker(final boolean start) {
        DatePickerDialog dialog =
                DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(
                                    DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                                // The dialog reports months from zero, on the same base as the
                                // Calendar.MONTH value passed in below, so 1 is added to give 1 to
                                // 12.
                                int month = monthOfYear + 1;
                                // Zero padding keeps the result at eight digits: monthOfYear 2 and
                                // day 5 become "03" and "05", so the stored text is the year
                                // followed by "0305".
                                String monthS = month < 10 ? "0" + month : month + "";
                                String dayS = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
                                if (start) {
                                    startTv.setText(year + monthS + dayS);
                                    submitValues[6] = year + monthS + dayS;
                                } else {
                                    endTv.setText(year + monthS + dayS);
                                    submitValues[7] = year + monthS + dayS;
                                }
                            }
                        },
                        Calendar.getInstance().get(Calendar.YEAR),
                        Calendar.getInstance().get(Calendar.MONTH),
                        Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // getActivity() has to be attached here, because the dialog is shown through its support
        // fragment manager.
        dialog.show(getActivity().getSupportFragmentManager(), "DatePicker");
    }

    /**
     * Drop-down list for choosing an entry of names; confirm writes the matching entry of codes
     * into target[index]. The one caller in onClick passes submitValues and 0, so target[index]
     * and submitValues[index] are the same slot.
     */
    private void showProfessionalPicker(
            final String[] target,
            final int index,
            final String[] names,
            final String[] codes) {
        View contentView =
                LayoutInflater.from(activity)
                        .inflate(R.layout.popup_apply_card_select_yk_info, null);
        final CustomPicker picker = (CustomPicker) contentView.findViewById(R.id.info_picker);
        final TextView cancel = (TextView) contentView.findViewById(R.id.btn_cancel);
        final TextView confirm = (TextView) contentView.findViewById(R.id.btn_confirm);
        final TextView pickerTitle = (TextView) contentView.findViewById(R.id.txt_title);

        // The title gets its suffix only for index 0, the profession slot.
        pickerTitle.setText("请选择" + (index == 0 ? "职业" : ""));

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the last argument makes the
        // popup focusable so it takes key and touch input.
        final PopupWindow pop = new PopupWindow(contentView, -1, -2, true);
        pop.setTouchable(true);
        // Returning false lets every touch reach the popup's own views as usual.
        pop.setTouchInterceptor(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });

        // Cancel clears both the stored code and the shown text, so a profession confirmed earlier
        // is dropped instead of kept.
        cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target[index] = "";
                        txt_professional.setText("");
                        pop.dismiss();
                    }
                });

        // picker.getValue() is an index into names; since onRetry filled names and codes in the
        // same order, the same index gives the matching code.
        confirm.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target[index] = codes[picker.getValue()];
                        txt_professional.setText(names[picker.getValue()]);
                        submitValues[index] = codes[picker.getValue()];
                        pop.dismiss();
                    }
                });

        picker.setTextAndDividerColor(0xFFFF5B3F, 0xFFFF5B3F);
        picker.setDataSource(names);

        // A background drawable is set so that touches outside the popup and the back key can
        // dismiss it on older platform versions; a transparent one adds nothing visible.
        pop.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        pop.showAsDropDown(txt_professional);
        // The window is dimmed while the popup is open; the dismiss listener below sets it back to
        // 1 however the popup closes (cancel, confirm or an outside touch).
        setWindowAlpha(0.4f);
        pop.setOutsideTouchable(true);
        pop.setOnDismissListener(
                new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setWindowAlpha(1);
                    }
                });
    }

    /**
     * Encodes at JPEG quality 100 to measure or upload a bitmap. If anything throws, it returns an
     * empty array, which bitmapSizeLevel then counts as size 0.
     */
    private byte[] bitmapToBytes(Bitmap bitmap) {
        try {
            ByteArrayOutputStream ops = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ops);
            byte[] bs = ops.toByteArray();
            Logger2.verbose(TAG, "memory size of bitmap is : " + bs.length);
            ops.close();
            return bs;
        } catch (Exception e) {
            Logger2.debug(TAG, "Bit --> bytes " + e.toString());
            return new byte[]{};
        }
    }

    /**
     * Base64.DEFAULT inserts line breaks into long output (NO_WRAP would not), so the stored photo
     * text has them. On an exception the user sees a toast and "" is returned.
     */
    private String encodeBase64(byte[] bytes) {
        try {
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            Logger2.debug(TAG, "Base64 encoding fail! " + e.getMessage());
            ToastUtils2.forActivity(activity).showShort("照片转换失败！");
            return "";
        }
    }

    /**
     * Sorts a bitmap by the length of its quality-100 JPEG: between 15 KB and 50 KB exclusive
     * gives 0, above 51200 bytes gives 1, and everything else, including exactly 51200 bytes,
     * gives -1. For example 30720 bytes gives 0 and 81920 gives 1. Callers compress only when the
     * result is greater than 0.
     */
    private int bitmapSizeLevel(Bitmap bitmap) {
        int size = bitmapToBytes(bitmap).length;
        Logger2.verbose(TAG, "bitmapToArray memory size : " + size);
        if (size < 1024 * 50 && size > 1024 * 15) {
            return 0;
        } else if (size > 1024 * 50) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Same thresholds as bitmapSizeLevel, applied to bytes already in a stream rather than to a
     * fresh quality-100 encoding.
     */
    private int streamSizeLevel(ByteArrayOutputStream baos) {
        int size = baos.toByteArray().length;
        Logger2.verbose(TAG, "bitmapToArray memory size : " + size);
        if (size < 1024 * 50 && size > 1024 * 15) return 0;
        else if (size > 1024 * 50) return 1;
        else return -1;
    }

    /**
     * Encodes at quality 80. If that is still over 50 KB, it decodes the result, encodes it again
     * and recurses on the decoded bitmap, but only while each pass gets smaller. Say the first
     * pass gives 120 KB and the re-encode 100 KB: it recurses, and when a later re-encode is no
     * smaller than the bytes it came from, those bytes are returned even if they exceed 50 KB.
     */
    public byte[] compressBitmap(Bitmap mBitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);// 质量压缩方法，把压缩后的数据存放到baos中
        int level = streamSizeLevel(baos);
        if (level > 0) {
            byte[] bs = baos.toByteArray();
            try {
                // Closing a ByteArrayOutputStream has no effect, so reading its bytes afterwards,
                // as the else branch does, still works.
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Bitmap sBitmap = BitmapFactory.decodeByteArray(bs, 0, bs.length);
            ByteArrayOutputStream next = new ByteArrayOutputStream();
            sBitmap.compress(Bitmap.CompressFormat.JPEG, 80, next);
            // Stops the recursion once another quality-80 pass no longer shrinks the data, which
            // keeps it from looping on images that will not get smaller.
            if (next.size() >= bs.length) return bs;
            return compressBitmap(sBitmap);
        } else {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            byte[] result = baos.toByteArray();
            Logger2.verbose(TAG, "memory size of compressed bitmap is : " + result.length);
            return result;
        }
    }

    /**
     * Starts the system crop activity for the portrait. return-data false means the cropped JPEG
     * is written to takePhotoFile and not returned in the result Intent, so the 1002 handler reads
     * it from that file. The requested output of 358 by 441 matches the size the handler accepts.
     */
    private void cropTakePhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 24);
        intent.putExtra("aspectY", 29);
        intent.putExtra("outputX", 358);
        intent.putExtra("outputY", 441);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(takePhotoFile));
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 1002);
    }

    /**
     * Same crop request as cropTakePhoto, but it writes to frontPhotoFile and returns under code
     * 1005.
     */
    private void cropFrontPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 24);
        intent.putExtra("aspectY", 29);
        intent.putExtra("outputX", 358);
        intent.putExtra("outputY", 441);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(frontPhotoFile));
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 1005);
    }

    /**
     * Same crop request again, writing to reversePhotoFile and returning under code 1008.
     */
    private void cropReversePhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 24);
        intent.putExtra("aspectY", 29);
        intent.putExtra("outputX", 358);
        intent.putExtra("outputY", 441);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(reversePhotoFile));
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 1008);
    }

    /**
     * The camera writes its output here and so does the crop; both go to the external cache
     * directory. BaseApplication's instance must already exist when this fragment is constructed,
     * because these initializers run then.
     */
    private File takePhotoFile = new File(BaseApplication.getInstance().getExternalCacheDir() + "/" + "take");

    private File frontPhotoFile = new File(BaseApplication.getInstance().getExternalCacheDir() + "/" + "front");

    private File reversePhotoFile = new File(BaseApplication.getInstance().getExternalCacheDir() + "/" + "reverse");

    /**
     * For each option, the positive button starts a gallery pick and the negative button starts
     * the camera, each after a permission request. Request codes: portrait 1000 gallery, 1001
     * camera, 1002 crop; front 1003, 1004, 1005; reverse 1006, 1007, 1008. An option value not
     * listed in ImageOption shows nothing.
     */
    @SuppressLint("CheckResult")
    private void showUploadDialog(int option) {
        if (option == ImageOption.option_take_photo) {
            DialogUtil.showDialog(
                    activity,
                    "请选择",
                    "请选择上传方式",
                    "相册",
                    "拍照",
                    new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // RxPermissions needs a FragmentActivity, hence the cast of
                            // getContext(); with several permissions requested, the emitted
                            // Boolean is true only when all of them are granted.
                            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getContext());
                            rxPermissions
                                    .request(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(
                                            new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {
                                                    if (aBoolean) {
                                                        // 从相册中获取图片，跳转到相册
                                                        Intent intent = new Intent(Intent.ACTION_PICK);
                                                        intent.setType("image/*");
                                                        // 启动相册Activity
                                                        takePhotoFile = new File(BaseApplication.getInstance().getExternalCacheDir() + "/" + "take");
                                                        startActivityForResult(intent, 1000);
                                                    } else {
                                                        ToastUtils2.showShortToast("请在设置中开启权限");
                                                    }
                                                }
                                            });
                        }
                    },
                    new DialogUtil.OnNegativeClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getContext());
                            rxPermissions
                                    .request(
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(
                                            new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {
                                                    if (aBoolean) {
                                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                        // 启动相机界面
                                                        takePhotoFile = new File(BaseApplication.getInstance().getExternalCacheDir() + "/" + "take");
                                                        intent.putExtra(
                                                                MediaStore.EXTRA_OUTPUT,
                                                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                                                        ?
                                                                        FileProvider.getUriForFile(
                                                                                getContext(),
                                                                                Flavor.getPackageName() + ".fileprovider",
                                                                                takePhotoFile)
                                                                        :
                                                                        Uri.fromFile(takePhotoFile));
                                                        // Lets the camera app open the content Uri that was
                                                        // passed in EXTRA_OUTPUT.
                                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                        startActivityForResult(
                                                                intent,
                                                                1001);
                                                    } else {
                                                        ToastUtils2.showShortToast("请在设置中开启权限");
                                                    }
                                                }
                                            });
                        }
                    });
        } else if (option == ImageOption.option_identity_front_photo) {
            // Same two flows as the portrait branch, using frontPhotoFile and codes 1003 for the
            // gallery and 1004 for the camera.
            DialogUtil.showDialog(
                    activity,
                    "请选择",
                    "请选择上传方式",
                    "相册",
                    "拍照",
                    new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getContext());
                            rxPermissions
                                    .request(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(
                                            new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {
                                                    if (aBoolean) {
                                                        // 从相册中获取图片，跳转到相册
                                                        Intent intent = new Intent(Intent.ACTION_PICK);
                                                        intent.setType("image/*");
                                                        // 启动相册Activity
                                                        frontPhotoFile = new File(BaseApplication.getInstance().getExternalCacheDir() + "/" + "front");
                                                        startActivityForResult(intent, 1003);
                                                    } else {
                                                        ToastUtils2.showShortToast("请在设置中开启权限");
                                                    }
                                                }
                                            });
                        }
                    },
                    new DialogUtil.OnNegativeClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getContext());
                            rxPermissions
                                    .request(
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(
                                            new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {
                                                    if (aBoolean) {
                                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                        // 启动相机界面
                                                        frontPhotoFile = new File(BaseApplication.getInstance().getExternalCacheDir() + "/" + "front");
                                                        intent.putExtra(
                                                                MediaStore.EXTRA_OUTPUT,
                                                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                                                        ?
                                                                        FileProvider.getUriForFile(
                                                                                getContext(),
                                                                                Flavor.getPackageName() + ".fileprovider",
                                                                                frontPhotoFile)
                                                                        :
                                                                        Uri.fromFile(frontPhotoFile));
                                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                        startActivityForResult(
                                                                intent,
                                                                1004);
                                                    } else {
                                                        ToastUtils2.showShortToast("请在设置中开启权限");
                                                    }
                                                }
                                            });

                        }
                    });
        } else if (option == ImageOption.option_identity_reverse_photo) {
            // Same two flows again, using reversePhotoFile and codes 1006 for the gallery and 1007
            // for the camera.
            DialogUtil.showDialog(
                    activity,
                    "请选择",
                    "请选择上传方式",
                    "相册",
                    "拍照",
                    new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getContext());
                            rxPermissions
                                    .request(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(
                                            new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {
                                                    if (aBoolean) {
                                                        // 从相册中获取图片，跳转到相册
                                                        Intent intent = new Intent(Intent.ACTION_PICK);
                                                        intent.setType("image/*");
                                                        // 启动相册Activity
                                                        reversePhotoFile = new File(BaseApplication.getInstance().getExternalCacheDir() + "/" + "reverse");
                                                        startActivityForResult(intent, 1006);
                                                    } else {
                                                        ToastUtils2.showShortToast("请在设置中开启权限");
                                                    }
                                                }
                                            });
                        }
                    },
                    new DialogUtil.OnNegativeClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getContext());
                            rxPermissions
                                    .request(
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(
                                            new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {
                                                    if (aBoolean) {
                                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                        // 启动相机界面
                                                        reversePhotoFile = new File(BaseApplication.getInstance().getExternalCacheDir() + "/" + "reverse");
                                                        intent.putExtra(
                                                                MediaStore.EXTRA_OUTPUT,
                                                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                                                        ?
                                                                        FileProvider.getUriForFile(
                                                                                getContext(),
                                                                                Flavor.getPackageName() + ".fileprovider",
                                                                                reversePhotoFile)
                                                                        :
                                                                        Uri.fromFile(reversePhotoFile));
                                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                        startActivityForResult(
                                                                intent,
                                                                1007);
                                                    } else {
                                                        ToastUtils2.showShortToast("请在设置中开启权限");
                                                    }
                                                }
                                            });
                        }
                    });
        }
    }


    private void uploadPhoto(int option) {
        showUploadDialog(option);
    }

    /**
     * Hides the back view and sends every clickable view to onClick, which tells them apart by id;
     * the name, nationality, sex and other display fields get no listener.
     */
    private void bindClickListeners() {
        txt_back.setVisibility(View.GONE);
        txt_cancel.setOnClickListener(this);
        txt_professional.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        startTv.setOnClickListener(this);
        endTv.setOnClickListener(this);
        ivTakePhoto.setOnClickListener(this);
        ivIdentityFrontPhoto.setOnClickListener(this);
        ivIdentityReversePhoto.setOnClickListener(this);
    }

    /**
     * Reached only from onClick while dataLoaded is true. Text views are read at this moment, so
     * edits to name, phone, address and number count, while the nationality, sex and
     * certificate-type texts are not read; their codes come from the fields instead.
     */
    private void submitForm() {
        submitValues[1] = txt_name.getText().toString().trim();
        submitValues[4] = txt_phone.getText().toString().trim();
        submitValues[3] = txt_address.getText().toString().trim();
        submitValues[5] = txt_identification_number.getText().toString().trim();
        submitValues[11] = personId;
        submitValues[12] = postalCode;
        submitValues[13] = nationCode;
        submitValues[14] = birthDate;
        submitValues[15] = personNumber;
        submitValues[16] = orgId;
        submitValues[17] = certificateTypeCode;
        submitValues[18] = sexCode;
        submitValues[2] = nationalityCode;
        // Photo slots take whichever value came last: the server value from onRetry or an accepted
        // crop; they are null if neither happened.
        submitValues[10] = identityFrontBase64;
        submitValues[9] = identityReverseBase64;
        submitValues[8] = takePhotoBase64;
        submitValues[19] = tvApplyTime.getText().toString().trim();
        presenter5.submit(submitValues);
    }

    /**
     * Front-side counterpart of setTakePhotoBase64; a failed encoding stores "".
     */
    private void setFrontBase64(byte[] arr) {
        this.identityFrontBase64 = encodeBase64(arr);
        Logger2.verbose(TAG, "converted String of img is : " + identityFrontBase64);
    }

    /**
     * Reverse-side counterpart of setTakePhotoBase64; a failed encoding stores "".
     */
    private void setReverseBase64(byte[] arr) {
        this.identityReverseBase64 = encodeBase64(arr);
        Logger2.verbose(TAG, "converted String of img is : " + identityReverseBase64);
    }

    /**
     * Changes the alpha of the whole host window, not only this fragment; showProfessionalPicker
     * dims it to 0.4 and its dismiss listener restores 1.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * A null reason is neither logged nor shown.
     */
    @Override
    public void onSaveFailed(Object reason) {
        if (reason != null) {
            Logger2.debug(TAG, reason + "");
            ToastUtils2.forActivity(activity).showShort(":" + reason);
        }
    }

    /**
     * Opens the success screen and finishes the host activity, so back does not return to the
     * submitted form.
     */
    @Override
    public void onSaveSucceeded(Object ignored) {
        startActivity(new Intent(getContext(), YkCollectSuccessActivity.class));
        activity.finish();
    }

    /**
     * Clears dataLoaded so Next refuses to submit until onRetry delivers data; a non-null argument
     * is logged and shown as a toast.
     */
    @Override
    public void onStart(Object ignored) {
        dataLoaded = false;
        if (ignored != null) {
            Logger2.debug(TAG, ignored + "");
            ToastUtils2.forActivity(activity).showShort(ignored + "");
        }
    }

    /**
     * Sets dataLoaded before parsing, so submitting is allowed even if some reads below fail. The
     * cast sits outside every try, so an argument that is not a DataObject throws before any field
     * is read. Each key has its own try block, which means one missing key does not stop the
     * others from loading.
     */
    @Override
    public void onRetry(Object obj) {
        dataLoaded = true;
        DataObject dataObject = (DataObject)obj;
        // 职业
        try {
            // If the list is empty, both arrays are allocated with length 0 and the log line
            // reading index 0 throws, which the catch handles; the arrays are then non-null but
            // empty. If getDataStore itself throws, the arrays keep their earlier values.
            dataStore = dataObject.getDataStore("zyds");
            professionalNames = new String[dataStore.size()];
            professionalCodes = new String[dataStore.size()];
            for (int i = 0; i < dataStore.size(); i++) {
                DataObject temp = dataStore.getRow(i);
                professionalNames[i] = temp.getString("content");
                professionalCodes[i] = temp.getString("value");
            }
            Logger2.debug(TAG, "get professionalNameSource error : " + professionalNames[0]);
        } catch (Exception e) {
            Logger2.debug(TAG, "get professionalNameSource error : " + e.getMessage());
        }
        // 姓名
        try {
            // The values in this group only fill views. At submit, name, phone, address and
            // certificate number are read back from those views, and the apply time is read back
            // from its view.
            String name = dataObject.getString("xm");
            Logger2.verbose(TAG, "name is " + name);
            txt_name.setText(name);
        } catch (Exception e) {
            Logger2.debug(TAG, "get name error : " + e.getMessage());
        }
        // 联系电话
        try {
            String phone = dataObject.getString("lxdh");
            Logger2.verbose(TAG, "phone is " + phone );
            txt_phone.setText(phone);
        } catch (Exception e) {
            Logger2.debug(TAG, "get phone error : " + e.getMessage());
        }
        // 申请时间
        try {
            String sqsj = dataObject.getString("sqsj");
            Logger2.verbose(TAG, "sqsj is " + sqsj);
            tvApplyTime.setText(sqsj);
        } catch (Exception e) {
            Logger2.debug(TAG, "get sqsj error : " + e.getMessage());
        }
        // 国籍
        try {
            String gj = dataObject.getString("gjmc");
            Logger2.verbose(TAG, "gjmc is " + gj);
            txt_nationality.setText(gj);
        } catch (Exception e) {
            Logger2.debug(TAG, "get gjmc error : " + e.getMessage());
        }
        // 地址
        try {
            String address = dataObject.getString("txdz");
            Logger2.verbose(TAG, "address is " + address);
            txt_address.setText(address);
        } catch (Exception e) {
            Logger2.debug(TAG, "get address error : " + e.getMessage());
        }
        // 性别
        try {
            String sex = dataObject.getString("xbmc");
            Logger2.verbose(TAG, "sex is " + sex);
            txt_sex.setText(sex);
        } catch (Exception e) {
            Logger2.debug(TAG, "get xbmc error : " + e.getMessage());
        }
        // 证件类型
        try {
            String cerType = dataObject.getString("zjlxmc");
            Logger2.verbose(TAG, "zjlxmc is " +  cerType);
            txt_certificate_type.setText(cerType);
        } catch (Exception e) {
            Logger2.debug(TAG, "get zjlxmc error : " + e.getMessage());
        }
        // 证件号码
        try {
            String cerNum = dataObject.getString("sfzhm");
            Logger2.verbose(TAG, "sfzhm is " + cerNum);
            txt_identification_number.setText(cerNum);
        } catch (Exception e) {
            Logger2.debug(TAG, "get sfzhm error : " + e.getMessage());
        }
        //证件起始日期
        try {
            // Seeds slots 6 and 7 so that certificate dates the user never touches are submitted
            // as loaded; the date picker overwrites them.
            String zjqsrq = dataObject.getString("zjqsrq");
            submitValues[6]=zjqsrq;
            startTv.setText(zjqsrq);
        } catch (Exception e) {
            Logger2.debug(TAG, "get zjqsrq error : " + e.getMessage());
        }
        //证件结束日期
        try {
            String zjdqrq = dataObject.getString("zjdqrq");
            submitValues[7]=zjdqrq;
            endTv.setText(zjdqrq);
        } catch (Exception e) {
            Logger2.debug(TAG, "get zjdqrq error : " + e.getMessage());
        }
        // 个人ID
        try {
            // Each read here goes into a field that submitForm copies into its slot; a read that
            // throws leaves the previous value.
            personId = dataObject.getString("ryid");
        } catch (Exception e) {
            Logger2.debug(TAG, "get ryid error : " + e.getMessage());
        }
        // 国家代码
        try {
            nationalityCode = dataObject.getString("gj");
        } catch (Exception e) {
            Logger2.debug(TAG, "get gj error : " + e.getMessage());
        }
        // 邮政编码
        try {
            postalCode = dataObject.getString("yzbm");
        } catch (Exception e) {
            Logger2.debug(TAG, "get yzbm error : " + e.getMessage());
        }
        // 民族代码
        try {
            nationCode = dataObject.getString("mz");
        } catch (Exception e) {
            Logger2.debug(TAG, "get mz error : " + e.getMessage());
        }
        // 出生日期
        try {
            birthDate = dataObject.getString("csrq");
        } catch (Exception e) {
            Logger2.debug(TAG, "get csrq error : " + e.getMessage());
        }
        // 个人编号
        try {
            personNumber = dataObject.getString("grbh");
        } catch (Exception e) {
            Logger2.debug(TAG, "get grbh error : " + e.getMessage());
        }
        // 机构ID
        try {
            orgId = dataObject.getString("jbjgid");
        } catch (Exception e) {
            Logger2.debug(TAG, "get jbjgid error : " + e.getMessage());
        }
        // 证件类型代码
        try {
            certificateTypeCode = dataObject.getString("zjlx");
        } catch (Exception e) {
            Logger2.debug(TAG, "get zjlx error : " + e.getMessage());
        }
        // 性别代码
        try {
            sexCode = dataObject.getString("xb");
        } catch (Exception e) {
            Logger2.debug(TAG, "get xb error : " + e.getMessage());
        }
        // 人像照片
        try {
            // The string is stored before decoding, so if the decode or display fails it is still
            // resubmitted. Base64.decode throws on malformed input, which the catch handles, and
            // bytes that BitmapFactory cannot decode give a null bitmap, which clears the view.
            takePhotoBase64 = dataObject.getString("grzp");
            Logger2.verbose(TAG, "takePhotoString is " + takePhotoBase64);
            byte[] bs = Base64.decode(takePhotoBase64, Base64.DEFAULT);
            Bitmap bm = BitmapFactory.decodeByteArray(bs, 0, bs.length);
            ivTakePhoto.setImageBitmap(bm);
        } catch (Exception e) {
            Logger2.debug(TAG, "get cer_type error : " + e.getMessage());
        }
        // 身份证正面
        try {
            // Same seed-then-display steps for the front side.
            identityFrontBase64 = dataObject.getString("sfzfyjzm");
            Logger2.verbose(TAG, "takePhotoString is " + identityFrontBase64);
            byte[] bs = Base64.decode(identityFrontBase64, Base64.DEFAULT);
            Bitmap bm = BitmapFactory.decodeByteArray(bs, 0, bs.length);
            ivIdentityFrontPhoto.setImageBitmap(bm);
        } catch (Exception e) {
            Logger2.debug(TAG, "get cer_type error : " + e.getMessage());
        }
        // 身份证反面
        try {
            // Same seed-then-display steps for the reverse side, read under the key exactly as
            // written.
            identityReverseBase64 = dataObject.getString("Sfzfyjfm");
            Logger2.verbose(TAG, "takePhotoString is " + identityReverseBase64);
            byte[] bs = Base64.decode(identityReverseBase64, Base64.DEFAULT);
            Bitmap bm = BitmapFactory.decodeByteArray(bs, 0, bs.length);
            ivIdentityReversePhoto.setImageBitmap(bm);
        } catch (Exception e) {
            Logger2.debug(TAG, "get cer_type error : " + e.getMessage());
        }
    }

    /**
     * Routes each request code from showUploadDialog and the crop methods: a gallery result goes
     * to crop, a camera result is re-read from its cache file and then cropped, and a crop result
     * is loaded, checked and encoded. A result code other than RESULT_OK is ignored, so nothing
     * changes when a step is cancelled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String message =
                "onActivityResult: requestCode:"
                        + requestCode
                        + " resultCode:"
                        + resultCode
                        + " data:"
                        + data;
        // The gallery returns the chosen image's Uri in data, which is handed on to the crop.
        if (requestCode == 1000) {
            // 去剪裁
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    cropTakePhoto(uri);
                }
            }
        } else if (requestCode == 1002) {
            // 剪切后返回结果
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri uri = Uri.fromFile(takePhotoFile);
                    Bitmap bm = null;
                    try {
                        bm = MediaStore.Images.Media.getBitmap(this.getHostContext().getContentResolver(), uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bm == null) return;
                    ivTakePhoto.setImageBitmap(bm);
                    if (bm != null) {
                        int width = bm.getWidth();
                        int height = bm.getHeight();
                        if (358 == width && height >= 441) {
                            // Above 50 KB at quality 100 (level 1) the bitmap goes through
                            // compressBitmap; for example 70 KB is compressed, while 30 KB (level
                            // 0) and 10 KB (level -1) are uploaded as the quality-100 bytes.
                            setTakePhotoBase64(bitmapSizeLevel(bm) > 0 ? compressBitmap(bm) : bitmapToBytes(bm));
                        } else {
                            ToastUtils2.forActivity(activity)
                                    .showShort(
                                            "选择的图片分辨率不正确！\n当前选择的图片分辨率为：\n宽："
                                                    + width
                                                    + " 高："
                                                    + height
                                                    + "要求为：宽：358 高：441");
                        }
                    }
                }
            }
        } else if (requestCode == 1001) {
            // The camera wrote its photo to the cache file given in EXTRA_OUTPUT, so the file is
            // decoded here. insertImage then adds a copy to the device media store, which gives
            // the crop activity a content Uri to open. A missing file returns without doing
            // anything.
            if (resultCode == Activity.RESULT_OK) {
                FileInputStream fis = null;
                try {
                    fis =
                            new FileInputStream(
                                    BaseApplication.getInstance().getExternalCacheDir() + "/" + "take");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                Bitmap bm = BitmapFactory.decodeStream(fis);
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                cropTakePhoto(
                        Uri.parse(
                                MediaStore.Images.Media.insertImage(this.getContext().getContentResolver(), bm, null, null)));
            }
        } else if (requestCode == 1003) {
            // 去剪裁
            if (resultCode == Activity.RESULT_OK) {
                // Front-side gallery result; the picked Uri goes to cropFrontPhoto.
                if (data != null) {
                    Uri uri = data.getData();
                    cropFrontPhoto(uri);
                }
            }
        } else if (requestCode == 1005) {
            // 剪切后返回结果
            if (resultCode == Activity.RESULT_OK) {
                // Front-side crop result, read from frontPhotoFile and put through the same
                // 358-width check as the portrait.
                if (data != null) {
                    Uri uri = Uri.fromFile(frontPhotoFile);
                    Bitmap bm = null;
                    try {
                        bm = MediaStore.Images.Media.getBitmap(this.getHostContext().getContentResolver(), uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bm == null) return;
                    ivIdentityFrontPhoto.setImageBitmap(bm);
                    if (bm != null) {
                        int width = bm.getWidth();
                        int height = bm.getHeight();
                        if (358 == width && height >= 441) {
                            setFrontBase64(bitmapSizeLevel(bm) > 0 ? compressBitmap(bm) : bitmapToBytes(bm));
                        } else {
                            ToastUtils2.forActivity(activity)
                                    .showShort(
                                            "选择的图片分辨率不正确！\n当前选择的图片分辨率为：\n宽："
                                                    + width
                                                    + " 高："
                                                    + height
                                                    + "要求为：宽：358 高：441");
                        }
                    }
                }
            }
        } else if (requestCode == 1004) {
            // Front-side camera result, decoded from the "front" cache file and inserted into the
            // media store before cropping.
            if (resultCode == Activity.RESULT_OK) {
                FileInputStream fis = null;
                try {
                    fis =
                            new FileInputStream(
                                    BaseApplication.getInstance().getExternalCacheDir() + "/" + "front");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                Bitmap bm = BitmapFactory.decodeStream(fis);
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                cropFrontPhoto(
                        Uri.parse(
                                MediaStore.Images.Media.insertImage(this.getContext().getContentResolver(), bm, null, null)));
            }
        } else if (requestCode == 1006) {
            // 去剪裁
            if (resultCode == Activity.RESULT_OK) {
                // Reverse-side gallery result; the picked Uri goes to cropReversePhoto.
                if (data != null) {
                    Uri uri = data.getData();
                    cropReversePhoto(uri);
                }
            }
        } else if (requestCode == 1008) {
            // 剪切后返回结果
            if (resultCode == Activity.RESULT_OK) {
                // Reverse-side crop result, read from reversePhotoFile and put through the same
                // size check.
                if (data != null) {
                    Uri uri = Uri.fromFile(reversePhotoFile);
                    Bitmap bm = null;
                    try {
                        bm = MediaStore.Images.Media.getBitmap(this.getHostContext().getContentResolver(), uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bm == null) return;
                    ivIdentityReversePhoto.setImageBitmap(bm);
                    if (bm != null) {
                        int width = bm.getWidth();
                        int height = bm.getHeight();
                        if (358 == width && height >= 441) {
                            setReverseBase64(bitmapSizeLevel(bm) > 0 ? compressBitmap(bm) : bitmapToBytes(bm));
                        } else {
                            ToastUtils2.forActivity(activity)
                                    .showShort(
                                            "选择的图片分辨率不正确！\n当前选择的图片分辨率为：\n宽：" + width + " 高：" + height + "要求为：宽：358 高：441");
                        }
                    }
                }
            }
        } else if (requestCode == 1007) {
            // Reverse-side camera result, decoded from the "reverse" cache file and inserted into
            // the media store before cropping.
            if (resultCode == Activity.RESULT_OK) {
                FileInputStream fis = null;
                try {
                    fis =
                            new FileInputStream(
                                    BaseApplication.getInstance().getExternalCacheDir() + "/" + "reverse");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                Bitmap bm = BitmapFactory.decodeStream(fis);
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                cropReversePhoto(
                        Uri.parse(
                                MediaStore.Images.Media.insertImage(this.getContext().getContentResolver(), bm, null, null)));
            }
        }
    }

    /**
     * Dispatches by view id to the handlers registered in bindClickListeners; ids not listed do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.txt_cancel:
                finishFlow();
                break;

            case R.id.tv_start:
                showDatePicker(true);
                break;

            case R.id.tv_end:
                showDatePicker(false);
                break;

            case R.id.img_take_photo:
                uploadPhoto(ImageOption.option_take_photo);
                break;

            case R.id.img_identity_front_photo:
                uploadPhoto(ImageOption.option_identity_front_photo);
                break;

            case R.id.img_identity_reverse_photo:
                uploadPhoto(ImageOption.option_identity_reverse_photo);
                break;

            case R.id.btn_next:
                // Blocks submitting until onRetry has run after the last onStart, and otherwise
                // shows a toast asking the user to go back or retry.
                if (dataLoaded) submitForm();
                else
                    ToastUtils2.forActivity(activity).showShort("数据加载失败，请返回上一步或者取消后重试！");
                break;

            case R.id.txt_apply_basic_professional:
                // Clicks are ignored until onRetry has built both profession arrays.
                if (professionalNames != null && professionalCodes != null)
                    showProfessionalPicker(submitValues, 0, professionalNames, professionalCodes);
                break;
        }
    }

    /**
     * ButterKnife.bind must come before bindClickListeners, because the bound fields are null
     * until then.
     */
    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ykinfo_collection_basic, container, false);
        ButterKnife.bind(this, view);
        bindClickListeners();
        return view;
    }

    /**
     * The presenter is created only after the view exists, since its callbacks write into the
     * bound views; loading starts right after.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter5 = new InfoSubmitPresenter(this, activity);
        loadInitialData();
    }

    /**
     * Hands off to the base class's step 0; the results come back through onStart and onRetry.
     */
    protected void loadInitialData() {
        super.goToStep(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the photos of the person and the identity card are kept only while the form is open
        if (!getActivity().isChangingConfigurations()) {
            takePhotoFile.delete();
            frontPhotoFile.delete();
            reversePhotoFile.delete();
        }
    }

    /**
     * Option values used only by showUploadDialog to pick one of the three photo targets; they are
     * separate from the request codes 1000 to 1008.
     */
    private class ImageOption {

        public final static int option_take_photo = 20;
        public final static int option_identity_front_photo = 21;
        public final static int option_identity_reverse_photo = 22;
    }
}
