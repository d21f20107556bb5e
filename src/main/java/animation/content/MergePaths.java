/*
 * Describes a merge-paths step by its integer mode and a hidden flag. It yields drawing content
 * only when the drawable allows merge paths.
 */
package animation.content;

import androidx.fragment.app.r_2;
import layer.BaseLayer;
import logging.Logger;
import drawable.LottieDrawable;
import drawing.Content;
import drawing.MergePathsContent;

@SuppressWarnings({"unused", "RedundantSuppression"})

public final class MergePaths implements ContentModel {

  public final int mode;
  public final boolean hidden;

  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    // Callers must handle null: when the drawable's mergePathsEnabled is false, a warning is
    // logged and no content is made.
    if (!drawable.mergePathsEnabled) {
      Logger.warning("Animation contains merge paths but they are disabled.");
      return null;
    }
    return new MergePathsContent(this);
  }

    public MergePaths(String name, int mode, boolean hidden) {
        this.mode = mode;
        this.hidden = hidden;
    }


    @Override
  public String toString() {
    // mode is shown through r_2.e rather than as the raw number.
    return "MergePaths{" + "mode=" + r_2.e(mode) + '}';
  }

}
