package unnamed;

import kotlinx.coroutines.ThreadContextElement;

/** kotlinx.coroutines' ThreadContextElement under the name the code uses. */
public interface ThreadElement extends ThreadContextElement {
}
