package unnamed;

import androidx.compose.ui.unit.Density;

/**
 * A Density subtype that declares no members of its own.
 */
public interface ExtendedScaleInfo extends Density {
}
