/*
 * Static helpers with no shared state: they map a match distance to a 0..1 similarity, tile,
 * sample and scale bitmaps, convert to grayscale, and bilinearly resize raw 8-bit buffers. They
 * also draw corner markers, pick a storage path, append text to a file, set window brightness and
 * print memory figures. getSmallBitmap and getSmall100Bitmap first run a bounds-only decode so
 * calculateInSampleSize can read the image size, then decode again with the chosen sample size.
 */
package com.gardanex.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;

public class CommonUtil {

	/*
	 * 将比对距离转换为相似度分数
	 */
	public static float IntDistToFloatSimilarity(int match) {
		// Each scoreV[i] is the score at distance matchcV[i], with linear interpolation between
		// thresholds. At or beyond 6000 the extra last entry 0 is returned, so scores fall from
		// near 0.1 straight to 0 at 6000.
		int[] matchcV = { 2400, 2800, 3000, 3200, 4000, 5000, 6000 };
		float[] scoreV = { 1f, 0.95f, 0.9f, 0.8f, 0.6f, 0.4f, 0.1f, 0f };

		if (match <= matchcV[0])return scoreV[0];
		if (match >= matchcV[6]) return scoreV[7];

		int grade = matchcV.length - 1;
		// Takes the first interval containing match, so a value equal to a threshold lands in the
		// lower interval; e.g. 2800 uses grade 0 and yields 0.95.
		for (int i = 0; i < matchcV.length - 1; i++) {
			if (match >= matchcV[i] && match <= matchcV[i + 1]) {
				grade = i;
				break;
			}
		}

		if (grade == matchcV.length - 1) {
			return scoreV[7];
		}

		// Linear interpolation inside the interval; e.g. 3100 lies in grade 2 (3000..3200), so
		// score = 0.9 - 100 * 0.1 / 200 = 0.85.
		float score = scoreV[grade]
			- (match - matchcV[grade]) * (scoreV[grade] - scoreV[grade + 1])
			/ (matchcV[grade + 1] - matchcV[grade]);

		// Rounds to two decimals; e.g. 0.8749 becomes 87 and then 0.87.
		int minus = Math.round(score * 100);
		float result = (float) (minus * 0.01);
		return result;
	}

	
	/*
	 * 将四张图片拼接成2x2的一张图片
	 */
	public static Bitmap addBitmap(Bitmap[] bmps) {
		// Fixed 210x210 output holding four 104x104 tiles; the 2-pixel strip from 104 to 106 is
		// never drawn and stays transparent.
		Bitmap bmp = Bitmap.createBitmap(210, 210, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		// Expects at least four entries; a null entry leaves its tile transparent, and each source
		// is stretched to its tile without keeping aspect ratio.
		for (int i = 0; i < 4; i++) {
			if(bmps[i]!=null){
				if(i == 0){
					canvas.drawBitmap(bmps[i], new Rect(0,0,bmps[i].getWidth(),bmps[i].getHeight()), new Rect(0,0,104,104), null);
				} else if(i == 1) {
					canvas.drawBitmap(bmps[i], new Rect(0,0,bmps[i].getWidth(),bmps[i].getHeight()), new Rect(106,0,210,104), null);
				} else if(i == 2) {
					canvas.drawBitmap(bmps[i], new Rect(0,0,bmps[i].getWidth(),bmps[i].getHeight()), new Rect(0,106,104,210), null);
				} else {
					canvas.drawBitmap(bmps[i], new Rect(0,0,bmps[i].getWidth(),bmps[i].getHeight()), new Rect(106,106,210,210), null);
				}
			}
		}
		return bmp;
	}
	
	/*
	 * 计算bitmap的缩放比例
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,int reqWidth, int reqHeight) {
		// Reads the size filled in by a prior bounds-only decode.
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			// Picks the larger rounded ratio; e.g. 4000x3000 with 1000x1000 gives ratios 3 and 4,
			// so 4. Images already within bounds keep 1.
			final int heightRatio = Math.round((float) height/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	public static void canvasDrawLine(Canvas canvas, int[] rc) {
		try {
			// Markers sit 40 pixels inside the rectangle rc = {left, top, right, bottom}.
			int summer = 40;
			int nleft = rc[0] + summer;
			int ntop = rc[1] + summer;
			int rright = rc[2] - summer;
			int rbott = rc[3] - summer;

			Paint paint = new Paint();
			paint.setColor(Color.GREEN);
			paint.setStrokeWidth(2);
			paint.setTextSize(50);
			// Nothing is drawn if any inset coordinate is exactly zero; an rc with fewer than four
			// entries throws and the catch ignores it.
			if (nleft != 0 && ntop != 0 && rright != 0 && rbott != 0) {
				// 横线和竖线的长度30
				int len = 30;
				// Each corner gets one horizontal and one vertical 30-pixel stroke, forming four
				// L-shaped brackets.
				canvas.drawLine(nleft, ntop, nleft + len, ntop, paint);// 上横线
				canvas.drawLine(rright - len, ntop, rright, ntop, paint);// 右横线

				canvas.drawLine(nleft, ntop, nleft + 0, ntop + len, paint); // 上竖线
				canvas.drawLine(nleft, rbott - len, nleft, rbott, paint); // 左竖线

				canvas.drawLine(rright, rbott, rright, rbott - len, paint);// 下竖线
				canvas.drawLine(rright, ntop + len, rright, ntop, paint);// 右竖线

				canvas.drawLine(rright, rbott, rright - len, rbott, paint);// 右横线
				canvas.drawLine(nleft + len, rbott, nleft, rbott, paint);// 下横线
			}
		} catch (Exception e) {
		}
	}

	
	/*
	 * 清空canvas
	 */
	public static void clearCanvas(Canvas canvas) {
		Paint paint = new Paint();
		// CLEAR sets every pixel inside the canvas clip to transparent.
		PorterDuffXfermode mode1 = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
		paint.setXfermode(mode1); 
	    canvas.drawPaint(paint);
        // This only changes the local paint after drawing, so it has no effect on the canvas.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
	}
	
	/*
	 * 双线性插值缩放灰度图片
	 */
	public static int expandSmallPhoto(byte[]sourceImg, int sourceWidth, int sourceHeight, byte[] targetImg,int targetWidth, int targetHeight) {
		
		// Each target step advances the source position by this ratio; e.g. 2x2 to 4x4 gives 0.5,
		// so target column 1 samples source x 0.5, halfway between the first two pixels.
		float scale_x=sourceWidth/(float)targetWidth;
		float scale_y=sourceHeight/(float)targetHeight;
				
		float source_x,source_y;
		
		float pix0,pix1,pix2,pix3,result_pix;
		int x_floor,y_floor;
		
		int src_img_size = sourceWidth*sourceHeight;
		
		int temp;
		source_y = 0.0f ;
		for(int v=0;v<targetHeight;v++){
			
			source_x = 0.0f;
			for(int u=0;u<targetWidth;u++){
				x_floor = (int)(source_x) ;
				
				y_floor = (int)(source_y) ;
				
				byte bb1,bb2,bb3,bb4;
				
				// Row-major index of the top-left neighbour; sourceImg must hold
				// sourceWidth*sourceHeight bytes and targetImg targetWidth*targetHeight.
				temp = y_floor * sourceWidth + x_floor;
				
				bb1 = sourceImg[temp];
				
				//防止越界
				if(( temp + 1) < src_img_size){
					bb2 = sourceImg[temp + 1];
				}else{
					bb2 = bb1;
				}
				
				if((temp + sourceWidth) < src_img_size){
					bb3 = sourceImg[temp + sourceWidth];
				}else{
					bb3 = bb1;
				}
				
				if((temp + sourceWidth + 1) < src_img_size){
					bb4 = sourceImg[temp + sourceWidth + 1];
				}else{
					bb4 = bb1;
				}
		
				// Masking with 0xff reads each byte as an unsigned 0..255 gray level.
				pix0 = (bb1 &0xff);
				pix1 = (bb2 &0xff);
				pix2 = (bb3 &0xff);
				pix3 = (bb4 &0xff);

				// Blends the four neighbours, weighted by the fractional offsets; the byte cast
				// then truncates.
				result_pix = pix0 +(pix1-pix0)*(source_x - x_floor) + (source_y - y_floor)*(pix2 - pix0 + (source_x - x_floor)*(pix3 - pix2 - pix1 + pix0));
				
				targetImg[v*targetWidth+u] = (byte)result_pix;
				source_x += scale_x;
			}
			source_y += scale_y;
		}
		return 1;
	}
	
	/*
	 * 获取文件保存路径
	 */
	public static String getFileSavePath() {
		// Stays null when external storage is not mounted and the data directory has 10 MB or less
		// free.
		String fileSavePath = null;
		// 判断外部存储是否可用，获取存储空间
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			fileSavePath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
		} else {
			// 判断内置空间剩余
			if (Environment.getDataDirectory() != null) {
				File dir = Environment.getDataDirectory();
				StatFs fstat = new StatFs(dir.getPath());
				long blockSize = fstat.getBlockSize();
				long availableBlocks = fstat.getAvailableBlocks();
				// Whole megabytes free; e.g. 4096-byte blocks x 3000 = 12,288,000 bytes, which is
				// 11 MB and passes.
				long sizeMb = (blockSize * availableBlocks / 1024 / 1024);
				if (sizeMb > 10l) {
					fileSavePath = dir.getAbsolutePath();
				}
			}
		}
		return fileSavePath;
	}

	public static void getGrayDataFromRgb32(int[] rgb, int widht, int height,
			byte[] grayData) {
		// The pixels go through a temporary bitmap and come back in rgb1; grayData must hold
		// widht*height bytes.
		Bitmap map_of_face = Bitmap.createBitmap(rgb, widht, height,
				Bitmap.Config.ARGB_8888);
		int w = map_of_face.getWidth();
		int h = map_of_face.getHeight();
		int[] rgb1 = new int[w * h];
		map_of_face.getPixels(rgb1, 0, w, 0, 0, w, h);

		for (int i = 0; i < h; i++) {
			for (int j = 0; j < w; j++) {
				int grey = rgb1[w * i + j];

				int red = ((grey & 0x00FF0000) >> 16);
				int green = ((grey & 0x0000FF00) >> 8);
				int blue = (grey & 0x000000FF);

				// Plain channel average that ignores alpha; e.g. 90, 120, 150 gives 120, and the
				// byte cast keeps the low eight bits, which hold it.
				grey = (red + green + blue) / 3;
				grey = grey << 16 | 0xFF000000 | grey << 8 | grey;
				grayData[w * i + j] = (byte) grey;
			}
		}

		// Frees the temporary bitmap's pixels before asking for garbage collection.
		if (!map_of_face.isRecycled()) {
			map_of_face.recycle();
		}

		System.gc();
		System.gc();
	}
	
	
	/*
	 * 压缩图片
	 */
	public static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        // Halves the target until both sides are at most 1024; e.g. 4000x3000 becomes 1000x750,
        // giving sample size 4. Smaller images decode at sample size 1.
        while (true) {
        	if(width <= 1024 && height <= 1024) {
        		break;
        	} else {
        		width = width/2;
        		height = height/2;
        	}
        }
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }
	
	/*
	 * 压缩图片
	 */
	public static Bitmap getSmall100Bitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // The result only lands near 100 pixels; e.g. 450x300 gives sample size 5, decoding to
        // about 90x60.
        options.inSampleSize = calculateInSampleSize(options, 100, 100);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }
	
	public static void saveLog(String file, String content) throws Exception {
		// Adds .txt if it is missing; the stream appends and creates the file if it is absent.
		if (!file.endsWith(".txt") ){
				file += ".txt";
		}
			
		// Reinterprets the name's ISO-8859-1 bytes as UTF-8.
		byte[] buffer= file.getBytes("iso8859-1");
		String filepath = new String(buffer,"utf-8");
		
		FileOutputStream fo = new FileOutputStream(filepath,true);
		// Uses the platform default charset.
		fo.write(content.getBytes());
		fo.close();
	}
	
	/*
	 * 设置屏幕亮度
	 */
	public static void setScreenBright(Context context) {
		int brightness = 200;
		// context must be an Activity, or the cast throws ClassCastException.
		Activity activity = (Activity) context;
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// 200/255 is about 0.78, applied to this window only and not to the system setting.
		float f = brightness / 255.f;
		lp.screenBrightness = f;
		activity.getWindow().setAttributes(lp);
	}
	

	public static void setScreenOriginalBright(Context context) {
		Activity activity = (Activity) context;
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// System brightness is on a 0..255 scale and defaults to 0 when unset; it is scaled to
		// 0..1 for this window.
		float f = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
		lp.screenBrightness = f / 255.f;
		activity.getWindow().setAttributes(lp);
	}
	
	@SuppressLint("NewApi")
	public static void showMemoryInfo(Context context){	
		int maxMemory = (int) Runtime.getRuntime().maxMemory() / 1024 / 1024;//虚拟机最大可用内存
		int totalMemory = (int) Runtime.getRuntime().totalMemory() / 1024 / 1024;//虚拟机已分配内存
		int freeMemory = (int) Runtime.getRuntime().freeMemory() / 1024 / 1024;//虚拟机空闲内存
		System.out.println("---> maxMemory="+maxMemory+"M,totalMemory="+totalMemory+"M,freeMemory="+freeMemory+"M");
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Memory classes are per-app heap limits in megabytes.
		System.out.println("可用最大内存大小："+activityManager.getLargeMemoryClass()+"\n,可用内存大小："+activityManager.getMemoryClass());
	}
}
