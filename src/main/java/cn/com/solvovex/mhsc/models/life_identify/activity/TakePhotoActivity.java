/*
 * Takes two photos with the system camera, shrinks and shows them, then uploads both as Base64
 * text along with the parameters held by IdentifyDataManager. The camera writes each shot into one
 * shared file at photoUri. compressImage then copies it to a new temp JPEG, whose path is kept and
 * whose bitmap is shown. Request code 100 fills the person slot and any other code fills the
 * second slot. The identify button requires both bitmaps, adds them to map and calls
 * saveIdentifyInfo. Temp paths survive recreation through the saved instance state.
 */
package cn.com.solvovex.mhsc.models.life_identify.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.identify.IdentifyDataManager;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.FileUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TakePhotoActivity extends BaseActivity implements View.OnClickListener {
    public static final String debugTag = "Debug_" + TakePhotoActivity.class.getSimpleName();

    @BindView(R.id.img_person_photo)
    ImageView img_person_photo;
    @BindView(R.id.img_all_photo)
    ImageView img_all_photo;

    @BindView(R.id.layout_take_all_photo)
    LinearLayout layout_take_all_photo;
    @BindView(R.id.layout_take_person_photo)
    LinearLayout layout_take_person_photo;
    @BindView(R.id.btn_identify)
    Button btn_identify;

    /**
     * Bitmaps shown in the two image views and encoded at upload. Both must be non-null before
     * identify proceeds, and both are recycled in onDestroy.
     */
    Bitmap personBitmap;
    Bitmap allBitmap;

    /**
     * Paths of the compressed temp files for the two shots. These paths, not the bitmaps, are
     * saved across recreation.
     */
    String personPath;
    String personIdPath;
    /**
     * The one file the camera writes into for both shots. Each result is copied out by
     * compressImage before the next shot reuses the file.
     */
    private Uri photoUri;

    String personBase64;
    String personIdBase64;
    /**
     * Request parameters for saveIdentifyInfo: a copy of the model's params made in onCreate, to
     * which the two Base64 images are added.
     */
    HashMap<String, String> map;
    IdentifyDataManager model;

    private void initViews() {
        layout_take_person_photo.setOnClickListener(this);
        layout_take_all_photo.setOnClickListener(this);
        btn_identify.setOnClickListener(this);
    }

    private byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos;
        try {
            baos = new ByteArrayOutputStream();
            // The bitmap is re-encoded as PNG, which is lossless, so the quality argument of 100
            // has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] b = baos.toByteArray();
            baos.close();
            return b;
        } catch (Exception e) {
            Logger2.debug(debugTag, "Bit --> bytes " + e.toString());
        }
        // On any failure an empty array is returned, and only a log line records the failure.
        return new byte[0];
    }

    private void encodeImages() {
        byte[] p = bitmapToBytes(personBitmap);
        byte[] i = bitmapToBytes(allBitmap);
        // Base64.DEFAULT inserts line breaks into its output, so the strings sent contain
        // newlines.
        personBase64 = Base64.encodeToString(p, Base64.DEFAULT);
        personIdBase64 = Base64.encodeToString(i, Base64.DEFAULT);
    }

    private void prepareImageUri() {
        // The camera output file is files/photo.jpg under the external storage root. The directory
        // and an empty file are created if absent. onCreate calls this method each time, so the
        // same path is rebuilt after recreation.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/files/";
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(filePath, "photo.jpg");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        photoUri = Uri.fromFile(file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancelled camera, shows the capture-failed
        // toast and keeps the earlier photo in that slot.
        if (resultCode == RESULT_OK) {
            DebugLog.logDebug(debugTag, "path:" + FileUtils.getStorageDirectory("files") + "|" + photoUri.getPath());
            // The camera's full-size photo is shrunk into a fresh temp file. If that step fails or
            // the file cannot be decoded, bitmap stays null and the failure toast is shown.
            File file1 = compressImage(photoUri.getPath());
            Bitmap bitmap = null;
            String path = null;
            if (file1 != null && file1.exists()) {
                DebugLog.logDebug(debugTag, "file1:" + file1.getAbsolutePath());
                path = file1.getAbsolutePath();
                bitmap = decodeSampledBitmap(file1.getAbsolutePath());
            }
            if (bitmap == null) {
                Toast.makeText(TakePhotoActivity.this, "拍摄失败", Toast.LENGTH_SHORT).show();
                return;
            }
            DebugLog.logDebug(debugTag, "file2:" + file1 + "|count:" + bitmap.getByteCount());
            // Code 100 fills the person slot. Every other code, which takePhoto sends as 200,
            // fills the second slot.
            if (requestCode == 100) {
                personPath = path;
                personBitmap = bitmap;
                Logger2.verbose(debugTag, "加载图片大小" + personBitmap.getWidth() + "|" + personBitmap.getHeight());
                img_person_photo.setImageBitmap(personBitmap);
            } else {
                personIdPath = path;
                allBitmap = bitmap;
                Logger2.verbose(debugTag, "加载图片大小" + allBitmap.getWidth() + "|" + allBitmap.getHeight());
                int width = img_all_photo.getWidth();
                int height = img_all_photo.getHeight();
                Logger2.verbose(debugTag, "ImageView框的大小" + width + "|" + height);
                img_all_photo.setImageBitmap(allBitmap);
            }
        } else {
            Toast.makeText(TakePhotoActivity.this, "拍摄失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_take_person_photo:
                takePhoto(100);
                break;
            case R.id.layout_take_all_photo:
                takePhoto(200);
                break;
            case R.id.btn_identify:
                // Both shots are required. Pressing the button before then only shows a toast.
                if (personBitmap == null || allBitmap == null) {
                    ToastUtils2.forActivityAlt(this).showShort("请先拍摄照片！");
                    break;
                }
                encodeImages();
                DebugLog.logDebug(debugTag, "personString:" + personBase64.length());
                DebugLog.logDebug(debugTag, "personIdString:" + personIdBase64.length());
                // These keys overwrite any images left from an earlier attempt.
                map.put("photostr", personBase64);
                map.put("cardphoto", personIdBase64);
                DebugLog.logDebug(debugTag, "map:" + map.toString());
                // map holds the copied model params plus the two images. On failure only the
                // images are removed; on success it is cleared.
                model.saveIdentifyInfo(this, map, new IdentifyDataManager.SaveCallback() {
                    @Override
                    public void onFailure(Response response) {
                        map.remove("photostr");
                        map.remove("cardphoto");
                    }

                    @Override
                    public void onSuccess(Response response, String nuclearcards) {
                        map.clear();
                        ToastUtils2.forActivity(TakePhotoActivity.this).showShort("保存生存认证信息成功！");
                        startActivity(new Intent(TakePhotoActivity.this, MainActivity.class));
                    }
                });
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DebugLog.logDebug(debugTag, "onConfigurationChanged:" + newConfig);
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_photo);
        ButterKnife.bind(this);

        // After recreation, the bitmaps are rebuilt from the saved temp paths with the same
        // half-size sampling used after capture.
        if (savedInstanceState != null) {
            personPath = savedInstanceState.getString("personPath");
            personIdPath = savedInstanceState.getString("personIdPath");
            if (personPath != null) {
                personBitmap = decodeSampledBitmap(personPath);
                img_person_photo.setImageBitmap(personBitmap);
            }
            if (personIdPath != null) {
                allBitmap = decodeSampledBitmap(personIdPath);
                img_all_photo.setImageBitmap(allBitmap);
            }

        }

        model = IdentifyDataManager.getInstance(this);
        map = new HashMap<>();
        Map<String, String> modelMap = model.getParams();
        // The entries are copied into a new HashMap, so adding and removing the image keys never
        // writes into the map returned by getParams.
        for (String str : modelMap.keySet()) {
            map.put(str, modelMap.get(str));
        }
        DebugLog.logDebug(debugTag, "map:" + map.toString());

        initViews();
        // This must run before any shot, because takePhoto hands photoUri to the camera and
        // onActivityResult reads its path.
        prepareImageUri();
    }

    @Override
    protected void onDestroy() {
        if (personBitmap != null) {
            personBitmap.recycle();
        }
        if (allBitmap != null) {
            allBitmap.recycle();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the temp file paths are stored. A missing key reads back as null in onCreate, and
        // that slot then stays empty.
        if (personPath != null) {
            outState.putString("personPath", personPath);
        }
        if (personIdPath != null) {
            outState.putString("personIdPath", personIdPath);
        }
    }

    /**
     * 压缩图片
     */
    public File compressImage(String picPath) {
        // Decodes the photo at a quarter of its width and height, picks a JPEG quality from the
        // encoded size, and writes the result to a new temp file named with the current time in
        // milliseconds.
        FileInputStream fis = null;
        FileOutputStream fos = null;
        ByteArrayOutputStream bos = null;
        File ret = null;
        Bitmap image = null;
        // Starting JPEG quality. This is also the quality used for the final file unless the loop
        // below lowers it.
        int scaleSize = 50;// 输出时原图压缩的比例
        int comSize = 100;
        try {
            fis = new FileInputStream(picPath);
            ret = new File(FileUtils.getStorageDirectory("files"), "temp" + System.currentTimeMillis() + ".jpg");
            DebugLog.logDebug(debugTag, "ret:" + ret.getAbsolutePath());
            BitmapFactory.Options op = new BitmapFactory.Options();
            // inSampleSize 4 keeps one pixel in four along each side. For example, a 4000x3000
            // photo decodes to 1000x750.
            op.inSampleSize = 4;
            image = BitmapFactory.decodeStream(fis, null, op);
            if (image == null) {
                fis.close();
                return null;
            }
            DebugLog.logDebug(debugTag, "image:" + image.getByteCount());
            fis.close();
            bos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, scaleSize, bos);
            // Integer division rounds down to whole KB. For example, 102399 bytes gives 99.
            int tagSize = bos.toByteArray().length / 1024;
            String lengthMsg = "bos.length" + tagSize;
            if (tagSize < 20) {
                image.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } else if (tagSize < 90) {
                image.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            }
            // 逐步降低质量，直到大小不超过 comSize KB
            while (tagSize > comSize) {
                // Example: 250 KB at quality 50 retries at 40. If that gives 130 KB, it retries at
                // 30, and at 95 KB the loop stops and the file is written at quality 30. If
                // quality reaches 0, the loop stops anyway and 0 is used for the file.
                scaleSize -= 10;
                if (scaleSize == 0) break;
                bos.reset();
                image.compress(Bitmap.CompressFormat.JPEG, scaleSize, bos);
                String sizeMsg = "bos.length" + bos.size();
                tagSize = bos.toByteArray().length / 1024;
            }
            String scaleMsg = "scall_size:" + scaleSize;
            String retMsg = "ret:" + ret.getAbsolutePath();
            fos = new FileOutputStream(ret);
            // The file is written by compressing the bitmap again at the final quality, not by
            // copying the bytes in bos.
            image.compress(Bitmap.CompressFormat.JPEG, scaleSize, fos);
            if (image != null) {
                image.recycle();
            }
            fos.close();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null if picPath cannot be opened or decoded.
        return ret;
    }

    /**
     * Decodes the file at half its width and height. BitmapFactory returns null if the file cannot
     * be decoded.
     */
    public Bitmap decodeSampledBitmap(String picPath) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = false;
        opt.inSampleSize = 2;
        return BitmapFactory.decodeFile(picPath, opt);
    }

    public void takePhoto(int key) {
        // 指定拍照图片的输出路径
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // EXTRA_OUTPUT makes the camera write its full-size image to photoUri instead of returning
        // only a small thumbnail in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The key comes back as the request code. Any key other than 100 is sent as 200.
        if (key == 100) {
            startActivityForResult(intent, 100);
        } else {
            startActivityForResult(intent, 200);
        }
    }

}
