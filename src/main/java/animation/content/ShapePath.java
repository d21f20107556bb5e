/*
 * Ties a ShapeData outline to a name, an index and a hidden flag, and becomes a ShapeContent when
 * drawn.
 */
package animation.content;

import animatable.ShapeData;
import layer.BaseLayer;
import drawable.LottieDrawable;
import drawing.Content;
import drawing.ShapeContent;

@SuppressWarnings({"unused", "RedundantSuppression"})

public final class ShapePath implements ContentModel {

  public final String name;
  public final int index;
  public final ShapeData shape;
  public final boolean hidden;

    public ShapePath(String name, int index, ShapeData shape, boolean hidden) {
    this.name = name;
    this.index = index;
    this.shape = shape;
    this.hidden = hidden;
  }


  @Override
  public Content toContent(
          LottieDrawable drawable, BaseLayer layer) {
    return new ShapeContent(drawable, layer, this);
  }

  @Override
  public String toString() {
    // The text includes only name and index, not the shape data or the hidden flag.
    return "ShapePath{" + "name=" + name + ", index=" + index + '}';
  }

}
