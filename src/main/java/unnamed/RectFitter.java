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
    @Override public FitResult evaluate(float progress,
        float scaleStartFraction, float scaleEndFraction, float startWidth, float startHeight,
        float endWidth, float endHeight) {

      float currentHeight = AnimationUtils.
          lerp(startHeight, endHeight, scaleStartFraction, scaleEndFraction, progress);

      // These are float divisions, so a zero divisor gives Infinity or NaN rather than throwing.
      final float startScale = currentHeight / startHeight;
      final float endScale = currentHeight / endHeight;
      float currentStartWidth = startWidth * startScale;
      float currentEndWidth = endWidth * endScale;

      return new FitResult(
          startScale, endScale,
          currentStartWidth, currentHeight,
          currentEndWidth, currentHeight);
    }

    @Override
    public boolean isStartLarger(FitResult result) {
      return result.startWidth > result.endWidth;
    }

    @Override
    public void applyMask(RectF currentRect, float maskMultiplier, FitResult result) {
      float fittedImageWidth = Math.abs(result.endWidth - result.startWidth);
      // Half of the width difference is taken so the same amount can be trimmed from each side.
      // For widths 300 and 200 at maskMultiplier 1, each side moves in by 50.
      float halfDifference = fittedImageWidth / 2.f;
      float diff = halfDifference * maskMultiplier;
      currentRect.left += diff;
      currentRect.right -= diff;
    }
  };

  public static final FitStrategy fitHeight = new FitStrategy() {
    @Override
    public FitResult evaluate(float progress,
        float scaleStartFraction, float scaleEndFraction, float startWidth, float startHeight,
        float endWidth, float endHeight) {

      float currentWidth = AnimationUtils.
          lerp(startWidth, endWidth, scaleStartFraction, scaleEndFraction, progress);

      final float startScale = currentWidth / startWidth;
      final float endScale = currentWidth / endWidth;
      float currentStartHeight = startHeight * startScale;
      float currentEndHeight = endHeight * endScale;

      return new FitResult(
          startScale, endScale,
          currentWidth, currentStartHeight,
          currentWidth, currentEndHeight);
    }

    @Override
    public boolean isStartLarger(FitResult result) {
      return result.startHeight > result.endHeight;
    }

    @Override
    public void applyMask(RectF currentRect, float maskMultiplier, FitResult result) {
      float fittedImageHeight = Math.abs(result.endHeight - result.startHeight);
      // Only the bottom edge moves, by the full height difference scaled by maskMultiplier, so the top
      // stays put.
      float diff = fittedImageHeight * maskMultiplier;
      currentRect.bottom -= diff;
    }
  };
}
