/*
 * Exposes static session operations on an HTTP request and forwards each one to a session
 * implementation chosen by deployment mode. Every call asks getSessionUtil for a new FeSessionUtil
 * or BeSessionUtil, depending on DeployPluginNames.isDeployAsFe(), and passes its arguments and
 * result through unchanged; the class itself keeps no state.
 */
package com.solvovex.framework.util;

import com.solvovex.framework.deployConfig.BE.BeSessionUtil;
import com.solvovex.framework.deployConfig.DeployPluginNames;
import com.solvovex.framework.deployConfig.FE.FeSessionUtil;
import com.solvovex.framework.exception.AppException;

import javax.servlet.http.HttpServletRequest;

/**
 * 会话工具类，根据部署方式把会话操作委托给前端或后端的会话实现.<br>
 */
public class SessionUtil {
     /**
     * 保存类对象.
     *
     * @param request  HTTP请求
     * @param key  字符串对象
     * @param obj Object对象
     * @throws AppException 异常
     */
    public static void putObject(HttpServletRequest request, String key, Object obj) throws AppException {
        // Each method here only delegates; storage, lookup and any AppException come from the
        // chosen implementation.
        getSessionUtil().putObject(request, key, obj);
    }
    
    /**
     * 保存对象.
     *
     * @param request HTTP请求
     * @param key 字符串对象
     * @param obj Object对象
     * @throws AppException 异常
     */
    public static void putObjectAlone(HttpServletRequest request, String key, Object obj) throws AppException {
        getSessionUtil().putObjectAlone(request, key, obj);
    }
    
    /**
     * 得到类对象.
     *
     * @param request HTTP请求
     * @param key 字符串对象.
     * @return Object
     * @throws AppException 异常
     */
    public static Object getObject(HttpServletRequest request, String key) throws AppException {
    	return getSessionUtil().getObject(request, key);
    }
    public static CurrentUser getUser(HttpServletRequest request) throws AppException{
    	return getSessionUtil().getUser(request);
    }
    public static Boolean containsObject(HttpServletRequest request, String key) throws AppException{
    	return getSessionUtil().containsObject(request, key);
    }
    public static void  removeObject(HttpServletRequest request, String key) throws AppException{
    	getSessionUtil().removeObject(request, key);
    }
    public static Object getObjectAlone(HttpServletRequest request, String key) throws AppException {
    	return getSessionUtil().getObjectAlone(request, key);
    }
    public static boolean isUserExist(HttpServletRequest request)throws AppException{
    	return getSessionUtil().isUserExist(request);
    }
    public static void removeObjectAlone(HttpServletRequest request, String key) throws AppException{
    	getSessionUtil().removeObjectAlone(request, key);
    }
    public static Boolean containsObjectAlone(HttpServletRequest request, String key) throws AppException{
    	return getSessionUtil().containsObjectAlone(request, key);
    }
    // 按部署方式选择前端或后端的会话实现
    private static SessionUtilInterface getSessionUtil(){
    	// The deployment check and object creation repeat on every call, so no implementation
    	// instance is kept between calls.
    	if(DeployPluginNames.isDeployAsFe())
    		return new FeSessionUtil();
    	else
    		return new BeSessionUtil();
    }
}
