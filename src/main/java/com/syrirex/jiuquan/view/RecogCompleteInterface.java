package com.syrirex.jiuquan.view;

/**
 * The buttons of the recognition result view: try again, back, done.
 */
public interface RecogCompleteInterface {
    void onAgain();

    void onBack();

    void onCompleteRecog();
}
