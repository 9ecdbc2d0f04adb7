/*
 * Holds the app's menu configuration as static, publicly writable tables for the home-screen
 * segments and the individual functions, kept as parallel arrays matched by index. Each segment
 * has an id, a name and an icon resource, and each function has an id, a display string, an icon
 * and a login flag. Static getters return the live arrays and setters swap in whole new ones, so
 * every reader sees the same shared state. Three lists start empty for function and segment beans,
 * and two small inner classes group a name, icon and id.
 */
package cn.com.solvovex.mhsc_binzhou.constents;

import android.support.v4.util.Pair;

import cn.com.solvovex.mhsc.constents.AllFunction;
import cn.com.solvovex.mhsc.constents.Commonfunction;
import cn.com.solvovex.mhsc.view.bean.HomeSegmentGridBean;
import cn.com.solvovex.mhsc_binzhou.R;

import com.baidu.mapapi.model.LatLng;

import java.util.LinkedList;
import java.util.List;

public class Constant {

	/**
	 * Each of the three city arrays starts with a single "0000" entry, so index 0 is the only
	 * valid position until a caller assigns new arrays.
	 */
	public static String[] cityHeaders = new String[] { "0000" };
	public static String[] cityName = new String[] { "0000" };
	public static String[] cityCode = new String[] { "0000", };

	/**
	 * Starts as an empty linked list of label and Baidu map coordinate pairs; nothing in this
	 * class adds to it.
	 */
	public static List<Pair<String, LatLng>> listPostion = new LinkedList<Pair<String, LatLng>>();

	/**
	 * The three segment arrays each have 13 entries and are read by the same index, e.g. index 0
	 * pairs "S002" with "社保卡服务" and R.mipmap.icon_bz_seg_bddt.
	 */
	public static String[] segmentId = {"S002","3716S001","3716S003","3716S020","S011","S018","3716S014","3716S015","3716S021","S001","3716S023","3716S016","3716S017"};	//segment的id
	public static String[] segmentName = {"社保卡服务","社保服务","社保缴费","滨州不显示在人社中的segment","通知公告","居民养老保险","便民服务","政府直通车","人社大讲堂","社保服务","就业业务","要闻动态","政策法规"};	//segmentname

	/**
	 * Empty, so any indexed read throws ArrayIndexOutOfBoundsException unless setSegmentDesc has
	 * installed a longer array first.
	 */
	public static String[] segmentDesc = {};	//功能描述

	public static int[] segmentResource = {R.mipmap.icon_bz_seg_bddt,R.mipmap.icon_sbjf,R.mipmap.icon_bmfw,R.mipmap.icon_zwztc, R.mipmap.icon_bz_seg_tzgg, R.mipmap.icon_bz_seg_qxdt, R.mipmap.icon_bmfw,R.mipmap.icon_zwztc, R.mipmap.icon_jyzc,R.mipmap.icon_bw_bmfw,R.mipmap.icon_bz_seg_zcfg,R.mipmap.icon_bmdt,R.mipmap.icon_bz_seg_qxdt};
	/**
	 * The function id, display string, icon and login arrays each hold 51 entries aligned by
	 * index, e.g. index 4 is "F02003" with "社保交易记录", R.mipmap.icon_wb_sbkjyjl and loginJudge
	 * false.
	 */
	public static String[] functionId ={"F01001","F01002","F01007","F02002","F02003","F02004","F02005","F11001","F01011","F01012","F01013","F01021",
			"3716F1003","3716F01401","3716F01402","3716F01403","3716F01028","3716F20002","3716F02006","3716F01406","3716F01404","3716F01405","3716F14051","3716F01021","3716F01014","3716F20001","3716F16001","3716F17001","3716F18001","3716F19001","3716F01408","3716F03001","3716F01008","3716F01015","3716F01023","3716F01024","3716F01026","3716F01027","3716F02008","3716F01110","3716F02009","3716F01029","3716F03055","3716F01030","3716F22001","3716F23002","3716NF05003","3716F02001","3716F01025","3716F01407","3716F01410"};
	public static String[] functionStr = {"参保信息","基本信息维护","办事进度查询","临时挂失","社保交易记录","社保卡制卡进度","申请制卡","通知公告","托管人员缴费","泰安居民医疗缴费","泰安居民养老缴费","个体人员补缴查询","医疗补缴缴费","天气预报","公交查询","社保地图","养老金测算","12333服务电话","社保卡注销","求职招聘","社保卡服务网点","社保经办机构","定点医疗机构","个人权益","养老参保凭证","社保缴费","部门动态","县区快讯","最新文件","新闻热点","公积金查询","扫码缴费","异地就医备案","社保卡激活","认证历史查询","资格认证","工伤资格认证","就医卡状态查询","电子社保卡","电子社保卡快捷登录","社保卡查询","人社大讲堂","个体人员医保缴费","社保基本信息维护","失业支付申请","技能提升补贴申请","修改制卡邮寄信息","时政要闻","认证历史查询","人事考试","即时制卡网点查询"};
	public static int[] functionResource = {R.mipmap.icon_wb_cbxx,R.mipmap.icon_wb_jbxxwh,R.mipmap.icon_wb_bsjd,R.mipmap.icon_wb_skjl,R.mipmap.icon_wb_sbkjyjl,R.mipmap.icon_wb_zkjd,R.mipmap.icon_wb_zw_gjjcx,R.mipmap.icon_wb_zw_mzzc,R.mipmap.icon_wb_tgryjf,R.mipmap.icon_wb_jmyliao,R.mipmap.icon_wb_tgryjf,R.mipmap.icon_gt_main,R.mipmap.icon_rzjgcx,R.mipmap.icon_wb_bm_tqyb,R.mipmap.icon_wb_bm_sngj,R.mipmap.icon_sbdt_b,R.mipmap.icon_dy_sbkjh,R.mipmap.icon_wb_taian_xxcj,R.mipmap.icon_sbkzx,R.mipmap.icon_wb_zpxxcx,R.mipmap.icon_sbkfwwd_hot,R.mipmap.icon_jbjg_hot,R.mipmap.icon_jbjg_hot,R.mipmap.icon_grqy2_hot,R.mipmap.icon_ylcbpz_hot,R.mipmap.icon_sbjf_hot,R.mipmap.icon_sbjf_hot,R.mipmap.icon_sbjf_hot,R.mipmap.icon_sbjf_hot,R.mipmap.icon_sbjf_hot,R.mipmap.icon_sbjf_hot,R.mipmap.icon_scan_pay,R.mipmap.icon_bz_ydjyba_hot,R.mipmap.icon_dy_gzdt,R.mipmap.icon_ywbl_dy1,R.mipmap.icon_ywbl_dy,R.mipmap.icon_ywbl_dy1,R.mipmap.icon_ywbl_dy1,R.mipmap.icon_bin_zhou_elect,R.mipmap.icon_smdl_bz,R.mipmap.icon_smdl_wh,R.mipmap.icon_smdl_wh,R.mipmap.icon_wb_tgryjf,R.mipmap.icon_wb_jbxxwh,R.mipmap.icon_binzhou_syzfsq,R.mipmap.bz_jntsbtsq,R.mipmap.icon_wb_jbxxwh,R.mipmap.icon_wb_jbxxwh,R.mipmap.icon_jyzc,R.mipmap.icon_wb_jbxxwh,R.mipmap.icon_wb_zw_mzzc};
	/**
	 * Must stay the same length as functionId; index 0 ("F01001", "参保信息") is true, while index 4
	 * ("F02003") is false.
	 */
	public static boolean[] loginJudge ={true, true, true, true, false, true, true, 
		false, false,true,true,true,true,true,true,false, false,true,true,true,false,false,
		false,false,true,true,false,false,false,false,false,true,false,true,false,true,true,true,true,true,true,true,false,true,true,true,true,true,true,false,true};	//是否需要登录判断,true为需要登录
	
	// 特殊的segment id
	public final static String[] specialSegment = {};

	/**
	 * Returns the shared array itself, so writing into the result changes what every other caller
	 * reads.
	 */
	public static int[] getSegmentResource() {
		return segmentResource;
	}
	/**
	 * Replaces only the array reference; because segment entries are matched by index, the id and
	 * name arrays are left as they were and must be kept the same length by the caller.
	 */
	public static void setSegmentResource(int[] registerResource) {
		segmentResource = registerResource;
	}
	public static String[] getSegmentId() {
		return segmentId;
	}
	public static void setSegmentId(String[] registerId) {
		segmentId = registerId;
	}
	public static String[] getSegmentName() {
		return segmentName;
	}
	public static void setSegmentName(String[] registername) {
		segmentName = registername;
	}
	public static String[] getSegmentDesc() {
		return segmentDesc;
	}
	public static void setSegmentDesc(String[] registerabout) {
		segmentDesc = registerabout;
	}
	public static String[] getFunctionId() {
		return functionId;
	}
	/**
	 * Swapping this array alone does not touch functionStr, functionResource or loginJudge, so a
	 * length mismatch would shift every later index.
	 */
	public static void setFunctionId(String[] functionId) {
		Constant.functionId = functionId;
	}
	public static String[] getFunctionStr() {
		return functionStr;
	}
	public static void setFunctionStr(String[] functionStr) {
		Constant.functionStr = functionStr;
	}
	public static int[] getFunctionResource() {
		return functionResource;
	}

	public static void setFunctionResource(int[] functionResource) {
		Constant.functionResource = functionResource;
	}
	public static boolean[] getLoginJudge() {
		return loginJudge;
	}
	public static void setLoginJudge(boolean[] loginJudge) {
		Constant.loginJudge = loginJudge;
	}

	/**
	 * Holds 30 icon resources, most of them R.mipmap.icon_laws_regulations, with a few specific
	 * icons at fixed positions.
	 */
	public static int[] AllfunctionResource = {R.mipmap.icon_laws_regulations,R.mipmap.icon_laws_regulations,R.mipmap.icon_laws_regulations,R.mipmap.icon_laws_regulations,R.mipmap.icon_laws_regulations,
			R.mipmap.icon_laws_regulations,R.mipmap.icon_laws_regulations,R.mipmap.icon_laws_regulations,R.mipmap.icon_laws_regulations,R.mipmap.icon_laws_regulations,R.mipmap.icon_laws_regulations,
			R.mipmap.icon_laws_regulations,R.mipmap.icon_sb_question_consulting,R.mipmap.icon_laws_regulations,R.mipmap.icon_laws_regulations,R.mipmap.icon_laws_regulations,R.mipmap.icon_laws_regulations,
			R.mipmap.icon_laws_regulations,R.mipmap.ic_dylyzgrz_jn,R.mipmap.icon_laws_regulations,R.mipmap.icon_laws_regulations,R.mipmap.icon_jn_sbkgs,R.mipmap.icon_jn_sbkjg,R.mipmap.icon_jn_sbkzx,
			R.mipmap.icon_zkjd,R.mipmap.icon_laws_regulations,R.mipmap.icon_laws_regulations,R.mipmap.icon_laws_regulations,R.mipmap.icon_ecard_round_s,R.mipmap.icon_smdl_wh};
	public static int[] getAllfunctionResource() {
		return AllfunctionResource;
	}
	public static void setAllfunctionResource(int[] allfunctionResource) {
		AllfunctionResource = allfunctionResource;
	}
	
	
	/**
	 * These three lists begin empty and are public and mutable, so any code holding Constant can
	 * add or clear entries that all other readers then see.
	 */
	public static List<Commonfunction> commonfunctionList = new LinkedList<Commonfunction>();
	public static List<AllFunction> allfunctionList = new LinkedList<AllFunction>();
	public static List<HomeSegmentGridBean> specialFunctionList = new LinkedList<HomeSegmentGridBean>();

	/**
	 * Declared as a non-static inner class, so an instance can only be created through an
	 * enclosing Constant instance; its fields are package-private.
	 */
	public class ResourceInfo{
		String name;
		int pic;
		String id;
	}
	
	/**
	 * Same three fields as ResourceInfo and likewise non-static, so it also needs an enclosing
	 * Constant instance to be constructed.
	 */
	public class ClickInfo{
		String name;
		int pic;
		String id;
	}

}
