package com.syrirex.face;

/**
 * Hears a face recognition session of AEFacePack: its start, progress, prompts and its end (0 when
 * a live face was taken, strParam then holds the pictures as AEFaceBean JSON).
 */
public interface AEFaceInterface {
    void onStart(int errorCode, String strParam);

    void onProcess(int errorCode, String strParam);

    void onPrompt(int errorCode, String strParam);

    void onFinish(int errorCode, String strParam);
}
