/*
 * Describes a polystar shape: animated point count, position, rotation, and inner and outer radius
 * and roundedness, with a name, an index and a hidden flag. toContent hands the whole model to a
 * PolystarContent along with the drawable and layer.
 */
package animation.content;

import android.graphics.PointF;

import animatable.AnimatableFloatValue;
import animatable.AnimatableValue;
import layer.BaseLayer;
import drawable.LottieDrawable;
import drawing.Content;
import drawing.PolystarContent;

@SuppressWarnings({"unused", "RedundantSuppression"})

public final class StarShape implements ContentModel {

  public final String name;
  public final int index;
  public final AnimatableFloatValue points;
  public final AnimatableValue<PointF, PointF> position;
  public final AnimatableFloatValue rotation;
  public final AnimatableFloatValue innerRadius;
  public final AnimatableFloatValue outerRadius;
  public final AnimatableFloatValue innerRoundedness;
  public final AnimatableFloatValue outerRoundedness;
  public final boolean hidden;

    public StarShape(String name, int type, AnimatableFloatValue points,
                     AnimatableValue<PointF, PointF> position, AnimatableFloatValue rotation,
                     AnimatableFloatValue innerRadius, AnimatableFloatValue outerRadius,
                     AnimatableFloatValue innerRoundedness, AnimatableFloatValue outerRoundedness, boolean hidden) {
        this.name = name;
        // The constructor's type argument is what index stores.
        this.index = type;
        this.points = points;
        this.position = position;
        this.rotation = rotation;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.innerRoundedness = innerRoundedness;
        this.outerRoundedness = outerRoundedness;
        this.hidden = hidden;


    }

    @Override
    public Content toContent(
            LottieDrawable drawable, BaseLayer layer) {
        // A new PolystarContent is made on each call, so each drawable and layer pair gets its own
        // content object.
        return new PolystarContent(drawable, layer, this);
    }

}
