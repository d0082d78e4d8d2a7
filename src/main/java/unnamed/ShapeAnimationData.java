package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

public class ShapeAnimationData {

    public final List<BaseKeyframeAnimation<ShapeData, Path>> pathAnimations;

    public final List<BaseKeyframeAnimation<Integer, Integer>> intAnimations;

    public final List<Mask> keyframes;

    /**
     * Builds one path animation and one int animation from each keyframe entry, so all three lists
     * share indexes. An empty list gives empty animation lists.
     */
    public ShapeAnimationData(List<Mask> keyframes) {
        this.keyframes = keyframes;
        pathAnimations = new ArrayList<>(keyframes.size());
        intAnimations = new ArrayList<>(keyframes.size());
        for (int i = 0; i < keyframes.size(); i++) {
            pathAnimations.add(keyframes.get(i).getMaskPath().createAnimation());
            intAnimations.add(keyframes.get(i).getOpacity().createAnimation());
        }
    }

    public List<BaseKeyframeAnimation<ShapeData, Path>> getPathAnimations() {
        return pathAnimations;
    }

    public List<Mask> getKeyframes() {
        return keyframes;
    }

    public List<BaseKeyframeAnimation<Integer, Integer>> getIntAnimations() {
        return intAnimations;
    }

}
