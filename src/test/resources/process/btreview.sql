-- The tests' background task (btreview.bpmn): BTREVIEW (apply and view the result SQ, on the background task's test pages; automatic
-- steps AT) and the background process doBTCancellationPermit (its registration AT, its wait WT, a receive task its WSO answers from the
-- task's state: cg done, sb failed; a failed task's page, where the user runs it again or cancels it).
INSERT INTO bpzone.process_define (pdid, pdlabel, pdaid, standardflag, status) VALUES ('BTREVIEW', '后台登记', 'BTREVIEW.1', '1', '0'),
  ('doBTCancellationPermit', '后台任务', 'doBTCancellationPermit.1', '1', '0');
INSERT INTO bpzone.process_define_in_activiti (pdaid, pdid, pdlabel, wso_fullname, wso_appid, poid, firstdptdid, yztdlc, versiontype, status)
  VALUES ('BTREVIEW.1', 'BTREVIEW', '后台登记', 'com.solvovex.apps.process.DemoWSO', 'SEF', '${sqr}', 'SQ', '0', 'released', '0'),
  ('doBTCancellationPermit.1', 'doBTCancellationPermit', '后台任务', 'com.solvovex.apps.process.component.bt.doBTProcess.DoBTWSO', 'SEF', NULL, 'AT', '0', 'released', '0');
INSERT INTO bpzone.pd_timelimit (pdid, gjsj, cqsj) VALUES ('BTREVIEW', 5, 10), ('doBTCancellationPermit', 1, 2);
INSERT INTO bpzone.pd_dbid (pdid, dbid, dbidmc) VALUES ('BTREVIEW', 'SEF', '本库'), ('doBTCancellationPermit', 'SEF', '本库');
INSERT INTO bpzone.dutyposition_task (pdid, dptdid, dptdlabel, status) VALUES ('BTREVIEW', 'SQ', '申请岗', '0'),
  ('BTREVIEW', 'AT', '自动岗', '0'), ('doBTCancellationPermit', 'AT', '自动岗', '0'), ('doBTCancellationPermit', 'WT', '等待岗', '0');
INSERT INTO bpzone.dutyposition_task_role (pdid, dptdid, roleid, rolelabel, roleeffectmode) VALUES ('BTREVIEW', 'SQ', 'SQR', '申请人', '@'),
  ('BTREVIEW', 'AT', 'SQR', '申请人', '@'), ('doBTCancellationPermit', 'AT', 'SQR', '申请人', '@'), ('doBTCancellationPermit', 'WT', 'SQR', '申请人', '@');
INSERT INTO bpzone.task_point (tpid, pdaid, pdid, tdid, tdlabel, task_def_key_, task_type, task_operation, task_appid, dptdid, atofullname,
  tpwatchdogclass, tpwatchdogmethod, tpwatchdogappid, tpwatchdog_priority) VALUES
  ('BTREVIEW.1.SQ', 'BTREVIEW.1', 'BTREVIEW', 'SQ', '申请', 'BTREVIEW_SQ', '0', 'doBT.do?method=fwTestApplyUTC', 'SEF', 'SQ', NULL,
   NULL, NULL, NULL, NULL),
  ('BTREVIEW.1.AUT_PREP', 'BTREVIEW.1', 'BTREVIEW', 'AUT_PREP', '准备后台任务', 'BTREVIEW_AUT_PREP', '0',
   'prepareBTSeed.do?method=fwPrepareBTSeedUTC', 'SEF', 'AT', 'com.solvovex.apps.process.component.bt.publicUT.prepareBTSeed.PrepareBTSeedATO',
   NULL, NULL, NULL, NULL),
  ('BTREVIEW.1.AUT_FRUIT', 'BTREVIEW.1', 'BTREVIEW', 'AUT_FRUIT', '分析后台任务', 'BTREVIEW_AUT_FRUIT', '0',
   'analysisBTFruit.do?method=fwAnalysisBTFruitUTC', 'SEF', 'AT', 'com.solvovex.apps.process.component.bt.publicUT.analysisBTFruit.AnalysisBTFruitATO',
   NULL, NULL, NULL, NULL),
  ('doBTCancellationPermit.1.AUT_INIT', 'doBTCancellationPermit.1', 'doBTCancellationPermit', 'AUT_INIT', '登记后台任务', 'BT_AUT_INIT', '0', 'aut.do?method=fwAUTUTC', 'SEF', 'AT',
   'com.solvovex.apps.process.component.at.aut.AutoUserTaskATO', NULL, NULL, NULL, NULL),
  ('doBTCancellationPermit.1.WAIT', 'doBTCancellationPermit.1', 'doBTCancellationPermit', 'waitBT', '等待后台任务', 'BT_WAIT', '1', NULL, 'SEF', 'WT', NULL,
   NULL, NULL, NULL, NULL),
  ('BTREVIEW.1.VIEW', 'BTREVIEW.1', 'BTREVIEW', 'VIEW', '查阅结果', 'BTREVIEW_VIEW', '0', 'doBT.do?method=fwTestViewResultUTC', 'SEF', 'SQ', NULL,
   NULL, NULL, NULL, NULL),
  ('doBTCancellationPermit.1.CONTROL', 'doBTCancellationPermit.1', 'doBTCancellationPermit', 'CONTROL', '处理后台任务', 'BT_CONTROL', '0',
   'doBT.do?method=fwBTControllerUTC', 'SEF', 'WT', NULL, NULL, NULL, NULL, NULL);
INSERT INTO bpzone.task_btn (tpid, btn_name, btn_label, is_tosubmit, isvisible, btn_order) VALUES ('BTREVIEW.1.SQ', 'btn_goNext', '提交', '1', '1', 1),
  ('BTREVIEW.1.AUT_PREP', 'btn_goNext', '提交', '1', '0', 1), ('BTREVIEW.1.AUT_FRUIT', 'btn_goNext', '提交', '1', '0', 1),
  ('doBTCancellationPermit.1.AUT_INIT', 'btn_goNext', '提交', '1', '0', 1), ('BTREVIEW.1.VIEW', 'btn_goNext', '完成', '1', '1', 1),
  ('doBTCancellationPermit.1.CONTROL', 'btn_redo', '重办', '1', '0', 1), ('doBTCancellationPermit.1.CONTROL', 'btn_goNext', '取消执行', '1', '0', 2);
INSERT INTO bpzone.pathkey (tpid, path_value, comments) VALUES ('doBTCancellationPermit.1.WAIT', 'cg', '成功'), ('doBTCancellationPermit.1.WAIT', 'sb', '失败');
INSERT INTO bpzone.task_fjsx (tpid, fjsx, fjsxz) VALUES ('BTREVIEW.1.AUT_PREP', 'BKOClassFullName', 'com.solvovex.apps.process.DemoBKO'),
  ('BTREVIEW.1.AUT_PREP', 'BKOMethodName', 'register'), ('BTREVIEW.1.AUT_PREP', 'BKOAppid', 'SEF'),
  ('BTREVIEW.1.AUT_PREP', 'BTLabel', 'BT-${sqr}'),
  ('doBTCancellationPermit.1.AUT_INIT', 'executeclass', 'com.solvovex.apps.process.component.bt.doBTProcess.DoBTWSO'), ('doBTCancellationPermit.1.AUT_INIT', 'executemethod', 'initBTSTM');
