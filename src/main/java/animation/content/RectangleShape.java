/*
 * Keeps the animated position, size and corner radius of a rectangle, with a name and a hidden
 * flag. It creates a RectangleContent from itself when drawn.
 */
package animation.content;

import android.graphics.PointF;

import animatable.AnimatableFloatValue;
import animatable.AnimatablePointValue;
import animatable.AnimatableValue;
import layer.BaseLayer;
import drawable.LottieDrawable;
import drawing.Content;
import drawing.RectangleContent;

@SuppressWarnings({"unused"})

public final class RectangleShape implements ContentModel {

  public final String name;
  public final AnimatableValue<PointF, PointF> position;
  public final AnimatableValue<PointF, PointF> size;
  public final AnimatableFloatValue cornerRadius;
  public final boolean hidden;



    public RectangleShape(String name, AnimatableValue position, AnimatablePointValue size,
                          AnimatableFloatValue rotation, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = rotation;
        this.hidden = hidden;
    }


    @Override
  public Content toContent(
          LottieDrawable drawable, BaseLayer layer) {
    // The drawable and layer are passed on with this model, and a fresh content object is made on
    // every call.
    return new RectangleContent(drawable, layer, this);
  }

  @Override
  public String toString() {
    // Only position and size appear in the text, each through its own toString; name, cornerRadius
    // and hidden are left out.
    return "RectangleShape{" +
        "position=" + position +
        ", size=" + size +
        '}';
  }
}
