/*
 * Holds a trim step: an integer mode, animated start, end and offset values, and a hidden flag.
 * toContent builds a TrimPathContent from it.
 */
package animation.content;

import animatable.AnimatableFloatValue;
import layer.BaseLayer;
import drawable.LottieDrawable;
import drawing.Content;
import drawing.TrimPathContent;

@SuppressWarnings({"unused", "RedundantSuppression"})

public final class TrimPath implements ContentModel {

  public final int mode;
  public final AnimatableFloatValue start;
  public final AnimatableFloatValue end;
  public final AnimatableFloatValue offset;
  public final boolean hidden;
 
  public TrimPath(String name, int mode, AnimatableFloatValue start, AnimatableFloatValue end, AnimatableFloatValue offset, boolean hidden) {
    this.mode = mode;
    this.start = start;
    this.end = end;
    this.offset = offset;
    this.hidden = hidden;
  }

  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
      // Unlike the other shape models here, only the layer and this model are passed, not the
      // drawable.
      return new TrimPathContent(layer, this);
  }

  @Override
  public String toString() {
    // Shows start, end and offset through their own toString, but not mode or hidden.
    return "Trim Path: {start: " + start + ", end: " + end + ", offset: " + offset + "}";
  }
}
