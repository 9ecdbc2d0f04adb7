/*
 * Base for a set of overlays on a BaiduMap. Subclasses supply OverlayOptions; redraw removes what
 * this manager last added and adds the fresh list, keeping the returned Overlay objects in
 * insertion order so subclasses can map clicks to indexes; zoomToFit frames the markers. All three
 * public operations do nothing when the map is null.
 */
package cn.com.solvovex.mhsc.models.baidu.d;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener,
		BaiduMap.OnPolylineClickListener {
	BaiduMap map = null;
	private List<OverlayOptions> overlayOptions = null;
	/**
	 * Map objects from the last redraw, index-aligned with overlayOptions; package-private so
	 * subclasses in this package can look up click targets.
	 */
	List<Overlay> overlays = null;

	/**
	 * 覆盖物管理类的构造函数
	 * @param baiduMap 该覆盖物管理类对象所引用的BaiduMap对象
	 */
	public OverlayManager(BaiduMap baiduMap) {
		this.map = baiduMap;
		if (overlayOptions == null) {
			overlayOptions = new ArrayList<OverlayOptions>();
		}
		if (overlays == null) {
			overlays = new ArrayList<Overlay>();
		}
	}

	/***
	 *
	 * 清除旧覆盖物后，将 getOverlayOptions() 提供的覆盖物全部添加到地图上，此接口为final
	 */
	public final void redraw() {
		if (this.map == null) {
			return;
		}
		this.clear();
		// getOverlayOptions is called twice, once for the null test and once for the copy, so a
		// subclass should return equal lists on both calls.
		if (this.getOverlayOptions() != null) {
			this.overlayOptions.addAll(this.getOverlayOptions());
		}
		for (OverlayOptions option : this.overlayOptions) {
			overlays.add(map.addOverlay(option));
		}
	}

	/**
	 * 子类覆写此方法以提供要添加到地图上的覆盖物
	 * @return 覆盖物
	 */
	public abstract List<OverlayOptions> getOverlayOptions();

	/**
	 * 移除本管理类中包含的所有的覆盖物
	 */
	public final void clear() {
		if (this.map == null) {
			return;
		}
		// Only overlays this manager added are removed; other overlays on the map stay.
		for (Overlay marker : overlays) {
			marker.remove();
		}
		this.overlayOptions.clear();
		overlays.clear();
	}

	/**
	 * 缩放地图，使所有Overlay都在合适的视野内
	 * <p>
	 * 注： 该方法只对Marker类型的overlay有效
	 * </p>
	 */
	public void zoomToFit() {
		if (map == null) {
			return;
		}
		// An empty manager leaves the view unchanged. Polylines and other non-marker overlays are
		// skipped, so the bounds come only from marker positions.
		if (overlays.size() > 0) {
			LatLngBounds.Builder builder = new LatLngBounds.Builder();
			for (Overlay overlay : overlays) {
				// 只按marker 缩放
				if (overlay instanceof Marker) {
					builder.include(((Marker) overlay).getPosition());
				}
			}
			map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder
					.build()));
		}
	}

}
