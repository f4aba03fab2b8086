/*
 * Describes a rectangle in an animation model: a name, animatable position and size, an animatable
 * corner radius and a hidden flag, each set once in the constructor. createContent turns this
 * description into drawable content by handing itself, with the drawable and layer, to a new
 * RectangleContent. The composition argument is not used.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public class RectangleShape implements ContentFactory {
    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableValue<PointF, PointF> size;
    public final AnimatableFloatValue cornerRadius;
    public final boolean hidden;

    public RectangleShape(String name, AnimatableValue<PointF, PointF> position,
                          AnimatableValue<PointF, PointF> size,
                          AnimatableFloatValue cornerRadius,
                          boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    public AnimatableFloatValue getCornerRadius() {
        return cornerRadius;
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableValue<PointF, PointF> getSize() {
        return size;
    }

    @Override
    public Content createContent(LottieDrawable drawable, LottieComposition composition,
                                 BaseLayer layer) {
        return new RectangleContent(drawable, layer, this);
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Only position and size are printed, so two rectangles that differ only in name, corner
     * radius or hidden flag print the same.
     */
    @Override
    public String toString() {
        return "RectangleShape{" +
                "position=" + position +
                ", size=" + size +
                '}';
    }
}
