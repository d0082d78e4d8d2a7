package unnamed;

import android.graphics.RectF;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.android.material.animation.AnimationUtils;

/**
 * Strategies that bring a start size and an end size to a shared width or height.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RectFitter {

  // Picks the strategy for the given fit mode; mode 0 decides by comparing the aspect ratios.
  public static FitStrategy selectFitStrategy(
      int fitMode, boolean animate, RectF viewRect, RectF imageRect) {
    switch (fitMode) {
      case 0:
        // A true result from fitsByAspect selects fitHeight, and a false result selects fitWidth.
        return fitsByAspect(animate, viewRect, imageRect) ? fitHeight : fitWidth;
      case 1:
        return fitHeight;
      case 2:
        return fitWidth;
      default:
        throw new IllegalArgumentException(
            "Invalid fit mode: " + fitMode);
    }
  }

  /**
   * When animate is true, compares the height the image would have at the parent's width with the
   * parent's height. For a 100x200 parent and a 50x200 image, that height is 100*200/50 = 400, and
   * 400 >= 200 gives true. When animate is false, it compares the height of the parent's aspect at
   * the image's width with the image's height.
   */
  public static boolean fitsByAspect(boolean animate, RectF viewRect, RectF imageRect) {
    float parentWidth = viewRect.width();
    float parentHeight = viewRect.height();

    float imageWidth = imageRect.width();
    float imageHeight = imageRect.height();

    float fitHeightFactor = animate
        ? parentWidth * imageHeight / imageWidth
        : imageWidth * parentHeight / parentWidth;
    return animate ? fitHeightFactor >= parentHeight : fitHeightFactor >= imageHeight;
  }

  public static final FitStrategy fitWidth = new FitStrategy() {
    @Override public FitResult evaluate(float factor,
        float travelX, float travelY, float anchorX, float anchorY,
        float fromScale, float toScale) {

      float realToScale = AnimationUtils.
          lerp(anchorY, toScale, travelX, travelY, factor);

      // These are float divisions, so a zero divisor gives Infinity or NaN rather than throwing.
      final float scaleDiffX = realToScale / anchorY;
      final float scaleDiffY = realToScale / toScale;
      float scaleX = scaleDiffX;
      float scaleY = scaleDiffY;
      float stretchedWidth = anchorX * scaleX;
      float stretchedHeight = fromScale * scaleY;

      return new FitResult(
          scaleX, scaleY,
          stretchedWidth, realToScale,
          stretchedHeight, realToScale);
    }

    @Override
    public boolean isStartLarger(FitResult rects) {
      return rects.startWidth > rects.endWidth;
    }

    @Override
    public void applyMask(RectF updatedImageRect, float ratio, FitResult rects) {
      float fittedImageWidth = Math.abs(rects.endWidth - rects.startWidth);
      // Half of the width difference is taken so the same amount can be trimmed from each side.
      // For widths 300 and 200 at ratio 1, each side moves in by 50.
      float currentHeight = fittedImageWidth / 2.f;
      float diff = currentHeight * ratio;
      updatedImageRect.left += diff;
      updatedImageRect.right -= diff;
    }
  };

  public static final FitStrategy fitHeight = new FitStrategy() {
    @Override
    public FitResult evaluate(float factor,
        float travelX, float travelY, float anchorX, float anchorY,
        float fromScale, float toScale) {

      float realToScale = AnimationUtils.
          lerp(anchorX, fromScale, travelX, travelY, factor);

      final float scaleDiffX = realToScale / anchorX;
      final float scaleDiffY = realToScale / fromScale;
      float scaleX = scaleDiffX;
      float scaleY = scaleDiffY;
      float stretchedWidth = anchorY * scaleX;
      float stretchedHeight = toScale * scaleY;

      return new FitResult(
          scaleX, scaleY,
          realToScale, stretchedWidth,
          realToScale, stretchedHeight);
    }

    @Override
    public boolean isStartLarger(FitResult rects) {
      return rects.startHeight > rects.endHeight;
    }

    @Override
    public void applyMask(RectF updatedImageRect, float ratio, FitResult rects) {
      float fittedImageHeight = Math.abs(rects.endHeight - rects.startHeight);
      // Only the bottom edge moves, by the full height difference scaled by ratio, so the top
      // stays put.
      float diff = fittedImageHeight * ratio;
      updatedImageRect.bottom -= diff;
    }
  };
}
