/*
 * Plain data holder for one detected face: cropped image and feature bytes, a position string and
 * integer age, expression and gender, each exposed through an unchecked getter and setter.
 */
package com.gardanex.faceRec;

public class DetectPerson {

	/**
	 * Setters and getters pass array references through unchanged, so later edits to a caller's
	 * array show up here.
	 */
	byte[] cropAvatarByte;
	String cropFacePos;
	byte[] faceFeature;
	int pnAge;
	int pnExpression;
	int pnGender;

	public byte[] getCropAvatarByte() {
		return cropAvatarByte;
	}

	public String getCropFacePos() {
		return cropFacePos;
	}

	public byte[] getFaceFeature() {
		return faceFeature;
	}

	public int getPnAge() {
		return pnAge;
	}

	public int getPnExpression() {
		return pnExpression;
	}

	public int getPnGender() {
		return pnGender;
	}

	public void setCropAvatarByte(byte[] cropAvatarByte) {
		this.cropAvatarByte = cropAvatarByte;
	}

	public void setCropFacePos(String cropFacePos) {
		this.cropFacePos = cropFacePos;
	}

	public void setFaceFeature(byte[] faceFeature) {
		this.faceFeature = faceFeature;
	}

	public void setPnAge(int pnAge) {
		this.pnAge = pnAge;
	}

	public void setPnExpression(int pnExpression) {
		this.pnExpression = pnExpression;
	}

	public void setPnGender(int pnGender) {
		this.pnGender = pnGender;
	}
}
