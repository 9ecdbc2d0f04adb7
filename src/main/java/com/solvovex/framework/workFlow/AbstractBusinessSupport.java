/*
 * Keeps an institution code per instance, plus a shared Sql helper. Turns a fully qualified method
 * name into the method name to call: the institution's registered customization if there is one,
 * otherwise the part after the last dot.
 */
package com.solvovex.framework.workFlow;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.plugin.CustomizationCache;
import com.solvovex.framework.util.Sql;

/**
 *业务代码基础支持，提供的基础服务如下：
 * <p>
 * 1）数据库操作
 * <p>
 * 2）客户化方法调用支持
 * <p>
 * 3）获取当前业务机构
 */
public class AbstractBusinessSupport {
    /** 业务的机构号。注意该变量为类的实例变量 */
    private String bizInstitution = null;

	public Sql sql = new Sql();

    /**
	 * 获取业务机构号。
	 *
	 */
	protected String getBizInstitution() {
        return bizInstitution;
    }

	/**
	 * 获取实际要调用的方法名，未客户化时与被调用的方法名相同。
     *
     * @param bizInstitution 业务机构号
     * @param fullMethodName 方法全名，注意要为类全名加方法名。
     * @return 客户化的方法名，即子类的方法名。如果客户化没有指定方法，则返回父类中的方法。
     * @throws AppException 客户化方法名包含类名信息时抛出
     */
	protected String getCustomMethod(String bizInstitution, String fullMethodName)
			throws AppException {
		// Example: with no customization, "com.x.Foo.entry" gives "entry"; a registered "entryB"
		// is returned as is, while "pkg.entryB" is rejected.
		String absoluteFullMethodName = fullMethodName.trim();
		String methodName = CustomizationCache.getCustomization(bizInstitution,
				absoluteFullMethodName);

		if (methodName == null) {
			// With no dot, lastIndexOf returns -1 and the whole trimmed name is used.
			int p = absoluteFullMethodName.lastIndexOf(".");
			methodName = absoluteFullMethodName.substring(p + 1);
		} else {
			if (methodName.indexOf(".") > 0) {
				throw new AppException("客户化的方法只能注册方法名，不能包含类名信息。");
			}

		}
		return methodName;
	}

	/**
	 * 设置业务的机构号。
     *
     * @param bizInstitution 设置机构号。
     */
	protected String setBizInstitution(String bizInstitution) {
        // Returns the value just stored.
        return this.bizInstitution = bizInstitution;
    }

}
