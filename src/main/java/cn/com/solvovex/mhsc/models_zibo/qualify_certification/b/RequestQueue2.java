/*
 * Runs queued Runnables on new threads, with at most five running at once. enqueue adds a task and
 * starts one if fewer than five are running. Each finished task frees its slot and starts the
 * oldest pending one.
 */
package cn.com.solvovex.mhsc.models_zibo.qualify_certification.b;

import java.util.ArrayList;

public class RequestQueue2 {
    private ArrayList<Runnable> runningTasks;
    private ArrayList<Runnable> pendingTasks;
    private static RequestQueue2 instance;
    public static RequestQueue2 getInstance(){
        if(instance==null){
            instance=new RequestQueue2();
        }
        return instance;
    }
    public RequestQueue2(){
        runningTasks=new ArrayList<Runnable>();
        pendingTasks=new ArrayList<Runnable>();
    }
    /**
     * Called only from the two synchronized methods, which guard both lists.
     */
    private void dispatchNext(){
        if(!pendingTasks.isEmpty()){
            Runnable r = pendingTasks.get(0);
            pendingTasks.remove(0);
            runningTasks.add(r);
            Thread t=new Thread(r);
            t.start();
        }
    }
    public synchronized void onTaskFinished(Runnable r){
        runningTasks.remove(r);
        dispatchNext();
    }
    public synchronized void enqueue(Runnable r){
        pendingTasks.add(r);
        if(runningTasks.size()<5){
            dispatchNext();
        }
    }

}
