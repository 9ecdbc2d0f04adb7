/*
 * Holds the shared string codes used by the process utilities: start-process results, process and
 * alert states, deal and task types, task-lookup results, version types, icon paths and workload
 * scopes. The codes are compared as text, so "1" and "01" are different values. Several groups
 * reuse the same digits, so a code only has meaning next to the call or field it came from. The
 * class has no methods and no call order.
 */
package com.solvovex.apps.process.util;

import java.util.ArrayList;
import java.util.Arrays;

public class ProcessConstants {
	public static final String BEAN_VERSION="1.4";
	public static final String SEW_ENGINE_VERSION = "1.9.0";
	/**
	 * The value keeps its square brackets, so a plain equality test against a bare version string
	 * does not match it.
	 */
	public static final String ENGINE_BASEABLE_ZONE_VERSIONS = "[1.0.4]";
	/**
	 * These three codes run from 0 to 2. DONEWPROCESS_YZTDLC_JG and DONEWPROCESS_YZTDLC_JZ below
	 * use the same suffixes.
	 */
	public static final String YZTDLC_YX="0";
	public static final String YZTDLC_JZ="1";
	public static final String YZTDLC_JG="2";
	/**
	 * The start-process result codes run from 1 to 6, and each code is distinct within this group.
	 */
	public static final String DONEWPROCESS_RETURN_TID="1";//正常启动流程并自动创建本任务，返回第一个tid
	public static final String DONEWPROCESS_NOACCESS="2";//启动需要跳转，且当前用户没有启动新流程权限，返回空数组
	public static final String DONEWPROCESS_YZTDLC_JG="3";//启动流程，并将宗地当前流程的状态置为 竣工
	public static final String DONEWPROCESS_YZTDLC_JZ="4";
	public static final String DONEWPROCESS_YZTDLC_JZ_ONEPI="5";//启动竣工流程 或 清册流程，而此时宗地尚有未办结流程时，将宗地当前流程的状态置为 竣工 ,而不是 竣工_并联
	public static final String DONEWPROCESS_MULTI_PDA="6";//需要选择区划时，返回多个PDA（用于vue渲染区划选择框）
	/**
	 * The process states are 1 to 3. No 0 state is defined.
	 */
	public static final String PISTATUS_ONDO="1";//流程状态:在办
	public static final String PISTATUS_FINISH="2";//流程状态:办结
	public static final String PISTATUS_STOP="3";//流程状态:终止
	/**
	 * The deal types run from 0 to 4, with 0 as the ordinary mode.
	 */
	public static final String DEALTYPE_COMMON="0";//普通处理方式
	public static final String DEALTYPE_AGGDISP="1";//聚合展现
	public static final String DEALTYPE_AGGDEAL="2";//聚合处理
	public static final String DEALTYPE_DISPLAYALL="3";//明细展现
	public static final String DEALTYPE_AGG="4";//聚合待办方式
	/**
	 * ALERTFLAG (process level) and ALARMTYPE (data level) use the same digits with matching
	 * meanings: 0 is normal, 1 is warning and 2 is overdue. A value from one group can therefore
	 * be read in the other.
	 */
	public static final String ALERTFLAG_WARNING="1";//超时预警流程
	public static final String ALERTFLAG_EXCEED="2";//超期流程
	public static final String ALERTFLAG_COMMON="0";//正常流程
	public static final String ALARMTYPE_COMMON="0";//正常数据
	public static final String ALARMTYPE_WARNING="1";//超时预警数据
	public static final String ALARMTYPE_EXCEED="2";//超期数据
	public static final String TASKTYPE_UT="0";//未认领待办任务
	public static final String TASKTYPE_RT="1";//认领任务
	/**
	 * ProcessTool.getAnonymousUser uses this value as the userid of the user it builds.
	 */
	public static final String ANONYMOUS_ID="anonymous";
	public static final String ANONYMOUS_NAME="匿名用户";
	public static final String SEFSUPPORTAPPID="SEFSupportApp";
	public static final String DEFAULT_ROOTORG = "ORGROOT";
	public static final String DEFAULT_BUILDIN = "$buildin";
	public static final String SEW_JGTZ = "dw.3705";//jgtz组件的version
	/**调用component-getMyTask返回的状态，end=流程已结束，run=流程在办,noaccess=流程在办但是该用户没有任务道*/
	public static final String GETMYTASKABOUTPI_END_NOFOLLOWEDPROCESS="4";//该用户无已办
	public static final String GETMYTASKABOUTPI_END_HAVEFOLLOWEDPROCESS_NOTASK="6";//该用户有已办，但是无待办
	public static final String GETMYTASKABOUTPI_END_HAVEFOLLOWEDPROCESS_HAVETASK="5";//该用户有已办，且该eid有待办，该用户可作为任务发起人或者作为该eid的候选者参与流程
	public static final String GETMYTASKABOUTPI_RUN_HAVETASK="1";//返回值1:该用户在该流程有多个同名任务待办==同名任务可聚合
	public static final String GETMYTASKABOUTPI_RUN_HAVESAMETASK="2";//返回值2:该用户在该流程有一个任务待办，且tid非当前eid
	public static final String GETMYTASKABOUTPI_RUN_NOTASK="3";//返回值3:该用户在该流程已无待办，但是可作为任务发起人或者作为该eid的候选者参与该流程
	public static final String GETMYTASKABOUTPI_RUN_HAVEMULTITASK="7";//返回值7:该用户在该流程有多个待办，且待办们eid相同但task不同===多任务可聚合
	public static final String GETMYTASKABOUTPI_RUN_HAVEONETASK_NOTCURRENTEID="8";//返回值8:该用户在该流程有一个任务待办，且tid非当前eid
	public static final String GETMYTASKABOUTPI_RUN_NOTASK_HAVEAUTH="9";//返回值9:该用户在该流程已无待办，但是可作为任务发起人或者作为该eid的候选者参与该流程
	/**调用component-goProcess返回的状态，run=流程在办,noaccess=流程在办但是该用户没有任务道,end=流程在办但是eid已结束*/
	public static final String GOPROCESS_RUN_HAVETASK="1";//返回值1:该用户在该流程有多个同名任务待办
	public static final String GOPROCESS_RUN_NOTASK="2";//返回值2:该用户在该流程在流程在办但是该用户没有任务道
	public static final String GOPROCESS_RUN_HAVEMULTITASK="3";//返回值3:该用户在该流程有多个待办，且待办们eid相同但task不同
	public static final String GOPROCESS_RUN_HAVEONETASK_NOTCURRENTEID="4";//返回值4:该用户在该流程有一个任务待办，但是eid不一致
	public static final String GOPROCESS_END="5";//返回值5:该用户在该流程有任务待办，但是eid已结束
	/**
	 * The closeutp result codes are 1 and 2 only.
	 */
	public static final String CLOSEUTP_RETURN_UNCLAIM_SUCCESS="1";
	public static final String CLOSEUTP_RETURN_CHECKCLAIM_FALSE="2";//返回值2:closeutp时该任务存在且尚未被认领
	// 角色生效方式：@、#、&
	public static final ArrayList<String> ROLEEFFECTMODEARRAY= new ArrayList<>(Arrays.asList("@","#","&"));
	/**
	 * These are version type tags held as lower-case words.
	 */
	public static final String PROCESS_VERSION_TYPE_REMADE = "remade";
	public static final String PROCESS_VERSION_TYPE_RELEASE = "released";
	public static final String PROCESS_VERSION_TYPE_DEV = "dev";
	/**
	 * Both paths are relative, so they resolve against the web root of the page that uses them.
	 */
	public static final String ICON_NONETITY="images/buttons/normal/nonetity.png";
	public static final String ICON_NONETITY_HOVER="images/buttons/normal/nonetity_hover.png";
	/**
	 * The three workload scopes widen in turn: 1 is assignee only, 2 is candidates excluding
	 * claimed tasks, and 3 is candidate or assignee.
	 */
	public static final String WL_SCOPE_ASSIGNEE_ONLY="1";//工作量评分范围仅为assignee=当前用户
	public static final String WL_SCOPE_CANDIDATE_WITHOUTASSIGNEE="2";//工作量评分范围包含当前用户，且不包含已认领
	public static final String WL_SCOPE_CANDIDATE_ORASSIGNEE="3";//工作量评分范围以当前用户为候选人或者assignee
}
