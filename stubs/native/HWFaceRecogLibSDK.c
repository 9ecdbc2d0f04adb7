/* Stand-in for the HW face engine libHWFaceRecogLibSDK.so (com.gardanex.faceRec.FaceCoreHelper),
 * which no registry serves: a face recognition engine, so a plain stand-in. The engine starts and
 * stops, and finds no face in any frame: detection answers -1 (no face), the light and action
 * checks 0 (no result), blur and multi-frame checks -1. */
typedef int jint;

jint Java_com_gardanex_faceRec_FaceCoreHelper_HwInitFace(void *env, void *cls) { return 0; }

jint Java_com_gardanex_faceRec_FaceCoreHelper_HwReleaseFace(void *env, void *cls) { return 0; }

jint Java_com_gardanex_faceRec_FaceCoreHelper_HwDetectMultiFaceAndEyeEx(void *env, void *cls,
        void *img, jint width, jint height, void *facePos, void *faceNum) { return -1; }

jint Java_com_gardanex_faceRec_FaceCoreHelper_HwGetFaceBlurScore(void *env, void *cls,
        void *img, jint width, jint height, void *facePos, void *blurLevel) { return -1; }

jint Java_com_gardanex_faceRec_FaceCoreHelper_HwGetMultiFramesInfo(void *env, void *cls,
        void *info, jint frameLength, jint frameRapid) { return -1; }

jint Java_com_gardanex_faceRec_FaceCoreHelper_HwVerifyFaceInstruction(void *env, void *cls,
        void *img, jint width, jint height, void *facePos, jint instruction, void *result) { return 0; }
