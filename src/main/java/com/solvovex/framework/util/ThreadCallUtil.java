/*
 * Runs a caller-supplied Callable on a worker thread and blocks until it finishes, returning its
 * DataObject. executeBPO builds a BPO by reflection and sends a reflective call to its doMethod
 * through execute, so both paths share one unwrapping rule: a BusinessException or AppException
 * raised inside the task reaches the caller unchanged, and anything else is wrapped in an
 * AppException.
 */
package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.workFlow.BPO;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 线程服务的工具包。<br/>
 * 1、单线程方式调用,<br/>
 * 调用方法:ThreadCallUtil.execute(Callable<DataObject>);在Callable<DataObject>里需要调用业务逻辑。<br/>
 * 例如：<br/>
 * DataObject out = ThreadCallUtil.execute(new Callable<DataObject>() {
 * 		public DataObject call() throws exception {
 * 			final MybatisBPO dbo = new MybatisBPO();
 *            return dbo.excute(null, "demo.getDemoData", p1, dbCtx);
 *		}
 * });<br/>
 * 2、单线程调用BPO<br/>
 * 调用方法:ThreadCallUtil.executeBPO("0", "childDemoBPO", "service2", inDemo, cuser);<br/>
 * 其中childDemoBPO是BPO的类名。
 */
public class ThreadCallUtil {
	/**
	 * 单线程方式调用。
	 * 
	 * @param callable
	 *            单线程调用的业务逻辑。
	 * @return
	 * @throws BusinessException
	 * @throws AppException
	 */
	public static DataObject execute(Callable<DataObject> callable) throws BusinessException, AppException {
		// A new one-thread pool is created on every call, and the caller waits on get, so the task
		// never runs alongside the caller's own code.
		ExecutorService threadPool = Executors.newFixedThreadPool(1);
		Future<DataObject> future = threadPool.submit(callable);
		try {
			return future.get();
		} catch (InterruptedException ex) {
			throw new AppException(ex);
		} catch (ExecutionException ex) {
			Throwable cause = ex.getCause();
			if (cause instanceof BusinessException) {
				throw (BusinessException) cause;
			} else if (cause instanceof AppException) {
				throw (AppException) cause;
			} else {
				throw new AppException(cause);
			}
		} finally {
			// Shutting down in finally lets the pool's thread end whether get returned, threw or
			// was interrupted.
			threadPool.shutdown();
		}
	}

	/**
	 * 单线程调用BPO，例如：ThreadCallUtil.executeBPO("0","childDemoBPO", "service2",inDemo, cuser);<br/>
	 * 
	 * @param bizInstitution
	 *            机构
	 * @param className
	 *            需要调用的BPO类名
	 * @param methodName
	 *            调用方法
	 * @param para
	 *            输入参数
	 * @param cuser
	 *            登录用户
	 * @return
	 * @throws BusinessException
	 * @throws AppException
	 */
	public static DataObject executeBPO(final String bizInstitution, String className, final String methodName,
			final DataObject para, final CurrentUser cuser) throws BusinessException, AppException {
		try {
			// The name must resolve through Class.forName and the class needs an accessible
			// no-argument constructor; the instance is built on the caller's thread, before the
			// worker thread starts.
			Object object = Class.forName(className).newInstance();
			if (object instanceof BPO)
				;
			else {
				throw new AppException("[" + className + "]不是BPO。");
			}

			final BPO bpo = (BPO) object;
			return execute(new Callable<DataObject>() {
				@Override
				public DataObject call() throws AppException, BusinessException {
					try {
						// getMethod finds only public methods, inherited ones included, so
						// doMethod must be public with exactly (String, String, DataObject,
						// CurrentUser).
						Method method = bpo.getClass().getMethod("doMethod",
								new Class[] { String.class, String.class, DataObject.class, CurrentUser.class });
						// methodName is only passed on as doMethod's second argument; nothing here
						// looks it up.
						Object object = method.invoke(bpo, bizInstitution, methodName, para, cuser);
						return (DataObject) object;
					} catch (SecurityException ex) {
						throw new AppException("无权访问方法[doMethod]。", ex);
					} catch (IllegalArgumentException e) {
						throw new AppException("调用[doMethod]参数不合法。", e);
					} catch (NoSuchMethodException e) {
						throw new AppException("不存在方法[doMethod]。", e);
					} catch (IllegalAccessException e) {
						throw new AppException("无权访问方法[doMethod]。", e);
					} catch (InvocationTargetException e) {
						// Unwrapping here and again in execute lets a BusinessException thrown by
						// the BPO reach executeBPO's caller as itself.
						Throwable ex = e.getCause();
						if (ex instanceof BusinessException)
							throw (BusinessException) ex;
						else if (ex instanceof AppException)
							throw (AppException) ex;
						else
							throw new AppException(ex);
					}
				}
			});
		} catch (InstantiationException ex) {
			// These catch only class loading and instantiation failures on the caller's thread;
			// failures inside the worker thread come back through execute.
			throw new AppException("[" + className + "]实例化出错。", ex);
		} catch (IllegalAccessException ex) {
			throw new AppException("[" + className + "]实例化出错。", ex);
		} catch (ClassNotFoundException ex) {
			throw new AppException("[" + className + "]实例化出错。", ex);
		}
	}
}
