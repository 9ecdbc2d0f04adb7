/*
 * Looks up the function table for the running channel and falls back to this empty table.
 */
package cn.com.solvovex.mhsc.base.function.register.function;

import cn.com.solvovex.mhsc.base.ReflectUtils;

/**
 * 功能注册表。每个渠道在自己的包中(如cn.com.solvovex.mhsc_binzhou.base.function.register.function)
 * 以同名子类注册本渠道的功能，getFunctionRegister按应用包名找到它；找不到时用这里的空表。
 */
public class FunctionRegister extends BaseFunctionRegister {

    /**
     * 获取实际使用的功能注册表。
     */
    public static BaseFunctionRegister getFunctionRegister() {
        // The new FunctionRegister passed in is the fallback returned when no channel subclass can
        // be created.
        return ReflectUtils.createInstanceOrDefault(new FunctionRegister(), FunctionRegister.class);
    }

    /**
     * Registers nothing, so the fallback table contains no functions.
     */
    @Override
    protected void registerFunctions() {
    }
}
