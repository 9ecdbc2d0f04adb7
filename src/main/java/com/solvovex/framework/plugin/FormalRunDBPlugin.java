/*
 * Reads the FORMAL_RUN_DB parameter from sep.syspara through the inherited sql helper and stores
 * the result in FormalRunDB. Any failure leaves the flag unset and records the reason instead.
 */
package com.solvovex.framework.plugin;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;

import javax.servlet.ServletContextEvent;

/** 说明：从sep.syspara读取FORMAL_RUN_DB参数，设置当前库是否为正式库。 */
public class FormalRunDBPlugin extends AppPlugIn 
{
	@Override
	public void addContent(ServletContextEvent context, String appID)
	{
		
		DataStore dbFormalRunDB = null;

		String strValue;
		
		
		try
		{
			try
			{
				sql.setSql(" select csz from sep.syspara where csbh = 'FORMAL_RUN_DB' ");
				dbFormalRunDB = sql.executeQuery();
			}
			catch (AppException e)
			{
				throw new AppException("读取数据库sep.syspara出错：" + e);
			}

			try
			{
				// Exactly one row is required; zero rows or duplicate rows are both rejected.
				if (dbFormalRunDB.rowCount() != 1)
					throw new AppException("数据库sep.syspara中不存在【csbh】为【FORMAL_RUN_DB】的数据，请检查！ ");
				strValue = dbFormalRunDB.getString(0, "csz");
				// The value is compared ignoring case, so "TRUE" and "false" are accepted, while
				// null or any other text fails.
				if ((strValue != null && "true".equalsIgnoreCase(strValue)))
					FormalRunDB.setFormalRunDB(true);
				else if ((strValue != null && "false".equalsIgnoreCase(strValue)))
					FormalRunDB.setFormalRunDB(false);
				else
					throw new AppException("数据库sep.syspara中【csbh】为【FORMAL_RUN_DB】所对应的【csz】为【" + strValue + "】，合法值为\"true\"或\"false！\"");
			}
			catch (AppException e)
			{
				throw new AppException(e);
			}
		}
		catch (Exception e)
		{
			// The error is not rethrown. Its message is stored so that a later isFormalRunDB call
			// fails with this reason.
			FormalRunDB.setErrMsg(e.getMessage());
			e.printStackTrace();
		}
}
}
