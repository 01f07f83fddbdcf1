package com.a.c.d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

public final class Curve {
	 /**
	  * cubic bezier interpolation
	  */
	private static void bezierPoint(float t, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float[] result) {
	  float cx = 1 - t;
	  float c0 = cx * cx * cx, c1 = 3 * (cx * cx) * t, c2 = 3 * cx * (t * t), c3 = t * t * t;
	  result[0] = c0 * x0 + c1 * x1 + c2 * x2 + c3 * x3; result[1] = c0 * y0 + c1 * y1 + c2 * y2 + c3 * y3;
	}
	/**
	 * evaluates a sequence of keyframes
	 */
	public static float evaluate(float p, Array<Keyframe> keys, float min, float max) {
		// Without keyframes the result is the lower bound.
		if(keys == null || keys.size == 0) {
			return min;
		} else {
			// find bounds
			p = MathUtils.clamp(p, 0, 1); float l = 0; float r = 1; float k0 = 0; float k1 = 0;
			// Scans from the end so the first match is the last keyframe at or before p; keys are
			// expected in ascending time order.
			for(int x = keys.size - 1; x >= 0; x--) {
				Keyframe k = keys.get(x);			// left keyframe is last key before or equal to p
				if(p >= k.time) {
					l = k.time; k0 = k.value;		// right keyframe is the next one; without one the value stays flat up to 1
					if(x < keys.size - 1) {
						Keyframe k1k = keys.get(x + 1);
						r = k1k.time; k1 = k1k.value;
						// A handle within 0.00001 of its key counts as linear; only when both
						// sides are linear is straight interpolation used.
						boolean olin = Math.abs(k.outX - k.time) <= 0.00001f && Math.abs(k.outY - k.value) <= 0.00001f;
						boolean ilin = Math.abs(k1k.inX - k1k.time) <= 0.00001f && Math.abs(k1k.inY - k1k.value) <= 0.00001f;
						if(!olin || !ilin) {
							if(p <= k.time) return min + (max - min) * k.value;
							if(p < k1k.time) {
								float[] values = new float[2]; float v0; float cl = k.time;
								// Samples the curve at 65 points, t = 0/64 to 64/64, to find where
								// its x first reaches p.
								for(int ci = 0, cc = 1024 / 16; ci <= cc; ci++, cl = values[0]) {	// sample curve to find proper region (64 steps)
									bezierPoint((float) ci / cc, k.time, k.value, k.outX, k.outY, k1k.inX, k1k.inY, k1k.time, k1k.value, values);
									if(values[0] >= p) {
										// Linearly refines t between the previous and the current
										// sample; e.g. ci = 10 halfway gives t = (0.5 + 9) / 64.
										float sub = values[0] - cl; v0 = (sub <= 0 ? 0 : (p - cl) / sub) / cc + (float) (ci - 1) / cc;
										bezierPoint(v0, k.time, k.value, k.outX, k.outY, k1k.inX, k1k.inY, k1k.time, k1k.value, values);
										return min + (max - min) * values[1];
									}
								}
							}
							// Reached only if sampling never hits p, so the right key's value is
							// used.
							return min + (max - min) * k1k.value;
						}
					} else { r = 1; k1 = k0; }
					break;
				}
			}
			// clamp to the segment
			if(p < l) p = l; if(p > r) p = r;
			// Maps a 0 to 1 key value into min to max; a zero-width segment returns the left
			// value.
			float r0 = r - l; return min + (max - min) * (r0 <= 0 ? k0 : k0 + (k1 - k0) * (p - l) / r0);		// map to bounds
		}
	}
}
