/*
 * Renders a process instance's work sheet as HTML in three ways. The instance's pdaid selects the
 * work-sheet tables registered in ws_table. getWDH dumps every row of each of those tables, and
 * getWIH lays out the map returned by the version's WSO method getWSData. getWSHtmlByTemplet hands
 * the process variables and the first table's rows to SPrinter for a template. All text that
 * getWDH and getWIH put into HTML passes through esc.
 */
package com.solvovex.apps.process.component.wsPrint;

import com.solvovex.apps.process.bean.PDABean;
import com.solvovex.apps.process.bean.PIBean;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.smartPrinter.SPrinter;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.workFlow.WSO;

import java.util.Map;

import org.springframework.web.util.HtmlUtils;

/**
 * 工单打印：把流程实例的工单生成HTML。
 * getWDH：工单表（ws_table中登记的本版本各表，主表在前）中本实例的数据；
 * getWIH：工单WSO（getWSData）给出的工单信息；
 * getWSHtmlByTemplet：用打印模板（printFormat/中的jrxml或txt）套打工单，流程变量作参数，主表数据作数据源。
 */
public class WSPrint {
	/**
	 * One Sql serves all queries of this object; each helper sets its statement afresh before
	 * binding values.
	 */
	private Sql sql = new Sql();

	/**
	 * Null becomes an empty cell; anything else is turned into text and HTML-escaped, so "a<b"
	 * becomes "a&lt;b".
	 */
	private static String esc(Object value) {
		return value == null ? "" : HtmlUtils.htmlEscape(String.valueOf(value));
	}

	/** The work-sheet tables of the instance's version, master table first. */
	private DataStore getWSTables(String pdaid) throws AppException {
		// Sorting is_mastertable descending puts the master table first, which getWSHtmlByTemplet
		// relies on when it takes row 0.
		sql.setSql("select t.table_name, t.is_mastertable from bpzone.ws_table t where t.pdaid=? order by t.is_mastertable desc, t.table_name ");
		sql.setString(1, pdaid);
		return sql.executeQuery();
	}

	private DataStore getWSRows(String tableName, String piid) throws AppException {
		// 表名直接拼入SQL，只允许 schema.table 形式
		if (!tableName.matches("[A-Za-z0-9_$#]+\\.[A-Za-z0-9_$#]+")) {
			throw new AppException("工单表名[" + tableName + "]不合法");
		}
		sql.setSql("select * from " + tableName + " where piid=? ");
		sql.setString(1, piid);
		return sql.executeQuery();
	}

	public String getWDH(String piid) throws AppException, BusinessException {
		String pdaid = new PIBean(piid).getPdaid();
		DataStore tables = getWSTables(pdaid);
		if (tables.rowCount() == 0) {
			throw new BusinessException("流程版本[" + pdaid + "]未配置工单表。");
		}
		StringBuffer html = new StringBuffer("<html><body>");
		for (int i = 0; i < tables.rowCount(); i++) {
			String tableName = tables.getString(i, "table_name");
			DataStore rows = getWSRows(tableName, piid);
			// Each table gets its lowercased name as id and caption even when it has no rows.
			html.append("<table border=\"1\" id=\"").append(esc(tableName.toLowerCase())).append("\"><caption>")
					.append(esc(tableName.toLowerCase())).append("</caption>");
			// Headers come from the query's columns; a table without rows gets no header row.
			if (rows.rowCount() > 0) {
				String[] columns = rows.getColumnName();
				html.append("<tr>");
				for (String c : columns) {
					html.append("<th>").append(esc(c)).append("</th>");
				}
				html.append("</tr>");
				for (int r = 0; r < rows.rowCount(); r++) {
					html.append("<tr>");
					for (String c : columns) {
						html.append("<td>").append(esc(rows.getObject(r, c))).append("</td>");
					}
					html.append("</tr>");
				}
			}
			html.append("</table>");
		}
		return html.append("</body></html>").toString();
	}

	public String getWIH(String piid) throws AppException, BusinessException {
		String pdaid = new PIBean(piid).getPdaid();
		PDABean pda = PDABean.createPDABean(pdaid);
		DataObject para = new DataObject();
		para.put("piid", piid);
		para.put("pdaid", pdaid);
		DataObject wsData;
		// Business and application errors pass through as they are; any other failure, such as a
		// missing class, is wrapped in an AppException carrying its message.
		try {
			WSO wso = (WSO) Class.forName(pda.getWso_fullname()).newInstance();
			wsData = wso.doMethod(GlobalNames.DEFAULT_BIZ, "getWSData", para, new CurrentUser());
		} catch (BusinessException e) {
			throw e;
		} catch (AppException e) {
			throw e;
		} catch (Exception e) {
			throw new AppException("获取工单信息出错：" + e.getMessage(), e);
		}
		StringBuffer html = new StringBuffer("<html><body><table border=\"1\"><caption>")
				.append(esc(pda.getPdlabel())).append("</caption>");
		// A null result still gives the captioned, empty table.
		if (wsData != null) {
			for (Map.Entry<String, Object> e : wsData.entrySet()) {
				html.append("<tr><th>").append(esc(e.getKey())).append("</th><td>").append(esc(e.getValue())).append("</td></tr>");
			}
		}
		return html.append("</table></body></html>").toString();
	}

	public String getWSHtmlByTemplet(String piid, String wsdzftype) throws AppException, BusinessException {
		String pdaid = new PIBean(piid).getPdaid();
		SPrinter printer = new SPrinter();
		DataObject vars = WorkflowAPI.getDefaultWorkflowAPI().getProcessVars(piid);
		for (Map.Entry<String, Object> e : vars.entrySet()) {
			if (!e.getKey().startsWith("_")) {
				printer.putPara(e.getKey(), e.getValue());
			}
		}
		DataStore tables = getWSTables(pdaid);
		// Only the master table's rows feed the template; with no table registered, an empty
		// DataStore is used.
		printer.putDataStore(tables.rowCount() == 0 ? new DataStore() : getWSRows(tables.getString(0, "table_name"), piid));
		String biz = vars.getString("biz", GlobalNames.DEFAULT_BIZ);
		// biz falls back to DEFAULT_BIZ when the variable is missing, null or empty.
		return printer.print(biz == null || "".equals(biz) ? GlobalNames.DEFAULT_BIZ : biz, wsdzftype);
	}
}
