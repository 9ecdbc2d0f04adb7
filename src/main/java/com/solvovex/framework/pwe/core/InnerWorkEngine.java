/*
 * Quartz stateful job that reloads the planned-work map, then removes and re-registers every
 * WorkBean in it with the PlanedWorkEngine singleton, logging the keys of any that failed.
 */
package com.solvovex.framework.pwe.core;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.log.LogHandler;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.StatefulJob;

public class InnerWorkEngine implements StatefulJob
{
    public InnerWorkEngine()
    {
    }
    public void execute(JobExecutionContext context) throws JobExecutionException
    {
        // A null merged JobDataMap fails the job; its contents are not otherwise read.
        if (context.getMergedJobDataMap() == null)
        {
            throw new JobExecutionException("输入参数不合法,JobDataMap中不能为空");
        }
        PlanedWorkEngine engine = PlanedWorkEngine.getInstance();
        try
        {
            // If the reload fails, the previously loaded map is used.
            PweMapUtil.loadPWEMap(); //重新加载计划任务映射
        }
        catch (AppException e1)
        {
            //if the map can't load success,just use the old map
        }
        Object[] workBeans = PweMapUtil.getMap().values().toArray();
        String failedOnes="";
        for(int i=0;i<workBeans.length;i++)
        {
            WorkBean work = (WorkBean) workBeans[i];
            String key = work.getPwiid();
            //先移除原任务，再重新加载
            try
            {
                // Each bean is removed and then loaded again; a failure for one is recorded and
                // the rest continue.
                engine.removeWork(key);
                engine.loadWorkforInnerWork(work);
            }
            catch (Exception e)
            {
                // Failures for A and B give ",[A],[B]".
                failedOnes+=",["+key+"]";
                e.printStackTrace();
            }
        }

        LogHandler.log(failedOnes.equals("")?"23:50定时任务重新加载完成。":"23:50定时任务重新加载完成。其中失败的有:"+failedOnes);
    }
}
