/*
 * Keyframe animation that produces an Android Path from shape geometry. Each getValue blends the
 * keyframe's start and end shapes into a reused ShapeGeometry, passes the result through the shape
 * modifiers, and writes it into a reused Path. The same Path object is returned on every call, so
 * a caller keeping it across frames needs its own copy.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import java.util.List;

public class ShapeToPathAnimation extends KeyframeAnimationBase<ShapeGeometry, Path> {

    public final ShapeGeometry shapeData = new ShapeGeometry();

    public final Path path = new Path();

    public List<ShapeModifier> shapeModifiers;

    public ShapeToPathAnimation(List<KeyframeEntry<ShapeGeometry>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(KeyframeEntry<ShapeGeometry> keyframe, float keyframeProgress) {
        ShapeGeometry startValue = keyframe.startValue;
        ShapeGeometry endValue = keyframe.endValue;

        this.shapeData.interpolateBetween(startValue, endValue, keyframeProgress);
        ShapeGeometry shape = this.shapeData;

        if (shapeModifiers != null) {
            // Iterates from the end, so the last modifier in the list runs first and each later
            // one receives the previous output.
            for (int i = shapeModifiers.size() - 1; i >= 0; i--) {
                shape = shapeModifiers.get(i).modifyShape(shape);
            }
        }

        ShapePaths.toPath(shape, path);

        return path;
    }

    public void setShapeModifiers(@Nullable List<ShapeModifier> shapeModifiers) {
        this.shapeModifiers = shapeModifiers;
    }
}
