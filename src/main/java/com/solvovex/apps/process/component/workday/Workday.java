/*
 * Converts between calendar times and a continuous workday scale, so callers can add fractional
 * workdays to a time or count the workdays between two times. The integer part counts workdays
 * from the first workday on or after today. The fraction is the share of that day's working
 * minutes already passed. Both public methods first call refreshConfiguration, which rebuilds the
 * static lookup state that every instance shares and that both conversions read. Outside the 1000
 * workdays mapped on each side, the conversions estimate 250 workdays per 365 calendar days.
 */
package com.solvovex.apps.process.component.workday;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class Workday {
	private static DataStore WorkdayConfiguration;//日期类型配置表
	private static DataStore WorktimeConfiguration;//上下班时间配置表
	private static Date RefreshConfigurationTime;//动态加载配置表的最后一次加载时间
	private static Date WDConfigurationTime;//syspara表记录的日期配置表的最后一次更新时间
	private static Date OriginDate;//系统日期开始时间
	private static Date DateUpperBound;//数据库配置表动态加载的日期上界
	private static Date DateLowerBound;//数据库配置表动态加载的日期下界
	/**
	 * After a reload this is 1000; it is the coordinate of the last workday mapped forward from
	 * the origin.
	 */
	private static Integer WorkdayCoordinateUpperBound;//workdaycoordinate的上界
	/**
	 * After a reload this is -1000; it is the coordinate of the last workday mapped backward from
	 * the origin.
	 */
	private static Integer WorkdayCoordinateLowerBound;//workdaycoordinate的下界
	/**
	 * Holds every calendar day between the two date bounds, weekends and holidays included, keyed
	 * by its local midnight.
	 */
	private static HashMap<Date, Integer> DateCoordinate;//date到对应的workdaycoordinate的映射表
	/**
	 * Holds only workdays, one for each integer from the lower to the upper coordinate bound.
	 */
	private static HashMap<Integer, Date> CoordinateDate;//workdaycoordinate到对应的date的映射表

	/*
	 * 获取日期对应的workdaycoordinate 
	 * 日期在workdaycoordinate里是按天映射的，workdaycoordinate的零点是系统日期开始后的第一个工作日
	 * 超出了workdaycoordinate-1000/+1000的范围会按1年365天/250个工作日推算
	 * 非工作日直接返回整数值；工作日按当天的上下班时间（默认8:30-12:00,13:00-17:30）计算小数部分，精确到分钟
	 */
	private float getCoordinateForDate(Date date) throws ParseException, AppException{
		Date targetDate, tempDate;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Integer targetCoordinate = 0;
		// Formatting and reparsing drops the time of day, so the result matches the midnight keys
		// used in DateCoordinate.
		tempDate = sdf.parse(sdf.format(date));
		if (tempDate.after(DateUpperBound)){
			// The whole-day distance past the upper bound is scaled by 250/365 with integer
			// division. For example, 73 days past the bound adds 73*250/365 = 50.
			int intervalDay = (int)(Long.valueOf(date.getTime()-DateUpperBound.getTime())/(24*3600*1000f));
			targetCoordinate = WorkdayCoordinateUpperBound + intervalDay*250/365;
		}else if(tempDate.before(DateLowerBound)){
			int intervalDay = (int)(Long.valueOf(DateLowerBound.getTime()-date.getTime())/(24*3600*1000f));
			targetCoordinate = WorkdayCoordinateLowerBound - intervalDay*250/365;
		}else{
			// A non-workday here maps to the coordinate of the next later workday.
			targetCoordinate = new Integer(DateCoordinate.get(tempDate));
		}
		// A non-workday returns a whole number, the start of the following workday, with no time
		// fraction.
		if ( !isWorkday(tempDate) ) return targetCoordinate;
		targetDate = tempDate;
		//计算出精度为分钟的workdaycoordinate
		sdf.applyPattern("yyyy-MM-dd HH:mm");
		Date beginTime = sdf.parse("1971-1-1 8:30");	
		Date endTime = sdf.parse("1971-1-1 12:00");
		Date beginTime2 = sdf.parse("1971-1-1 13:00");
		Date endTime2 = sdf.parse("1971-1-1 17:30");
		if (WorktimeConfiguration != null && WorktimeConfiguration.size() != 0 ){
			for (int i=0; i < WorktimeConfiguration.size(); i++){
				Date qsrq = WorktimeConfiguration.getDate(i, "qsrq");
				Date zzrq = WorktimeConfiguration.getDate(i, "zzrq");
				// A worktime row applies when the day equals its start date or lies strictly
				// between its start and its end. The first matching row wins.
				if( qsrq.getTime() == targetDate.getTime() || (targetDate.after(qsrq)&&targetDate.before(zzrq)) )
				{
					beginTime = sdf.parse("1971-1-1 "+WorktimeConfiguration.getString(i, "morningbegintime"));
					endTime = sdf.parse("1971-1-1 "+WorktimeConfiguration.getString(i, "morningendtime"));
					beginTime2 = sdf.parse("1971-1-1 "+ WorktimeConfiguration.getString(i, "afternoonbegintime"));
					endTime2 = sdf.parse("1971-1-1 "+ WorktimeConfiguration.getString(i, "afternoonendtime"));
					break;
				}
			}
		};
		// Only the clock time is kept, placed on the same reference day as the four boundaries so
		// they can be compared directly.
		Date time = sdf.parse("1971-1-1 "+new SimpleDateFormat("HH:mm").format(date));
		Long time1=0l, time2=0l;
		if(time.before(beginTime)){
			time1 = 0l;
		}else if(time.after(endTime)){
			time1 = endTime.getTime() - beginTime.getTime();
		}else{
			time1 = time.getTime() - beginTime.getTime();
		}
		if(time.before(beginTime2)){
			time2 = 0l;
		}else if(time.after(endTime2)){
			time2 = endTime2.getTime() - beginTime2.getTime();
		}else{
			time2 = time.getTime() - beginTime2.getTime();
		}
		// With the default hours, the morning is 210 minutes and the afternoon 270, for 480 in
		// all. At 10:00 the fraction is 90/480 = 0.1875. At 12:30 it is 210/480 = 0.4375. At 14:00
		// it is (210+60)/480 = 0.5625.
		float timecoordinate = (time1+time2)*1.0f/((endTime.getTime()-beginTime.getTime())+(endTime2.getTime()-beginTime2.getTime()));
		return targetCoordinate + timecoordinate;
	}
	/*
	 * 获取workdaycoordinate对应的date
	 * 当workdaycoordinate超出上下界时会按1年365天/250个工作日倒推回去
	 */
	private Date getDateForCoordinate(Float targetCoordinate) throws ParseException, AppException {
		Date targetDate;
		Integer tempCoordinate = targetCoordinate.intValue();
		// This rounds toward negative infinity, since intValue truncates toward zero. For example,
		// -2.5 becomes -2 and then -3, which leaves a fraction of +0.5.
		if(targetCoordinate-tempCoordinate<0) tempCoordinate--;
		if (tempCoordinate > WorkdayCoordinateUpperBound){
			// The extra coordinates are converted back to calendar days at 365/250, truncated. For
			// example, 50 beyond the bound gives 73 days. The loop then moves forward to a
			// workday.
			targetDate = new Date(DateUpperBound.getTime() + (long)(1.0f*365*(tempCoordinate-WorkdayCoordinateUpperBound)/250)*24*3600*1000);
			while(!isWorkday(targetDate)){
				targetDate = new Date(targetDate.getTime()+ (24*3600*1000));
			}
		}else if(tempCoordinate < WorkdayCoordinateLowerBound){
			targetDate = new Date(DateLowerBound.getTime() - (long)(1.0f*365*(WorkdayCoordinateLowerBound-tempCoordinate))/250*24*3600*1000);
			while(!isWorkday(targetDate)){
				// Below the lower bound, the estimate moves backward to the nearest workday
				// instead of forward.
				targetDate = new Date(targetDate.getTime()-(24*3600*1000));
			}
		}else{
			// Coordinates within the bounds always have an entry, because the map was filled for
			// every integer in that range.
			targetDate = new Date(CoordinateDate.get(tempCoordinate).getTime());
		}
		//将targetDate精确到分钟
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date beginTime = sdf.parse("1971-1-1 8:30");
		Date endTime = sdf.parse("1971-1-1 12:00");
		Date beginTime2 = sdf.parse("1971-1-1 13:00");
		Date endTime2 = sdf.parse("1971-1-1 17:30");
		if (WorktimeConfiguration != null && WorktimeConfiguration.size() != 0 ){
			for (int i=0; i < WorktimeConfiguration.size(); i++){
				Date qsrq = WorktimeConfiguration.getDate(i, "qsrq");
				Date zzrq = WorktimeConfiguration.getDate(i, "zzrq");
				if( qsrq.getTime() == targetDate.getTime() || (targetDate.after(qsrq)&&targetDate.before(zzrq)) )
				{
					beginTime = sdf.parse("1971-1-1 "+WorktimeConfiguration.getString(i, "morningbegintime"));
					endTime = sdf.parse("1971-1-1 "+WorktimeConfiguration.getString(i, "morningendtime"));
					beginTime2 = sdf.parse("1971-1-1 "+ WorktimeConfiguration.getString(i, "afternoonbegintime"));
					endTime2 = sdf.parse("1971-1-1 "+ WorktimeConfiguration.getString(i, "afternoonendtime"));
					break;
				}
			}
		};
		sdf.applyPattern("yyyy-MM-dd");
		// This parses midnight of the reference day. Subtracting it from a boundary time gives
		// that time's offset from midnight in milliseconds.
		Date targetTime = sdf.parse("1971-1-1 ");
		sdf.applyPattern("yyyy-MM-dd HH-mm-ss");
		float timecoordinate = targetCoordinate -tempCoordinate;
		if (timecoordinate < 0) {timecoordinate=-1.0f*timecoordinate;}
		// Despite the variable names, this total and the computed offsets below are in
		// milliseconds.
		long totalminute = (endTime.getTime() - beginTime.getTime()) + (endTime2.getTime() - beginTime2.getTime());
		Date returntime;
		if (timecoordinate == 0) {
			returntime = new Date(targetDate.getTime()+beginTime.getTime()-targetTime.getTime());
			return sdf.parse(sdf.format(returntime));
		}else{
			// Fractions below the morning's share fall in the morning. With the default hours,
			// 0.25 gives 0.25*480 = 120 minutes after 8:30, which is 10:30.
			if(timecoordinate < 1.0f*(endTime.getTime()-beginTime.getTime())/totalminute){
				long computedminute = Float.valueOf(totalminute*timecoordinate).longValue();
				returntime = new Date(targetDate.getTime()+beginTime.getTime()-targetTime.getTime()+computedminute);
				return sdf.parse(sdf.format(returntime));
			}else{
				// Past the morning, the morning's share is removed and the rest is counted from
				// the afternoon start. For example, 0.5 - 0.4375 = 0.0625 gives 30 minutes, which
				// is 13:30.
				timecoordinate -= 1.0f*(endTime.getTime()-beginTime.getTime())/totalminute;
				long computedminute = Float.valueOf(timecoordinate*totalminute).longValue();
				returntime = new Date(targetDate.getTime()+beginTime2.getTime()-targetTime.getTime()+computedminute);
				// Formatting and parsing with a seconds pattern drops any milliseconds from the
				// result.
				return sdf.parse(sdf.format(returntime));
			}
		}
	}
	/*
	 * 判断一个日期是否是工作日
	 * 当日期在数据库配置的范围内时根据数据库的配置值确定，否则周六,周日属于非工作日
	 */
	private Boolean isWorkday(Date date) throws ParseException, AppException{
		Date tempdate;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		tempdate = sdf.parse(sdf.format(date));
		// A row for the date overrides the weekday rule. A negative result means no row, and the
		// code falls back to treating Saturday and Sunday as non-workdays.
		int rowTime = WorkdayConfiguration.find("commonday == " + sdf.format(tempdate));
		if (rowTime >= 0)
		{
			Boolean workdayflag = WorkdayConfiguration.getBoolean(rowTime, "workdayflag");
			if (workdayflag) return true;
			else return false;
		}
		else
		{
			Calendar calendar = Calendar.getInstance();
			calendar.clear();
			calendar.setTime(tempdate);
			if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) return true;
			else return false;
		}
	}
	/**
	 * This changes the passed Date in place, so the caller's object moves by the given number of
	 * calendar days.
	 */
	private void shiftDays(Date date, int days){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, days);
		date.setTime(calendar.getTimeInMillis());
	}
	/*
	 * 动态加载workdayconfiguration,如果自上次加载以来WDConTime对应的值有更新，则重新加载日期的配置
	 * 因为WDConTime记录的是更新当前表的时间，所以有盲点，需要保持一个小时刷新一次。
	 * 
	 */
	private void refreshConfiguration() throws AppException, ParseException{
		//WDConTime是记录更新workday配置表的时间,用于动态加载workday配置表,每过一个小时检查一次
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");
		// The check runs at most once per clock hour, because the stamp is compared at hour
		// precision.
		if (RefreshConfigurationTime != null && sdf.format(RefreshConfigurationTime).equals(sdf.format(new Date()))) return;
		
		Sql sql = new Sql();
		StringBuffer buffer = new StringBuffer();
		buffer.append(" select config_value ");
		buffer.append(" from bpzone.syspara ");
		buffer.append(" where config_name = 'WDConTime' ");
		sql.setSql(buffer.toString());
		DataStore query = sql.executeQuery();
		// Only the first row's value is read, and it is compared as text with the stamp saved at
		// the last reload.
		String time = query.getString(0, "config_value");
		sdf.applyPattern("yyyy-MM-dd HH-mm-ss");
		if (WDConfigurationTime != null && time.equals(sdf.format(WDConfigurationTime)))
		{
			sdf.applyPattern("yyyy-MM-dd HH");
			// The stamp is unchanged, so only the check time is updated. The tables and maps stay
			// as they are.
			RefreshConfigurationTime = sdf.parse(sdf.format(new Date()));
			return;
		}
		// The new stamp is saved before reloading, so the next check compares against this value.
		WDConfigurationTime = sdf.parse(time);
		sdf.applyPattern("yyyy-MM-dd HH");
		RefreshConfigurationTime = sdf.parse(sdf.format(new Date()));
		//下面正常加载:加载日期类型表，上下班时间表和workday的映射表
		buffer.setLength(0);
		buffer.append(" select wdt.commonday,wdt.workdayflag ");
		buffer.append(" from bpzone.workday_type wdt ");
		sql.setSql(buffer.toString());
		WorkdayConfiguration = sql.executeQuery();	
		
		buffer.setLength(0);
		buffer.append(" select wdw.qsrq,wdw.morningbegintime,wdw.morningendtime,wdw.afternoonbegintime,wdw.afternoonendtime ");
		buffer.append(" from bpzone.workday_worktime wdw order by wdw.qsrq ");
		sql.setSql(buffer.toString());
		WorktimeConfiguration = sql.executeQuery();	
		// The rows are ordered by start date, so each row's end becomes the next row's start, and
		// the periods run back to back.
		for (int i= 0;i< WorktimeConfiguration.size()-1;i++){
			Calendar calendar = Calendar.getInstance();
			calendar.clear();
			calendar.setTime(WorktimeConfiguration.getDate(i+1, "qsrq"));
			Date zzrq = calendar.getTime();
			WorktimeConfiguration.put(i, "zzrq", zzrq);
		}
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		// The last period gets a fixed far end date, so it stays open for every later day.
		if (WorktimeConfiguration.size()>0) WorktimeConfiguration.put(WorktimeConfiguration.size()-1, "zzrq", sdf1.parse("2050-12-31"));		

		//构建workdaycoordinate到date的映射表
		OriginDate = sdf1.parse(sdf1.format(new Date()));//默认起始时间是系统日期的0点，非工作日时顺延到下一个工作日
		// The origin, coordinate 0, is today's midnight moved forward to the first workday.
		while(!isWorkday(OriginDate)){
			shiftDays(OriginDate, 1);
		}
		DateLowerBound = DateUpperBound = OriginDate;
		WorkdayCoordinateUpperBound = 0;
		WorkdayCoordinateLowerBound = 0;
		DateCoordinate = new HashMap<Date, Integer>();
		CoordinateDate = new HashMap<Integer, Date>();
		DateCoordinate.put(OriginDate, WorkdayCoordinateUpperBound); 
		CoordinateDate.put(0, OriginDate);
		//计算起始时间到上界1000个workdaycoordinate
		Date traveledate = new Date();
		traveledate.setTime(OriginDate.getTime());
		// Walking forward stops on the 1000th workday, so DateUpperBound is that workday.
		while(WorkdayCoordinateUpperBound<1000){
			shiftDays(traveledate, 1);
			Date temp = new Date(traveledate.getTime());
			if( isWorkday(temp) ){
				WorkdayCoordinateUpperBound++;
				DateCoordinate.put(temp, WorkdayCoordinateUpperBound);
				CoordinateDate.put(WorkdayCoordinateUpperBound, temp);
			}else{
				// Non-workdays take the coordinate of the next workday in the walk and get
				// no entry in CoordinateDate.
				DateCoordinate.put(temp, WorkdayCoordinateUpperBound + 1);
			}
		}
		DateUpperBound = new Date(traveledate.getTime());
		//计算起始时间到下界1000个workdaycoordinate
		traveledate.setTime(OriginDate.getTime());
		while(WorkdayCoordinateLowerBound>-1000){
			shiftDays(traveledate, -1);
			Date temp = new Date(traveledate.getTime());
			if( isWorkday(temp) ){
				WorkdayCoordinateLowerBound--;
				DateCoordinate.put(temp, WorkdayCoordinateLowerBound);
				CoordinateDate.put(WorkdayCoordinateLowerBound, temp);
			}else{
				// Walking backward, a non-workday takes the coordinate of the workday just after
				// it in time. This matches the forward walk, so every non-workday maps to the next
				// later workday.
				DateCoordinate.put(temp, WorkdayCoordinateLowerBound);
			}
		}
		DateLowerBound = new Date(traveledate.getTime());	
	}
	
	/*
	 * 根据当前日期和增加工作日个数返回加上增加的工作日个数值后的日期
	 * currentDate:当前日期
	 * workdayInterval:增加的工作日个数,可以包含小数
	 * 算法原理：currentDate对应的workdaycoordinate加上workdayInterval后再换算回日期
	 */
	public Date addWorkday(Date currentDate, float workdayInterval) throws AppException, ParseException{
		// The refresh must run first, because the bounds and maps it sets are read by both
		// conversions.
		refreshConfiguration();
		return getDateForCoordinate(getCoordinateForDate(currentDate)+workdayInterval);
	}
	/*
	 * 返回两个日期中间的工作日个数
	 * latterDate:晚日期
	 * earlierDate:早日期
	 * 返回:latterDate-earlierDate
	 */
	public Float workdayBetween(Date latterDate, Date earlierDate) throws AppException, ParseException{
		refreshConfiguration();
		float earlierCoordinate = getCoordinateForDate(earlierDate);
		float latterCoordinate = getCoordinateForDate(latterDate);
		// A negative result means latterDate is actually the earlier of the two.
		return latterCoordinate-earlierCoordinate;
	}
	
}
