package unnamed;

import com.google.zxing.NotFoundException;

/**
 * GridSampler that samples through a perspective transform.
 */
public final class PerspectiveGridSampler extends GridSampler
{

	public PerspectiveGridSampler()
	{
		super();
	}

	@Override
	public BitMatrix sampleGrid(BitMatrix image, int dimensionX, int dimensionY, float p1ToX, float p1ToY, float p2ToX,
			float p2ToY, float p3ToX, float p3ToY, float p4ToX, float p4ToY, float p1FromX, float p1FromY, float p2FromX,
			float p2FromY, float p3FromX, float p3FromY, float p4FromX, float p4FromY) throws NotFoundException
	{

		// Maps the grid-side quadrilateral onto the image-side one, so grid cell centres become
		// image coordinates.
		PerspectiveTransform transform = PerspectiveTransform.quadrilateralToQuadrilateral(p1ToX, p1ToY, p2ToX, p2ToY,
				p3ToX, p3ToY, p4ToX, p4ToY, p1FromX, p1FromY, p2FromX, p2FromY, p3FromX, p3FromY, p4FromX, p4FromY);

		return sampleGrid(image, dimensionX, dimensionY, transform);
	}

	@Override
	public BitMatrix sampleGrid(BitMatrix image, int dimensionX, int dimensionY, PerspectiveTransform transform)
			throws NotFoundException
	{
		// Make sure dimensions are positive.
		if (dimensionX <= 0 || dimensionY <= 0)
		{
			throw NotFoundException.getNotFoundInstance();
		}

		BitMatrix bits = new BitMatrix(dimensionX, dimensionY);
		// One row of interleaved x,y pairs, so the array holds twice the width.
		int maxPoints = dimensionX << 1;
		float[] points = new float[maxPoints];
		for (int y = 0; y < dimensionY; y++)
		{
			// Adding 0.5 samples the centre of each cell rather than its corner.
			final float yValue = y + 0.5f;
			for (int x = 0; x < maxPoints; x += 2)
			{
				points[x] = (x >> 1) + 0.5f;
				points[x + 1] = yValue;
			}

			transform.transformPoints(points);
			// Quick check to see if points transformed to something inside the image
			// sufficiently to check the endpoints
			GridSampler.checkAndNudgePoints(image, points);
			// Nudging only covers the endpoints, so interior points can still land outside the
			// image. Such reads raise index errors, which become NotFoundException.
			try
			{
				for (int x = 0; x < maxPoints; x += 2)
				{
					// The cast truncates toward zero to pick the pixel.
					if (image.get((int) points[x], (int) points[x + 1]))
					{
						// Black(-ish) pixel
						bits.set(x >> 1, y);
					}
				}
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
				// A point outside the image means the transform does not fit.
				throw NotFoundException.getNotFoundInstance();
			}
		}
		return bits;
	}

}
