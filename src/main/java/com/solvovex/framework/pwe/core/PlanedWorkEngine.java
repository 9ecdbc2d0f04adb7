/*
 * Runs the scheduling side: one shared engine loads the work instances from the database into
 * PweMapUtil, starts a Quartz scheduler and registers one WorkEngine job per instance plus one
 * InnerWorkEngine job. init must come first, since initQuartz reads the map that getWorkConfig
 * fills, and the other methods use the scheduler field, which stays null until initQuartz. Jobs
 * sit in WorkConfig.DefaultGroup under their pwiid, so pauseWork, resumeWork and removeWork
 * address them by that key and turn any SchedulerException into a WorkException.
 */
package com.solvovex.framework.pwe.core;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.quartz.CronTrigger;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SchedulerFactory;
import org.quartz.SimpleTrigger;
import org.quartz.impl.StdSchedulerFactory;

/**
 * 定时任务引擎
 */
public class PlanedWorkEngine {

    /**
     * Assigned only by initQuartz; the inner job receives this same scheduler through its data map
     * under the key schedular.
     */
    public Scheduler scheduler;
    /**
     * Singleton created on first getInstance; main initialises this same instance.
     */
    private static PlanedWorkEngine pwe;

    private PlanedWorkEngine() {
    }

    /**
     * 获得定时器引擎实例
     * @return
     */
    public static PlanedWorkEngine getInstance() {
        // The null check and the creation sit inside the class lock, so concurrent first callers
        // share one instance.
        synchronized (PlanedWorkEngine.class) {
            if (pwe == null) {
                pwe = new PlanedWorkEngine();
            }
        }
        return pwe;
    }

    public static void main(String[] args) throws Exception {
       PlanedWorkEngine pwe = getInstance();
       pwe.init();
    }

    public void getWorkConfig() throws AppException {
        PweMapUtil.loadPWEMap();
    }

    /**
     * 初始化定时器。
     * @throws Exception
     */
    public void init() throws Exception {
        getWorkConfig();
        initQuartz();
    }

    public void initQuartz() throws Exception {
        SchedulerFactory schedulerFactory = new StdSchedulerFactory();
        scheduler = schedulerFactory.getScheduler();
        scheduler.start();
        // Map values are scheduled in the map's insertion order, and the inner job is added after
        // all of them.
        Object[] workBeans = PweMapUtil.getMap().values().toArray();
        for (int i = 0; i < workBeans.length; i++) {
          loadWork((WorkBean) workBeans[i]);
        }
        loadInnerWork();
    }

    public void loadInnerWork() throws Exception {
        String id="innerWork";
        JobDetail jobDetail = new JobDetail(id, WorkConfig.InnerGroup, InnerWorkEngine.class);
        JobDataMap jdm = new JobDataMap();
        jdm.put("schedular", scheduler);
        jobDetail.setJobDataMap(jdm);
        // Quartz cron fields start with seconds, minutes, hours, so this fires once a day at
        // 23:55:00, after the 23:50 end of the daily work triggers.
        CronTrigger trigger = new CronTrigger(id+"_trigger",WorkConfig.InnerGroup ,id,WorkConfig.InnerGroup,"0 55 23 * * ?");
        scheduler.scheduleJob(jobDetail, trigger);
    }
    /**
     * load定义任务。
     * @param bean
     * @throws Exception
     */
    public void loadWork(WorkBean bean) throws Exception {
        String id = bean.getPwiid();
        // An existing job with the same pwiid is deleted first, so reloading a bean replaces its
        // job instead of colliding with the old key.
        JobDetail jobDetail = scheduler.getJobDetail(id, WorkConfig.DefaultGroup);
        if (jobDetail != null) {
            removeWork(id);
        }
        jobDetail = new JobDetail(id, WorkConfig.DefaultGroup, WorkEngine.class);
        JobDataMap jdm = new JobDataMap();
        jdm.put("workbean", bean);
        jobDetail.setJobDataMap(jdm);
        // The trigger spans today from 00:00:00 to 23:50:00 and repeats without limit every 60000
        // ms, once a minute, inside that span.
        Calendar calendar=new GregorianCalendar();
        calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE),23,50,0);
        Date endDate=calendar.getTime();
        calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE),0,0,0);
        Date startTiime=calendar.getTime();
        SimpleTrigger trigger = new SimpleTrigger(id+"_trigger",WorkConfig.DefaultGroup ,id,WorkConfig.DefaultGroup,startTiime,endDate,SimpleTrigger.REPEAT_INDEFINITELY,60000L);
        scheduler.scheduleJob(jobDetail, trigger);
    }
    public void loadWorkforInnerWork(WorkBean bean) throws Exception {
        String id = bean.getPwiid();
        JobDetail jobDetail = scheduler.getJobDetail(id, WorkConfig.DefaultGroup);
        if (jobDetail != null) {
            removeWork(id);
        }
        jobDetail = new JobDetail(id, WorkConfig.DefaultGroup, WorkEngine.class);
        JobDataMap jdm = new JobDataMap();
        jdm.put("workbean", bean);
        jobDetail.setJobDataMap(jdm);
        // Same as loadWork except that both ends move one day ahead, so the job fires every minute
        // from tomorrow 00:00:00 to tomorrow 23:50:00.
        Calendar calendar=new GregorianCalendar();
        calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE),23,50,0);
        Date endDate=calendar.getTime();
        endDate= DateUtil.addDay(endDate,1);
        calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE),0,0,0);
        Date startTiime=calendar.getTime();
        startTiime=DateUtil.addDay(startTiime,1);
        SimpleTrigger trigger = new SimpleTrigger(id+"_trigger",WorkConfig.DefaultGroup ,id,WorkConfig.DefaultGroup,startTiime,endDate,SimpleTrigger.REPEAT_INDEFINITELY,60000L);
        scheduler.scheduleJob(jobDetail, trigger);
    }

    public void pauseWork(String id) throws  WorkException {
        try {
            scheduler.pauseJob(id, WorkConfig.DefaultGroup);
        } catch (SchedulerException e) {
            throw new WorkException(e);
        }
    }
    public void removeWork(String id) throws WorkException {
        try {
            scheduler.deleteJob(id, WorkConfig.DefaultGroup);
        } catch (SchedulerException e) {
            throw new WorkException(e);
        }
    }
    public void resumeWork(String id) throws  WorkException {
        try {
            scheduler.resumeJob(id, WorkConfig.DefaultGroup);
        } catch (SchedulerException e) {
            throw new WorkException(e);
        }
    }
    /**
     * 停止定时任务引擎
     * @throws WorkException
     */
    public void stopPlanedWorkEngine() throws  WorkException {
        try {
            scheduler.shutdown();
        } catch (SchedulerException e) {
            throw new WorkException(e);
        }    
    }
}
