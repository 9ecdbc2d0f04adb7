-- The tests' calling process REVIEW (version REVIEW.1, review.bpmn): apply (duty position SQ, role SQR), then
-- automatic steps (AT): seed the leave DEMO (DemoBKO.seed), call it, analyse its fruit. One review at a time
-- for an applicant (its main PO). Its work sheet object is the HSU application's (wso_appid HSU): its version offers the
-- ordinary and the city-wide opening (ptms, qsyth), and it opens in the ordinary mode (yhpzkqlcms, xtkqlczxms); its VAP names
-- the page of its opening. Its business scope: 医疗收 (of the first view) and 社保卡.
INSERT INTO bpzone.process_define (pdid, pdlabel, pdaid, standardflag, status, yhpzkqlcms, xtkqlczxms) VALUES ('REVIEW', '复核', 'REVIEW.1', '1', '0', '1', '1');
INSERT INTO bpzone.process_define_in_activiti (pdaid, pdid, pdlabel, wso_fullname, wso_appid, poid, firstdptdid, yztdlc, versiontype, status, ptms, qsyth)
  VALUES ('REVIEW.1', 'REVIEW', '复核', 'com.solvovex.apps.process.DemoWSO', 'HSU', '${sqr}', 'SQ', '1', 'released', '0', '1', '1');
INSERT INTO bpzone.pd_timelimit (pdid, gjsj, cqsj) VALUES ('REVIEW', 5, 10);
INSERT INTO bpzone.pd_dbid (pdid, dbid, dbidmc) VALUES ('REVIEW', 'SEF', '本库');
INSERT INTO bpzone.dutyposition_task (pdid, dptdid, dptdlabel, status) VALUES ('REVIEW', 'SQ', '申请岗', '0'), ('REVIEW', 'AT', '自动岗', '0');
INSERT INTO bpzone.dutyposition_task_role (pdid, dptdid, roleid, rolelabel, roleeffectmode) VALUES ('REVIEW', 'SQ', 'SQR', '申请人', '@'),
  ('REVIEW', 'AT', 'SQR', '申请人', '@');
INSERT INTO bpzone.task_point (tpid, pdaid, pdid, tdid, tdlabel, task_def_key_, task_type, task_operation, task_appid, dptdid, atofullname)
  VALUES ('REVIEW.1.SQ', 'REVIEW.1', 'REVIEW', 'SQ', '申请复核', 'REVIEW_SQ', '0', 'doBT.do?method=fwTestApplyUTC', 'SEF', 'SQ', NULL),
  ('REVIEW.1.AUT_SEED', 'REVIEW.1', 'REVIEW', 'AUT_SEED', '准备请假', 'REVIEW_AUT_SEED', '0', 'aut.do?method=fwAUTUTC', 'SEF', 'AT',
   'com.solvovex.apps.process.component.at.aut.AutoUserTaskATO'),
  ('REVIEW.1.AUT_FRUIT', 'REVIEW.1', 'REVIEW', 'AUT_FRUIT', '分析请假结果', 'REVIEW_AUT_FRUIT', '0',
   'analysisCATFruit.do?method=fwAnalysisCATFruitUTC', 'SEF', 'AT',
   'com.solvovex.apps.process.component.cat.publicUT.analysisCATFruit.AnalysisCATFruitATO');
INSERT INTO bpzone.task_btn (tpid, btn_name, btn_label, is_tosubmit, isvisible, btn_order) VALUES ('REVIEW.1.SQ', 'btn_goNext', '提交', '1', '1', 1),
  ('REVIEW.1.AUT_SEED', 'btn_goNext', '提交', '1', '0', 1), ('REVIEW.1.AUT_FRUIT', 'btn_goNext', '提交', '1', '0', 1);
INSERT INTO bpzone.task_fjsx (tpid, fjsx, fjsxz) VALUES ('REVIEW.1.AUT_SEED', 'executeclass', 'com.solvovex.apps.process.DemoBKO'),
  ('REVIEW.1.AUT_SEED', 'executemethod', 'seed');
INSERT INTO bpzone.process_vapinfor (pdaid, vapid, vapsn, vaplabel, vaptype, vapwintitle, vapurl) VALUES ('REVIEW.1', 'HSUOPEN', 1, 'HSU开启信息', '0',
  'HSU流程开启信息', 'sefpdavap.do?method=fwPageHsuProcess&pdid=REVIEW');
INSERT INTO bpzone.process_businesstype (pdaid, ywlxid) VALUES ('REVIEW.1', '102'), ('REVIEW.1', '950');
