package com.syrirex.sdk;

/**
 * Hears a liveness session of AEFaceAlive: asks for the next pose to show (given the last one and its
 * measure), hears each frame's measure of the pose, and the end (1 live, 0 not).
 */
public interface AEFaceAliveListener {
    int onAlivePose(int lastPose, double value, Object obj);

    void onAliveFrame(int pose, double value, Object obj);

    void onAliveFinish(int result, Object obj);
}
