/*
 * Builds the offset matrix that moves the chart origin to the bottom-left content corner, or
 * mirrors x about the right content edge when enabled.
 */
package unnamed;

public class ChartMatrixOffsetRenderer extends ChartTransformer {

    public ChartMatrixOffsetRenderer(ChartViewPort viewPort) {
        super(viewPort);
    }

    @Override
    public void prepareMatrixOffset(boolean enabled) {

        matrixOffset.reset();

        if (!enabled) {
            matrixOffset.postTranslate(viewPort.offsetLeft(), viewPort.getChartHeight() - viewPort.offsetBottom());
        } else {
            // After the scale, x maps to (width - offsetRight) - x, so zero lands on the right
            // content edge and values grow leftward.
            matrixOffset.setTranslate(-(viewPort.getChartWidth() - viewPort.offsetRight()), viewPort.getChartHeight() - viewPort.offsetBottom());
            matrixOffset.postScale(-1.0f, 1.0f);
        }
    }
}
