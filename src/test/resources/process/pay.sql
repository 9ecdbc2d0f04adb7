-- The tests' payment (pay.bpmn): PAY (apply SQ, role SQR; automatic steps AT: order (DemoBKO.paySeed), call the net-bank
-- payment, analyse it (AnalysisIPayFruitATO)) and IPAY (the platform's order, AT, by DemoBKO.order; the payment ZF, whose
-- page is the iPay pages' and whose submit is checked by their checkPayState: the payment is confirmed, paid or failed).
INSERT INTO bpzone.process_define (pdid, pdlabel, pdaid, standardflag, status) VALUES ('PAY', '缴费', 'PAY.1', '1', '0'),
  ('IPAY', '网银支付', 'IPAY.1', '1', '0');
INSERT INTO bpzone.process_define_in_activiti (pdaid, pdid, pdlabel, wso_fullname, wso_appid, poid, firstdptdid, yztdlc, versiontype, status)
  VALUES ('PAY.1', 'PAY', '缴费', 'com.solvovex.apps.process.DemoWSO', 'SEF', '${sqr}', 'SQ', '0', 'released', '0'),
  ('IPAY.1', 'IPAY', '网银支付', 'com.solvovex.apps.process.DemoWSO', 'SEF', '${sqr}', 'AT', '0', 'released', '0');
INSERT INTO bpzone.pd_timelimit (pdid, gjsj, cqsj) VALUES ('PAY', 5, 10), ('IPAY', 3, 5);
INSERT INTO bpzone.pd_dbid (pdid, dbid, dbidmc) VALUES ('PAY', 'SEF', '本库'), ('IPAY', 'SEF', '本库');
INSERT INTO bpzone.process_var (pdaid, var_name, var_chname, isnotnull) VALUES ('PAY.1', 'sqr', '申请人', '1'), ('PAY.1', 'jfje', '金额（分）', '1');
INSERT INTO bpzone.dutyposition_task (pdid, dptdid, dptdlabel, status) VALUES ('PAY', 'SQ', '申请岗', '0'), ('PAY', 'AT', '自动岗', '0'),
  ('IPAY', 'AT', '自动岗', '0'), ('IPAY', 'ZF', '支付岗', '0');
INSERT INTO bpzone.dutyposition_task_role (pdid, dptdid, roleid, rolelabel, roleeffectmode) VALUES ('PAY', 'SQ', 'SQR', '申请人', '@'),
  ('PAY', 'AT', 'SQR', '申请人', '@'), ('IPAY', 'AT', 'SQR', '申请人', '@'), ('IPAY', 'ZF', 'SQR', '申请人', '@');
INSERT INTO bpzone.task_point (tpid, pdaid, pdid, tdid, tdlabel, task_def_key_, task_type, task_operation, task_appid, dptdid, atofullname)
  VALUES ('PAY.1.SQ', 'PAY.1', 'PAY', 'SQ', '缴费申请', 'PAY_SQ', '0', 'doBT.do?method=fwTestApplyUTC', 'SEF', 'SQ', NULL),
  ('PAY.1.AUT_SEED', 'PAY.1', 'PAY', 'AUT_SEED', '准备支付', 'PAY_AUT_SEED', '0', 'aut.do?method=fwAUTUTC', 'SEF', 'AT',
   'com.solvovex.apps.process.component.at.aut.AutoUserTaskATO'),
  ('PAY.1.AUT_FRUIT', 'PAY.1', 'PAY', 'AUT_FRUIT', '分析支付结果', 'PAY_AUT_FRUIT', '0',
   'analysisIPayFruit.do?method=fwAnalysisIPayFruitUTC', 'SEF', 'AT',
   'com.solvovex.apps.process.component.iPay.publicUT.analysisIPayFruit.AnalysisIPayFruitATO'),
  ('IPAY.1.AUT', 'IPAY.1', 'IPAY', 'AUT', '下单', 'IPAY_AUT', '0', 'aut.do?method=fwAUTUTC', 'SEF', 'AT',
   'com.solvovex.apps.process.component.at.aut.AutoUserTaskATO'),
  ('IPAY.1.ZF', 'IPAY.1', 'IPAY', 'ZF', '网银支付', 'IPAY_ZF', '0', 'iPay.do?method=fwSelectBankUTC', 'SEF', 'ZF', NULL);
INSERT INTO bpzone.task_btn (tpid, btn_name, btn_label, is_tosubmit, isvisible, check_presubmit, btn_order) VALUES
  ('PAY.1.SQ', 'btn_goNext', '提交', '1', '1', NULL, 1), ('PAY.1.AUT_SEED', 'btn_goNext', '提交', '1', '0', NULL, 1),
  ('PAY.1.AUT_FRUIT', 'btn_goNext', '提交', '1', '0', NULL, 1), ('IPAY.1.AUT', 'btn_goNext', '提交', '1', '0', NULL, 1),
  ('IPAY.1.ZF', 'btn_goNext', '提交', '1', '1', 'checkPayState', 1);
INSERT INTO bpzone.task_fjsx (tpid, fjsx, fjsxz) VALUES ('PAY.1.AUT_SEED', 'executeclass', 'com.solvovex.apps.process.DemoBKO'),
  ('PAY.1.AUT_SEED', 'executemethod', 'paySeed'), ('IPAY.1.AUT', 'executeclass', 'com.solvovex.apps.process.DemoBKO'),
  ('IPAY.1.AUT', 'executemethod', 'order');
