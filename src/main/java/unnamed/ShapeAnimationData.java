package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class ShapeAnimationData {

    public final List<Animation<ShapeValue, Path>> pathAnimations;

    public final List<Animation<Integer, Integer>> intAnimations;

    public final List<b6> keyframes;

    /**
     * Builds one path animation and one int animation from each keyframe entry, so all three lists
     * share indexes. An empty list gives empty animation lists.
     */
    public ShapeAnimationData(List<b6> keyframes) {
        this.keyframes = keyframes;
        pathAnimations = new ArrayList<>(keyframes.size());
        intAnimations = new ArrayList<>(keyframes.size());
        for (int i = 0; i < keyframes.size(); i++) {
            pathAnimations.add(keyframes.get(i).b().a());
            intAnimations.add(keyframes.get(i).c().a());
        }
    }

    public List<Animation<ShapeValue, Path>> getPathAnimations() {
        return pathAnimations;
    }

    public List<b6> getKeyframes() {
        return keyframes;
    }

    public List<Animation<Integer, Integer>> getIntAnimations() {
        return intAnimations;
    }

}
