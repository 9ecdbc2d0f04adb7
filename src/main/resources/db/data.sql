-- Rows the web application reads at start, and its first settings.
INSERT INTO sep.syspara (csbh, csz) VALUES ('FORMAL_RUN_DB', 'false');
INSERT INTO sep.exceptioninfo (csbh, csz) VALUES ('APPEXCEPTIONINFO', '请将错误信息截图并联系系统管理员。');
INSERT INTO sep.syscode (dmbh, code, name) VALUES ('DYLX', 'A4', 'A4纸'), ('DYLX', 'PJ', '票据');
INSERT INTO sep.app_info (appid, appname, parent, apptype) VALUES ('SEF', 'sef', 'SEF', '0');
INSERT INTO odssu.sys_para (csm, csz) VALUES ('dbid', 'SEF');
INSERT INTO bpzone.syspara (config_name, config_value) VALUES ('apptype', 'RunZone'), ('version', '1.0.4');
-- The effect mode of a duty position's role (roleid@institution): the role in the handling institution.
INSERT INTO bpzone.syscode (value, name) VALUES ('@', '本机构');
-- The process layer: the zone's engine versions, the deployment stamp of this application, the
-- work-day calendar's configuration time and working hours.
INSERT INTO bpzone.syspara (config_name, config_value) VALUES ('supportEngineVersions', '[1.9.0]'),
  ('WDConTime', '2024-01-01 00-00-00'), ('WDConfigurationTime', '2024-01-01 00-00-00');
INSERT INTO bpzone.app_process_deploy_stamp (appid, appprocessdeploystamp, sefcoreprocessdeploystamp) VALUES ('SEF', 1, 1);
INSERT INTO bpzone.workday_worktime (qsrq, morningbegintime, morningendtime, afternoonbegintime, afternoonendtime)
  VALUES (DATE '2000-01-01', '08:30', '12:00', '13:30', '17:30');
-- The process layer's planned work (its watchdog and receive-task PWOs): one instance each, run all day,
-- each minute (interval 1).
INSERT INTO pwe.planed_work_define (pwdid, pwdname, appinstanceid, availableflag, executeworkclass) VALUES
  ('NormalHTPWatchdog', '高频TPWatchdog运行扫描', 'SEF', '1', 'com.solvovex.apps.process.component.tpwatchdog.pwo.NormalHTPWatchdogPWO'),
  ('NormalMTPWatchdog', '中频TPWatchdog运行扫描', 'SEF', '1', 'com.solvovex.apps.process.component.tpwatchdog.pwo.NormalMTPWatchdogPWO'),
  ('NormalLTPWatchdog', '低频TPWatchdog运行扫描', 'SEF', '1', 'com.solvovex.apps.process.component.tpwatchdog.pwo.NormalLTPWatchdogPWO'),
  ('ErrorHTPWatchdog', '高频TPWatchdog故障扫描', 'SEF', '1', 'com.solvovex.apps.process.component.tpwatchdog.pwo.ErrorHTPWatchdogPWO'),
  ('ErrorMTPWatchdog', '中频TPWatchdog故障扫描', 'SEF', '1', 'com.solvovex.apps.process.component.tpwatchdog.pwo.ErrorMTPWatchdogPWO'),
  ('ErrorLTPWatchdog', '低频TPWatchdog故障扫描', 'SEF', '1', 'com.solvovex.apps.process.component.tpwatchdog.pwo.ErrorLTPWatchdogPWO'),
  ('NormalReceivetask', 'Receivetask运行扫描', 'SEF', '1', 'com.solvovex.apps.process.component.receivetask.pwo.NormalReceivetaskPWO'),
  ('ErrorReceivetask', 'Receivetask故障扫描', 'SEF', '1', 'com.solvovex.apps.process.component.receivetask.pwo.ErrorReceivetaskPWO');
INSERT INTO pwe.planed_work_instance (pwiid, pwdid, pwiname) SELECT pwdid, pwdid, pwdname FROM pwe.planed_work_define;
INSERT INTO pwe.planed_work_trigger (pwdid, startclock, startminute, endclock, endminute, interval)
  SELECT pwdid, 0, 0, 24, 0, 1 FROM pwe.planed_work_define;
