/*
 * Stroke settings for a shape: animated color, opacity, start and end points and dash pattern. It
 * also holds an integer width, integer cap and join types, a miter limit, a list of dash values
 * with an offset, and a hidden flag. toContent wraps the model in a StrokeContent together with
 * the drawable and layer.
 */
package animation.content;

import java.util.ArrayList;
import java.util.List;

import animatable.AnimatableColorValue;
import animatable.AnimatableFloatValue;
import animatable.AnimatableIntegerValue;
import animatable.AnimatablePointValue;
import layer.BaseLayer;
import drawable.LottieDrawable;
import drawing.Content;
import drawing.StrokeContent;

@SuppressWarnings({"unused"})

public final class ShapeStroke implements ContentModel {

  public final String name;
  public final AnimatablePointValue startPoint;
  public final AnimatablePointValue endPoint;
  public final AnimatableColorValue colorKeyframes;
  public final AnimatableIntegerValue opacity;
  public final int width;
  // The list passed to the constructor is stored as is, not copied, so changes the caller makes to
  // it afterwards show through here.
  public final List<AnimatableFloatValue> dashes;
  public final AnimatableFloatValue offset;
  public final int capType;
  public final int joinType;
  public final AnimatableFloatValue dashPattern;
  // A plain float, fixed for the life of the model, unlike the animated values above it.
  public final float miterLimit;
  public final boolean hidden;

    public ShapeStroke(String name, int lineCap, AnimatableColorValue colorKeyframes, AnimatableIntegerValue opacity,
                       AnimatablePointValue endPoint, AnimatablePointValue startPoint, AnimatableFloatValue dashPattern,
                       int capType, int joinType, float miterLimit, ArrayList<AnimatableFloatValue> dashes,
                       AnimatableFloatValue offset, boolean hidden) {
        this.name = name;
        this.width = lineCap;
        this.opacity = opacity;
        this.colorKeyframes = colorKeyframes;
        this.startPoint = endPoint;
        this.endPoint = startPoint;
        this.dashPattern = dashPattern;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.dashes = dashes;
        this.offset = offset;
        this.hidden = hidden;

    }
  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    return new StrokeContent(drawable, layer, this);
  }

}
