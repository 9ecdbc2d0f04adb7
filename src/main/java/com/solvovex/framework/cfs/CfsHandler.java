package com.solvovex.framework.cfs;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

/**
 * The customised-footstone (CFS) number of an institution: its own number when it is listed in
 * odssu.custome_footstone, else null.
 */
public class CfsHandler
{
	public static String getCFSNo(String orgno) throws AppException
	{
		Sql sql = new Sql();
		sql.setSql("select orgno from odssu.custome_footstone where orgno = ?");
		sql.setString(1, orgno);
		DataStore ds = sql.executeQuery();
		return ds.rowCount() == 0 ? null : ds.getString(0, "orgno");
	}
}
