/*
 * Looks up the seven views of a TodayWeatherModule.VH by id and stores them in its fields, then
 * sets them back to null on unbind. The constructor has to run before the fields are used, and
 * unbind can run only once.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weathertoday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TodayWeatherModule$VH_ViewBinding implements Unbinder {
  private TodayWeatherModule.VH target;

  @UiThread
  public TodayWeatherModule$VH_ViewBinding(TodayWeatherModule.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name labels that failure.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'loginTv'", TextView.class);
    target.iv_weather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'iv_weather'", ImageView.class);
    target.tv_temperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tv_temperature'", TextView.class);
    target.tv_air_quality = Utils.findRequiredViewAsType(source, R.id.tv_air_quality, "field 'tv_air_quality'", TextView.class);
    target.weatherLayout = Utils.findRequiredViewAsType(source, R.id.layout_weather, "field 'weatherLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayWeatherModule.VH target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent, so a later unbind takes the
    // throwing branch above.
    this.target = null;

    target.tvTitle = null;
    target.tv_name = null;
    target.loginTv = null;
    target.iv_weather = null;
    target.tv_temperature = null;
    target.tv_air_quality = null;
    target.weatherLayout = null;
  }
}
