package com.solvovex.framework.exception;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*************************************************** 
 * 系统消息缓存 
 * 
 * 
 */ 


public class SystemMessageCache {
	
	/** 
	 * 错误列表 
	 */
	private static List<Node> _errorList = Collections.synchronizedList(new ArrayList<Node>());	
	
	/** 
	 * 添加错误消息记录 
	 * @param errorMessage String
	 */
	public static void addError(String errorMessage) {
		addError(errorMessage, null);
	}
	
	public static void addInfo(String errorMessage) {
		addInfo(errorMessage, null);
	}
	
	public static void addWarn(String errorMessage) {
		addWarn(errorMessage, null);
	}
	
	private static Node genNode(String errorMessage, Exception exception, int errorLevel){
		return new Node(errorMessage, exception, errorLevel);
	}
	
	
	/** 
	 * 获取错误列表 
	 * @return List
	 */
	public static List<Node> getErrorList() {
		return _errorList;
	}
	
	/**
	 * 添加Error级别的异常消息记录
	 * @param e
	 */
	public static void addError(Exception e){
		addError(null, e);
	}
	/**
	 * 添加Info级别的异常消息记录
	 * @param e
	 */
	public static void addInfo(Exception e){
		addInfo(null, e);
	}
	/**
	 * 添加Warn级别的异常消息记录
	 * @param e
	 */
	public static void addWarn(Exception e){
		addWarn(null, e);
	}
	/** 
	 * 添加Error级别的异常消息记录
	 * @param errorMessage String
	 * @param ex Exception
	 */
	public static void addError(String errorMessage, Exception ex) {
		if(_errorList!=null) {
			_errorList.add(genNode(errorMessage, ex, Node.ERROR));
		}
	}
	
	/**
	 * 添加Info级别的异常消息记录
	 * @param errorMessage String
	 * @param ex Exception
	 */
	public static void addInfo(String errorMessage, Exception ex) {
		if(_errorList!=null) {
			_errorList.add(genNode(errorMessage, ex, Node.INFO));
		}
	}
	
	/**
	 * 添加Warn级别的异常消息记录
	 * @param errorMessage String
	 * @param ex Exception
	 */
	public static void addWarn(String errorMessage, Exception ex) {
		if(_errorList!=null) {
			_errorList.add(genNode(errorMessage, ex, Node.WARN));
		}
	}
}
