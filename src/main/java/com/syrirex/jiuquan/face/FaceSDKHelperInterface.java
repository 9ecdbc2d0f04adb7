package com.syrirex.jiuquan.face;

import java.util.List;

/**
 * The end of a face capture through FaceSDKHelper: the face and liveness pictures, or why none.
 */
public interface FaceSDKHelperInterface {
    void onFaceSDKSuccess(List<String> images, List<String> aliveImages);

    void onFaceSDKFailed(int errorCode, String message);
}
