/*
 * Fill settings for a shape: a fixed color int alongside animated color keyframes, a Path fill
 * type, animated opacity, start and end points, a name and a hidden flag. toContent wraps the
 * model in a FillContent, with the drawable and layer.
 */
package animation.content;

import android.graphics.Path;

import animatable.AnimatableColorValue;
import animatable.AnimatableIntegerValue;
import animatable.AnimatablePointValue;
import layer.BaseLayer;
import drawable.LottieDrawable;
import drawing.Content;
import drawing.FillContent;

@SuppressWarnings({"unused"})

public final class ShapeFill implements ContentModel {

  public final int color;
  // Path.FillType decides which areas count as inside when subpaths overlap, for example WINDING
  // versus EVEN_ODD.
  public final Path.FillType fillType;
  public final AnimatableColorValue colorKeyframes;
  public final AnimatableIntegerValue opacity;
  public final AnimatablePointValue startPoint;
  public final AnimatablePointValue endPoint;
  public final String name;
  public final boolean hidden;
 
  public ShapeFill(
      String name, int color, Path.FillType fillType, AnimatableColorValue colorKeyframes,
      AnimatableIntegerValue opacity, AnimatablePointValue startPoint,
      AnimatablePointValue endPoint, boolean hidden) {
    this.color = color;
    this.fillType = fillType;
    this.opacity = opacity;
    this.colorKeyframes = colorKeyframes;
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    this.name = name;
    this.hidden = hidden;
  }
  @Override
  public Content toContent(
          LottieDrawable drawable, BaseLayer layer) {
    return new FillContent(drawable, layer, this);
  }

}
