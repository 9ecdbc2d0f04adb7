/*
 * Converts between calendar times and a continuous workday coordinate whose integer part counts
 * workdays from an origin and whose fraction is the share of that day's working hours already
 * used. All lookup tables live in static fields shared by every instance. refreshConfiguration
 * rebuilds them from the database when the configuration timestamp changes, so both public methods
 * call it first and then work through getCoordinateForDate and getDateForCoordinate. Workday
 * status comes from explicit day overrides or else the weekend rule, and working hours come from
 * dated ranges or else 8:30–12:00 and 13:00–17:00. Dates beyond the built table are extrapolated
 * at 250 workdays per 365 days.
 */
package com.solvovex.apps.process.query.wlEngine;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 时间的操作类，其中所牵扯到的时间基本上都是workDay这个类型
 */
public class Workday {
	/**
	 * Holds workdays only, so each coordinate maps to exactly one date at midnight.
	 */
	private static HashMap<Integer,Date> CoordinateDate;//存放坐标和该坐标对应的日期的hashmap 坐标是个整数，假设原点的坐标为0.
	/**
	 * Also holds non-workdays: after the origin they take the coordinate of the previous workday,
	 * before it the coordinate of the next later workday.
	 */
	private static HashMap<Date,Integer> DateCoordinate;//存放日期和它的坐标的hashmap。
	private static Date DateLowerBound;//日期坐标的左侧边界（最小值）
	private static Date DateUpperBound;//日期坐标的右侧边界（最大值）
	/**
	 * Midnight of the first workday on or after the moment of the last rebuild; it is coordinate
	 * 0.
	 */
	private static Date OriginDate;
	private static Date RefreshConfigurationTime=null;
	/**
	 * Configuration timestamp seen at the last rebuild; an equal value in syspara skips the
	 * rebuild.
	 */
	private static Date WDConfigurationTime=null;
	/**
	 * Rows of commonday and workdayflag that override the weekend rule for single days.
	 */
	private static DataStore WorkdayConfiguration=null;
	/**
	 * Working-hour ranges starting at qsrq; refreshConfiguration fills each row's zzrq end so the
	 * ranges follow on from one another.
	 */
	private static DataStore WorktimeConfiguration=null;
	private static Integer WorkdayCoordinateUpperBound;//坐标的右侧边界（最大值）
	private static Integer WorkdayCoordinateLowerBound;//坐标的左侧边界（最小值）
	//获得一个日期的坐标值
	private float getCoordinateForDate(Date date) throws ParseException,AppException {
		// Whole part is the table coordinate of the date's day, or an extrapolation past the
		// edges: 73 days beyond DateUpperBound adds 73*250/365 = 50. Fraction is the worked
		// minutes of that day over its total working minutes.
		SimpleDateFormat tp = new SimpleDateFormat ( "yyyy-MM-dd" );
		//需要保证日期的格式是yyyy-MM-dd格式的
		Date d= tp .parse ( tp . format ( date ));
		int coordinate ;
		if (d.after(this . DateUpperBound )) {//需要获取的时间超过目前坐标列表的上限
			//Long 是个java的内置类型 代表长整型
			Long timeDiffer = date .getTime () - DateUpperBound.getTime ();
			Long dayDiffer = timeDiffer/86400000;//获取与最大边界差了几天
			//如果 365天内有250个工作日
			coordinate = WorkdayCoordinateUpperBound + dayDiffer.intValue ()*250/365;
		}
		else if(d.before(DateLowerBound)) {//需要获取的时间低于目前坐标列表的下限
			Long timeDiffer = DateLowerBound . getTime () - date .getTime ();
			Long dayDiffer = timeDiffer/86400000;//获取与最小边界差了几天
			//如果 365天内有250个工作日
			coordinate = WorkdayCoordinateLowerBound - dayDiffer.intValue ()*250/365;
		}
		else { //在坐标列表上有对应的值
			// Every calendar day between the bounds, workday or not, was stored by
			// refreshConfiguration, so the lookup yields a value.
			coordinate = DateCoordinate .get( d );
		}
		//检查该日期的8:30-12:00，13:00-17:00时间段是否有内容。
		//默认时间段
		SimpleDateFormat sdf = new SimpleDateFormat ( "HH:mm" );//HH:mm
		// Times parsed with HH:mm fall on the epoch day, so they are only compared with or
		// subtracted from values parsed the same way, such as nowDate below.
		Date mBegin = sdf .parse ( "8:30" );
		Date mEnd = sdf .parse ( "12:00" );		//12:00  
		Date nBegin = sdf .parse ( "13:00" );	//13:00 
		Date nEnd = sdf .parse ( "17:00" );
		if( this . WorktimeConfiguration !=null && this. WorktimeConfiguration .size ()!=0) { //存在特殊的时间配置
			//从自定义的时间范围中，找出合适的范围。
			for( int i = 0 ; i < this . WorktimeConfiguration .size (); i++) {
				Date begin = this . WorktimeConfiguration .getDate( i ,"qsrq");
				Date end = this . WorktimeConfiguration .getDate( i ,"zzrq");
				// Both ends are exclusive and the last matching row wins; a day equal to qsrq or
				// zzrq keeps the bounds it already had.
				if( d .after( begin ) && d.before(end)) {//存在一条工作时间配置(begin -- end)包括了需要查找的日期(date)
					mBegin = this . WorktimeConfiguration .getDate( i ,"morningbegintime");
					mEnd = this . WorktimeConfiguration .getDate( i ,"morningendtime");
					nBegin = this . WorktimeConfiguration .getDate( i ,"afternoonbegintime");
					nEnd = this . WorktimeConfiguration .getDate( i ,"afternoonendtime");
				}
			}
		}
		Long morningDiffer ;
		Long afternoonDiffer ;
		SimpleDateFormat now = new SimpleDateFormat ("HH:mm");
		Date nowDate = now.parse(now.format(date));
		// Each half-day is clamped: before its start counts zero, after its end counts in full, so
		// a time in the lunch break adds nothing.
		if (nowDate.before(mBegin)) {//在上班时间之前，认为该时间没有用到0.0000
			morningDiffer = 0l;
		}
		else if (nowDate .after(mEnd)) {//时间在这个范围内,认为该时间段的时间已经用完了 1.0000
			morningDiffer = mEnd.getTime() - mBegin.getTime();
		}
		else {//当前时间就在这个时间段中间
			morningDiffer =  nowDate .getTime() - mBegin.getTime();
		}
		if (nowDate .before(nBegin)) {//在上班时间之前，认为该时间段0.0000	
			afternoonDiffer= 0l;
		}
		else if (nowDate .after(nEnd)) {//时间在这个范围内,认为该时间段的时间已经用完了 1.0000
			afternoonDiffer = nEnd.getTime() - nBegin.getTime();
		}
		else {//当前时间在这个时间段内。
			afternoonDiffer  = nowDate.getTime() - nBegin.getTime();
		}
		Long totalWorkTime = afternoonDiffer+morningDiffer;
		//s上午的时间片应该占的比例，
		Long morningTake = mEnd.getTime() - mBegin.getTime();
		//af时间片应该占的时间比例。
		Long afternoonTake = nEnd.getTime() - nBegin.getTime();
		// With default hours the day has 450 working minutes. 10:15 gives 105/450, about 0.233,
		// and 14:00 gives (210+60)/450 = 0.6. Anything after 17:00 gives 1.0, the same point as
		// the next workday's start.
		return coordinate + totalWorkTime.floatValue()/(morningTake+afternoonTake);
	}
	//根据一个时间坐标点的坐标，获得该点具体的时间，由于时间应该更精确，这个时间点应该精确到分钟，秒可以忽略。
	private Date getDateForCoordinate(Float coorValue) throws ParseException, AppException {
		// Inverts getCoordinateForDate: floor picks the workday, then the fraction is laid back
		// onto that day's morning and afternoon. Outside the table the workday count is scaled by
		// 365/250 in integer arithmetic, so 50 workdays give 73 days. The result then moves to a
		// workday in the direction away from the table.
		Date retDate;
		// Math.floor keeps negative values on the earlier day: -0.5 becomes -1 with a fraction of
		// 0.5.
		int TempCoordinate = (int) Math.floor(coorValue);
		if(TempCoordinate >WorkdayCoordinateUpperBound ) {
			int dayDiffer = TempCoordinate - WorkdayCoordinateUpperBound;
			Long timeDiffer = (long) dayDiffer*365/250 * 86400000;//时间差转换成日期时间差
			timeDiffer = DateUpperBound.getTime() + timeDiffer;
			retDate = new Date(timeDiffer);//需要获取的时间超过目前坐标列表的上限	
			boolean isWK = isWorkday(retDate);
			while(!isWK) {
				//下一天
				Long temptime=retDate.getTime()+ 86400000l;
				retDate = new Date(temptime);
				isWK = isWorkday(retDate);
			}
		}
		else if (TempCoordinate < WorkdayCoordinateLowerBound) {
			int dayDiffer = WorkdayCoordinateLowerBound - TempCoordinate;
			Long timeDiffer = (long) dayDiffer*365/250 * 86400000;//时间差转换成日期时间差			
			timeDiffer = this.DateLowerBound.getTime() - timeDiffer;
			retDate = new Date(timeDiffer);
			boolean isWk=isWorkday(retDate);
			while(!isWk) {
				//前一天
				retDate= new Date(retDate.getTime() + (-86400000));
				isWk = isWorkday(retDate);
			}
		}		
		else{ //该点位置已经在坐标列表中
			retDate = CoordinateDate.get(TempCoordinate);
		}
		//该日期对应的最终时间。
		//检查该日期的8:30-12:00，13:00-17:00时间段是否有内容。
		//默认时间段
		SimpleDateFormat sdf = new SimpleDateFormat ( "HH:mm" );//HH:mm
		Date mBegin = sdf .parse ( "8:30" );
		Date mEnd = sdf .parse ( "12:00" );		//12:00  
		Date nBegin = sdf.parse ( "13:00" );	//13:00 
		Date nEnd = sdf .parse ( "17:00" );

		if( this . WorktimeConfiguration !=null && this. WorktimeConfiguration .size ()!=0) { //存在特殊的时间配置
		//从自定义的时间范围中，找出合适的范围。
			for( int i = 0 ; i < this . WorktimeConfiguration .size (); i++) {
			Date begin = this . WorktimeConfiguration .getDate( i ,"qsrq");
			Date end = this . WorktimeConfiguration .getDate( i ,"zzrq");
			if( retDate .after( begin ) && retDate.before(end)) {//存在一条工作时间配置(begin -- end)包括了需要查找的日期(date)
				mBegin = this . WorktimeConfiguration .getDate( i ,"morningbegintime");
				mEnd = this . WorktimeConfiguration .getDate( i ,"morningendtime");
				nBegin = this . WorktimeConfiguration .getDate( i ,"afternoonbegintime");
				nEnd = this . WorktimeConfiguration .getDate( i ,"afternoonendtime");
			}	}
		}
		long fourWork=0;
		float fw ; //弄清该天时间的
		fw=coorValue - TempCoordinate;
		long TotalWorkTime=nEnd.getTime() - nBegin.getTime() + mEnd.getTime() - mBegin.getTime();
		// A whole coordinate returns the day's date as it stands, without adding any start time.
		if(fw==0) {//为0的情况
			return retDate;
		}
		else if(fw < (float)(mEnd.getTime() - mBegin.getTime()) /TotalWorkTime ) {//小于第一个工作时间段时候
			// The morning share of the day decides which half-day the fraction falls in; with
			// default hours it is 210/450, about 0.467.
			fourWork = mBegin.getTime() + (long)(fw*TotalWorkTime)+retDate.getTime();
		}
		else {//在第二个工作段范围内。
			// Afternoon case: 3.6 leaves 0.6 - 0.467 of 450 minutes, so 60 minutes after the
			// afternoon start is added onto workday 3's date, matching the 14:00 example above.
			fourWork = nBegin.getTime() + (long)((fw-(float)(mEnd.getTime() - mBegin.getTime())/TotalWorkTime)*TotalWorkTime) + retDate.getTime();
		}
		retDate = new Date(fourWork);		
		return retDate;
	}
	//确定该天是否是工作日，工作日的话返回true
	private Boolean isWorkday(Date date) throws ParseException, AppException {
		// Depends on WorkdayConfiguration being loaded, which refreshConfiguration does before it
		// first calls this method. A day listed there is decided by its workdayflag; any other day
		// is a workday unless it is a Saturday or Sunday.
		SimpleDateFormat tp = new SimpleDateFormat ( "yyyy-MM-dd" );
		Date d= tp .parse ( tp . format ( date ));
		if( this . WorkdayConfiguration .contains(d) ){
			//如果该天被显示的配置成工作日或假日。
			int row = this.WorkdayConfiguration.find("commonday == "+d);
			Boolean ret = this.WorkdayConfiguration.getBoolean(row, "workdayflag");
			if(ret) return true;
			else return false;
		} else {
			Calendar calendar = Calendar. getInstance ();
			calendar .clear();
			calendar .setTime (d);
			//判断是否是周末。
			if( calendar . get (Calendar. DAY_OF_WEEK)==Calendar.SATURDAY || calendar . get (Calendar. DAY_OF_WEEK)==Calendar.SUNDAY){
				//周六或周天
				return false ;
			}
			else {
				//如果不是周末，直接返回true
				return true ;
			}
		}
	}
	
	/**
	 * Rebuilds all static tables only when the WDConfigurationTime value in syspara differs from
	 * the one seen last; otherwise it returns at once.
	 */
	private void refreshConfiguration() throws AppException, ParseException {
		SimpleDateFormat tp = new SimpleDateFormat ( "yyyy-MM-dd hh" );
		Sql sql = new Sql();
		StringBuffer buffer = new StringBuffer();
		//一些配置更新时间。
	    buffer.append(" select config_value ");
	    buffer.append(" from bpzone.syspara ");
	    buffer.append(" where config_name = 'WDConfigurationTime' ");
	    sql.setSql(buffer.toString());
	    DataStore ds = sql.executeQuery();
	    // Reads row 0, so the syspara row must exist.
	    String t= ds .getString( 0 , "config_value");
	    
		// The stored time is formatted with the same pattern used to parse it, so the comparison
		// is made at hour resolution.
		if( WDConfigurationTime != null && t. equals( tp .format (WDConfigurationTime))) return; //说明内部已经更新过了，不需要
		else { //把相关的数据重新更新一次。
			WDConfigurationTime = tp .parse (t); //更新相应的时间配置
			//1.获得人为的工作日，周末间隔配置
			buffer.setLength(0);
		    buffer.append(" select wdt.commonday,wdt.workdayflag ");
		    buffer.append(" from bpzone.workday_type wdt ");
		    sql.setSql(buffer.toString());
		    WorkdayConfiguration =  sql.executeQuery();
			//2.获得人为的工作时间配置
			buffer.setLength(0);
		    buffer.append(" select wdw.qsrq,wdw.morningbegintime,wdw.morningendtime,wdw.afternoonbegintime,wdw.afternoonendtime ");
		    buffer.append(" from bpzone.workday_worktim wdw ");
		    sql.setSql(buffer.toString());
		    WorktimeConfiguration =  sql.executeQuery();
			
		    // Sets each range's zzrq to the day before the next row's qsrq, so consecutive rows
		    // tile the calendar; the last row gets a fixed far end date just below.
		    for (int i=0;i< WorktimeConfiguration.size()-1;i++) {
		    	//获得新的结束时间. 需要确定新的配置是否就在该范围内
		    	Calendar calendar = Calendar. getInstance ();
		    	calendar .clear();
		    	calendar .setTime ( WorktimeConfiguration.getDate(i+1,"qsrq"));
		    	calendar .add (Calendar. DAY_OF_MONTH,-1);
		    	Date rz = calendar.getTime();
		    	//修改这个时间范围的值
		    	WorktimeConfiguration.put(i,"zzrq", rz);
		    }
		    //设置无限的最大值
		    SimpleDateFormat sdf = new SimpleDateFormat ( "yyyy-MM-dd" ); 
			if (WorktimeConfiguration.size() > 0)
				WorktimeConfiguration .put(WorktimeConfiguration.size()-1, "zzrq", sdf .parse ( "2050-12-31" ));
			Date current = new Date();
			// The origin is the first workday from now, found day by day with the overrides just
			// loaded, then truncated to midnight.
			while ( !this.isWorkday(current) ){
				current.setTime(current.getTime()+86400000l);
			}
			
			this.OriginDate = sdf .parse ( sdf .format ( current ));
			this. DateLowerBound = this.OriginDate;
			this. DateUpperBound = this.OriginDate;
			this. WorkdayCoordinateUpperBound = 0;
			this. WorkdayCoordinateLowerBound = 0;
			this.DateCoordinate = new HashMap<Date,Integer>();
			this.CoordinateDate = new HashMap<Integer,Date>();
			this.DateCoordinate.put(this.OriginDate, 0); //原点坐标为0
			this.CoordinateDate.put(0,this.OriginDate);//存储时间
			Calendar calendar = Calendar. getInstance ();
	    	calendar .clear();
	    	calendar .setTime ( this.OriginDate);	
		    // Walks forward until 1000 workdays are numbered: after a Friday at 4, Saturday and
		    // Sunday also store 4, and Monday becomes 5.
		    while (this. WorkdayCoordinateUpperBound<1000){//工作坐标暂时限制在2000天的范围内
			calendar .add (Calendar. DAY_OF_MONTH,+1);
			if ( this .isWorkday(calendar.getTime())) {
				this. WorkdayCoordinateUpperBound += 1;
				this. DateUpperBound = calendar.getTime();
				this.DateCoordinate.put(calendar.getTime(), this. WorkdayCoordinateUpperBound);
				this.CoordinateDate.put(this. WorkdayCoordinateUpperBound,calendar.getTime());				
			}
			else {
				this.DateCoordinate.put(calendar.getTime(),this. WorkdayCoordinateUpperBound);
			}
		    }
		    calendar .setTime ( this.OriginDate);
		    // Walks back to -1000 the same way, but a non-workday takes the coordinate of the
		    // later workday: with a Monday origin, Sunday and Saturday get 0 and Friday -1.
		    while (this. WorkdayCoordinateLowerBound>-1000){//工作坐标暂时限制在2000天的范围内
			calendar .add (Calendar. DAY_OF_MONTH,-1);
			if ( this .isWorkday(calendar.getTime())) {
				this. WorkdayCoordinateLowerBound -= 1;
				this. DateLowerBound = calendar.getTime();
				this.DateCoordinate.put(calendar.getTime(), this. WorkdayCoordinateLowerBound);
				this.CoordinateDate.put(this. WorkdayCoordinateLowerBound,calendar.getTime());
			}
			else {
				this.DateCoordinate.put(calendar.getTime(),this. WorkdayCoordinateLowerBound);
			}
		    }			
		}
	}
	//获得一个时间之后指定工作日后的一个时间点
	public Date addWorkday(Date d,  float workday) throws AppException, ParseException  {
		// With default hours, Friday 14:00 at coordinate 4.6 plus 1.5 gives 6.1. 0.1 of 450
		// minutes is 45, so the result is 45 minutes after the morning start of workday 6.
		this.refreshConfiguration();
		float dayb = this.getCoordinateForDate(d);
		dayb += workday;
		Date ca =  this.getDateForCoordinate(dayb);
		return ca;
	}
	//获得两个时间之间的工作日()
	public Float  workdayBetween(Date begin, Date end) throws AppException, ParseException {
		// Returns begin's coordinate minus end's, so an earlier begin gives a negative count:
		// begin 4.6 and end 6.1 give -1.5.
		this.refreshConfiguration();
		float de = this.getCoordinateForDate(end);;
		float db = this.getCoordinateForDate(begin);
		return db-de;
	}
	
	}
