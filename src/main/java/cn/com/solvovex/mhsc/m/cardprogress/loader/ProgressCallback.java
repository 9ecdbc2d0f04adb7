/*
 * Carries one request outcome: on success, reason holds the data; on failure, it holds the cause,
 * which may be null.
 */
package cn.com.solvovex.mhsc.m.cardprogress.loader;

public interface ProgressCallback{
        void onResult(boolean success, Object reason);
    }
