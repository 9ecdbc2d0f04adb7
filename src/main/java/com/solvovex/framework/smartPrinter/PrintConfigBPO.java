/*
 * Database side of print configuration, run through the inherited sql helper: set the statement
 * text, bind parameters by position, then execute. Lookup methods return a DataObject with the
 * result DataStore under "vds"; getDylx also exposes the first row's columns directly. Per-machine
 * settings live in sep.printconfig, keyed by jqid and by a system type taken from
 * GlobalNames.WEB_APP without its first character, so every method touching that table must derive
 * it the same way.
 */
package com.solvovex.framework.smartPrinter;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BPO;

import java.io.UnsupportedEncodingException;

public class PrintConfigBPO extends BPO {
	public DataObject getAllDylx(DataObject param) throws AppException {
		DataObject result = new DataObject();
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.setLength(0);
		// Lists every code in sep.syscode under dmbh 'DYLX', renamed to dylx so callers can match
		// it against sep.printconfig rows.
		sqlBuffer = sqlBuffer.append(" select code dylx          ").append("  from sep.syscode ")
				.append(" where dmbh= 'DYLX'             ");

		this.sql.setSql(sqlBuffer.toString());
		result.put("vds", this.sql.executeQuery());
		return result;
	}

	public DataObject getDylx(DataObject param) throws AppException {
		String mbmc = param.getString("mbmc");
		if ((mbmc == null) || (mbmc.isEmpty()))
			throw new AppException("获取解析的模板名称为空");
		DataObject result = new DataObject();
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.setLength(0);
		sqlBuffer = sqlBuffer.append(" select dylx                ")
				.append("  from sep.printingtemplate ").append(" where mbmc = ?             ");

		this.sql.setSql(sqlBuffer.toString());
		this.sql.setString(1, mbmc);
		DataStore ds = this.sql.executeQuery();
		// Without a row the template's dylx cannot be known, so this fails instead of returning an
		// empty result; with several rows only the first is used.
		if (ds.rowCount() == 0) {
			throw new AppException("名称为" + mbmc + "的打印模板未配置打印类型");
		}
		result= ds.getRow(0);
		result.put("vds", ds);
		return result;
	}

	public DataObject getPrintConfigFromDB(DataObject param) throws AppException {
		DataObject result = new DataObject();
		String jqid = param.getString("jqid");
		if ((jqid == null) || (jqid.isEmpty()))
			throw new AppException("获取到的机器ID为空");
		String systemType = GlobalNames.WEB_APP;
		if ((systemType == null) || (systemType.isEmpty())) {
			throw new AppException("当前运行系统未配置系统名称");
		}
		// Drops the first character, e.g. a value of "/app" becomes "app".
		systemType = systemType.substring(1, systemType.length());
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.setLength(0);
		sqlBuffer = sqlBuffer.append(" select a.dylx,a.dyjxh     ").append("   from sep.printconfig a  ")
				.append("  where a.jqid = ?         ").append("    and a.systemtype = ?   ");

		this.sql.setSql(sqlBuffer.toString());
		this.sql.setString(1, jqid);
		this.sql.setString(2, systemType);
		result.put("vds", this.sql.executeQuery());
		return result;
	}

	public DataObject savePrintConfigToDB(DataObject param) throws AppException, UnsupportedEncodingException {
		String jqid = param.getString("jqid");
		if ((jqid == null) || (jqid.isEmpty()))
			throw new AppException("获取到的机器ID为空");
		String systemType = GlobalNames.WEB_APP;
		if ((systemType == null) || (systemType.isEmpty())) {
			throw new AppException("当前运行系统未配置系统名称");
		}
		systemType = systemType.substring(1, systemType.length());
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.setLength(0);
		// Deleting before inserting makes a save replace the machine's rows for this system
		// instead of adding duplicates; a dylx whose grid row has a blank dyjxh ends with no row
		// at all.
		sqlBuffer.append(" delete from sep.printconfig a  ");
		sqlBuffer.append("  where a.jqid = ?              ");
		sqlBuffer.append("    and a.systemtype = ?        ");
		this.sql.setSql(sqlBuffer.toString());
		this.sql.setString(1, jqid);
		this.sql.setString(2, systemType);
		this.sql.executeUpdate();

		sqlBuffer.setLength(0);
		sqlBuffer = sqlBuffer.append(" insert into sep.printconfig    ")
				.append("   (jqid,dylx,dyjxh,systemtype) ").append(" values                         ")
				.append("   (?, ?, ?, ?)                ");

		// One prepared insert is reused for the whole grid: each kept row binds all four positions
		// and is queued, and executeBatch sends them together.
		this.sql.setSql(sqlBuffer.toString());
		DataStore gridPrintConfig = param.getDataStore("gridPrintConfig");
		for (int i = 0; i < gridPrintConfig.rowCount(); i++) {
			String dylx = gridPrintConfig.getString(i, "dylx");
			String dyjxh = gridPrintConfig.getString(i, "dyjxh");
			if ((dyjxh == null) || (dyjxh.isEmpty()))
				continue;
			this.sql.setString(1, jqid);
			this.sql.setString(2, dylx);
			this.sql.setString(3, dyjxh);
			this.sql.setString(4, systemType);
			this.sql.addBatch();
		}
		this.sql.executeBatch();
		return null;
	}

}
