package com.gardanex.faceRec;

/**
 * Where the face lies in a frame, in pixels of the upright frame.
 */
public class FaceRect {
	public int iTop;
	public int iBottom;
	public int iLeft;
	public int iRight;
}
