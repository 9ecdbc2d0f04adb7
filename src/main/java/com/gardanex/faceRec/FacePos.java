/*
 * Mutable public record of one face's box corners, grid position, ID, confidence, image size and
 * JPEG length.
 */
package com.gardanex.faceRec;

public class FacePos {
	public int leftx;
	public int lefty;
	public int rightx;
	public int righty;
	public int nCol;
	public int nRow;
	public int nSelected;
	public int nID;
	public int nConfidence;
	public int[] pAIInfo;
	public int nWidth;
	public int nHeight;
	public int nJpgLength;
}
