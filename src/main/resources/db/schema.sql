-- Tables of the web application (framework schemas sep, pwe, odssu, the process layer's bpzone and
-- the schema dwlesb of the service bus it reads; activiti's own tables come from activiti.sql),
-- made on start in the H2 database (Oracle mode) that stands for Oracle.

SET MODE Oracle;
SET SCHEMA PUBLIC;

-- The engine's stored files are BLOBs as in Oracle, where the process layer reads them.
ALTER TABLE activiti.act_ge_bytearray ALTER COLUMN bytes_ BLOB;

CREATE SCHEMA sep;
CREATE SCHEMA pwe;
CREATE SCHEMA odssu;
CREATE SCHEMA bpzone;
CREATE SCHEMA dwlesb;

CREATE SEQUENCE sep.seq_errorlogid;
CREATE SEQUENCE sep.seq_updatelogid;
CREATE SEQUENCE sep.seq_updatedetaillogid;
CREATE SEQUENCE sep.sq_bizlog_id;
CREATE SEQUENCE pwe.seq_logid;
CREATE SEQUENCE bpzone.btid_seq;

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

-- process definitions (versions, duty positions, task points and their buttons, attributes, views)
CREATE TABLE bpzone.process_define (pdid VARCHAR2(100) PRIMARY KEY, pdlabel VARCHAR2(200), pdalias VARCHAR2(200),
  pdaid VARCHAR2(100), standardflag VARCHAR2(2), standard_pdid VARCHAR2(100), wsdataurl VARCHAR2(400), status VARCHAR2(2),
  classificationbh VARCHAR2(60), alldbidflag VARCHAR2(2), yhpzkqlcms VARCHAR2(2), xtkqlczxms VARCHAR2(2));
CREATE TABLE bpzone.process_define_in_activiti (pdaid VARCHAR2(100) PRIMARY KEY, pdid VARCHAR2(100), pdlabel VARCHAR2(200),
  wsdid VARCHAR2(100), wsdlabel VARCHAR2(200), wso_fullname VARCHAR2(400), wso_appid VARCHAR2(60), poid VARCHAR2(400),
  potypeid VARCHAR2(60), firstdptdid VARCHAR2(100), yztdlc VARCHAR2(2), versiontype VARCHAR2(30), peqlabel VARCHAR2(200),
  pequrl VARCHAR2(400), status VARCHAR2(2), publish_time DATE, bv NUMBER, mv NUMBER, sv NUMBER, qsyth VARCHAR2(2), ptms VARCHAR2(2),
  deployedflag VARCHAR2(2), deployed_bpmn_activiti_ver VARCHAR2(100), allowbiz VARCHAR2(2), usewso VARCHAR2(2), dpmnpng BLOB,
  ddlb VARCHAR2(60), filterbiz VARCHAR2(2), ywbljglx VARCHAR2(60));
CREATE TABLE bpzone.pd_timelimit (pdid VARCHAR2(100) PRIMARY KEY, gjsj NUMBER, cqsj NUMBER);
CREATE TABLE bpzone.pd_customed (orgno VARCHAR2(60), standard_pdid VARCHAR2(100), customed_pdid VARCHAR2(100), orgname VARCHAR2(200),
  dbid VARCHAR2(60), ywjbjg VARCHAR2(2), pcp VARCHAR2(60));
CREATE TABLE bpzone.pd_customed_pdid (dbid VARCHAR2(60), customed_pdid VARCHAR2(100));
CREATE TABLE bpzone.pd_dbid (pdid VARCHAR2(100), dbid VARCHAR2(60), dbidmc VARCHAR2(200));
CREATE TABLE bpzone.dutyposition_task (pdid VARCHAR2(100), dptdid VARCHAR2(100), dptdlabel VARCHAR2(200), status VARCHAR2(2));
CREATE TABLE bpzone.dutyposition_task_role (pdid VARCHAR2(100), dptdid VARCHAR2(100), roleid VARCHAR2(100),
  rolelabel VARCHAR2(200), roleeffectmode VARCHAR2(2));
CREATE TABLE bpzone.dproletype (pdid VARCHAR2(100), dptdid VARCHAR2(100), roletypeid VARCHAR2(60), roletypelabel VARCHAR2(200));
CREATE TABLE bpzone.dpp (pdaid VARCHAR2(100), dppsn NUMBER, jgtz VARCHAR2(400));
CREATE TABLE bpzone.task_point (tpid VARCHAR2(100) PRIMARY KEY, pdaid VARCHAR2(100), pdid VARCHAR2(100), tdid VARCHAR2(100),
  tdlabel VARCHAR2(200), task_def_key_ VARCHAR2(100), task_type VARCHAR2(2), task_operation VARCHAR2(400), task_appid VARCHAR2(60),
  utptitle VARCHAR2(200), adid VARCHAR2(100), is_todo_drive VARCHAR2(2), atofullname VARCHAR2(400), tpwatchdogclass VARCHAR2(400),
  tpwatchdogmethod VARCHAR2(100), tpwatchdogappid VARCHAR2(60), tpwatchdog_priority VARCHAR2(2), watchdog_method VARCHAR2(100),
  zcyqclr VARCHAR2(2) DEFAULT '0', autodpclaim VARCHAR2(2), exclusivedp VARCHAR2(100), dptdid VARCHAR2(100), dpexclusivedflag VARCHAR2(2),
  todoabstractmodel VARCHAR2(400), close_btn_visible VARCHAR2(2), utpclosejsp VARCHAR2(400), utpclosejs VARCHAR2(400),
  excceed_end VARCHAR2(2), tp_weakid VARCHAR2(100), dpmnpng BLOB);
CREATE TABLE bpzone.task_btn (tpid VARCHAR2(100), btn_name VARCHAR2(100), btn_label VARCHAR2(200), bp_method VARCHAR2(200),
  is_tosubmit VARCHAR2(2), is_closewindow VARCHAR2(2), check_presubmit VARCHAR2(200), isvisible VARCHAR2(2), iconid VARCHAR2(100),
  iconname VARCHAR2(100), desktopadjustjsp VARCHAR2(400), desktopadjustjs VARCHAR2(400), btn_order NUMBER);
CREATE TABLE bpzone.task_fjsx (tpid VARCHAR2(100), fjsx VARCHAR2(100), fjsxz VARCHAR2(400));
CREATE TABLE bpzone.pathkey (tpid VARCHAR2(100), path_value VARCHAR2(100), comments VARCHAR2(400));
CREATE TABLE bpzone.ad_td (adid VARCHAR2(100), tdid VARCHAR2(100));
CREATE TABLE bpzone.aggregation_define (adid VARCHAR2(100) PRIMARY KEY, adlabel VARCHAR2(200), title VARCHAR2(200), adptitle VARCHAR2(200),
  jjfs VARCHAR2(10), jjms VARCHAR2(200), adcurl VARCHAR2(400), afcurl VARCHAR2(400), wsdid VARCHAR2(100));
CREATE TABLE bpzone.aggdefine_btn (adid VARCHAR2(100), btnid VARCHAR2(100), btnlabel VARCHAR2(200), btnname VARCHAR2(100),
  btnactionmethod VARCHAR2(200), tosubmit VARCHAR2(2), iconid VARCHAR2(100), btnsn NUMBER);
CREATE TABLE bpzone.process_vapinfor (pdaid VARCHAR2(100), vapid VARCHAR2(100), vapsn NUMBER, vaplabel VARCHAR2(200), vaptype VARCHAR2(2),
  vapwintitle VARCHAR2(200), vapurl VARCHAR2(400), vaptreeclassname VARCHAR2(400), vaptreeinitmethod VARCHAR2(100),
  vaptreepara VARCHAR2(400), vaptreekey VARCHAR2(100), iconid VARCHAR2(100), iconname VARCHAR2(100));
CREATE TABLE bpzone.process_var (pdaid VARCHAR2(100), var_name VARCHAR2(100), var_type VARCHAR2(60), var_chname VARCHAR2(200), isnotnull VARCHAR2(2),
  comments VARCHAR2(400));
CREATE TABLE bpzone.additionalpo (pdaid VARCHAR2(100), poid VARCHAR2(400), poid_schema VARCHAR2(100), potypeid VARCHAR2(60),
  potypelabel VARCHAR2(200));
CREATE TABLE bpzone.process_businesstype (pdaid VARCHAR2(100), ywlxid VARCHAR2(60));
CREATE TABLE bpzone.callactiviti_task (catid VARCHAR2(100), pdid VARCHAR2(100), pdaid VARCHAR2(100), act_id_ VARCHAR2(100), dpmnpng BLOB);
CREATE TABLE bpzone.ws_table (pdaid VARCHAR2(100), wsdid VARCHAR2(100), wsdlabel VARCHAR2(200), table_name VARCHAR2(100),
  is_mastertable VARCHAR2(2));
CREATE TABLE bpzone.loadws (pdaid VARCHAR2(100), wsdid VARCHAR2(100), wso_appid VARCHAR2(60), wsoname VARCHAR2(400));
CREATE TABLE bpzone.syscode (value VARCHAR2(30), name VARCHAR2(100));
CREATE TABLE bpzone.dataversion (dataversion VARCHAR2(30));
CREATE TABLE bpzone.app_process_deploy_stamp (appid VARCHAR2(60) PRIMARY KEY, appprocessdeploystamp NUMBER,
  sefcoreprocessdeploystamp NUMBER);
CREATE TABLE bpzone.workday_type (commonday DATE PRIMARY KEY, workdayflag VARCHAR2(2));
CREATE TABLE bpzone.workday_worktime (qsrq DATE PRIMARY KEY, morningbegintime VARCHAR2(10), morningendtime VARCHAR2(10),
  afternoonbegintime VARCHAR2(10), afternoonendtime VARCHAR2(10));

-- process, execution and task instances: what the engine's listeners add to Activiti's own tables
CREATE TABLE bpzone.pi_addition (piid VARCHAR2(64) PRIMARY KEY, pdid VARCHAR2(100), pdaid VARCHAR2(100), standardpdid VARCHAR2(100),
  pistartappid VARCHAR2(60), poid VARCHAR2(400), alarmtype VARCHAR2(2), createtime DATE);
CREATE TABLE bpzone.pi_hi_addition (piid VARCHAR2(64) PRIMARY KEY, pdid VARCHAR2(100), pdaid VARCHAR2(100), standardpdid VARCHAR2(100),
  pistartappid VARCHAR2(60), alarmtype VARCHAR2(2));
CREATE TABLE bpzone.pi_pso (piid VARCHAR2(64), psoid VARCHAR2(400));
CREATE TABLE bpzone.pi_hi_pso (piid VARCHAR2(64), psoid VARCHAR2(400));
CREATE TABLE bpzone.pi_dp_list (did VARCHAR2(64), eid VARCHAR2(64), piid VARCHAR2(64), pdid VARCHAR2(100), dptdid VARCHAR2(100),
  userid VARCHAR2(60), begintime DATE, endtime DATE);
CREATE TABLE bpzone.ei_addition (eid VARCHAR2(64) PRIMARY KEY, rootpiid VARCHAR2(64), ancestoreid VARCHAR2(2000), createtime DATE,
  receivetask_workflag VARCHAR2(2), receivetask_worktime DATE);
CREATE TABLE bpzone.ei_callback (eid VARCHAR2(64), desktopadjustjsp VARCHAR2(400), desktopadjustjs VARCHAR2(400));
CREATE TABLE bpzone.ei_dp_user (eid VARCHAR2(64), dptdid VARCHAR2(100), userid VARCHAR2(60));
CREATE TABLE bpzone.ei_listener_exception (eid VARCHAR2(64), piid VARCHAR2(64), listenername VARCHAR2(100), exceptiontext VARCHAR2(4000),
  exceptionclob CLOB, exceptiontime DATE);
CREATE TABLE bpzone.ei_receivetask_error_log (eid VARCHAR2(64), receivetask_error_txt CLOB, receivetask_error_time DATE);
CREATE TABLE bpzone.ti_addition (tid VARCHAR2(64) PRIMARY KEY, eid VARCHAR2(64), piid VARCHAR2(64), rootpiid VARCHAR2(64),
  tpid VARCHAR2(100), pistartappid VARCHAR2(60), adid VARCHAR2(100), alarmtype VARCHAR2(2), exclusiveuser VARCHAR2(60),
  createtime DATE, atoworkflag VARCHAR2(2), atoexetime DATE, atoreport VARCHAR2(1000), tpwatchdog_workflag VARCHAR2(2),
  tpwatchdog_worktime DATE);
CREATE TABLE bpzone.ti_listener_exception (tid VARCHAR2(64), eid VARCHAR2(64), piid VARCHAR2(64), listenername VARCHAR2(100),
  exceptiontext VARCHAR2(4000), exceptionclob CLOB, exceptiontime DATE);
CREATE TABLE bpzone.ti_tpwatchdog_error_log (tid VARCHAR2(64), tpwathcdog_error_txt CLOB, tpwathcdog_error_time DATE);
CREATE TABLE bpzone.process_boundary_vars (eid VARCHAR2(64), varname VARCHAR2(100), vartype VARCHAR2(30), varvalue_text VARCHAR2(4000),
  varvalue_clob CLOB);
CREATE TABLE bpzone.approvelog (tiid VARCHAR2(64), piid VARCHAR2(64), tpid VARCHAR2(100), spjg VARCHAR2(30), spyj VARCHAR2(2000),
  spr VARCHAR2(60), spsj DATE, isvalid VARCHAR2(2));
CREATE TABLE bpzone.btlist (btid NUMBER PRIMARY KEY, poid VARCHAR2(400), bkoclass VARCHAR2(400), bkomethod VARCHAR2(100),
  bkoappid VARCHAR2(60), btlabel VARCHAR2(400), piid VARCHAR2(64), eid VARCHAR2(64), btflag VARCHAR2(2), btreporttext VARCHAR2(1000),
  isterminate VARCHAR2(2), createtime DATE, starttime DATE);
CREATE TABLE bpzone.btlocker (btid NUMBER PRIMARY KEY);
CREATE TABLE bpzone.ws_ipay_order (orderid VARCHAR2(60), jym VARCHAR2(60), dsforderid VARCHAR2(60), appid VARCHAR2(60), piid VARCHAR2(64),
  jfje NUMBER, jfjzrq VARCHAR2(8), description VARCHAR2(400), yhid VARCHAR2(2), paystate VARCHAR2(2), netbank_opened VARCHAR2(2),
  jfdzsj VARCHAR2(30));
CREATE TABLE dwlesb.tapregister (tappiid VARCHAR2(64), tsid VARCHAR2(64));
CREATE TABLE dwlesb.tradingcredential (tsid VARCHAR2(64) PRIMARY KEY, tsflag VARCHAR2(2));

CREATE VIEW bpzone.pi_view AS SELECT piid, pdid, pdaid, standardpdid, poid FROM bpzone.pi_addition;
CREATE VIEW bpzone.ti_view AS SELECT a.*, t.description_, t.assignee_ FROM bpzone.ti_addition a, activiti.act_ru_task t WHERE a.tid = t.id_;
CREATE VIEW bpzone.pi_view_with_define_info AS SELECT a.*, d.pdlabel FROM bpzone.pi_addition a, bpzone.process_define_in_activiti d
  WHERE a.pdaid = d.pdaid;
CREATE VIEW bpzone.pi_hi_view_with_define_info AS SELECT a.*, p.start_time_ createtime, p.end_time_ endtime, d.pdlabel
  FROM bpzone.pi_hi_addition a, activiti.act_hi_procinst p, bpzone.process_define_in_activiti d WHERE a.piid = p.proc_inst_id_ AND a.pdaid = d.pdaid;

-- Oracle's dictionary views of table columns that the debug consoles read
CREATE VIEW all_tab_columns AS SELECT table_schema owner, table_name, column_name, data_type, ordinal_position column_id
  FROM information_schema.columns;
CREATE VIEW user_tab_columns AS SELECT table_name, column_name, data_type, ordinal_position column_id FROM information_schema.columns
  WHERE table_schema = 'BPZONE';
