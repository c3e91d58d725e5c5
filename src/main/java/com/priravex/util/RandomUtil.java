/*
 * Draws random numbers from a single Random seeded with the current time.
 */
package com.priravex.util;

import java.util.Random;

/**
 * Random utils
 */
public class RandomUtil {

	private static Random random = new Random(System.currentTimeMillis());
	
	public static float randomFloat(float min, float max) {
		return random.nextFloat() * (max - min) + min;
	}
	
	public static int randomInt(int min, int max) {
		// Both bounds are inclusive: randomInt(3, 5) is nextInt(3) + 3, which gives 3 to 5.
		return random.nextInt(max - min + 1) + min;
	}
}
