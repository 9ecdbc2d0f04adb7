package com.solvovex.framework.logon;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.CurrentUser;

/**
 * Logon logic that LogonHandler loads by class name. Implementations are created reflectively and
 * so need a public no-argument constructor.
 */
public interface LogonInterface 
{
	/**
	 * 更新登录标志
	 * @param siteId 站点ID
	 * @param empId 工号
	 * @throws AppException 
	 * @throws BusinessException 
	 */
	public String dEmpAuth(String siteId,String empId) throws AppException, BusinessException;
	
	/**
	 * 根据用户USER_ID查询用户登录名
	 * @param empId 工号
	 * @return 返回用户登录名
	 * @throws AppException 
	 * @throws BusinessException 
	 */
	public String foundLoginName(String empId)  throws AppException, BusinessException;
	
	/**
	 * Takes a site ID and returns a name string. LogonHandler.getJBJGName passes its argument and
	 * result through unchanged.
	 */
	public String getJBJGName(String siteId)  throws AppException, BusinessException;
	
	/**
	 *登录时用户验证成功后，获取用户的基本信息 
	 * @param userId 登录用户登录名
	 * @return 当前用户信息
	 * @throws AppException 
	 * @throws BusinessException 
	 */
	public CurrentUser getUser(String userId) throws AppException, BusinessException ;

	/**
	 * 登录时，根据keyID获取用户信息
	 * @param keyId 用户登录证书ID
	 * @return 当前用户信息
	 * @throws AppException 
	 * @throws BusinessException 
	 */
	public CurrentUser getUserByNSCAKeyId(String keyId) throws AppException, BusinessException ;
	
	/**
	 * 获取用户菜单和功能权限
	 * @param user 当前用户
	 * @throws AppException 
	 * @throws BusinessException 
	 */
	public void loadPermissions(CurrentUser user) throws AppException, BusinessException ;
}
