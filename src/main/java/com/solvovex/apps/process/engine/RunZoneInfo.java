/*
 * Holds, in static fields, the zone type, version strings and two process deploy stamps read from
 * bpzone tables at startup, and checks them again before workflow actions. loadRunZoneInfo must
 * run first: it fills those fields and sets the compatibility flag, and throws if the version row
 * is missing or the versions do not match. In a non-debug RunZone, checkAppProcessDeployStamp
 * compares the stored stamps with the current database row and demands a restart on any change.
 * Otherwise it clears the engine's process definition cache and the bean caches so definitions are
 * read afresh.
 */
package com.solvovex.apps.process.engine;

import com.solvovex.apps.process.bean.BeanCacheUtil;
import com.solvovex.framework.common.BusinessNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.plugin.DebugModeConfig;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import org.activiti.engine.impl.cfg.ProcessEngineConfigurationImpl;

public class RunZoneInfo {

	// BPZone类型：TestZone或RunZone
	private static String zoneType = "";

	private static String zoneVersion = ""; // BPZone的版本号
	// BPZone适用的SEWEngine版本
	private static String zoneSupportEngineVersions = "";

	/**
	 * Starts false and is set true only by loadRunZoneInfo once the version check passes, so
	 * checkAppProcessDeployStamp rejects every call until that load has succeeded.
	 */
	private static boolean SEWENGINE_VERSION_APPLYTO_BPZONE_VERSION = false;

	// 启动时加载的SEWCore流程部署标识
	private static int SefCoreProcessDeployStamp = 0;
	// 启动时加载的本应用流程部署标识
	private static int ThisAppProcessDeployStamp = 0;

	/**
	 * Runs the version flag test first, then the zone test; isRunZone is evaluated before the
	 * debug flag, so an empty or unknown zoneType throws even in debug mode.
	 */
	public static void checkAppProcessDeployStamp() throws AppException, BusinessException {
		if (!SEWENGINE_VERSION_APPLYTO_BPZONE_VERSION) {
			String errMsg = "SEWEngine[1.9.0]支持的Zone版本[[1.0.4]]与BPZone["
					+ zoneVersion + "]适用的Sew版本[" + zoneSupportEngineVersions + "]不兼容，请先进行升级。";
			throw new BusinessException(errMsg);
		}

		StringBuffer sbuf = new StringBuffer();
		Sql sql = new Sql();

		if (isRunZone()&&! DebugModeConfig.getDebugMode()) {

			// A stamp still at 0 means loadRunZoneInfo found no stamp row for this appid, or read
			// a 0 from it.
			if (ThisAppProcessDeployStamp == 0 || SefCoreProcessDeployStamp == 0) {
				String errMsg = "RunZoneInfo未成功初始化，或有流程正在升级，请重新启动应用。";
				throw new AppException(errMsg);
			}

			sbuf.setLength(0);
			sbuf.append(" select appprocessdeploystamp, sefcoreprocessdeploystamp ");
			sbuf.append("   from bpzone.app_process_deploy_stamp                  ");
			sbuf.append("  where appid = ?                                        ");
			sql.setSql(sbuf.toString());
			sql.setString(1, BusinessNames.APPID);
			DataStore dsAppDepStamp = sql.executeQuery();
			// A missing row for this appid is an AppException; only row 0 is read when several
			// come back.
			if (dsAppDepStamp == null || dsAppDepStamp.rowCount() == 0) {
				String errMsg = "不存在appid为" + BusinessNames.APPID + "的AppProcessDeployStamp信息";
				throw new AppException(errMsg);
			}
			int thisAppProcessDeployStamp = dsAppDepStamp.getInt(0, "appprocessdeploystamp");
			int sefcoreProcessDeployStamp = dsAppDepStamp.getInt(0, "sefcoreprocessdeploystamp");
			// 如果有流程正在升级中，则不能发起流程，也不能进行任务提交、退回、挂起等操作
			if((thisAppProcessDeployStamp == 0) || (sefcoreProcessDeployStamp == 0)){
				String errMsg = "有流程正在升级，请等待升级完成，并重启应用。";
				throw new BusinessException(errMsg);
			}
			if (thisAppProcessDeployStamp != ThisAppProcessDeployStamp) {
				String errMsg = "有流程进行了升级，请重新启动应用。";
				throw new AppException(errMsg);
			}
			if (sefcoreProcessDeployStamp != SefCoreProcessDeployStamp) {
				String errMsg = "有流程进行了升级，请重新启动应用。";
				throw new AppException(errMsg);
			}

		} else {
			// 清除Activiti的processDefinitionCache
			ProcessEngineConfigurationImpl processEngineConfigurationImpl = (ProcessEngineConfigurationImpl) ProcessEngineAPI
					.getProcessEngine().getProcessEngineConfiguration();
			// Emptying this cache makes Activiti reload process definitions on next use, so a
			// redeployed definition in a TestZone or in debug mode takes effect without a restart.
			processEngineConfigurationImpl.getDeploymentManager().getProcessDefinitionCache().clear();
			// 清除SEW的缓存
			BeanCacheUtil.clearADBeanCache();
			BeanCacheUtil.clearDPBeanCache();
			BeanCacheUtil.clearPDABeanCache();
			BeanCacheUtil.clearPDBeanCache();
			BeanCacheUtil.clearTDBeanCache();
		}
	}

	/**
	 * 应用启动时加载流程虚机相关的信息
	 * @throws AppException
	 */
	public static void loadRunZoneInfo() throws AppException {
		// One Sql object is reused for four queries; each setSql replaces the statement, and only
		// the stamp query binds a parameter.
		Sql sql = new Sql();
		sql.setSql(" select config_value from bpzone.syspara where config_name = 'apptype' ");
		DataStore ds = sql.executeQuery();
		// Without an apptype row zoneType stays empty, and every later isRunZone call throws.
		if (ds != null && ds.rowCount() != 0) {
			RunZoneInfo.zoneType = ds.getString(0, "config_value");
		}
		StringBuffer sbuf = new StringBuffer();
		sbuf.setLength(0);
		sbuf.append(" select appprocessdeploystamp, sefcoreprocessdeploystamp ");
		sbuf.append("   from bpzone.app_process_deploy_stamp                  ");
		sbuf.append("  where appid = ?                                        ");
		sql.setSql(sbuf.toString());
		sql.setString(1, BusinessNames.APPID);
		DataStore dsAppDepStamp = sql.executeQuery();
		// Without a stamp row both stamps stay 0, which later makes checkAppProcessDeployStamp
		// fail in a non-debug RunZone.
		if (dsAppDepStamp != null && dsAppDepStamp.rowCount() != 0) {
			SefCoreProcessDeployStamp = dsAppDepStamp.getInt(0, "sefcoreprocessdeploystamp");
			ThisAppProcessDeployStamp = dsAppDepStamp.getInt(0, "appprocessdeploystamp");
		}
		sql.setSql(" select config_value from bpzone.syspara where config_name = 'version' ");
		ds = sql.executeQuery();
		if (ds == null || ds.size() == 0) {
			throw new AppException("启动时加载supportEngineVersions出错:未在BPZone.syspara配置BPZone的版本号");
		} else {
			zoneVersion = ds.getString(0, "config_value");
		}

		// nvl turns a null config_value into '[]', so a blank setting yields a list containing no
		// engine version and the check below rests on zoneVersion alone.
		sql.setSql(" select nvl(config_value,'[]') config_value  from bpzone.syspara where config_name = 'supportEngineVersions' ");
		ds = sql.executeQuery();
		if (ds != null && ds.size() > 0) {
			String supportVersions = ds.getString(0, "config_value");
			zoneSupportEngineVersions = supportVersions;
		}
		// 和SEWCore的版本进行校验
		if ("[1.0.4]".indexOf("[" + zoneVersion + "]") > -1
				|| zoneSupportEngineVersions.indexOf("[1.9.0]") > -1) {
			// Passes when the bracketed zoneVersion occurs in "[1.0.4]" or the supported list
			// contains "[1.9.0]". For example, zoneVersion "1.0.4" gives "[1.0.4]", found at index
			// 0, so the flag is set whatever the supported list holds.
			SEWENGINE_VERSION_APPLYTO_BPZONE_VERSION = true;
		} else {
			throw new AppException("Exception:SEWEngine版本[1.9.0]与BPZone支持版本[[1.0.4]]不兼容。");
		}

	}

	/**
	 * 返回流程虚机环境标记
	 * @return true:流程虚机,false:非流程虚机
	 * @throws AppException
	 */
	public static boolean isRunZone() throws AppException {
		// The match is exact and case-sensitive: only "RunZone" returns true, only "TestZone"
		// returns false, and any other value, including null or empty, throws AppException.
		if (RunZoneInfo.zoneType == null || RunZoneInfo.zoneType.equals("")) {
			throw new AppException("RunZoneInfo.zoneType为空，BPZone类型未知。");
		}
		if (!RunZoneInfo.zoneType.equals("TestZone") && !RunZoneInfo.zoneType.equals("RunZone")) {
			throw new AppException("BPZone类型不合法，应为'TestZone'或者'RunZone'。");
		}
		if (RunZoneInfo.zoneType.equals("RunZone")) {
			return true;
		} else {
			return false;
		}
	}
}
