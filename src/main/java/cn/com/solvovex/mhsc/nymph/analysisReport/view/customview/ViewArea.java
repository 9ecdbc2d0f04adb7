/*
 * Hosts a ZoomImageView showing the given bitmap, sized on first display to fit the screen without
 * distortion. The constructor reads the screen size from the context, which must be an Activity,
 * and scales the bitmap's longer side to the matching screen side.
 */
package cn.com.solvovex.mhsc.nymph.analysisReport.view.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

public class ViewArea extends FrameLayout {
	//屏幕宽和高
	private int screenWidth, screenHeight;
	//图片宽和高
	private int bitmapWidth, bitmapHeight;
	//自定义可以拖动，缩放的图片类成员
	private ZoomImageView myImageView;

	public ViewArea(Context context, Bitmap bitmap) {
		super(context);
		// Any Context that is not an Activity throws ClassCastException here.
		Activity activity = (Activity) context;
		screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth(); //获取屏幕宽度  
		screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();//获取屏幕高度 
		// The zoom view gets the full screen size as the box it snaps back into, not the fitted
		// size computed below.
		myImageView = new ZoomImageView(context, screenWidth, screenHeight);
		myImageView.setImageBitmap(bitmap);
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
		//按照图片显示长短边与屏幕长短边的比例，
		//进行初次显示，保证初次显示时图片不失真，且图片尽可能的大
		int xWidth = screenWidth;
		int xHeight = screenHeight;
		// Wide or square bitmaps fill the screen width. Example: screen 1080x1920 and bitmap
		// 2000x1000 give 1080x540.
		if (bitmapWidth >= bitmapHeight) {
			//图片横向长，竖向短，确定横向为比例基准，动态纵向尺寸
			if (xWidth == screenWidth) {
				xHeight = (int) (bitmapHeight * ((float) xWidth / bitmapWidth));
			}
		} else {
			if (xHeight == screenHeight) {
				//图片竖向长，横向短，确定纵向为比例基准，动态横向尺寸
				xWidth = (int) (bitmapWidth * ((float) xHeight / bitmapHeight));
				// Tall bitmaps fill the height, clamped to the width. Example: bitmap 1000x1200
				// first gives width 1600, which is over 1080, so it becomes 1080x1296.
				if (xWidth > screenWidth) {
					xWidth = screenWidth;
					xHeight = (int) (bitmapHeight * ((float) xWidth / bitmapWidth));
				}
			}
		}
		myImageView.setLayoutParams(new FrameLayout.LayoutParams(xWidth, xHeight));
		//xWidth为图片初次最大显示的宽度，xHeight为图片初次最大显示的高度
		this.addView(myImageView);
	}

}
