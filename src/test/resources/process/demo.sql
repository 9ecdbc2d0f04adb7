-- The tests' process DEMO (version DEMO.1, demo.bpmn) as the process designer would publish it:
-- apply (duty position SQ, role SQR), register automatically (DJ, by DemoBKO), approve (SP, role SPR; its
-- watchdog, DemoWSO.watchApproval, agrees to short leaves);
-- its work sheet bpzone.demo_leave, handled by DemoWSO; the users admin and zhangsan of institution ORG1.
CREATE TABLE bpzone.demo_leave (piid VARCHAR2(64), sqr VARCHAR2(60), ts NUMBER);
INSERT INTO bpzone.process_define (pdid, pdlabel, pdaid, standardflag, status) VALUES ('DEMO', '请假', 'DEMO.1', '1', '0');
INSERT INTO bpzone.process_define_in_activiti (pdaid, pdid, pdlabel, wsdid, wso_fullname, wso_appid, poid, firstdptdid, yztdlc,
  versiontype, status, bv, mv, sv, deployedflag) VALUES ('DEMO.1', 'DEMO', '请假', 'DEMO', 'com.solvovex.apps.process.DemoWSO', 'SEF',
  '${sqr}', 'SQ', '0', 'released', '0', 1, 0, 0, '1');
INSERT INTO bpzone.pd_timelimit (pdid, gjsj, cqsj) VALUES ('DEMO', 3, 5);
INSERT INTO bpzone.pd_dbid (pdid, dbid, dbidmc) VALUES ('DEMO', 'SEF', '本库');
INSERT INTO bpzone.ws_table (pdaid, wsdid, wsdlabel, table_name, is_mastertable) VALUES ('DEMO.1', 'DEMO', '请假单', 'bpzone.demo_leave', '1');
INSERT INTO bpzone.process_var (pdaid, var_name, var_chname, isnotnull) VALUES ('DEMO.1', 'sqr', '申请人', '1'), ('DEMO.1', 'ts', '天数', '1');
INSERT INTO bpzone.dutyposition_task (pdid, dptdid, dptdlabel, status) VALUES ('DEMO', 'SQ', '申请岗', '0'), ('DEMO', 'DJ', '登记岗', '0'),
  ('DEMO', 'SP', '审批岗', '0');
INSERT INTO bpzone.dutyposition_task_role (pdid, dptdid, roleid, rolelabel, roleeffectmode) VALUES ('DEMO', 'SQ', 'SQR', '申请人', '@'),
  ('DEMO', 'DJ', 'SQR', '申请人', '@'), ('DEMO', 'SP', 'SPR', '审批人', '@');
INSERT INTO bpzone.task_point (tpid, pdaid, pdid, tdid, tdlabel, task_def_key_, task_type, task_operation, task_appid, utptitle,
  dptdid, zcyqclr, autodpclaim, atofullname, todoabstractmodel, tpwatchdogclass, tpwatchdogmethod, tpwatchdogappid,
  tpwatchdog_priority) VALUES
  ('DEMO.1.SQ', 'DEMO.1', 'DEMO', 'SQ', '申请', 'DEMO_SQ', '0', 'doBT.do?method=fwTestApplyUTC', 'SEF', '请假申请', 'SQ', '1', '0', NULL, '请假申请', NULL, NULL, NULL, NULL),
  ('DEMO.1.AUT', 'DEMO.1', 'DEMO', 'DJ', '登记', 'DEMO_AUT', '0', 'aut.do?method=fwAUTUTC', 'SEF', '请假登记', 'DJ', '0', '0',
   'com.solvovex.apps.process.component.at.aut.AutoUserTaskATO', '请假登记', NULL, NULL, NULL, NULL),
  ('DEMO.1.SP', 'DEMO.1', 'DEMO', 'SP', '审批', 'DEMO_SP', '0', 'doBT.do?method=fwTestApplyUTC', 'SEF', '请假审批', 'SP', '0', '0', NULL, '请假审批',
   'com.solvovex.apps.process.DemoWSO', 'watchApproval', 'SEF', 'h');
INSERT INTO bpzone.pathkey (tpid, path_value, comments) VALUES ('DEMO.1.SP', 'agree', '自动同意');
INSERT INTO bpzone.task_btn (tpid, btn_name, btn_label, is_tosubmit, isvisible, btn_order) VALUES ('DEMO.1.SQ', 'btn_goNext', '提交', '1', '1', 1),
  ('DEMO.1.AUT', 'btn_goNext', '提交', '1', '0', 1), ('DEMO.1.SP', 'btn_goNext', '同意', '1', '1', 1);
INSERT INTO bpzone.task_fjsx (tpid, fjsx, fjsxz) VALUES ('DEMO.1.AUT', 'executeclass', 'com.solvovex.apps.process.DemoBKO'),
  ('DEMO.1.AUT', 'executemethod', 'register');
INSERT INTO activiti.act_id_user (id_, rev_, first_, last_) VALUES ('admin', 1, '', '系统管理员'), ('zhangsan', 1, '', '张三');
INSERT INTO activiti.act_id_group (id_, rev_, name_) VALUES ('SQR@ORG1', 1, '申请人'), ('SPR@ORG1', 1, '审批人');
INSERT INTO activiti.act_id_membership (user_id_, group_id_) VALUES ('admin', 'SQR@ORG1'), ('admin', 'SPR@ORG1'), ('zhangsan', 'SQR@ORG1');
-- its work sheet's print template (printFormat/leaveNote.txt) prints on A4
INSERT INTO sep.printingtemplate (mbmc, dylx) VALUES ('leaveNote', 'A4');
-- Its approvals are aggregated (DEMO_SP, by their task definition SP): the work list folds them into one row that opens the batch
-- approval (J02), with its approve button, the list of the aggregated tasks beside it and, for a free aggregation, the leaves in progress.
INSERT INTO bpzone.aggregation_define (adid, adlabel, adptitle, jjfs, jjms, adcurl, afcurl, wsdid) VALUES ('DEMO_SP', '请假审批', '批量审批请假',
  'J02', '${count}项请假待审批', 'worklist.do?method=fwWorklistForAggDisp&_config_adid=DEMO_SP',
  'businessList.do?method=fwbusinessListRes&_business_pdid=DEMO&_business_includefinished=false', 'DEMO');
INSERT INTO bpzone.ad_td (adid, tdid) VALUES ('DEMO_SP', 'SP');
INSERT INTO bpzone.aggdefine_btn (adid, btnid, btnlabel, btnname, tosubmit, btnsn) VALUES ('DEMO_SP', 'agree', '同意', 'btn_goNext', '1', 1);
