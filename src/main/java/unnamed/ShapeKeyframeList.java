package unnamed;

import java.util.List;

public class ShapeKeyframeList extends KeyframeList<x5, x5> {

    public ShapeKeyframeList(List<u8<x5>> list) {
        super(list);
    }

    @Override
    public Animation<x5, x5> createAnimation() {
        return new ShapeAnimation(keyframes);
    }
}
