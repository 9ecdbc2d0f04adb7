/*
 * Converts date strings between text patterns using SimpleDateFormat. The guessing methods first
 * remove the separators . space - : and /. They then pick an input pattern purely from the
 * remaining length: 4, 6, 8, 10, 12 or 14 characters. parseDate and formatDate do the real work.
 * Most converters return their input when a step yields null.
 */
package cn.com.solvovex.mhsc.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppDateUtils {
	/**
	 * Reformats into a dot-separated form whose detail matches the input length. For example, 8
	 * characters after stripping are read as yyyyMMdd and written as yyyy.MM.dd. Null or empty
	 * input comes back unchanged, and any other length comes back with its separators removed.
	 */
	public static String normalizeDate(String str ){
		DebugLog.logDebug("Debug_DateUtils", "---->str:"+str);
		if( str == null || str.equals("") ){
			return str ;
		}
		str = stripSeparators( str );
		String pattern = guessPattern( str );
		String outpattern = null ;
		if( pattern == null ){
			return str ;
		}
		// Only the lengths that guessPattern accepted reach this switch, so outpattern is set
		// whenever pattern is.
		switch( str.length() ){
		case 4:
			outpattern = "yyyy" ;
			break ;
		case 6:
			outpattern = "yyyy.MM" ;
			break ;
		case 8:
			outpattern = "yyyy.MM.dd" ;
			break ;
		case 10:
			outpattern = "yyyy.MM.dd HH" ;
			break ;
		case 12:
			outpattern = "yyyy.MM.dd HH:mm" ;
			break ;
		case 14:
			outpattern = "yyyy.MM.dd HH:mm:SS" ;
			break ;
		}
		// If parsing fails, the stripped string is returned, not the original.
		Date d = parseDate( str , pattern ) ;
		if( d != null ){
			String tmp = formatDate( d , outpattern) ;
			if( tmp != null && !"".equals( tmp ) ){
				str = tmp ;
			}
		}
		return str ;
	}
	
	/**
	 * Strips and guesses like normalizeDate, but the caller supplies the output pattern. A null
	 * outpattern makes formatDate return null, so the stripped input is returned.
	 */
	public static String convertDate( String str , String outpattern ){
		if( str == null || str.equals("") ){
			return str ;
		}
		str = stripSeparators( str );
		String pattern = guessPattern( str );
		if( pattern == null ){
			return str ;
		}
		Date d = parseDate( str , pattern ) ;
		if( d != null ){
			String tmp = formatDate( d , outpattern) ;
			if( tmp != null && !"".equals( tmp ) ){
				str = tmp ;
			}
		}
		return str ;
	}
	
	/**
	 * Uses an explicit input pattern. A parse failure, or a null or empty formatted result,
	 * returns the input untouched.
	 */
	public static String convertDateFormat( String str , String inpattern , String outpattern ){
		Date d ;
		d = parseDate( str , inpattern ) ;
		if( d == null ){
			return str ;
		}
		String tmp = formatDate( d , outpattern) ;
		if( tmp != null && !"".equals( tmp ) ){
			str = tmp ;
		}
		return str ;
	}
	
	/**
	 * Returns null when either argument is null. A new SimpleDateFormat is built on each call.
	 */
	public static String formatDate( Date d , String outpattern ){
		String out = null ;
		if( outpattern == null || d == null ){
			return out ;
		}
		SimpleDateFormat s = new SimpleDateFormat( outpattern );
		out = s.format( d ) ;
		return out ;
	}
	
	public static String convertDateOrKeep( String str , String inpattern , String outpattern ){
		Date d ;
		d = parseDate( str , inpattern ) ;
		if( d == null ){
			return str ;
		}
		String tmp = formatDate( d , outpattern) ;
		if( tmp != null && !"".equals( tmp ) ){
			str = tmp ;
		}
		return str ;
	}
	
	/**
	 * Looks only at the length of the string it is given, and both callers here strip it first.
	 * Null or an unlisted length gives null.
	 */
	public static String guessPattern( String str ){
		String out = null ;
		if( str == null ){
			return out ;
		}
		stripSeparators( str );
		switch( str.length() ){
		case 4:
			out = "yyyy" ;
			break ;
		case 6:
			out = "yyyyMM" ;
			break ;
		case 8:
			out = "yyyyMMdd" ;
			break ;
		case 10:
			out = "yyyyMMddHH" ;
			break ;
		case 12:
			out = "yyyyMMddHHmm" ;
			break ;
		case 14:
			out = "yyyyMMddHHmmSS" ;
			break ;
		}
		return out ;
	}
	
	private static String stripSeparators( String str ){
		if( str == null ){
			return str ;
		}
		str = str.replace("." , "");
		str = str.replace(" " , "");
		str = str.replace("-" , "");
		str = str.replace(":" , "");
		str = str.replace("/" , "");
		return str ;
	}
	
	/**
	 * Any parse error, including one caused by a null str, is swallowed and yields null. A null
	 * pattern yields null without parsing.
	 */
	public static Date parseDate( String str, String inpattern ){
		Date d = null ;
		DebugLog.logDebug("Debug_DateUtils","str-formate"+str+"|"+inpattern);
		if( inpattern == null ){
			return d ;
		}
		SimpleDateFormat s = new SimpleDateFormat( inpattern ) ; 
		try {
			d = s.parse( str );
		} catch (Exception e) {
			
		} 
		return d ;
	}
	
	/**
	 * Unlike the other converters, this returns null rather than the input when parsing fails,
	 * because formatDate then receives a null Date.
	 */
	public static String convertDateString( String str,String inpattern , String outpattern){
		String out ;
		Date d ;
		d = parseDate( str , inpattern ) ;
		out = formatDate( d , outpattern) ;
		return out ;
	}
	
}
