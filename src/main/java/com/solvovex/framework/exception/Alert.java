/*
 * Static helpers that each throw an AppException with a fixed negative code for one error
 * category, e.g. FileError uses -31 and SqlError -102; none of them returns normally.
 */
package com.solvovex.framework.exception;

public class Alert {
	
	public static void FileError(String msg) throws AppException
	{
		 throw new AppException(-31,msg);
	}
	
	public static void FormatError(String msg) throws AppException
	{
		throw new AppException(-13,msg);
	}
    
	public static void IOError(String msg) throws AppException
	{
		throw new AppException(-30,msg);
	}

	public static void ServiceError(String msg) throws AppException
	{
		throw new AppException(-40,msg);
	}
	
	
   public static void SqlError(String msg) throws AppException
   {
	   throw new AppException(-102,msg);
   }

   /**
    * isNull and notExist use codes -11 and -12.
    */
   public static void isNull(String msg) throws AppException
   {
	   throw new AppException(-11,msg);
   }
   
   public static void notExist(String msg) throws AppException
   {
	   throw new AppException(-12,msg);
   }
   
}
