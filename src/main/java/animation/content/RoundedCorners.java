/*
 * Model for rounded corners with an animated radius and smoothness, an animated hidden value and a
 * plain hidden2 flag. toContent builds a RoundedCornersContent around it.
 */
package animation.content;

import animatable.AnimatableBooleanValue;
import animatable.AnimatableFloatValue;
import layer.BaseLayer;
import drawable.LottieDrawable;
import drawing.Content;
import drawing.RoundedCornersContent;

public final class RoundedCorners implements ContentModel {
  public final String name;
  public final AnimatableFloatValue radius;
  public final AnimatableFloatValue smoothness;
  /**
   * hidden is animatable, while hidden2 is a plain boolean fixed at construction.
   */
  public final AnimatableBooleanValue hidden;
  public final boolean hidden2;

    public RoundedCorners(String name, AnimatableFloatValue radius, AnimatableFloatValue smoothness,
                          AnimatableBooleanValue hidden,  boolean hidden2) {
        this.name = name;
        this.radius = radius;
        this.smoothness = smoothness;
        this.hidden = hidden;
        this.hidden2 = hidden2;
    }

    @Override
  public Content toContent(
          LottieDrawable drawable, BaseLayer layer) {
    return new RoundedCornersContent(drawable, layer, this);
  }
}
