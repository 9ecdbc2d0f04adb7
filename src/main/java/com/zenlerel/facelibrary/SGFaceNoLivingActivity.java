/*
 * Runs a full-screen camera screen that collects face images and returns the result through the
 * launching intent. It also shares the orientation and preview scale with SGFaceActivity through
 * that class's static fields. If DateUtils2.isExpired reports expiry, onCreate ends the screen;
 * otherwise it builds the layout, copies model files, and sets up the detectors and PackageFAS.
 * The start button installs a preview callback that rotates each frame according to the camera
 * type and orientation, then passes it to detectFace while detectState is -1. detectFace posts any
 * face boxes to FaceView through MessageHandler and gathers up to three encoded images. The
 * callback finishes with a pass once they are held, or with a timeout after 30 seconds or 200
 * counted frames.
 */
package com.zenlerel.facelibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ict.vipl.facedetector.VIPLFaceDetectorUtils;
import ict.vipl.pointdetector.VIPLPointDetectorUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Random;

import net.heybird.packagefas.PackageFAS;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;

@SuppressLint("NewApi")
public class SGFaceNoLivingActivity extends Activity {
	public static int lastResultCode;
	public static int frameCount;
    TextView tipsTextView;
    /**
     * Default camera id; replaced in onCreate by the caller's "cameraId" extra and copied to
     * CameraSurfaceView's static field.
     */
    public static int cameraId = 1;
	CameraSurfaceView cameraSurfaceView = null;
	FaceView faceView;
	private ImageView captureImageView;
	float screenRatio = -1;
	//获取屏幕方向 横向、纵向
	public static int landscapeOrientation = Configuration.ORIENTATION_LANDSCAPE;
	public static float scaleFactor = 1.0f;
	public static int screenOrientation = Configuration.ORIENTATION_PORTRAIT;
    
	private MessageHandler messageHandler = null;
	private Activity activity = null;
	private Dialog dialog=null;
	Button beginCaptureButton;
    /**
     * Reset by startPreviewCallback; the 30-second timeout is measured from this value.
     */
    public static long lastFrameTime=System.currentTimeMillis();

 


    private class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Clears all capture state so that a new run starts with no images and a zero frame
            // count.
            frameCounter = 0;
            detectState = -1;
            croppedFaces = "";
            facePoints = "";
            progressLimit = 100;
            dialog = null;
    		startPreviewCallback();
            // The button is hidden, so capture is started from it only once.
            v.setVisibility(View.GONE);
        }
    }


	private String croppedFaces = "";//各个方向的人脸图的集合，返回值
	private String facePoints = "";//各个角度的人脸关键点的集合，返回值

    /**
     * detectFace runs only while the state is -1; 2 and 3 are set just before finishing.
     */
    private int detectState = -1;//-1未开始检测 1人脸图已采集 2通过 3超时
	private VIPLFaceDetectorUtils faceDetector = new VIPLFaceDetectorUtils();//人脸检测对象
	private VIPLPointDetectorUtils pointDetector = new VIPLPointDetectorUtils();//人脸关键点检测对象
    private final String libraryDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgytLibrary/";
    private final String faceModelPath = libraryDir + "VIPLFaceDetector5.0.0.dat";//人脸模型
    private final String pointModelPath = libraryDir + "VIPLPointDetector4.0.3.dat";//人脸关键点模型
	private final String modelDir = libraryDir;
	long startTime=0;
	int progressLimit = 100;
	ByteBuffer pixelBuffer;
	private int previewHeight = 480;
	private int previewWidth = 640;
	/**
	 * Compared with frameCounter, which grows only inside detectFace, once per analysed frame.
	 */
	private final int timeoutFrames = 200;
	private final int minFrames = 20;
	private final int maxState = 3;
	private int lastDetectResult = 0;
	private int frameCounter = 0;
	/**
	 * detectFace never reads this table; initPackageFas joins one row into the key string passed
	 * to PackageFAS.
	 */
	private char[][] randomKeys = {
			{'0', '1', '3'},
			{'0', '2', '3'},
			{'1', '0', '3'},
			{'1', '2', '3'},
			{'2', '0', '3'},
			{'2', '1', '3'},
	};
	Random random = new Random();
	private char[] keyChars = {'2', '0', '1', '3'};
	private double[] configArray = new double[20];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// An expired check finishes with code 2 before any view or detector is created.
		if (DateUtils2.isExpired()) {
			finishWithResult(2);
		}else {
			// The orientation is written to both activities' static fields so SGFaceActivity reads
			// the same value.
			SGFaceActivity.screenOrientation=SGFaceNoLivingActivity.screenOrientation=getResources().getConfiguration().orientation; //获取屏幕方向
    		//全屏
    		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
    				WindowManager.LayoutParams.FLAG_FULLSCREEN);
    		int orientation = screenOrientation;
    		if(orientation == Configuration.ORIENTATION_LANDSCAPE)
    			setContentView(R.layout.activity_hcamera);
    		else if(orientation == Configuration.ORIENTATION_PORTRAIT)
    			setContentView(R.layout.activity_camera);
    		Intent intent = activity.getIntent();
    		messageHandler = new MessageHandler();
    		cameraId = intent.getIntExtra("cameraId", 1);
    		CameraSurfaceView.cameraId = cameraId;
    		
    		// Must precede adjustLayout and the listener setup, which use the views it looks up.
    		initViews();//初始化界面
    		adjustLayout();//调整布局

    		beginCaptureButton.setOnClickListener(new ButtonClickListener());//开始录制按钮设置监听
    		
    		initDetectors();//初始化人脸检测和人脸关键点检测
    		
    		initPackageFas();
		}
		
	}
	private void initViews(){
		cameraSurfaceView = (CameraSurfaceView)findViewById(R.id.camera_surfaceview);
        beginCaptureButton = (Button) findViewById(R.id.bt_begin_capture);
		faceView = (FaceView)findViewById(R.id.face_view);
		tipsTextView =(TextView) findViewById(R.id.tv_top_tips);
		captureImageView = (ImageView) findViewById(R.id.iv_capture_pic);
		
        // Model files are copied only while this marker file is missing; the config file is copied
        // on every start.
        File file = new File(libraryDir + "/1.txt");
        AssetCopier.copyAsset(this, "FASConfig.ini", libraryDir);//活检配置文件

        if(!file.exists()){
            AssetCopier.copyAsset(this, "VIPLFaceDetector5.0.0.dat", libraryDir);//人脸检测模型文件
            AssetCopier.copyAsset(this, "VIPLPointDetector4.0.3.dat", libraryDir);//人脸关键点模型文件
            AssetCopier.copyAsset(this, "faceAntiSpoofingModel.bin", libraryDir);//活体检测模型文件
            AssetCopier.copyAsset(this, "final_pose_Model.bin", libraryDir);//位姿模型文件
        }
        	
	}
	//设置预览界面和摄像头的宽高
	private void adjustLayout(){
		ViewGroup.LayoutParams params = cameraSurfaceView.getLayoutParams();
		Point point = ScreenUtils.getScreenSize(this);
		params.width = point.x;
		params.height = point.y;
		// Example: portrait 1080×1920 gives a 1080×1440 preview and scaleFactor 2.25; landscape
		// 1920×1080 gives a 1440×1080 preview with the same factor.
		double previewWidth2=params.width;
		double previewHeight2=params.height;
		int orientation = screenOrientation;

        // 按640*480的比例调整预览尺寸
        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            previewWidth2 = previewHeight2 * (640.0 / 480.0);
            scaleFactor = (float) (previewHeight2 / 480.0);
        }
        else if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            previewHeight2 = previewWidth2 * (640.0 / 480.0);
            scaleFactor = (float) (previewWidth2 / 480.0);
        }
		
		params.height = (int) previewHeight2;
		params.width = (int) previewWidth2;

        // Copies the scale into SGFaceActivity's static field.
        SGFaceActivity.previewScale = scaleFactor;
		screenRatio = ScreenUtils.getScreenRatio(this);
		cameraSurfaceView.setLayoutParams(params);
		faceView.setLayoutParams(params);
	}
	@Override
	protected void onDestroy() {
		ResultDialogManager.getInstance().dismiss();
		super.onDestroy();
	
		PackageFAS.destroy();
		
	    pointDetector.ReleasePointDetector();//人脸特征点释放
	    faceDetector.ReleaseFaceDetector();//人脸检测释放
	    
	    // The camera is released after the detectors and the PackageFAS engine.
	    CameraManager.getInstance().release();//释放摄像头
	}
	   //用户按下按键时
    @Override
 	public boolean onKeyDown(int keyCode, KeyEvent event) {
         if (keyCode == KeyEvent.KEYCODE_BACK) {//用户按下返回时
                 finishWithResult(-1);
         }
          
          // Returns false without calling super, so the back key ends the screen only through
          // finishWithResult(-1).
          return false;
 	}
	@Override
	protected void onPause() {
		super.onPause();
        // Any pause ends the capture with code -1.
        finishWithResult(-1);//返回
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Loads OpenCV on every resume, before detectFace needs Utils.bitmapToMat.
		OpenCVLoader.initDebug();
	}
	
	private void initPackageFas(){
       
       // nextInt(5) yields 0 to 4, choosing among the first five rows of randomKeys.
       int index = random.nextInt(5);
		PackageFAS.getInstance().initialize(libraryDir, previewWidth, previewHeight, configArray, String.valueOf(randomKeys[index]));
		String config = "config=" + configArray;

	}
	
	private void initDetectors(){
		
		
		pointDetector.InitPointDetector(pointModelPath);//初始化人脸特征点
		
		faceDetector.InitFaceDetector(faceModelPath);//初始化人脸检测
        faceDetector.SetMinFace(100);//人脸检测属性：最小人脸
        faceDetector.SetScoreThresh(0.62f, 0.47f, 0.985f);//人脸检测属性：人脸置信度阈值
        faceDetector.SetImagePyramidScaleFactor(1.414f);//人脸检测属性：图像金字塔的缩放因子
        
	}
	
	// 停止动画
	public void stopAnimation() {
        // The background of captureImageView must be an AnimationDrawable for this cast to
        // succeed.
        AnimationDrawable animationDrawable = (AnimationDrawable) captureImageView.getBackground();
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }
	
	
	/**
	 * 添加预览回调
	 */
	public void startPreviewCallback(){
		lastFrameTime=System.currentTimeMillis();
		// With no open camera, no callback is registered and capture never begins.
		if(CameraManager.getInstance().getCamera() != null){
		CameraManager.getInstance().getCamera().setPreviewCallback(new Camera.PreviewCallback() {  
			long frameTime=System.currentTimeMillis();
			@Override
			public void onPreviewFrame(byte[] data, Camera camera) {
				frameTime=System.currentTimeMillis();
				// 转化为BitMap
	    		    Camera.Size size = camera.getParameters().getPreviewSize(); //获取预览大小
				final int w = size.width;  //宽度
				final int h = size.height;
				// Each frame goes NV21 → quality-100 JPEG → ARGB_8888 bitmap before any state
				// check.
				final YuvImage image = new YuvImage(data, ImageFormat.NV21, w, h, null);
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				image.compressToJpeg(new Rect(0, 0, w, h), 100, os);
				byte[] tmp = os.toByteArray();
				BitmapFactory.Options op=new BitmapFactory.Options();
			    op.inJustDecodeBounds = false;
			    op.inPreferredConfig = Bitmap.Config.ARGB_8888;
				Bitmap bitmap = BitmapFactory.decodeByteArray(tmp, 0, tmp.length,op); 
				//根据摄像头类型和屏幕方向旋转到正确角度
				Bitmap bitmap2;
		      // In portrait, camera type 0 is turned 90° and any other type 270°; in landscape the
		      // bitmap is used unrotated, and both results pass through transform(…, 0).
		      if (CameraManager.getInstance().getCameraType() == 0) {
					bitmap2 = BitmapUtils2.transform(screenOrientation == Configuration.ORIENTATION_PORTRAIT
							? BitmapUtils2.rotate(bitmap, 90.0F) : bitmap, 0);
		      } else {
					bitmap2 = BitmapUtils2.transform(screenOrientation == Configuration.ORIENTATION_PORTRAIT
							? BitmapUtils2.rotate(bitmap, 270.0F) : bitmap, 0);
		      }
					
				//超过30秒未完成则超时
				if ((lastFrameTime+30*1000)<frameTime&&detectState!=3) {
					CameraManager.getInstance().release();
					stopAnimation();
					detectState=3;//超时
					tipsTextView.setText("超时");
					finishWithResult(0);
				}
		  		// More than 200 analysed frames without reaching state 1 also ends with code 0.
		  		if (frameCounter>timeoutFrames&&detectState<2) {
				    stopAnimation();
		  			detectState=3;//超时
		  			tipsTextView.setText("超时");
		  			finishWithResult(0);
				}else if (frameCounter<=timeoutFrames&&detectState==1) {
					//停止gif动画
					stopAnimation();
					detectState=2;//通过
					faceView.setFstatus("");
					// Posts message 0 with no face array attached just before finishing with a
					// pass.
					Message msg = messageHandler.obtainMessage();
					msg.what = 0;
					msg.sendToTarget();
					finishWithResult(1);
				}else if (detectState==-1) {
					detectFace(bitmap2);
				}

			  try {
				os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			}
	    });  
		}
	}
    
	//返回调用者程序结果
	public void finishWithResult(int code){
		// Extras are written onto the intent that started this activity and returned with it.
		Intent intent = activity.getIntent();
		//code 0 未通过 1通过 2过期
		if (code == 0) {
	    	intent.putExtra("msg", "超时");
	    	intent.putExtra("code", 0);
		}else if(code == 1){
	    	intent.putExtra("msg", "检测通过");
	    	intent.putExtra("code", 1);
			// Example: "a#b#c#" is cut to "a#b#", so at most two images are returned.
			if(croppedFaces.split("#").length > 2){//截取前2张图片
				String[] strings = croppedFaces.split("#");
				croppedFaces = strings[0] + "#" + strings[1] + "#";
			}
			intent.putExtra("CropedFaceOut", croppedFaces);
			intent.putExtra("FacePoints", facePoints);
		}
		else if(code == 2){
	    	intent.putExtra("msg", "密钥到期");
	    	intent.putExtra("code", 2);
		}
    	//设置返回码和返回信息
    	activity.setResult(Activity.RESULT_FIRST_USER, intent);
    	finish();
	}
	
	//人脸检测，绘制人脸框并收集检测到的人脸图
	public void detectFace(Bitmap bitmap) {
		Mat mat = new Mat();
		Utils.bitmapToMat(bitmap, mat);
		mat.release();
		// ARGB_8888 is 4 bytes per pixel, so a 480×640 bitmap needs 1 228 800 bytes.
		pixelBuffer = ByteBuffer.allocate(bitmap.getByteCount());
		bitmap.copyPixelsToBuffer(pixelBuffer);
		byte[] image = pixelBuffer.array();
		pixelBuffer.clear();
		int[] result = {-1};
		int[] faces = faceDetector.FaceDetect(image, bitmap.getWidth(), bitmap.getHeight(), result);//人脸检测
		Message msg=messageHandler.obtainMessage();
		msg.what=0;
		// The face array is attached only when the detector reports 1; otherwise the message
		// carries no array.
		if (result[0]==1) {
			msg.obj = faces;
		}
		msg.sendToTarget();
		switch (result[0]) {
			case 0:
				PackageFAS.getInstance().reset();
				ResultDialogManager.getInstance().dismiss();
				faceView.setFstatus("请靠近对准镜头");
				tipsTextView.setText("请靠近对准镜头");
				lastDetectResult = 1;
				frameCounter++;
				break;
			case 1:
				// "".split("#") has length 1, so three frames that report a face store three
				// images, and the fourth sets detectState to 1.
				if(croppedFaces.split("#").length < 3){//最多保留3张人脸图
					croppedFaces = croppedFaces + BitmapUtils2.encodeBitmap(bitmap) + "#";
				}
				else
					detectState=1;
				PackageFAS.getInstance().reset();
				ResultDialogManager.getInstance().dismiss();
				faceView.setFstatus("请靠近对准镜头");
				tipsTextView.setText("请靠近对准镜头");
				lastDetectResult = 1;
				frameCounter++;
				break;
			// Unrecognised results, including an untouched -1, count toward the frame limit
			// without changing the text.
			default:
				PackageFAS.getInstance().reset();
				lastDetectResult = -1;
				frameCounter++;
	        	break;			
		}		 		
        
	}
 
	//消息处理器
	private class MessageHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
			case 0:
				int[] faces = (int[]) msg.obj;
				faceView.setFaces(faces);
                break;
            case 101:
            	// msg.obj must be an Integer for this unboxing cast.
            	int resultCode = (int)msg.obj;
                ResultDialogManager.getInstance().show(activity, resultCode, true);
				break;
            case 102:
            	resultCode = (int)msg.obj;
                ResultDialogManager.getInstance().show(activity, resultCode, false);
                break;
			}
			super.handleMessage(msg);
		}
	}
    
    
    
    
}
