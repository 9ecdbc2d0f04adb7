/*
 * Runs a named public method of the subclass inside a transaction. doMethod first stores the user
 * and institution, picks the transaction from an optional "dbName" input key and resolves the
 * customized method name. It then begins the transaction, invokes the method, and commits only
 * when begin returned 1. On any failure it rolls back only in that same case. Exceptions from the
 * invoked method are unwrapped before they propagate.
 */
package com.solvovex.framework.workFlow;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 业务交易对象，业务逻辑支持类（AbstractBusinessSupport)的子类。
 */
public class AbstractTrancationObject extends AbstractBusinessSupport {
	/** 当前用户对象 */
	private CurrentUser _user = null;

	/**
	 * 执行指定业务机构、指定的方法。
	 *
	 * @param bizInstitution 业务机构
	 * @param methodName     方法名称
	 * @param inputObject    参数
	 * @param user           当前用户
	 * @return 返回的DataObject对象
	 * @throws Exception 异常
	 */
	public final DataObject doMethod(String bizInstitution, String methodName,
									 DataObject inputObject, CurrentUser user) throws Exception {
		// User and institution stay on the instance after the call, so the invoked method can read
		// them through getUser and getBizInstitution.
		setUser(user);
		setBizInstitution(bizInstitution);

		DataObject outObject = null;
		{
			// Without a "dbName" key, null is passed to getTransaction.
			Transaction db = TransactionManager
					.getTransaction(inputObject.containsKey("dbName") ? inputObject
							.getString("dbName") : null);
			int cnt = 0;
			try {
				try {
					String methodFullName = this.getClass().getName() + "."
							+ methodName;
					methodName = getCustomMethod(bizInstitution, methodFullName);
					// A failure in getCustomMethod happens before begin, so cnt stays 0 and no
					// rollback is attempted.
					cnt = db.begin();
					Class<?> clazz;
					clazz = this.getClass();
					// getMethod finds only public methods but includes inherited ones, unlike
					// ASO's getDeclaredMethod.
					Method method = clazz.getMethod(methodName, DataObject.class);
					outObject = (DataObject) method.invoke(this, inputObject);
					// When begin did not return 1, the commit is left to whoever opened the
					// transaction.
					if (cnt == 1) {
						db.commitWithoutStart();
					}
					return outObject;
				} catch (SecurityException e) {
					throw new AppException(e);
				} catch (NoSuchMethodException e) {
					throw new AppException(e);
				} catch (IllegalArgumentException e) {
					throw new AppException(e);
				} catch (IllegalAccessException e) {
					throw new AppException(e);
				} catch (InvocationTargetException e) {
					// For InvocationTargetException, getCause returns the exception thrown by the
					// invoked method; BusinessException and AppException are rethrown unchanged,
					// and others are wrapped.
					Throwable inner = e.getCause();
					if (inner instanceof BusinessException) {
						throw (BusinessException) inner;
					}
					if (inner instanceof AppException) {
						throw (AppException) inner;
					}
					throw new AppException(inner);
				}
			} catch (Exception e) {
				// 已由本方法开启事务时，任何异常都回滚事务
				if (cnt == 1) {
					try {
						db.rollbackWithoutStart();
					} catch (AppException e1) {
						// If the rollback itself fails, an AppException is thrown in place of the
						// original, with the original as its cause.
						throw new AppException("事务回滚出错！" + e1.getMessage(), e);
					}
				}
				throw e;
			}
		}
	}
	/**
	 * 新建一个BPO对象
	 *
	 * @param clz
	 * @return BPO对象
	 */
	protected<T extends BPO> T newBPO(Class<T> clz) {
		// Unlike the helpers in ASO, a failed instantiation throws IllegalStateException here
		// instead of returning null.
		try {
			return clz.newInstance();
		} catch (InstantiationException e) {
			throw new IllegalStateException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
	/**
	 * 获取当前用户对象。
	 *
	 * @return 当前用户对象。
	 */
	protected CurrentUser getUser() {
		return _user;
	}

	/**
	 * 业务日志日志记录
	 * @param logObject
	 * @throws Exception
	 */
	public void saveBizLog(DataObject logObject) throws Exception {
		// The "jbr" key is overwritten with the current user's id, so the user must already be
		// set, as doMethod does.
		logObject.put("jbr",getUser().getUserid());
		LogHandler.saveBizLog(logObject);
	}

	/**
	 * 设置当前用户对象。
	 *
	 * @param user
	 */
	protected void setUser(CurrentUser user) {
		_user = user;
	}

}
