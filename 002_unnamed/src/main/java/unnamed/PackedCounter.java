package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** A counter whose bits 27..30 hold a token value besides the count (DispatchTask kind 2). */
public class PackedCounter extends AtomicInteger {
}
