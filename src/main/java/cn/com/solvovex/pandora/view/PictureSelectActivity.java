/*
 * Opens the image picker straight from onCreate, with camera capture allowed and at most
 * "maxCount" images (1 if the extra is absent). On return, each picked image is decoded,
 * recompressed as JPEG to about 500 KB or less, and inserted into the MediaStore. The new content
 * URIs go back under "list" with RESULT_OK; any result code other than RESULT_OK is reported as
 * RESULT_CANCELED. The activity finishes on every result, and start() is the entry point callers
 * use.
 */
package cn.com.solvovex.pandora.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import cn.com.solvovex.weex_support.utils.MyGlideEngine;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectActivity extends AppCompatActivity {
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK) setResult(RESULT_CANCELED);
		else {
			List<Uri> selectedLists = Matisse.obtainResult(data);
            ArrayList<Uri> uriLists = new ArrayList<>();
            for (int i = 0; i < selectedLists.size(); i++) {
                Uri selectedUri = selectedLists.get(i);
                try {
                    // An image that throws IOException is skipped, so the returned list can be
                    // shorter than the selection.
                    InputStream is = getContentResolver().openInputStream(selectedUri);
                    Bitmap bm = BitmapFactory.decodeStream(is);
                    is.close();
                    //将压缩后的图像保存到手机中
                    bm = compressImage(bm);
                    // insertImage stores the compressed bitmap as a new gallery entry; its
                    // returned string is parsed into the URI handed back.
                    String uriString=MediaStore.Images.Media.insertImage(getContentResolver(), bm, null, null);
                    Uri uri=Uri.parse(uriString);
                    uriLists.add(uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// The list is stored as a Serializable extra, which is why the concrete ArrayList type
			// is used rather than List.
			bundle.putSerializable("list", uriLists);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
		}
		finish();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CaptureStrategy captureStrategy;
		// For one specific package name the capture uses a fixed FileProvider authority; for every
		// other package it uses the package name plus ".fileprovider". The authority must match a
		// provider declared for the app.
		if (getPackageName().equals("cn.com.solvovex.moac")) {
			captureStrategy = new CaptureStrategy(true, "cn.com.solvovex.moac_donga.fileprovider");

		} else {
			captureStrategy = new CaptureStrategy(true, getPackageName() + ".fileprovider");

		}

		Matisse.from(this)
				.choose(MimeType.ofImage())
				.countable(true)
				.capture(true)
				.captureStrategy(captureStrategy)
				.maxSelectable(getIntent().getIntExtra("maxCount", 1))
				.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
				.thumbnailScale(0.85f)
				.imageEngine(new MyGlideEngine())
				.forResult(666);
	}

	// 质量压缩
	private Bitmap compressImage(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Starts at quality 100 to measure the uncompressed-quality size.
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
		int options = 100;
		// Size is measured in whole KB by integer division, so the loop runs while the data is at
		// least 501 KB. Inside the loop the qualities tried are 100, 80, 60, 40, 20 and 0. After
		// 0, options becomes -20 and the loop stops, whatever the size.
		while (baos.toByteArray().length / 1024 > 500 && options >= 0) {
			// 循环判断如果压缩后图片是否大于500kb,大于继续压缩
			baos.reset();// 重置baos即让下一次的写入覆盖之前的内容
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			options = options - 20;// 每次都减少20
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		// The JPEG bytes are decoded back into a Bitmap; insertImage encodes it again when saving.
		return BitmapFactory.decodeStream(isBm, null, null);
	}

	/**
	 * Launches the picker on the given activity, passing maxCount as an extra; the result arrives
	 * with requestCode on that activity.
	 */
	public static void start(Activity context,int maxCount,int requestCode){
		Intent intent=new Intent(context,PictureSelectActivity.class);
		intent.putExtra("maxCount", maxCount);
		context.startActivityForResult(intent, requestCode);
	}
}
