/*
 * Base for business-service objects that run one of their own methods by reflection. doEntry sends
 * the name "entry" to doMethod. doMethod calls init, maps the name through the institution's
 * customization, invokes the chosen one-argument DataObject method and, when tracing is on for the
 * thread, sends a trace record to the local "ASOTraceService". If the invoked method throws,
 * doMethod rolls back the current transaction and rethrows the failure as an ASOException or
 * AppException. logAcc writes operation logs, and the new* helpers create companion objects,
 * returning null when that fails.
 */
package com.solvovex.framework.workFlow;

import com.solvovex.framework.exception.ASOException;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.systemmonitor.ActiveThread;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.XMLUtil;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;
import com.solvovex.lesb.serviceclient.LocalServiceClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 应用逻辑对象，业务服务的主要实现类。
 * <p>
 * 1）每个ASO子类只能且必须实现父类的抽象方法entry。
 */
public abstract class ASO extends AbstractBusinessSupport {

    /**
	 * 应用逻辑对象的入口，必须实现。
	 *
	 * @param inputData
	 * @return DataObject
	 * @throws Exception
	 * @throws BusinessException 业务异常
	 */
	public abstract DataObject entry(DataObject inputData) throws Exception;

	/**
	 * 异常编码
	 */
	private static final int ASO_NO_METHOD_NAME = -1000;

    /**
     * 初始化方法，子类可根据需要重写。
     */
    protected void init() {
    }

    /**
     * 抛出ASO异常。
     *
     * @param msg String
     * @throws com.solvovex.framework.exception.ASOException
     */
    public void asoException(String msg) throws ASOException {
        // Always throws, but the compiler can't tell, so a caller that must return a value still
        // needs its own return or throw after this call.
        throw new ASOException(msg);
    }

    /**
     * 抛出带编码的ASO异常。
     *
     * @param code 异常编码
     * @param msg String
     * @throws com.solvovex.framework.exception.ASOException
     */
    public void asoException(int code, String msg) throws ASOException {
        throw new ASOException(code, msg);
    }

	/**
	 * 调用entry方法，框架会根据业务机构的客户化配置定位调用子类的某个方法。
     *
     * @param inputDataObject 参数
     * @return 返回的DataObject对象
     * @throws AppException 应用异常
     * @throws ASOException 业务异常
     */
    public DataObject doEntry(DataObject inputDataObject) throws AppException, ASOException {
        // For a runtime class com.x.MyAso the customization key is "com.x.MyAso.entry", so an
        // institution can redirect the call to another method of the same class.
        return doMethod("entry", inputDataObject);
    }

    /**
     * 执行指定的方法。
     *
     * @param methodName 方法名
     * @param inputDataObject 参数
     * @return 返回的DataObject对象
     * @throws AppException 应用异常
     * @throws ASOException 业务异常
     *
     */
    protected final DataObject doMethod(String methodName, DataObject inputDataObject) throws AppException, ASOException {
        // init runs on every call, before the method name is resolved, so an override runs once
        // per doMethod call.
        init();
		// The customization key and the traces use the runtime subclass's name, so each subclass
		// has its own key per institution and method name.
		String currentClassName = this.getClass().getName();
		String methodFullName = currentClassName + "." + methodName;

		DataObject outObject = null;
        try {
			// The institution comes from the inherited instance field, which only
			// setBizInstitution assigns and which nothing in this class sets.
			methodName = getCustomMethod(getBizInstitution(), methodFullName);
            Class<?> clazz = this.getClass();
            // getDeclaredMethod searches only the runtime class itself, so the target method must
            // be declared there with a single DataObject parameter; an inherited one raises
            // NoSuchMethodException.
            Method method = clazz.getDeclaredMethod(methodName, DataObject.class);
            // The success trace is written only after the method returns, so it records both input
            // and output.
            outObject = (DataObject) method.invoke(this, inputDataObject);
            logASOTraceInNormal(currentClassName, inputDataObject, outObject);
            return outObject;
		} catch (SecurityException e) {
			// The first four catches cover failures that happen before the method body runs, so
			// the transaction is not touched; only NoSuchMethodException reports code -1001, and
			// the others report -1000.
			logASOTraceInException(currentClassName, inputDataObject, "AppException", "" + ASO_NO_METHOD_NAME, e);
			throw new AppException(e);
		} catch (NoSuchMethodException e) {
			logASOTraceInException(currentClassName, inputDataObject, "AppException", "-1001", e);
			throw new AppException(e);
		} catch (IllegalArgumentException e) {
			logASOTraceInException(currentClassName, inputDataObject, "AppException", "" + ASO_NO_METHOD_NAME, e);
            throw new AppException(e);
		} catch (IllegalAccessException e) {
			logASOTraceInException(currentClassName, inputDataObject, "AppException", "" + ASO_NO_METHOD_NAME, e);
			throw new AppException(e);
		} catch (InvocationTargetException e) {
            // Only exceptions thrown inside the invoked method reach this branch. begin() is used
            // as a probe: a result of 1 is treated as meaning no transaction was open, so the one
            // just begun is discarded and an AppException with a fixed message is thrown instead
            // of the inner exception.
            Transaction db = TransactionManager.getTransaction();
			int cnt = 0;
            cnt = db.begin();
			if (cnt == 1) {
				db.rollbackWithoutStart();
				throw new AppException("BKO调用ASO时，产生异常，回滚事务时出错：没有处于开启状态的事务。");
			}
            // Otherwise the transaction that was already open is rolled back before the failure is
            // traced and rethrown.
            db.rollback();

            // ASOException is rethrown unchanged, BusinessException is wrapped in an ASOException
            // with the same message, AppException is rethrown unchanged, and anything else is
            // wrapped in an AppException.
            Throwable inner = e.getTargetException();
			if (inner instanceof ASOException) {
				ASOException o = (ASOException) inner;
				logASOTraceInException(currentClassName, inputDataObject, "ASOException",
						"" + ASO_NO_METHOD_NAME, o);
				throw o;
			}

			if (inner instanceof BusinessException) {
				logASOTraceInException(currentClassName, inputDataObject, "ASOException",
						"" + ASO_NO_METHOD_NAME, (Exception) inner);
				throw new ASOException(inner.getMessage(), inner);
			}

			if (inner instanceof AppException) {
				logASOTraceInException(currentClassName, inputDataObject, "AppException",
						"" + ASO_NO_METHOD_NAME, (AppException) inner);
				throw (AppException) inner;
			}

			logASOTraceInException(currentClassName, inputDataObject, "AppException",
					"" + ASO_NO_METHOD_NAME, inner instanceof Exception ? (Exception) inner : e);
			throw new AppException(inner);
		}
	}

	/**
	 * 开启ASO跟踪时，记录执行异常的跟踪信息。
	 *
	 * @param asoClassName ASO类名
	 * @param inputData 输入参数
	 * @param exceptionType 异常类型
	 * @param errCode 异常编码
	 * @param e 异常
	 * @throws AppException
	 */
	private void logASOTraceInException(String asoClassName, DataObject inputData, String exceptionType,
			String errCode, Exception e) throws AppException {
		// Nothing is built or sent when tracing is off for the thread. The exception string joins
		// the class name of every stack frame, each followed by a tab, for example "A\tB\t".
		if (ActiveThread.isTraceAso()) {
			StackTraceElement[] stackTrace = e.getStackTrace();
			String exceptionString = "";
			if (stackTrace != null) {
				for (int i = 0; i < stackTrace.length; i++) {
					exceptionString = exceptionString + stackTrace[i].getClassName() + "\t";
				}
			}
			String errText = e.getMessage();
			String inputXml = XMLUtil.DataObjectToXmlString(inputData);
			// A failure has no output, so the serialized form of an empty DataObject is stored;
			// state "1" marks the failure, against "0" in the normal trace.
			String outputXml = XMLUtil.DataObjectToXmlString(new DataObject());
			String clientIP = ActiveThread.getTreadIP();
			DataObject traceData = new DataObject();
			traceData.put("asoExecuteState", "1");
			traceData.put("asoClassName", asoClassName);
			traceData.put("clientIP", clientIP);
			traceData.put("inputXml", inputXml);
			traceData.put("outputXml", outputXml);
			traceData.put("exceptionType", exceptionType);
			traceData.put("exceptionString", exceptionString);
			traceData.put("exceptionErrCode", errCode);
			traceData.put("exceptionErrText", errText);
			try {
				// Inside doMethod's catch branches this AppException is thrown before the branch's
				// own throw, so a failing trace service hides the exception being reported.
				LocalServiceClient.invokeService("ASOTraceService", "logASOTrace", traceData);
			} catch (BusinessException e1) {
				throw new AppException(e1);
			}
		}
	}

	/**
	 * 开启ASO跟踪时，记录正常执行的跟踪信息。
	 *
	 * @param asoClassName ASO类名
	 * @param inputData 输入参数
	 * @param outputData 输出结果
	 * @throws AppException
	 */
	private void logASOTraceInNormal(String asoClassName, DataObject inputData, DataObject outputData)
			throws AppException {
		if (ActiveThread.isTraceAso()) {
			String inputXml = XMLUtil.DataObjectToXmlString(inputData);
			String outputXml = XMLUtil.DataObjectToXmlString(outputData);
			String clientIP = ActiveThread.getTreadIP();
			DataObject traceData = new DataObject();
			// The exception fields are filled with empty strings so that both trace kinds send the
			// same set of keys.
			traceData.put("asoExecuteState", "0");
			traceData.put("asoClassName", asoClassName);
			traceData.put("clientIP", clientIP);
			traceData.put("inputXml", inputXml);
			traceData.put("outputXml", outputXml);
			traceData.put("exceptionType", "");
			traceData.put("exceptionString", "");
			traceData.put("exceptionErrCode", "");
			traceData.put("exceptionErrText", "");
			try {
				// A failing trace service turns a call whose method already succeeded into an
				// AppException.
				LocalServiceClient.invokeService("ASOTraceService", "logASOTrace", traceData);
			} catch (BusinessException e) {
				throw new AppException(e);
			}
		}
	}

	/**
	 * 记录日志，为用户向其后台日志系统中写入交易操作日志提供接口
	 * 使用方法如：
	 * logAcc("合同","111","01","459524");
	 * @param ywztlx
	 * 				 业务状态类型，可自由定义，单据、合同等等
	 * @param ywztid
	 * 				 业务状态ID
	 * @param czlx
	 * 				 操作类型，可自由定义，新增、修改、审批等等
	 * @param pjbh
	 * 				 凭据编号
	 * @throws Exception
	 */
	public void logAcc(String ywztlx, String ywztid, String czlx,
					   String pjbh) throws Exception{
		// Only AppException from the log handler is rewrapped, as a plain Exception whose message
		// carries the class name, the four values and the client description; other exceptions
		// propagate unchanged.
		try {
			DataObject inputData = new DataObject();
			inputData.put("ywztlx",ywztlx);
			inputData.put("ywztid",ywztid);
			inputData.put("czlx",czlx);
			inputData.put("pjbh",pjbh);
			LogHandler.saveASOLog(inputData);
		} catch (AppException e) {
			throw new Exception("ASO【"+getClass().getName()+"】记录日志数据【"
					+"业务状态类型:"+ywztlx +";"
					+"业务状态ID:"+ywztid +";"
					+"操作类型:"+czlx +";"
					+"凭据编号:"+pjbh +";"
					+"】发生异常，异常信息【"+e.getClientDesc()+"】",e);
		}

	}

	/**
	 * Class.newInstance needs an accessible no-argument constructor. On InstantiationException or
	 * IllegalAccessException the stack trace is printed and null is returned, so callers must
	 * check for null.
	 */
	protected <T extends SAPO> T newSAPO(Class<T> clz) {
		try {
			return clz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same create-or-null pattern as newSAPO.
	 */
	protected <T extends SACO> T newSACO(Class<T> clz) {
		try {
			return clz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same create-or-null pattern as newSAPO.
	 */
	protected <T extends APO> T newAPO(Class<T> clz) {
		try {
			return clz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same create-or-null pattern as newSAPO.
	 */
	protected <T extends ACO> T newACO(Class<T> clz) {
		try {
			return clz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

}
