package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;

import java.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** */
/** 用户相关信息接口类
 */

public class CurrentUser implements Serializable,Cloneable
{
    private static final long serialVersionUID = 1L;
    private String userid, username, email, password,appRuntimeInstitution;
    /**
     * ConcurrentHashMap rejects null keys and values, so setProperty skips a null value and a null
     * key throws in every property method.
     */
    private ConcurrentHashMap  customPropertyMap = new ConcurrentHashMap();
    /**
     * Used as a set: values are always "", insertion order is kept, and adding an existing id
     * again changes nothing.
     */
    private LinkedHashMap<String,String>  functionIdMap =new LinkedHashMap<String,String>();
    /**
     * Keys are the length of orgNo, a colon, orgNo and then functionId, for example orgNo "01" and
     * functionId "F1" give "2:01F1"; both hasFunction overloads build the key the same way.
     */
    private LinkedHashMap<String,String>  orgFunctionIdMap =new LinkedHashMap<String,String>();
    private String ip;

    /** <pre>
     * 增加权限<br/>
     * 后续使用hasFunction可判定是否有某个权限
     * @param functionId:权限编号
     * @throws BusinessException:异常可能为二类异常：参数校验不通过
     * </pre>
     */
    public void addFunction(String functionId)throws BusinessException
    {
    	if(functionId==null || "".equals(functionId))
    		throw new BusinessException("增加权限时，参数functionId不能为null或空，请检查!");
    	functionIdMap.put(functionId,"");
    }
    /** <pre>
     * 清空权限<br/>
     * 如果登陆用户的权限发生变化，可调用该方法
     * </pre>
     */
    public void clearFunction()
    {
    	functionIdMap.clear();
    }
    /** <pre>
     * 恢复授权操作<br/>
     * 调用该方法作为回滚授权操作
     * </pre>
     */
    public void clearOrgFunction(){
    	// Clears only organisation-scoped grants; plain grants from addFunction(String) are
    	// cleared by clearFunction.
    	orgFunctionIdMap.clear();
    }
    /** <pre>
     * 是否包含某属性值 
     * 
     * @param key:键值 
     * @return ：是否包含某属性值
     * </pre>
     */
    public boolean containsProperty(String key)
    {
        return customPropertyMap.containsKey(key);
    }
    /**
     * Copies by serializing and reading back, so the maps in the copy are not shared with this
     * object. Every property value must be Serializable, or the write fails with an IOException
     * that becomes AppException.
     */
    public CurrentUser deepClone() throws Exception
    {
        try
        {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(this);
            oos.flush();
            oos.close();

            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            CurrentUser cu = (CurrentUser) ois.readObject();
            ois.close();
            return cu;
        } catch (IOException e)
        {
            throw new AppException(e);
        } catch (ClassNotFoundException e)
        {
            throw new AppException(e);
        }
    }
    /** <pre>
     * 返回应用模块安装机构
     * @return :安装机构
     * </pre>
     */
    public String getAppRuntimeInstitution()
    {
        return appRuntimeInstitution;
    }
    /** <pre>
     * 返回email
     * @return:email
     * </pre>
     */
    public String getEmail()
    {
        return email;
    }
    /** <pre>
     * 返回登录请求的IP地址
     * @return :ip地址
     * </pre>
     */
    public String getIp()
    {
        return ip;
    }
    /** <pre>
     * 返回password
     * @return :password
     * </pre>
     */
    public String getPassword()
    {
        return password;
    }
    /** <pre>
     * 返回属性MAP
     * </pre>
     */
    public HashMap<String,Object> getPropertyMap()
    {
        // Returns a fresh HashMap, so adding or removing entries does not change this user; the
        // value objects themselves are shared.
        HashMap m=new HashMap();
//		迭代HashMap
        Iterator it = customPropertyMap.entrySet().iterator();

        while (it.hasNext())
        {
            Map.Entry pairs = (Map.Entry)it.next();
            m.put(pairs.getKey(),pairs.getValue());
        }
        return m;
    }
    /** <pre>
     * 返回用户id
     * @return  :userId
     * </pre>
     */
    public String getUserid()
    {
        return userid;
    }
    /** <pre>
     * 返回用户名
     * @return username
     * </pre>
     */
    public String getUsername()
    {
        return username;
    }
    /** <pre>
     * 获取属性值
     * @param s:属性key值
     * @return Object :属性的值
     * </pre>
     */
    public Object getValue(String s)
    {
        // Because null is never stored, a null result always means the key is absent.
        if(customPropertyMap.containsKey(s))
        {
            return customPropertyMap.get(s);
        }else{
            return null;
        }
    }
    /** <pre>
     * 是否有某个权限
     * @param functionId:权限编号
     * @return true：有权限；false:无权限
     * @throws BusinessException:异常可能为二类异常：参数校验不通过
     * </pre>
     */
    public boolean hasFunction(String functionId) throws BusinessException
    {
    	if(functionId==null || "".equals(functionId))
    		throw new BusinessException("判定权限时，参数functionId不能为null或空，请检查!");
    	
    	// Checks only grants added without an organisation; organisation-scoped grants are never
    	// found here.
    	if(functionIdMap.containsKey(functionId))
    		return true;
    	return false;
    }
    /** <pre>
     * 移除某属性
     * @param key :属性的key值
     * </pre>
     */
    public void removeProperty(String key)
    {
        // Removing a missing key does nothing.
        if(customPropertyMap.containsKey(key))
            customPropertyMap.remove(key);
    }
    /** <pre>
     * 设置应用运行模块安装机构
     * @param appRuntimeInstition :安装机构
     * </pre>
     */
    public void setAppRuntimeInstition(String appRuntimeInstition)
    {
        this.appRuntimeInstitution=appRuntimeInstition;
    }
    /** <pre>
     * 设置email
     * @param s:email地址
     * </pre>
     */
    public void setEmail(String s)
    {
        email = s;
    }
    /** <pre>
     * 设置请求登录的IP地址
     * @param ip:ip地址
     * </pre>
     */
    public void setIp(String ip)
    {
        this.ip = ip;
    }
    /** <pre>
     * 设置登录密码
     * @param s :登录密码
     * </pre>
     */
    public void setPassword(String s)
    {
        password = s;
    }
    /** <pre>
     * 设置属性值
     * @param key:属性key值
     * @param v:属性值 
     * </pre>
     */
    public void setProperty(String key, Object v)
    {
        // A null value is ignored and does not clear an existing entry; use removeProperty for
        // that.
        if(v!=null)
        customPropertyMap.put(key, v);
    }
    /** <pre>
     * 设置用户id
     * @param s:不为空
     * </pre>
     */
    public void setUserid(String s)
    {
        userid = s;
    }
    /** <pre>
     * 设置用户名
     * @param s:不为空
     * </pre>
     */
    public void setUsername(String s)
    {
        username = s;
    }
    /** <pre>
     * 
     * 增加机构对应的权限<br/>
     * @param functionId:权限编号
     * @param orgNo:机构编号
     * @throws BusinessException:具体异常可能为：参数校验不通过的二类异常
     * </pre>
     */
    public void addFunction(String functionId,String orgNo)throws BusinessException{
    	if(functionId==null || "".equals(functionId))
    		throw new BusinessException("增加权限时，参数functionId不能为null或空，请检查!");
    	if(orgNo==null || "".equals(orgNo)) 
    		throw new BusinessException("增加权限时，参数orgNo不能为null或空，请检查!");
    	orgFunctionIdMap.put(orgFunctionKey(orgNo, functionId), "");
    }
    /**
     * <pre>
     * 
     * 是否有某个机构对应的某个权限
     * @param functionId:权限编号
     * @param orgNo:机构编号
     * @return true:有权限；false:无权限
     * @throws BusinessException：具体异常可能为参数校验二类异常
     * @throws AppException
     * </pre>
     */
    public boolean hasFunction(String functionId,String orgNo)throws BusinessException,AppException{
    	if(functionId==null || "".equals(functionId))
    		throw new BusinessException("判定权限时，参数functionId不能为null或空，请检查!");
    	if(orgNo==null || "".equals(orgNo))
    		throw new BusinessException("判定权限时，参数orgNo不能为null或空，请检查!");
    	
    	if(orgFunctionIdMap.containsKey(orgFunctionKey(orgNo, functionId)))
    		return true;
    	
    	return false;
    }

    private static String orgFunctionKey(String orgNo, String functionId)
    {
        return orgNo.length() + ":" + orgNo + functionId;
    }
}
