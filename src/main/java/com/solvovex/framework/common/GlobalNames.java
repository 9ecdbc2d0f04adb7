/*
 * Holds framework-wide constants and adjustable static settings: attribute and parameter key
 * names, config and plugin file names, logon pages and actions, mail and authentication-center
 * endpoints, JNDI lookup values, cluster and cache switches, and logging flags. Fields marked
 * final are fixed names. The rest are public statics with defaults that any code can overwrite at
 * run time.
 */
package com.solvovex.framework.common;

/**
 * Has only static members and is declared abstract, so it is used through the class name and never
 * instantiated directly.
 */
public abstract class GlobalNames {
    public final static String serviceListName = "servicelist";
    public final static String servicePathListName = "servicePathlist";

    public final static String ENCODING = "encoding";
    /**
     * GBK is a Chinese character-set encoding, given as the value to use when no encoding is set
     * under the ENCODING key.
     */
    public final static String DEFAULT_ENCODING = "GBK";


    /**
     * These logon-mode switches all start off and must be turned on at startup.
     */
    public static boolean CA_LOGON_MODE = false;
    //是否开启NSCA认证中心登录模式
    public static boolean NSCA_LOGON_MODE = false;
    public static boolean SEW_USERNAME_PWD_ENCRYPTED = false;

    //认证中心IP
    public static String AuthenticationCenterAddress = "10.1.94.220";
    //认证中心端口
    public static int AuthenticationCenterPort = 8821;

    public static boolean CONFIRM_WHEN_ABORT = true;



    public static String CARD_TYPE = ",";

    public final static String PASSWD = "passwd";
    public final static String USERID = "userid";
    public final static String CURRENT_USER = "current_user";
    public static String CLIENT_TYPE = "_invoke_type";
    public static String CS_CLIENT = "c";

    public final static String CONFIGFILE = "dwconf";
    public final static String PLUGIN_FILE = "/AppPlugin.xml";
    public final static String PRINTER = "printer";
    public static String MAIL_ADDRESS = "automail@mail.example";
    public static String MAIL_PASSWORD = "MAIL_PASSWORD_PLACEHOLDER";
    public static String MAIL_SERVER = "203.0.113.29";

    /**
     * 是否在war包内读取配置文件。默认为true。
     */
    public static String CONFIGINWAR = "true";


    public static boolean DEBUGMODE = false;
    public static String DEFAULT_BIZ = "0";
    /**
     * A date pattern with a four-digit year, two-digit month and two-digit day joined by hyphens.
     */
    public static String DateFormatString = "yyyy-MM-dd";
    /**
     * The doubled backslash is a Java escape, so the runtime value is the drive root followed by
     * one backslash.
     */
    public static String EXCEL_DOWN_PATH = "c:\\";

    /**
     * A context path, written with its leading slash, that the page and action paths below are
     * relative to.
     */
    public static String WEB_APP = "/sef";
    /**
     * 是否支持集群。
     */
    public static boolean SUPPORT_RWTS = true;
    /**
     * Empty by default, so no address is set unless one is assigned.
     */
    public static String HAZELCAST_ADDRESS = "";
    /**
     * 是否jvm独立使用缓存。
     */
    public static boolean CACHE_STANDALONE = true;

    /**
     * Key names under which an exception and its stack context are stored.
     */
    public static final String EXCEPTION_KEY = "exception";
    public static final String EXCEPTION_STACKCONTEXT = "exception_context";

    /**
     * A JNDI initial context factory class name and a provider URL on the local host, kept as a
     * pair.
     */
    public static final String INITIAL_FACTORY = "weblogic.jndi.WLInitialContextFactory";
    public static final String URL_PROVIDER = "http://127.0.0.1:7001";

    public static String local = "";


    public static String BMJGTZCLASS = "";
    public static String SMSJGTZCLASS = "";

    public static String PRINTFORMATCLASS = "";

    public static String LOGON_MODE = "0";

    /**
     * Logon, relogon and logoff paths all begin with a slash, to be joined to the web application
     * path.
     */
    public static String LOGON_PAGE = "/logonDialog.jsp";

    public static String RELOGON_PAGE = "/reLogonWithoutChangeUser.jsp";

    public static String LOGON_ACTION = "/logon.do";
    public static String LOGOFF_ACTION = "/logoffController.do";

    public static boolean INIT_SEW_ENGINE = false;

    /**
     * Of the five log flags, the first three default to on and the last two to off.
     */
    public static boolean LOG_BUSINESSSIGN = true;
    public static boolean LOG_DEBUGSIGN = true;
    public static boolean LOG_LOGSIGN = true;
    public static boolean LOG_SYSDEBUGESIGN = false;
    public static boolean LOG_SYSRUNSIGN = false;

}
