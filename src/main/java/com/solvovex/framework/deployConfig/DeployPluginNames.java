/*
 * Holds the deploy-mode settings as process-wide static state, written by DeployPlugIn and
 * readable by any code through the static getters. Until a setter runs, the flags are false and
 * the address is null. getBeAdress checks the stored address and, when the encryption flag is set,
 * returns it decrypted. All setters should therefore run before the first read.
 */
package com.solvovex.framework.deployConfig;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.SecUtil;

/**
 * <p>发布模式选择属性的持久类及其保存属性的变量names</p>
 * 如果在项目中需要进行读取,也可直接使用该类的方法
 */
public class DeployPluginNames {
    /**
     * 是否作为FE发布
     */
    private static boolean deployAsFe;
    /**
     * BE的地址(如果为FE必须配置)
     */
    private static String beAdress;
    /**
     * 是否对BE地址进行加密
     */
    private static boolean encryptBeAdress;

    public DeployPluginNames() {
    }

    /**
     * 获取是否作为FE发布的配置的属性(前后端分离模式时,为FE时返回true;为BE是返回false)
     * @return boolean true:作为FE发布
     */
    public static boolean isDeployAsFe() {
        return deployAsFe;
    }

    /**
     * 获取BE地址是否进行了加密的配置的属性
     * @return boolean true:BE地址已加密,获取时需解密
     */
    public static boolean isEncryptBeAdress() {
        return encryptBeAdress;
    }

    /**
     * 如果作为FE发布,返回地址
     * @return String
     * @throws AppException AppException
     */
    public static String getBeAdress() throws AppException {
        // This check runs whatever the value of deployAsFe, so calling it when no address is
        // configured always throws, even in non-separated mode.
        if (beAdress==null || "".equals(beAdress)){
            throw new AppException("分离模式下,BE_ADDRESS不能为空！请在deployPlugin.xml文件中配置【BE_ADDRESS】项!");
        }
        // The flag is read at call time, so the order in which the two setters ran does not
        // matter.
        if (isEncryptBeAdress()) {
            // The stored value stays encrypted, and decryption is repeated on every call.
            return SecUtil.decryptMode(beAdress);
        }
        return beAdress;
    }

    /**
     * 设置FE发布时,BE的地址
     * @param beAdress String FE发布时,BE的地址
     */
    public static void setBeAdress(String beAdress) {
        DeployPluginNames.beAdress = beAdress;
    }

    /**
     * 设置是否作为FE发布
     * @param deployAsFe boolean true:作为FE发布
     */
    public static void setDeployAsFe(boolean deployAsFe) {
        DeployPluginNames.deployAsFe = deployAsFe;
    }

    /**
     * 设置是否作为FE发布时,对BE地址进行了加密
     * @param encryptBeAdress boolean
     */
    public static void setEncryptBeAdress(boolean encryptBeAdress) {
        DeployPluginNames.encryptBeAdress = encryptBeAdress;
    }
}
