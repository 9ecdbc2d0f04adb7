/*
 * Keeps one app-wide stack of open activities so screens can be finished by object, by class or
 * from the top. It also reads and writes a few login flags and saved message strings in the
 * default SpUtils preferences. Activities enter the stack only through push. The finish methods
 * take them out of the shared static stack before or while finishing them.
 */
package cn.com.solvovex.mhsc.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用Activity管理类：用于Activity管理
 *
 */
public class ActivityStack {
	
	private static ActivityStack instance;
	
	private static Stack<Activity> activities;
	
	private ActivityStack(){}
	
	/**
	 * 单一实例
	 */
	public static ActivityStack getInstance() {
		
		if (instance == null) {
			
			instance = new ActivityStack();
		}
		
		return instance;
	}
	
	/**
	 * 添加Activity到堆栈
	 */
	public void push(Activity activity) {
		
		if (activities == null) {
			
			activities = new Stack<>();
		}
		
		activities.add(activity);
	}
	
	/**
	 * 结束Activity
	 * @param activity
	 */
	public void finishActivity(Activity activity) {
		
		// A null activity, or one that is already finishing, is skipped. Such an activity is
		// neither removed from the stack nor finished a second time.
		if (activity != null && !activity.isFinishing()) { 
			
			activities.remove(activity);
			activity.finish();
		}
	}
	
	/**
	 * 结束指定类名的Activity
	 */
	public void finishActivityOfClass(Class<?> cls) {
		
		for (Activity activity : activities) {
			
			if (activity.getClass().equals(cls)) {
				
				finishActivity(activity);
				
				// Stop at the first match, since finishActivity has just removed it from the stack
				// being iterated. Only the oldest matching activity is finished.
				break;
			}
		}
	}

	public boolean isZwfwLogin()
	{
		return SpUtils.getDefault().getBoolean("zwfwLogin");
	}
	public void setZwfwLogin(boolean login)
	{
	   SpUtils.getDefault().putBoolean2("zwfwLogin",login);
	}

	public boolean isSbkLogin()
	{
		return SpUtils.getDefault().getBoolean("sbkLogin");
	}
	public void setSbkLogin(boolean login)
	{
		SpUtils.getDefault().putBoolean2("sbkLogin",login);
	}

	/**
	 * 查找指定类名的Activity
	 */
	public static Activity findActivity(Class<?>cls) {
		Activity targetActivity=null;
		if(activities!=null)
			for (Activity activity : activities) {

				if (activity.getClass().equals(cls) ) {

					targetActivity=activity;
					break;
				}
			}
		return targetActivity;
	}
	/**
	 * 结束栈顶指定数量的Activity
	 */
	public void finishTopActivities(int count) {
		// Clamp the count to the stack size: with 3 entries, a count of 5 pops 3, newest first.
		if (count > activities.size()) {
			count = activities.size();
		}
		for (int i = 0 ; i < count ; i++) {
			Activity activity = activities.pop();
			activity.finish();
		}
	}

	public String getSavedMessage() {
		return SpUtils.getDefault().getString("dhdltsxx");
	}
	public void setSavedMessage(String message){
		SpUtils.getDefault().putString2("dhdltsxx",message);
	}

	public String getSavedMessageAlt() {
		return SpUtils.getDefault().getString("dzsbkdltsxx");
	}
	public void setSavedMessageAlt(String message){
		SpUtils.getDefault().putString2("dzsbkdltsxx",message);
	}
}
