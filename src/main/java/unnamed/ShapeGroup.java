package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * 图形组
 */
public class ShapeGroup {

    public List<ShapePath> items = new ArrayList<>();

    public void add(ShapePath shapePath) {
        items.add(shapePath);
    }

    /**
     * 倒序绘制
     */
    public void drawAll(Path path) {
        // Items are applied from last added to first, so the first added is applied last.
        for (int i = items.size() - 1; i >= 0; i--) {
            PathUtils.apply(path, items.get(i));
        }
    }
}
