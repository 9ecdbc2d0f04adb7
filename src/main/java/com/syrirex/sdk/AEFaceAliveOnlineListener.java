package com.syrirex.sdk;

/**
 * Hears an online liveness session of AEFaceAlive (held, not yet called).
 */
public interface AEFaceAliveOnlineListener {
}
