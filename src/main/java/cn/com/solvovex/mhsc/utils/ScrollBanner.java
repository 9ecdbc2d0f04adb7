/*
 * A single-line banner that cycles through message texts, sliding each one in from below and then
 * out upward. A Handler reposts one runnable every 2000 ms. Each run alternates between the
 * slide-in and slide-out halves and animates the container's vertical translation over 200 ms.
 */
package cn.com.solvovex.mhsc.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.viewmodules.weihai.newmessage.NewNessageBean;

import java.util.List;

public class ScrollBanner extends LinearLayout{

	private TextView tvBanner;

	private int startTranslation;

	private int endTranslation;

	private boolean flipped = false;

	private int index = 0;

	LinearLayout container;

	private Handler handler;

	private Runnable scrollRunnable;
	
	private List<NewNessageBean> list;
	
	private int scrollDistance = 100;

	public List<NewNessageBean> getList() {
		return list;
	}

	public void setList(List<NewNessageBean> list) {
		this.list = list;
		// Removing pending runs first stops a second loop from starting when the list is replaced.
		// A null or empty list stops the cycle.
		handler.removeCallbacks(scrollRunnable);
		if (list != null && !list.isEmpty()) {
			handler.post(scrollRunnable);
		}
	}

	public ScrollBanner(Context context) {
		this(context, null);
	}

	public ScrollBanner(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScrollBanner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		View root = LayoutInflater.from(context).inflate(R.layout.item_flipper, this);
		tvBanner = (TextView) root.findViewById(R.id.tv_banner1);
		container = (LinearLayout) root.findViewById(R.id.linearlayout);
		handler = new Handler();
		scrollRunnable = new Runnable() {
			@Override
			public void run() {
				flipped = !flipped;
				if(index >= list.size()){
					index = 0;
				}
				if (flipped) {
					// On the outgoing half, the current item slides up and index advances. The
					// next run wraps index and slides that item in. With two items the order is:
					// item 0 out, item 1 in, item 1 out, item 0 in.
					tvBanner.setText(list.get(index++).getMsg());
				} else {
					tvBanner.setText(list.get(index).getMsg());
				}
				startTranslation = flipped ? 0 : scrollDistance;
				endTranslation = flipped ? -scrollDistance : 0;
				ObjectAnimator.ofFloat(container, "translationY", startTranslation, endTranslation).setDuration(200)
						.start();
				handler.postDelayed(scrollRunnable, 2000);
			}
		};
	}
}
