/*
 * Spring web handlers for printer settings, each delegating database work to PrintConfigBPO
 * through doMethod. getPrintConfig merges the dylx code list with the machine's saved printers for
 * display. savePrintConfig writes each chosen printer both to a browser cookie and to the
 * database. getPrinterNameByMbmc resolves the printer for a template by trying that cookie first
 * and the database second, then writes the bare name to the response. Both places build the cookie
 * name the same way, system type plus "_dylx_" plus dylx, URL-encoded, and the two must stay in
 * step.
 */
package com.solvovex.framework.smartPrinter;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.AbstractTrancationObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class PrintConfigController extends BizDispatchControler {
	public ModelAndView fwdCommonResPrintConfig(HttpServletRequest request,
			HttpServletResponse response, DataObject param) throws Exception {
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/sprinter/doCommonPrintConfigInRes.jsp");
	}

	public ModelAndView fwdPrintConfigRes(HttpServletRequest request,
			HttpServletResponse response, DataObject param) throws Exception {
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/sprinter/getPrintConfigRes.jsp");
	}

	public ModelAndView getPrintConfig(HttpServletRequest request,
			HttpServletResponse response, DataObject param) throws Exception {
		DataObject result = new DataObject();
		AbstractTrancationObject bpo = newBPO(PrintConfigBPO.class);
		DataStore dylxStore = bpo
				.doMethod(GlobalNames.DEFAULT_BIZ, "getAllDylx", param, getUser(request))
				.getDataStore("vds");

		DataStore configStore = bpo
				.doMethod(GlobalNames.DEFAULT_BIZ, "getPrintConfigFromDB", param, getUser(request))
				.getDataStore("vds");

		// The nested scan copies each matching dyjxh onto the code's row, so codes never
		// configured on this machine get no dyjxh, and with duplicate matches the last one wins;
		// the match here is case-sensitive.
		for (int i = 0; i < dylxStore.rowCount(); i++) {
			String dylx = dylxStore.getString(i, "dylx");
			for (int j = 0; j < configStore.rowCount(); j++)
				if (dylx.equals(configStore.getString(j, "dylx"))) {
					dylxStore.put(i, "dyjxh", configStore.getString(j, "dyjxh"));
				}
		}
		result.put("dsprintconfig", dylxStore);
		return fillData(request, response, result);
	}

	public ModelAndView getPrinterNameByMbmc(HttpServletRequest request, HttpServletResponse response,
			DataObject param) throws Exception {
		String printerName = null;
		new DataObject();
		AbstractTrancationObject bpo = newBPO(PrintConfigBPO.class);

		DataObject dylxResult = bpo
				.doMethod(GlobalNames.DEFAULT_BIZ, "getDylx", param, getUser(request));
		// getDylx already throws when the template has no row, so the blank check below covers
		// only a row whose dylx is empty.
		String dylx = dylxResult.getString("dylx");
		String mbmc = param.getString("mbmc");
		String systemType = GlobalNames.WEB_APP;
		if ((systemType == null) || (systemType.isEmpty())) {
			throw new AppException("当前运行系统未配置系统名称");
		}
		systemType = systemType.substring(1, systemType.length());

		if ((dylx == null) || ("".equals(dylx)))
			throw new BusinessException("名称为【" + mbmc + "】的打印模板未配置【打印类型】！");
		// E.g. system type "app" and dylx "A4" give app_dylx_A4, the same name savePrintConfig
		// sets.
		String cookieName = systemType + "_dylx_" + dylx;

		cookieName = URLEncoder.encode(cookieName, "UTF-8");
		Cookie[] cookies = request.getCookies();
		if (cookies != null) {
			for (int j = 0; j < cookies.length; j++) {
				if (cookies[j].getName().equals(cookieName)) {
					printerName = URLDecoder.decode(cookies[j].getValue(), "UTF-8");
				}
			}
		}
		// A non-blank cookie value answers without a database query; the handler writes the text
		// itself and returns no view.
		if ((printerName != null) && (!"".equals(printerName.trim()))) {
			ActionUtil.writeMessageToResponse(response, printerName);
			return null;
		}

		DataStore configStore = bpo
				.doMethod(GlobalNames.DEFAULT_BIZ, "getPrintConfigFromDB", param,
						getUser(request)).getDataStore("vds");

		// The database fallback compares dylx ignoring case, unlike getPrintConfig, and keeps the
		// last matching row.
		for (int k = 0; k < configStore.rowCount(); k++) {
			if (configStore.getString(k, "dylx").equalsIgnoreCase(dylx)) {
				printerName = configStore.getString(k, "dyjxh");
			}
		}
		if ((printerName != null) && (!"".equals(printerName.trim()))) {
			ActionUtil.writeMessageToResponse(response, printerName);
			return null;
		}else if ((printerName == null) || ("".equals(printerName.trim())))
			throw new BusinessException("没有配置合法打印机,请先在系统中配置模版类型对应打印机！");
		return null;

	}

	public ModelAndView savePrintConfig(HttpServletRequest request, HttpServletResponse response,
			DataObject param) throws AppException {
		try {
			DataStore gridPrintConfig = param.getDataStore("gridPrintConfig");
			String systemType = GlobalNames.WEB_APP;
			if ((systemType == null) || (systemType.isEmpty())) {
				throw new AppException("当前运行系统未配置系统名称");
			}
			systemType = systemType.substring(1, systemType.length());
			for (int i = 0; i < gridPrintConfig.rowCount(); i++) {
				String dylx = gridPrintConfig.getString(i, "dylx");
				String dyjxh = gridPrintConfig.getString(i, "dyjxh");
				if ((dyjxh == null) || (dyjxh.isEmpty()))
					continue;
				String cookieName = systemType+"_dylx_" + dylx;

				cookieName = URLEncoder.encode(cookieName, "UTF-8");
				// Values are URL-encoded so any character survives in a cookie, and
				// getPrinterNameByMbmc decodes them with the same charset.
				dyjxh = URLEncoder.encode(dyjxh, "UTF-8");
				Cookie cookie = new Cookie(cookieName, dyjxh);
				// 2591999 + 1 = 2592000 seconds, i.e. 30 days.
				cookie.setMaxAge(2591999+1);
				response.addCookie(cookie);
			}
			// Cookies are added before the database save, so they are already on the response if
			// the save then fails; any exception is rethrown wrapped in an AppException.
			newBPO(PrintConfigBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "savePrintConfigToDB", param,
					getUser(request));

			return null;
		} catch (Exception e) {
			throw new AppException("保存打印配置出错!", e);
		}
	}
}
