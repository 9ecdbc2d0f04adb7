/*
 * Builds camera and gallery intents for the page and posts each one, in a PhotoModel with the
 * page's success callback name, through a ResponeEvent for the host to launch. takePhoto also
 * makes a timestamped JPEG path under a "bacchus" folder on external storage and tells the camera
 * to write there. It uses a file URI below API 24 and a MediaStore insert URI from 24 on. Both
 * methods return the shared jsonObject field rather than a new object.
 */
package cn.com.solvovex.bacchus.modules.js2androidcontroller;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import cn.com.solvovex.bacchus.ResponeEvent;
import cn.com.solvovex.bacchus.modules.annotation.ComponentController;
import cn.com.solvovex.bacchus.modules.models.PhotoModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

@ComponentController("ImageController")
public class ImageController {
    /**
     * Each takePhoto call overwrites this field, imageUri and tempFile, so they describe only the
     * latest capture request.
     */
    public Intent intent;
    public JSONObject jsonObject;
    public Uri  imageUri;
    //调用照相机返回图片的路径
    public File tempFile;

    /**
     * True only when the state equals MEDIA_MOUNTED; storage mounted read-only counts as false.
     */
    public static boolean hasSdcard() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            return true;
        } else {

            return false;
        }
    }

    public JSONObject getPhotoFromAlbum(JSONObject data, Context context) throws JSONException {
        String callbackSuccess=data.optString("callbacksuccess");
        // This local variable hides the intent field, so an album pick leaves the state of the
        // last capture untouched.
        Intent intent = new Intent(Intent.ACTION_PICK,null);

        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        // Passes null as the temp file because the picker is given no output path.
        PhotoModel photoModel=new PhotoModel("getPhotoFromAlbum",intent,callbackSuccess,null);
        ResponeEvent responeEvent=new ResponeEvent(1);
        responeEvent.setEvent(photoModel);

        return jsonObject;
    }

    public JSONObject takePhoto(JSONObject data, Context context) throws JSONException {

        int SDK_INT = Build.VERSION.SDK_INT;

        intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The name has one-second resolution, so two captures within the same second get the same
        // file name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String callbackSuccess=data.optString("callbacksuccess");
        String filename = dateFormat.format(new Date());
        String appDir = Environment.getExternalStorageDirectory()+ File.separator +"bacchus";//设置路径
        // mkdirs returns false when the folder already exists; the result is ignored, and the path
        // is built either way.
        new File(appDir).mkdirs();

        tempFile = new File(appDir, filename + ".jpg");//设置sd卡的图片

        if(SDK_INT <24){
            imageUri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
        }else{
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
            // The storage permission is checked only on the API 24+ path; without it a toast is
            // shown and the method returns before any event is posted.
            if(ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                Toast.makeText(context,"请开启存储权限",Toast.LENGTH_SHORT).show();
                return jsonObject;
            }else {
                imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
            }
        }
        // The model carries tempFile so the handler can find where the camera wrote the image.
        PhotoModel photoModel=new PhotoModel("takephoto",intent,callbackSuccess,tempFile);
        ResponeEvent responeEvent=new ResponeEvent(1);
        responeEvent.setEvent(photoModel);
        return jsonObject;
    }

}
