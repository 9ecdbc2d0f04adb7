package com.solvovex.framework.util.bizLog;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DBUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DateUtil;
import com.solvovex.framework.util.SessionUtil;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.StringUtil;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Writes one row into sep.biz_log_today per saved log. JBR and IP come from the user bound to the
 * current request.
 */
public class BizLogUtil {
	/**
	 * @function 从当前线程中获取用户信息
	 * @return CurrentUser 用户
	 */
	private static CurrentUser getCurrentUser()
	{
		CurrentUser user = null;
		try {
			ServletRequestAttributes ctx = (ServletRequestAttributes) RequestContextHolder
					.getRequestAttributes();
			if (ctx != null) {
				HttpServletRequest req = ctx.getRequest();
				user = SessionUtil.getUser(req);
			}
		} catch (AppException e) {
			LogHandler.saveException(e);
			user = null;
		}
		return  user;
	}
	
	/**
	 * @function 保存业务操作日志
	 * @param inputData
	 *            DataObject 类型的数据
	 */
	private static void saveBizLog(DataObject inputData) throws AppException {

		// Taken before the sequence fetch and insert, so the cost excludes this method's own
		// database work.
		Date endTime = DateUtil.getCurrentDate();
		// When inputData is null or has no appid key, the method returns without writing anything.
		if(inputData != null && inputData.containsKey("appid"))
		{
			String seq = DBUtil.getSequence("SEP.SQ_BIZLOG_ID");
			if(seq == null || "".equals(seq))
				throw new AppException("记录业务日志时生成Sequence出错！");
			//序号：6位年月日加流水号
			String dateStr = DateUtil.dateToString(DateUtil.getDBDate(),"yyMMdd");
			// A six-digit yyMMdd prefix taken from the database date, then the sequence. For
			// example, sequence "57" gives the six date digits followed by 57.
			String id = dateStr+seq;
			
			String appid = inputData.getString("appid");
			String czlx  = inputData.getString("czlx");
			String ywdx  = inputData.getString("ywdx");
			String ywdxbs = inputData.getString("ywdxbs");
			String data   = inputData.getString("data", "");
			Date   begintime = inputData.getDate("beginTime");
			String bz  = inputData.getString("bz", "");
			String jbr = inputData.getString("jbr", "");
			String ip = inputData.getString("ip", "");
			
	            
			// Length is measured by StringUtil.chnStrLen, not String.length(), and data is cut to
			// that same measure.
			int len = StringUtil.chnStrLen(data);
			int maxLen = BizLogNames.BIZ_LOG_MESSAGE_MAX_LENGTH;
			if(len > maxLen)
			{
				//取定长message子串
				data = StringUtil.chnSubstring(data, 0, maxLen);
			}
			
			// "".equalsIgnoreCase(null) is false, so a null value falls through to the second test
			// without an exception.
			if("".equalsIgnoreCase(appid) || appid == null){
				throw new AppException("记录业务日志出错：传入的参数appid为空");
			}
			if("".equalsIgnoreCase(czlx) || czlx == null){
				throw new AppException("记录业务日志出错：传入的参数czlx为空");
			}
			if("".equalsIgnoreCase(ywdx) || ywdx == null){
				throw new AppException("记录业务日志出错：传入的参数ywdx为空");
			}
			if("".equalsIgnoreCase(ywdxbs) || ywdxbs == null){
				throw new AppException("记录业务日志出错：传入的参数ywdxbs为空!");
			}
			
			
			// Milliseconds. It is zero when no start time was read.
			long cost=0;
			if(begintime == null)
			   cost = 0;
			else
			   cost = endTime.getTime() - begintime.getTime();
			Sql sql = new Sql();
			StringBuffer sb = new StringBuffer();
			sql.setSql(sb.append(" insert into sep.biz_log_today ")
					.append("       (ID,APPID,CZLX,YWDX,YWDXBS,DATA,HS,BZ,JBR,JBSJ,IP)")
					.append(" values (?,?,?,?,?,?,?,?,?,sysdate,?) " ).toString());
			sql.setString(1,id);
			sql.setString(2,appid);
			sql.setString(3,czlx);
			sql.setString(4,ywdx);
			sql.setString(5,ywdxbs);
			sql.setString(6,data);
			// The int cast keeps only the low 32 bits, so durations above about 24.8 days do not
			// fit.
			sql.setInt(7,(int)cost);// 耗时：业务集结束和业务集开始的时间差
			sql.setString(8,bz);
			sql.setString(9,jbr);
			sql.setString(10,ip);
			int count = sql.executeUpdate();
			// Exactly one inserted row is expected. Any other count is reported as an error.
			if(count != 1){
				throw new AppException("记录业务日志时，插入数据库时出错!");
			}
		}
	}
	
	/**
	 * 保存业务操作日志,备注为空
	 * @param appId String 应用名称
	 * @param czlx String 操作类型 （新增、删除）
	 * @param ywdx String 操作业务对象名称，如：代办建立
	 * @param ywdxbs String 操作业务对象唯一标识
	 * @param data String 消息，一般是操作的结果说明
	 * @throws AppException
	 */
	public static void saveLog(String appId, String czlx, String ywdx,
			String ywdxbs, String data) throws Exception {
		// Same as the six-argument form, with an empty remark.
		saveLog(appId, czlx, ywdx, ywdxbs, data, "");
	}
	/**
	 * 保存业务分步分组部分操作日志
	 * @param appId String 应用名称
	 * @param czlx String 操作类型 （新增、删除）
	 * @param ywdx String 操作业务对象名称，如：代办建立
	 * @param ywdxbs String 操作业务对象唯一标识
	 * @param data String 消息，一般是操作的结果说明
	 * @param bz String 备注
	 * @throws AppException
	 */
	public static void saveLogPart(String appId, String czlx, String ywdx,
			String ywdxbs, String data, String bz) throws Exception {
		
		// Logs one part of a business flow, measured from the per-thread part start time.
		CurrentUser user = getCurrentUser();
		String jbr = "";
		String ip = "";
		if(user != null)
		{
			 jbr =user.getUserid();
			 ip = user.getIp();
		}
		// 从业务线程中获取业务起始方法运行时间
		DataObject inputData =new DataObject();
		inputData.put("appid", appId);
		inputData.put("czlx", czlx);
		inputData.put("ywdx", ywdx);
		inputData.put("ywdxbs", ywdxbs);
		inputData.put("data", data);
		inputData.put("jbr", jbr);
		inputData.put("bz", bz);
		inputData.put("begintime", BizLogThreadUtil.getBeginTimeForPart());
		inputData.put("ip", ip);
		// If saving throws, the reset below is skipped and the next part still measures from the
		// earlier start.
		saveBizLog(inputData);
		//保存完成后，将这部分分开的时间作为下一部分的开始时间
		BizLogThreadUtil.setBeginTimeForPart(DateUtil.getCurrentDate());
	}
	
	/**
	 * 保存业务操作日志
	 * @param appId String 应用名称
	 * @param czlx String 操作类型 （新增、删除）
	 * @param ywdx String 操作业务对象名称，如：代办建立
	 * @param ywdxbs String 操作业务对象唯一标识
	 * @param data String 消息，一般是操作的结果说明
	 * @param bz String 备注
	 * @throws AppException
	 */
	public static void saveLog(String appId, String czlx, String ywdx,
			String ywdxbs, String data, String bz) throws Exception {
		
		// Uses the per-thread whole-business start time and leaves it unchanged, so repeated calls
		// all measure from the same start.
		CurrentUser user = getCurrentUser();
		String jbr = "";
		String ip = "";;
		if(user != null)
		{
			 jbr =user.getUserid();
			 ip = user.getIp();
		}
		// 从业务线程中获取业务起始方法运行时间
		DataObject inputData =new DataObject();
		inputData.put("appid", appId);
		inputData.put("czlx", czlx);
		inputData.put("ywdx", ywdx);
		inputData.put("ywdxbs", ywdxbs);
		inputData.put("data", data);
		inputData.put("jbr", jbr);
		inputData.put("bz", bz);
		inputData.put("begintime", BizLogThreadUtil.getBeginTime());
		inputData.put("ip", ip);
		
		saveBizLog(inputData);
	}
	
	/**
	 * 保存业务操作日志
	 * @param appId String 应用名称
	 * @param czlx String 操作类型 （新增、删除）
	 * @param ywdx String 操作业务对象名称，如：代办建立
	 * @param ywdxbs String 操作业务对象唯一标识
	 * @param data String 消息，一般是操作的结果说明
	 * @param bz String 备注
	 * @param beginTime Date 自定义开始时间
	 * @throws AppException
	 */
	public static void saveLog(String appId, String czlx, String ywdx,
			String ywdxbs, String data, String bz, Date beginTime) throws Exception {
			
			// Like the six-argument form, but the caller supplies the start time instead of the
			// thread value.
			CurrentUser user = getCurrentUser();
			String jbr = "";
			String ip = "";
			if(user != null)
			{
				 jbr =user.getUserid();
				 ip = user.getIp();
			}
			DataObject inputData =new DataObject();
			inputData.put("appid", appId);
			inputData.put("czlx", czlx);
			inputData.put("ywdx", ywdx);
			inputData.put("ywdxbs", ywdxbs);
			inputData.put("data", data);
			inputData.put("jbr", jbr);
			inputData.put("bz", bz);
			inputData.put("begintime", beginTime);
			inputData.put("ip", ip);
			saveBizLog(inputData);
		}

		/**
		 * 保存业务操作日志
		 * @param appId String 应用名称
		 * @param czlx String 操作类型 （新增、删除）
		 * @param ywdx String 操作业务对象名称，如：代办建立
		 * @param ywdxbs String 操作业务对象唯一标识
		 * @param data String 消息，一般是操作的结果说明
		 * @param bz String 备注
		 * @param beginTime Date 自定义开始时间
		 * @param user CurrentUser 当前登录用户
		 * @throws AppException
		 */
		public static void saveLog(String appId, String czlx, String ywdx,
				String ywdxbs, String data, String bz, Date beginTime,CurrentUser user) throws Exception {
				
				// The user is passed in for threads without a request, where getCurrentUser would
				// give null. A null user stores empty JBR and IP.
				String jbr = "";
				String ip="";
				if(user != null)
				{
					 jbr =user.getUserid();
					 ip = user.getIp();
				}
				DataObject inputData =new DataObject();
				inputData.put("appid", appId);
				inputData.put("czlx", czlx);
				inputData.put("ywdx", ywdx);
				inputData.put("ywdxbs", ywdxbs);
				inputData.put("data", data);
				inputData.put("jbr", jbr);
				inputData.put("bz", bz);
				inputData.put("begintime", beginTime);
				inputData.put("ip", ip);
				
				saveBizLog(inputData);
			}
}
