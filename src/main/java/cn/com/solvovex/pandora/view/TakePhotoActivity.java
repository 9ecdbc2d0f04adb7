/*
 * Takes a photo through TakePictureManager, starting the camera as soon as the activity is
 * created. On success it returns the file path under "data" and the Uri under "uri" with
 * RESULT_OK. A cancel or a reported failure returns RESULT_CANCELED, and each of these outcomes
 * finishes the activity.
 */
package cn.com.solvovex.pandora.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import cn.com.solvovex.pandora.utils.TakePictureManager;

import java.io.File;
import java.util.List;

public class TakePhotoActivity extends AppCompatActivity {
	private TakePictureManager takePictureManager;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result finishes at once; any other result goes to the manager, which reports
		// back through the listener set in onCreate.
		if(resultCode==RESULT_CANCELED)
		{
			setResult(RESULT_CANCELED);
			finish();
		}
		else {
			takePictureManager.attachToActivityForResult(requestCode, resultCode,data);
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		takePictureManager=new TakePictureManager(this);
		takePictureManager.startTakeWayByCarema();
		// Setting the listener after starting the camera still works, because the outcome arrives
		// later through onActivityResult.
		takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
			@Override
			public void successful(boolean isCrop, File imgFile, Uri imgUri) {
				Intent intent=new Intent();
				intent.putExtra("data", imgFile.getPath());
				intent.putExtra("uri", imgUri);
				setResult(RESULT_OK, intent);
				finish();
			}

			@Override
			public void failed(int errorCode, List<String> deniedPermissions) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}
}
