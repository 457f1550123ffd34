package unnamed;

import android.view.animation.Interpolator;

/**
 * Maps input in [0, 1] through a table of evenly spaced samples with linear interpolation; the
 * table needs at least two entries.
 */
abstract class LookupTableInterpolator implements Interpolator {
	
	private final float[] values;
	private final float scale;
	
	protected LookupTableInterpolator(float[] values) {
		this.values = values;
		// Spacing between samples, for example 5 values give 0.25.
		scale = 1.0f / (values.length - 1);
	}
	
	@Override
	public float getInterpolation(float input) {
		if (input >= 1.0f) {
			return 1.0f;
		}
		if (input <= 0.0f) {
			return 0.0f;
		}
		// Calculate index - We use min with length - 2 to avoid IndexOutOfBoundsException when
		// we lerp (linearly interpolate) in the return statement
		int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
		// Calculate how far we are between the values used for the lerp
		float quantized = position * scale;
		float diff = input - quantized;
		// Fraction between the two neighbouring samples, from 0 to 1; input 0.3 with 5 values
		// gives position 1 and weight 0.2.
		float weight = diff / scale;
		// Linearly interpolate between the table values
		return values[position] + weight * (values[position + 1] - values[position]);
	}
}
