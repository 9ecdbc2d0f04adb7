-- Tables of the web application (framework schemas sep, pwe, odssu and the settings of bpzone),
-- made on start in the H2 database (Oracle mode) that stands for Oracle.

CREATE SCHEMA sep;
CREATE SCHEMA pwe;
CREATE SCHEMA odssu;
CREATE SCHEMA bpzone;

CREATE SEQUENCE sep.seq_errorlogid;
CREATE SEQUENCE sep.seq_updatelogid;
CREATE SEQUENCE sep.seq_updatedetaillogid;
CREATE SEQUENCE sep.sq_bizlog_id;
CREATE SEQUENCE pwe.seq_logid;

CREATE TABLE sep.syspara (csbh VARCHAR2(60) PRIMARY KEY, csz VARCHAR2(400));
CREATE TABLE sep.exceptioninfo (csbh VARCHAR2(60) PRIMARY KEY, csz VARCHAR2(400));
CREATE TABLE sep.syscode (dmbh VARCHAR2(30), code VARCHAR2(30), name VARCHAR2(100));
CREATE TABLE sep.error_log (errorlogid VARCHAR2(30) PRIMARY KEY, requri VARCHAR2(400), reqpara CLOB, errormsg VARCHAR2(4000),
  errorstack CLOB, createtime DATE);
CREATE TABLE sep.biz_log_today (id VARCHAR2(30) PRIMARY KEY, appid VARCHAR2(30), czlx VARCHAR2(60), ywdx VARCHAR2(60),
  ywdxbs VARCHAR2(100), data VARCHAR2(4000), hs NUMBER, bz VARCHAR2(400), jbr VARCHAR2(30), jbsj DATE, ip VARCHAR2(60));
CREATE TABLE sep.m_monitor_thread_info (uuid VARCHAR2(40) PRIMARY KEY, threadlabel VARCHAR2(400), clientip VARCHAR2(60),
  clientname VARCHAR2(100), starttime DATE, endtime DATE, sqlnumber NUMBER, threadstate VARCHAR2(2));
CREATE TABLE sep.m_monitor_sql_info (uuid VARCHAR2(40), sqlno NUMBER, sqlstate VARCHAR2(2), sqlpara VARCHAR2(4000),
  sqlbegintime DATE, sqlendtime DATE, sqlnrows NUMBER, sqlstring BLOB);
CREATE TABLE sep.printingtemplate (mbmc VARCHAR2(100), dylx VARCHAR2(30), yzmx NUMBER, yzmy NUMBER, zlbbh VARCHAR2(60),
  zx NUMBER, zy NUMBER);
CREATE TABLE sep.printconfig (jqid VARCHAR2(100), dylx VARCHAR2(30), dyjxh VARCHAR2(200), systemtype VARCHAR2(30));
CREATE TABLE sep.sms_model (mbbh VARCHAR2(100) PRIMARY KEY, mbnr VARCHAR2(1000), sql BLOB, tfbz VARCHAR2(2));
CREATE TABLE sep.dukey_info (dukeyid VARCHAR2(60) PRIMARY KEY, publickey VARCHAR2(4000), filesize NUMBER);
CREATE TABLE sep.dda_info (dwdigitalauthid VARCHAR2(100) PRIMARY KEY, authtypeid VARCHAR2(30), licenseetypecode VARCHAR2(30),
  licenseetypename VARCHAR2(100), licenseeid VARCHAR2(100), licenseename VARCHAR2(200), licenseeadditionalinfor VARCHAR2(1000),
  authtext VARCHAR2(4000), ddabasestr VARCHAR2(4000), dwdigitalauthversion VARCHAR2(30), tauthtext VARCHAR2(4000),
  tlicenseeadditionalinfor VARCHAR2(1000), tlicenseeid VARCHAR2(100), tlicenseetypecode VARCHAR2(30), tlicenseetypename VARCHAR2(100));
CREATE TABLE sep.app_info (appid VARCHAR2(60) PRIMARY KEY, appname VARCHAR2(200), parent VARCHAR2(60), apptype VARCHAR2(2));
CREATE TABLE sep.updatelog_natl (logid VARCHAR2(30) PRIMARY KEY, appid VARCHAR2(60), version VARCHAR2(100), createtime DATE);
CREATE TABLE sep.updatelog_detail (logdetaiid VARCHAR2(30) PRIMARY KEY, logid VARCHAR2(30), subappid VARCHAR2(60),
  xqms VARCHAR2(2000), gnwz VARCHAR2(400), sjsm VARCHAR2(2000), xqczh VARCHAR2(200));
CREATE TABLE sep.updatelog_custom (userid VARCHAR2(30), subappid VARCHAR2(60), appid VARCHAR2(60), username VARCHAR2(100));
CREATE TABLE sep.updatelog_read (userid VARCHAR2(30), logid VARCHAR2(30), readstatus VARCHAR2(2), logcount NUMBER);

CREATE TABLE pwe.planed_work_define (pwdid VARCHAR2(60) PRIMARY KEY, pwdname VARCHAR2(200), appinstanceid VARCHAR2(60),
  availableflag VARCHAR2(2), executeworkclass VARCHAR2(400), pausebegintime DATE, pauseendtime DATE);
CREATE TABLE pwe.planed_work_instance (pwiid VARCHAR2(60) PRIMARY KEY, pwdid VARCHAR2(60), pwiname VARCHAR2(200), paras VARCHAR2(1000));
CREATE TABLE pwe.planed_work_trigger (pwdid VARCHAR2(60), startclock NUMBER, startminute NUMBER, endclock NUMBER,
  endminute NUMBER, interval NUMBER);
CREATE TABLE pwe.planed_work_run_info (pwiid VARCHAR2(60) PRIMARY KEY, run_log_id VARCHAR2(30), serveraddr VARCHAR2(60),
  serverport NUMBER, starttime DATE, endtime DATE, segmentnum NUMBER, dualobjectnum NUMBER, status VARCHAR2(2));
CREATE TABLE pwe.planed_work_log (pwiid VARCHAR2(60), run_log_id VARCHAR2(30), serveraddr VARCHAR2(60), serverport NUMBER,
  starttime DATE, endtime DATE, segmentnum NUMBER, dualobjectnum NUMBER, status VARCHAR2(2));
CREATE TABLE pwe.planed_work_exception_log (pwiid VARCHAR2(60), run_log_id VARCHAR2(30), segmentnum NUMBER,
  exceptioninfo CLOB, starttime DATE);
CREATE TABLE pwe.planed_work_business_log (logid VARCHAR2(60), run_log_id VARCHAR2(30), pwiid VARCHAR2(60), logtime DATE,
  loginfo VARCHAR2(4000));
CREATE TABLE pwe.business_exception_log (logid VARCHAR2(60), run_log_id VARCHAR2(30), pwiid VARCHAR2(60), logtime DATE,
  exceptioninfo VARCHAR2(4000));

CREATE TABLE odssu.sys_para (csm VARCHAR2(60) PRIMARY KEY, csz VARCHAR2(400));
CREATE TABLE odssu.custome_footstone (orgno VARCHAR2(60) PRIMARY KEY);

CREATE TABLE bpzone.syspara (config_name VARCHAR2(60) PRIMARY KEY, config_value VARCHAR2(400));
