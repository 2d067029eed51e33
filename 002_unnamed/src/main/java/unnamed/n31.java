/*
 * Interface over PoolingContainerListener that adds one static helper, e, which always throws
 * NoSuchElementException with the given message and never returns.
 */
package unnamed;

import androidx.customview.poolingcontainer.PoolingContainerListener;
import java.util.NoSuchElementException;

/**
 * A pooling-container listener (androidx.customview.poolingcontainer); its
 * static e is Compose's throwNoSuchElementException.
 */
public interface n31 extends PoolingContainerListener {
    static void e(String message) { throw new NoSuchElementException(message); }
}
