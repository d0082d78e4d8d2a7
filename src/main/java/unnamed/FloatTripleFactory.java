package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * 适用于 API 21 或更高版本.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public interface FloatTripleFactory {

    /**
     * 创建 {@link FloatTriple}.
     * @param first 第一个数据.
     * @param second 第二个数据.
     * @param third 第三个数据.
     * @return a {@link FloatTriple}.
     */
    FloatTriple create(
            float first,
            float second,
            float third);

}
