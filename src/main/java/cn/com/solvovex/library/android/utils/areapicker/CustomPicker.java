/*
 * NumberPicker that shows a list of strings, reports the selected string after scrolling stops,
 * and tells a listener whenever its data changes. Every setDataSource overload ends in either the
 * array version or setNoneData, which shows a single "--" placeholder for empty input. Both of
 * these fire the data-source listener before the new values appear. Text size, text colour and
 * divider colour are applied to NumberPicker's internals: each child EditText gets a size as it is
 * added, and the colours reach private fields by reflection.
 */
package cn.com.solvovex.library.android.utils.areapicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;
import java.util.List;

public class CustomPicker extends NumberPicker {
	/**
	 * Bound to the thread that constructs the view, and used to delay the after-scroll callback.
	 */
	Handler handler = new Handler();

	private Context context;

	public CustomPicker(Context context) {
		super(context);
		this.context = context;
		
	}

	public CustomPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public CustomPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);//让picker Item不会拿走focus

		// Only this constructor registers the scroll listener, so pickers built with the other two
		// constructors never call afterScroll.
		setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChange(NumberPicker view, int scrollState) {
				// A touch scroll or fling marks that a scroll happened; any other state, such as
				// idle, schedules the report.
				if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_FLING
						|| scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
					hasScrolled = true;
					valueBeforeScroll = getValue();
				} else {
					// 滚动停止后延迟回调当前选中值
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (hasScrolled){
								src=getDisplayedValues();
								// 非无数据占位时回调选中值，否则回调空串
								if((src.length != 1 || src[0] != "--") && src.length > 0){
									if (afterScrollListener != null)//判断事件监听是否注册
                                    {
                                        // The value is an index relative to the minimum; with min
                                        // 0 and value 2, this passes src[2].
                                        afterScrollListener.afterScroll(src[getValue()-getMinValue()]);
                                    }
								}
								else{
									if (afterScrollListener != null)//判断事件监听是否注册
                                    {
                                        afterScrollListener.afterScroll("");
                                    }
								}
								
							}
							// The flag is cleared after each delayed run, so a later idle without
							// a new scroll reports nothing.
							hasScrolled = false;
						}
					}, 300);
				}
			}
		});
	}

	String[] src;
	private boolean hasScrolled = false;
	private int valueBeforeScroll = -1;

	/**
	 * 设置无数据源时的默认显示
	 */
	private void setNoneData() {
		String[] noneData = { "--" };
		// Lowering the max to 0 first keeps the value range no larger than the one-entry array set
		// next, which NumberPicker needs in order to index its displayed values.
		setMaxValue(0);
		// The listener sees the placeholder array before the picker shows it.
		if (dataSourceChangedListener != null) {//数据源刷新监听
            dataSourceChangedListener.onDataSourceChanged(noneData);
        }
		setDisplayedValues(noneData);
		setMinValue(0);
		setMaxValue(0);
		setValue(0);
	}

	/**
	 * 设置滚动结束后的监听
	 */
	public void setAfterScrollListener(AfterScrollListener listener) {

		afterScrollListener = listener;
	}

	public void setColor(int textColor, int dividerColor) {
		setTextColor(textColor);
		setDividerColor(dividerColor);
	}

	/**
	 * add a view
	 */
	@Override
	public void addView(View child) {
		// Every addView overload funnels into the three-argument one, so each child passes through
		// setNumberPicker.
		addView(child, null);
	}
	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		addView(child, -1, params);
	}

	/**
	 * 添加子view后设置输入框字体大小
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
        setNumberPicker(child);
	}

	/**
	 * init method
	 * @param datas data list
	 */
	public void setDataSource(List<String> datas) {
		setDataSource(datas, 0, datas == null ? 0 : datas.size() - 1);
	}

	/**
	 * init method
	 * @param absoluteTotalNum 最小值，同时为默认选中项
	 * @param absoluteCurrent 最大值
	 */
	public void setDataSource(List<String> datas, int absoluteTotalNum,
                              int absoluteCurrent) {
		if (datas == null || datas.size() == 0) {//当列表为空是采取的措施
            setNoneData();
        } else {
			String[] myStringArray = new String[datas.size()];
			datas.toArray(myStringArray);
			setDataSource(myStringArray,absoluteTotalNum, absoluteCurrent);
		}
	}

	/**
	 * 
	 * @param datas String[]
	 */
	public void setDataSource(String[] datas) {
		if (datas == null || datas.length == 0) {
			setNoneData();
		} else {
			setDataSource(datas,0, datas.length-1);
		}
	}

	/**
	 * 
	 * @param datas String[]
	 * @param absoluteTotalNum 最小值，同时为默认选中项
	 * @param absoluteCurrent 最大值
	 */
	public void setDataSource(String[] datas, int absoluteTotalNum,
                              int absoluteCurrent) {
		if (datas == null || datas.length == 0) {
			setNoneData();
		} else {
			// The listener fires before this picker's values change, so if it reads this picker it
			// sees the old state.
			if (dataSourceChangedListener != null) {//数据源刷新监听
                dataSourceChangedListener.onDataSourceChanged(datas);
            }

			// When growing, the longer array is set before the max is raised; when shrinking, the
			// max is lowered before the shorter array is set. This way the array covers the range
			// at each step. Example: going from 5 entries to 3 lowers the max from 4 to 2 first.
			if(absoluteCurrent>getMaxValue()){
				setDisplayedValues(datas);
				setMaxValue(absoluteCurrent);
			}else{
			    setMaxValue(absoluteCurrent);
				setDisplayedValues(datas);
			}
			
			// The minimum is both the lowest index and the one selected; it is 0 for the
			// one-argument overloads.
			setMinValue(absoluteTotalNum);
			setValue(absoluteTotalNum);
		}
	}

    public void setNumberPicker(View child){
		if (child instanceof EditText) {
			((EditText) child).setTextSize(15);//设置字大小
		}
	}
	/**
	 * 设置文字颜色
	 */
	@Override
	public void setTextColor(int color) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof EditText) {

				// Looks up NumberPicker's private mSelectorWheelPaint by name; if no field has
				// that name, only the EditText colour below changes.
				Field[] pickerFields = NumberPicker.class.getDeclaredFields();
				for (Field pf : pickerFields) {
					if (pf.getName().equals("mSelectorWheelPaint")) {
						pf.setAccessible(true);
						try {
							((Paint) pf.get(this)).setColor(color);
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (Resources.NotFoundException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
						break;
					}
				}
				((EditText) child).setTextColor(color);
				invalidate();
			}
		}
	}

	/**
	 * 设置分割线颜色
	 */
	public void setDividerColor(int color) {
		Field[] pickerFields = NumberPicker.class.getDeclaredFields();
		for (Field pf : pickerFields) {
			// Replaces the private mSelectionDivider drawable with a plain ColorDrawable of the
			// given colour; if the field is missing, the divider stays as it is.
			if (pf.getName().equals("mSelectionDivider")) {
				pf.setAccessible(true);
				try {
					ColorDrawable colorDrawable = new ColorDrawable(color);
					pf.set(this, colorDrawable);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				break;
			}

		}

	}

	/**
	 * 合成颜色值
	 * @param a 透明值 0～255
	 * @param r 红0～255
	 * @param g 绿0～255
	 * @param b 蓝0～255
	 * @return  Color int type value
	 */
	public static int argb(int a, int r, int g, int b) {
		// Inputs must be 0 to 255, since nothing masks them. Example: argb(255, 0, 128, 0) is
		// 0xFF008000, which is negative as an int because the alpha fills the sign bit.
		return (a << 24) | (r << 16) | (g << 8) | b;
	}

	@Override
	public void setValue(int value) {
		// Clamps into the current range, so setting 9 on a 0 to 2 picker selects 2.
		if (value < getMinValue())//设置的值判断是否超过范围
        {
            value = getMinValue();
        }
		if (value > getMaxValue())//设置的值判断是否超过范围
        {
            value = getMaxValue();
        }
		super.setValue(value);
	}

	public interface AfterScrollListener {
		/**
		 * 滚轮滚动结束后调用事件
		 * 
		 * @param value
		 *            滚轮结束时候的值
		 */
		public void afterScroll(String value);
	}

	private AfterScrollListener afterScrollListener;

	// 添加一个接口 数据源刷新
	public interface OnDataSourceChangedListener {
		void onDataSourceChanged(String[] newDatas);
	}

	private OnDataSourceChangedListener dataSourceChangedListener;

	public void setDataSourceChangedListener(
			OnDataSourceChangedListener listener) {
		dataSourceChangedListener = listener;
	}
}
