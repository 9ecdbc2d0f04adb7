/*
 * Lets the user drag and pinch-zoom an image by moving and resizing the view's own frame.
 * onTouchEvent runs a small mode machine: a first finger starts DRAG, a second finger more than 10
 * px away switches to ZOOM, and lifting any finger returns to idle, where moves are ignored. Drag
 * lays the view out at the finger position minus a stored offset; zoom grows or shrinks the frame
 * by a fixed fraction per step. When the last finger lifts, the view is snapped back relative to
 * the viewWidth by viewHeight box and a 500 ms translate animation slides it from its old spot.
 */
package cn.com.solvovex.mhsc.nymph.analysisReport.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ZoomImageView extends ImageView {
	//触屏模式分类
	private int mode = 0;              //初始状态  
	private static final int DRAG = 1; //拖动   
	private static final int ZOOM = 2; //缩放 
	//触屏时，手指在屏幕中的位置
	private int lastTouchX;
	private int lastTouchY;
	//左右拖动时，手指与当前图片距离父控件左边缘的宽度
	private int dragOffsetX;
	//上下拖动时，手指与当前图片距离父控件上边缘的高度
	private int dragOffsetY;
	//图片父控件的宽和高          
	private int viewWidth, viewHeight;

	//缩放时，当前两手指之间的距离
	private float currentSpread;
	//缩放时，上次的两手指之间的距离
	private float lastSpread;
	//使用张、合手势缩放图片时的步进
	private float zoomStep = (float) 0.04;
	//拖动越边界时自动回弹的动画
	private TranslateAnimation bouncemAnimation;

	public ZoomImageView(Context context, int xWidth, int xHeight) {
		super(context);
		//去除view的padding，避免动画出现不必要的偏移
		this.setPadding(0, 0, 0, 0);
		//图片父控件的宽和高 
		this.viewWidth = xWidth;
		this.viewHeight = xHeight;
	}

	//重构父类触屏处理程序，扩展图片拖动、缩放、越屏回弹动画功能 
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		//当只有一个手指按在屏幕上时
		case MotionEvent.ACTION_DOWN:
			mode = DRAG;
			lastTouchX = (int) event.getRawX();
			lastTouchY = (int) event.getRawY();
			// Finger offset from the view's top-left; kept fixed for the whole drag so the image
			// does not jump under the finger.
			dragOffsetX = lastTouchX - getLeft();
			dragOffsetY = lastTouchY - getTop();
			if (event.getPointerCount() == 2) {//有两个手指按在屏幕上时
				lastSpread = spacing(event);
			}
			break;
		//当屏幕上已经有一个手指按在屏幕上，且又有一个手指按在其上时
		case MotionEvent.ACTION_POINTER_DOWN:
			// A second touch within 10 px of the first does not start a zoom.
			if (spacing(event) > 10f) {
				mode = ZOOM;
				lastSpread = spacing(event);
			}
			break;
		//当触屏后手指移动
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				lastTouchX = (int) event.getRawX();
				lastTouchY = (int) event.getRawY();
				// Example: down at raw x 300 with view left 100 gives dragOffsetX 200; moving to
				// 350 lays the view out at left 150 with its width unchanged.
				int leftOffset = lastTouchX - dragOffsetX;
				int topOffset = lastTouchY - dragOffsetY;
				setLayoutBounds(leftOffset, topOffset,
						leftOffset + this.getWidth(),
						topOffset + this.getHeight());
			} else if (mode == ZOOM) {
				if (spacing(event) > 10f) {
					currentSpread = spacing(event);
					float distance = currentSpread - lastSpread;
					// Changes of 5 px or less are skipped, and lastSpread only moves after a step,
					// so a slow pinch builds up until it passes 5 px.
					if (distance != 0 && Math.abs(distance) > 5) {
						//按手指步进的缩放
						if (distance > 0 || this.getWidth() > 70) {
							if (distance > 0) {
								//扩大
								zoomFrame(zoomStep, 3);
							} else {
								//缩小
								zoomFrame(zoomStep, 4);
							}
							lastSpread = currentSpread;
						}
					}
				}
			}
			break;
		//手指离开屏幕时触发UP事件，单指触摸屏幕动作结束
		case MotionEvent.ACTION_UP:
			// Each offset is the distance from the snapped place back to the old one and becomes
			// the animation's start, so the view appears to slide home.
			int xOffset = 0;
			int yOffset = 0;
			// Shorter than the box. Example: height 400, viewHeight 1000, top -50 gives yOffset
			// -50, a relayout at top 0, and a slide down from -50.
			if (this.getHeight() <= viewHeight) {
				//图片长度未超过父控件长度
				if (this.getTop() < 0) {
					//缩小后的图片向上拖，顶部超出父控件    
					yOffset = this.getTop();
					this.layout(this.getLeft(), 0,
							this.getRight(), 0 + this.getHeight());
				} else if (this.getBottom() >= viewHeight) {
					//缩小后的图片向下拖，底部超出父控件
					yOffset = this.getHeight() - viewHeight + this.getTop();
					this.layout(this.getLeft(), viewHeight - this.getHeight(),
							this.getRight(), viewHeight);
				}
			} else {
				//图片长度超过父控件长度
				yOffset = this.getTop();
				int oByOffset = this.getHeight() - viewHeight + this.getTop();
				if (yOffset > 0) {
					//放大后上拖图片，顶部超出父控件
					this.layout(this.getLeft(), 0,
							this.getRight(), 0 + this.getHeight());
				} else if (oByOffset < 0) {
					//放大后下拖图片，底部超出父控件
					yOffset = oByOffset;
					this.layout(this.getLeft(), viewHeight - this.getHeight(),
							this.getRight(), viewHeight);
				} else {
					yOffset = 0;
				}
			}

			// Same rules as the vertical case, applied to left, right and viewWidth.
			if (this.getWidth() <= viewWidth) {
				//图片宽度未超过父控件宽度            
				if (this.getLeft() < 0) {
					//缩小后的图片向左拖，左边超出父控件
					xOffset = this.getLeft();
					this.layout(0, this.getTop(),
							0 + this.getWidth(), this.getBottom());
				} else if (this.getRight() > viewWidth) {
					//缩小后的图片向右拖，右边超出父控件    
					xOffset = this.getWidth() - viewWidth + this.getLeft();
					this.layout(viewWidth - this.getWidth(), this.getTop(),
							viewWidth, this.getBottom());
				}
			} else {
				//图片宽度超过父控件宽度
				xOffset = this.getLeft();
				int oBxOffset = this.getWidth() - viewWidth + this.getLeft();
				if (xOffset > 0) {
					//放大后左拖图片，左边超出父控件
					this.layout(0, this.getTop(),
							0 + this.getWidth(), this.getBottom());
				} else if (oBxOffset < 0) {
					//放大后右拖图片，右边超出父控件
					xOffset = oBxOffset;
					this.layout(viewWidth - this.getWidth(), this.getTop(),
							viewWidth, this.getBottom());
				} else {
					xOffset = 0;
				}
			}
			// The layout has already moved; the animation only shows the way back over 500 ms and
			// runs only when some edge was corrected.
			if (xOffset != 0 || yOffset != 0) {
				//定义TranslateAnimation实现动画处理
				bouncemAnimation = new TranslateAnimation(xOffset, 0, yOffset, 0);
				bouncemAnimation.setDuration(500);
				//对控件进行动画处理
				this.startAnimation(bouncemAnimation);
			}
			mode = 0;
			break;
		//当一个非主要的手指抬起时
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting one of two fingers ends the zoom but does not resume a drag; the remaining
			// finger does nothing until a new down.
			mode = 0;
			break;
		}
		// Consuming every event keeps the rest of each gesture coming to this view.
		return true;
	}

	//获取两个触点之间的距离
	private float spacing(MotionEvent event) {
		// Uses pointers 0 and 1 only, so the event must carry at least two pointers; a third
		// finger is not measured.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	//图片摆放边界框
	private void setLayoutBounds(int frameLeft, int frameTop,
	                             int frameRight, int frameBottom) {
		layout(frameLeft, frameTop, frameRight, frameBottom);
	}

	//图片缩放框
	private void zoomFrame(float scale, int action) {

		//3：向外张的双指手势（放大）  4：聚拢的双指手势（缩小）
		if (action == 3) {
			// Grows equally on all sides, keeping the centre. Example: a 500x800 view at step 0.04
			// moves left and right out by 20 and top and bottom by 32.
			this.setFrame(this.getLeft() - (int) (this.getWidth() * scale),
					this.getTop() - (int) (this.getHeight() * scale),
					this.getRight() + (int) (this.getWidth() * scale),
					this.getBottom() + (int) (this.getHeight() * scale));
		} else if (action == 4) {
			// Mirror of the zoom-in step: each edge moves inward by the same truncated amounts.
			this.setFrame(this.getLeft() + (int) (this.getWidth() * scale),
					this.getTop() + (int) (this.getHeight() * scale),
					this.getRight() - (int) (this.getWidth() * scale),
					this.getBottom() - (int) (this.getHeight() * scale));
		}
	}
}
