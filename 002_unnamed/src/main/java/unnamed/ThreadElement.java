package unnamed;

import kotlinx.coroutines.ThreadContextElement;

/** kotlinx.coroutines' ThreadContextElement under the copy's name. */
public interface ThreadElement extends ThreadContextElement {
}
