/*
 * Keeps one lazily created BeanCache per bean type, five in all, each named by its own key string.
 * Each get method looks up an id, builds the bean with that type's createNew factory on a miss,
 * adds it, and returns it. Each clear method first creates its cache if needed and then empties
 * it, so clearing before any get is harmless. DPBean entries use the composite key pdid + "$" +
 * dptdid.
 */
package com.solvovex.apps.process.bean;

import com.solvovex.framework.cache.BeanCache;
import com.solvovex.framework.exception.AppException;

public class BeanCacheUtil {

	private static BeanCache<ADBean> adBeanCache = null;
	private static BeanCache<DPBean> dpBeanCache = null;
	private static BeanCache<PDABean> pdaBeanCache = null;
	private static BeanCache<PDBean> pdBeanCache = null;
	private static BeanCache<TDBean> tdBeanCache = null;

	/**
	 * Names passed to the BeanCache constructors, one distinct name per cache.
	 */
	private static final String ADBEAN_KEY_STRING = "adbean";

	private static final String DPBEAN_KEY_STRING = "dpbean";

	private static final String PDABEAN_KEY_STRING = "pdabean";

	private static final String PDBEAN_KEY_STRING = "pdbean";

	private static final String TDBEAN_KEY_STRING = "tdbean";

	/**
	 * Lock held only while a cache field is assigned, shared by every get and clear method.
	 */
	private static final Object writeSignal = new Object();

	public static void clearADBeanCache() throws AppException {
		if (adBeanCache == null) {
			synchronized (writeSignal) {
				adBeanCache = new BeanCache<ADBean>(ADBEAN_KEY_STRING);
			}
		}
		// Clearing locks the cache instance itself, so two clears of the same cache run one at a
		// time.
		synchronized (adBeanCache) {
			adBeanCache.clear();
		}
	}

	public static void clearDPBeanCache() throws AppException {
		if (dpBeanCache == null) {
			synchronized (writeSignal) {
				dpBeanCache = new BeanCache<DPBean>(DPBEAN_KEY_STRING);
			}
		}
		synchronized (dpBeanCache) {
			dpBeanCache.clear();
		}
	}

	public static void clearPDABeanCache() throws AppException {
		if (pdaBeanCache == null) {
			synchronized (writeSignal) {
				pdaBeanCache = new BeanCache<PDABean>(PDABEAN_KEY_STRING);
			}
		}
		synchronized (pdaBeanCache) {
			pdaBeanCache.clear();
		}
	}

	public static void clearPDBeanCache() throws AppException {
		if (pdBeanCache == null) {
			synchronized (writeSignal) {
				pdBeanCache = new BeanCache<PDBean>(PDBEAN_KEY_STRING);
			}
		}
		synchronized (pdBeanCache) {
			pdBeanCache.clear();
		}
	}

	public static void clearTDBeanCache() throws AppException {
		if (tdBeanCache == null) {
			synchronized (writeSignal) {
				tdBeanCache = new BeanCache<TDBean>(TDBEAN_KEY_STRING);
			}
		}
		synchronized (tdBeanCache) {
			tdBeanCache.clear();
		}
	}

	/**
	 * On a miss, an AppException from ADBean construction (no row or several rows) propagates
	 * before add runs, so a failed id is never cached.
	 */
	public static ADBean getADBean(String adid) throws AppException {
		ADBean adb;
		if (adBeanCache == null) {
			synchronized (writeSignal) {
				adBeanCache = new BeanCache<ADBean>(ADBEAN_KEY_STRING);
			}
		}
		adb = adBeanCache.get(adid);
		if (adb == null) {
			adb = ADBean.createNewADBean(adid);
			adBeanCache.add(adid, adb);
		}
		return adb;
	}

	public static DPBean getDPBean(String pdid, String dptdid)
			throws AppException {
		DPBean dpb;
		if (dpBeanCache == null) {
			synchronized (writeSignal) {
				dpBeanCache = new BeanCache<DPBean>(DPBEAN_KEY_STRING);
			}
		}
		// For example, pdid "P1" and dptdid "D7" give the key "P1$D7"; the same pair always maps
		// to the same entry.
		dpb = dpBeanCache.get(pdid + "$" + dptdid);
		if (dpb == null) {
			dpb = DPBean.createNewDPBean(pdid, dptdid);
			dpBeanCache.add(pdid + "$" + dptdid, dpb);
		}
		return dpb;
	}

	public static PDABean getPDABean(String pdid) throws AppException {
		PDABean pdab;
		if (pdaBeanCache == null) {
			synchronized (writeSignal) {
				pdaBeanCache = new BeanCache<PDABean>(PDABEAN_KEY_STRING);
			}
		}
		pdab = pdaBeanCache.get(pdid);
		if (pdab == null) {
			pdab = PDABean.createNewPDABean(pdid);
			pdaBeanCache.add(pdid, pdab);
		}
		return pdab;
	}

	/**
	 * Same lookup, build-on-miss and add pattern as getADBean, keyed by pdid alone.
	 */
	public static PDBean getPDBean(String pdid) throws AppException {
		PDBean pdb;
		if (pdBeanCache == null) {
			synchronized (writeSignal) {
				pdBeanCache = new BeanCache<PDBean>(PDBEAN_KEY_STRING);
			}
		}
		pdb = pdBeanCache.get(pdid);
		if (pdb == null) {
			pdb = PDBean.createNewPDBean(pdid);
			pdBeanCache.add(pdid, pdb);
		}
		return pdb;
	}

	public static TDBean getTDBean(String tdid) throws AppException {
		TDBean tdb;
		if (tdBeanCache == null) {
			synchronized (writeSignal) {
				tdBeanCache = new BeanCache<TDBean>(TDBEAN_KEY_STRING);
			}
		}
		tdb = tdBeanCache.get(tdid);
		if (tdb == null) {
			tdb = TDBean.createNewTDBean(tdid);
			tdBeanCache.add(tdid, tdb);
		}
		return tdb;
	}
}
