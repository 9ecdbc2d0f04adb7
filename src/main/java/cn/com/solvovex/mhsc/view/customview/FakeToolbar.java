/*
 * A Toolbar that fades in as a watched NestedScrollView scrolls. When inflated, it moves its XML
 * children into one full-size FrameLayout. Below API 21, if the attribute is set, it also adds a
 * 1px grey bottom divider. setScrollView must be called to attach the scroll listener, and it must
 * come before triggerScrollUpdate. On each scroll the listener works out an alpha from scrollY
 * over the toolbar height. It applies that alpha according to toolbarMode and reports it to the
 * OnAlphaChangeListener.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.display.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class FakeToolbar extends Toolbar {

	/**
	 * Holds every child declared in XML once onFinishInflate has run, so tinting can walk one
	 * group.
	 */
	private FrameLayout contentLayout;

	private View divider; // 分割线
	private boolean showCompatDivider = false;
	/**
	 * Mode 1 fades and hides the whole toolbar. Mode 2 fades only the background and divider; the
	 * children stay opaque but can change colour.
	 */
	private int toolbarMode = 1; // 1是透明渐变,2是纯色渐变
	private boolean lightBackground = false; // toolbar的背景色是否为浅色
	/**
	 * Last alpha computed while the toolbar had a height, reused when getHeight() is 0.
	 */
	private float scrollAlpha = 0.0f;

	private NestedScrollView scrollView; // 关键，监控滑动的控件
	private NestedScrollView.OnScrollChangeListener scrollListener; // 外部的滑动事件，设置了会优先触发

	/**
	 * Background alpha from the previous tint pass, starting at 1. applyTintToChildren compares it
	 * with the current alpha to detect a threshold crossing.
	 */
	private float lastAlpha = 1.0f;

	// toolbar透明度变化的回调，第二个参数表示透明度是否大于0.2
	private cn.com.solvovex.mhsc.view.customview.FakeToolbar.OnAlphaChangeListener alphaChangeListener;

	/**
	 * Single listener installed on the scroll view. Any external scrollListener runs first, then
	 * the toolbar updates.
	 */
	private NestedScrollView.OnScrollChangeListener scrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
		@Override
		public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
			if (scrollListener != null) {
				scrollListener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
			}

			// Threshold of 20dp converted to pixels. In mode 1, scrollY below it sets the toolbar
			// to GONE.
			int elevation = DisplayUtil.dp2px(20);
			// 上滑露头，下拉隐藏
			if (scrollY < elevation && toolbarMode == 1) {
				setVisibility(GONE);
			} else {
				setVisibility(VISIBLE);
			}

			// 计算toolbar的透明度
			float alpha = 0;
			// A GONE or unlaid-out toolbar can have height 0, so the previous scrollAlpha is
			// reused instead of dividing by zero.
			if (getHeight() != 0) {
				// The ratio is clamped to 0..1, e.g. height 150: scrollY 75 gives 0.5 and scrollY
				// 300 clamps to 1.
				alpha = (float) scrollY / getHeight();
				if (alpha > 1) {
					alpha = 1;
				} else if (alpha < 0) {
					alpha = 0;
				}
				scrollAlpha = alpha;
			} else {
				alpha = scrollAlpha;
			}

			// 对整个toolbar设置透明度
			if (toolbarMode == 1) {
				setAlpha(alpha);
			}
			// 对toolbar底色使用透明度，其他组件跟随toolbar的颜色变化
			else if (toolbarMode == 2) {
				// Maps alpha 0..1 to 0..255, e.g. 0.5 gives 127. applyTintToChildren later reads
				// this value back.
				getBackground().mutate().setAlpha((int) (255 * alpha)); // mutate是为了防止共享一个背景时候影响其他组件
				if (divider != null) {
					divider.setAlpha(alpha);
				}

				// 判断toolbar的背景色是不是浅色，如果是浅色那么根据alpha变换toolbar子组件的颜色
				if (lightBackground) {
					// Runs on every scroll, but child colours only change when the background
					// alpha crosses a threshold.
					applyTintToChildren(contentLayout);
				}
			}

			if (alphaChangeListener != null) {
				// isAlphaHigh is true only for alpha strictly above 0.2.
				alphaChangeListener.onAlphaChanged(alpha, alpha > 0.2f);
			}
		}
	};

	public FakeToolbar(@NonNull Context context) {
		this(context, null);
	}

	public FakeToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FakeToolbar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (attrs != null) {
			// Only the first entry of the FakeToolbar styleable is read, into showCompatDivider.
			// This runs before onFinishInflate, which decides on the divider.
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FakeToolbar, defStyleAttr, 0);

			showCompatDivider = typedArray.getBoolean(0, false);

			typedArray.recycle();
		}
	}

	/**
	 * 初始化滚动行为，background为纯色时可简单计算得出是否为浅色
	 * 背景不是纯色时按浅色处理
	 */
	private void initScrollBehavior() {
		// Resets visibility and alpha so a new scroll view starts from a fully shown toolbar.
		setVisibility(VISIBLE);
		this.setAlpha(1);

		// background为纯色时，RGB各分量都大于0xBB才算浅色
		if (getBackground() instanceof ColorDrawable) {
			// Each of R, G and B must exceed 0xBB. For example 0xF5F5F5 counts as light, while
			// 0x3F51B5 does not. Any non-ColorDrawable background is treated as light.
			int colorWithoutAlpha = ((ColorDrawable) getBackground()).getColor() & 0xFFFFFF;
			if ((colorWithoutAlpha & 0xFF0000) > 0xBB0000 && (colorWithoutAlpha & 0xFF00) > 0xBB00 && (colorWithoutAlpha & 0xFF) > 0xBB) {
				lightBackground = true;
			}
		} else {
			lightBackground = true;
		}

		scrollView.setOnScrollChangeListener(scrollChangeListener);
	}

	/**
	 * Flips TextView colours and ImageView tints between black and white, and recurses into nested
	 * ViewGroups. The gap between 0.5 and 0.6 keeps colours from flickering near one value.
	 */
	private void applyTintToChildren(ViewGroup viewGroup) {
		Drawable background = getBackground();
		// Reads back the background alpha set in the scroll listener, as a fraction of 255.
		float currAlpha = (background instanceof ColorDrawable ? ((ColorDrawable) background).getAlpha() : DrawableCompat.getAlpha(background)) / 255f;
		// Switches to black on rising to 0.6 or more, and to white on falling to 0.5 or less.
		// Since lastAlpha starts at 1, a first pass at 0.3 turns the children white.
		if ((currAlpha >= 0.6f && lastAlpha <= 0.6f) || (currAlpha <= 0.5f && lastAlpha >= 0.5f)) {
			int count = viewGroup.getChildCount();
			if (count > 0) {
				for (int i = 0; i < count; i++) {
					if (viewGroup.getChildAt(i) instanceof TextView) {
						if (currAlpha >= 0.6f) {
							((TextView) viewGroup.getChildAt(i)).setTextColor(Color.BLACK);
						} else if (currAlpha <= 0.5f) {
							((TextView) viewGroup.getChildAt(i)).setTextColor(Color.WHITE);
						}
					} else if (viewGroup.getChildAt(i) instanceof ImageView) {
						ImageView imageView = (ImageView) viewGroup.getChildAt(i);
						Drawable drawable = imageView.getDrawable();
						if (drawable == null) {
							continue;
						}
						// A drawable already wrapped is unwrapped, so the tint goes onto a fresh
						// wrapper instead of stacking wrappers.
						Drawable unwrapDrawable = DrawableCompat.unwrap(drawable);
						if (drawable == unwrapDrawable) {
							drawable.mutate(); // 未被包装时mutate，避免影响共享同一个drawable的其他组件
						} else {
							drawable = unwrapDrawable;
						}
						// 用DrawableCompat包装后再着色
						Drawable wrapDrawable = DrawableCompat.wrap(drawable);
						if (currAlpha >= 0.6f) {
							DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(getContext(), R.color.black));
						} else if (currAlpha <= 0.5f) {
							DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(getContext(), R.color.white));
						}
						imageView.setImageDrawable(wrapDrawable);
					} else if (viewGroup.getChildAt(i) instanceof ViewGroup) {
						applyTintToChildren((ViewGroup) viewGroup.getChildAt(i));
					}
				}
			}
		}
		lastAlpha = currAlpha;
	}

	// 设置需要检测的scrollView
	public void setScrollView(NestedScrollView scrollView) {
		this.scrollView = scrollView;
		initScrollBehavior();
	}

	// 按当前滚动位置手动触发一次透明度更新
	public void triggerScrollUpdate() {
		// Replays the current scroll position with old equal to new, to refresh alpha and
		// visibility without a scroll. scrollView must already be set.
		scrollChangeListener.onScrollChange(scrollView, scrollView.getScrollX(), scrollView.getScrollY(), scrollView.getScrollX(), scrollView.getScrollY());
	}

	// 设置透明度变化的监听事件
	public FakeToolbar setOnAlphaChangeListener(cn.com.solvovex.mhsc.view.customview.FakeToolbar.OnAlphaChangeListener alphaChangeListener) {
		this.alphaChangeListener = alphaChangeListener;

		return this;
	}

	public FakeToolbar setToolbarMode(int mode) {
		this.toolbarMode = mode;

		return this;
	}

	public interface OnAlphaChangeListener {
		void onAlphaChanged(float alpha, boolean isAlphaHigh);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Children are collected before removeAllViews, because removing them while iterating
		// would shift the indices.
		contentLayout = new FrameLayout(getContext());
		LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		List<View> views = new ArrayList<>();
		List<FrameLayout.LayoutParams> layoutParamsList = new ArrayList<>();

		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
			// Each Toolbar.LayoutParams is rebuilt as FrameLayout params. Gravity is copied
			// explicitly so alignment is kept inside the FrameLayout.
			FrameLayout.LayoutParams newLayoutParams = new FrameLayout.LayoutParams(layoutParams);
			newLayoutParams.gravity = layoutParams.gravity;

			views.add(view);
			layoutParamsList.add(newLayoutParams);
		}

		removeAllViews();
		// The wrapper goes in at index 0 and fills the toolbar, taking every former child.
		addView(contentLayout, 0, contentLayoutParams);

		for (int i = 0; i < views.size(); i++) {
			contentLayout.addView(views.get(i), i, layoutParamsList.get(i));
		}

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && showCompatDivider) {
			divider = new View(getContext());
			divider.setBackgroundColor(Color.LTGRAY);

			FrameLayout.LayoutParams dividerLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM);

			// Appended last so it draws above the content, pinned to the bottom edge.
			contentLayout.addView(divider, contentLayout.getChildCount(), dividerLayoutParams);
		}
	}

	public void setShowCompatDivider(boolean show) {
		showCompatDivider = show;
		invalidate();
	}
}
