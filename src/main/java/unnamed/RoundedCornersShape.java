/*
 * Holds a name and an animatable float corner radius, both final, and acts as a content factory.
 * toContent builds a RoundedCornersContent for the given drawable and layer, passing this shape so
 * the content can read its settings.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class RoundedCornersShape implements ContentFactory {

    private final String name;

    private final AnimatableValue<Float, Float> cornerRadius;

    public RoundedCornersShape(String name, AnimatableValue<Float, Float> cornerRadius) {

        this.name = name;

        this.cornerRadius = cornerRadius;

    }

    public AnimatableValue<Float, Float> getCornerRadius() {

        return cornerRadius;

    }

    public String getName() {

        return name;

    }

    @Override

    public NamedNode toContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.BaseLayer layer) {

        return new RoundedCornersContent(drawable, layer, this);

    }

}
