package com.gardanex.faceRec;

/**
 * Turns an NV21 camera frame by a quarter turn before the face engine reads it.
 */
public class UtilFunc {

	/**
	 * Writes into dst the width x height NV21 frame src turned by a quarter turn: mode 0 clockwise,
	 * mode 1 anticlockwise, mode 2 clockwise and mirrored (the front camera's picture). dst is then
	 * height x width.
	 */
	public static void rotateYuvData(byte[] dst, byte[] src, int width, int height, int mode) {
		int frame = width * height;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				dst[target(x, y, width, height, mode)] = src[y * width + x];
			}
		}
		// the interleaved V/U plane: one pair for each 2x2 block of pixels
		for (int y = 0; y < height / 2; y++) {
			for (int x = 0; x < width / 2; x++) {
				int to = frame + 2 * target(x, y, width / 2, height / 2, mode);
				int from = frame + y * width + 2 * x;
				if (to + 1 < dst.length && from + 1 < src.length) {
					dst[to] = src[from];
					dst[to + 1] = src[from + 1];
				}
			}
		}
	}

	private static int target(int x, int y, int width, int height, int mode) {
		int newX;
		int newY;
		if (mode == 1) {
			newX = y;
			newY = width - 1 - x;
		} else {
			newX = height - 1 - y;
			newY = x;
			if (mode == 2) {
				newX = height - 1 - newX;
			}
		}
		return newY * height + newX;
	}
}
