/*
 * Holds the animated position and size of an ellipse in an animation, plus reversed and hidden
 * flags. It turns itself into an EllipseContent for drawing.
 */
package animation.content;

import android.graphics.PointF;

import animatable.AnimatablePointValue;
import animatable.AnimatableValue;
import layer.BaseLayer;
import drawable.LottieDrawable;
import drawing.Content;
import drawing.EllipseContent;

@SuppressWarnings({"unused"})

public final class CircleShape implements ContentModel {

  public final String name;
  public final AnimatableValue<PointF, PointF> position;
  public final AnimatablePointValue size;
  public final boolean reversed;
  public final boolean hidden;
 
 
  public CircleShape(
      String name, AnimatableValue<PointF, PointF> position, AnimatablePointValue size,
      boolean reversed, boolean hidden) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.reversed = reversed;
    this.hidden = hidden;
  }
  
  @Override 
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    // This model is passed along whole, together with the drawable and layer, and a new content
    // object is made on each call.
    return new EllipseContent(drawable, layer, this);
  }
}
