/*
 * A value action: equality and hashCode depend on guideId alone, and toString prints it.
 */
package unnamed;

/** Opens the setup guide guideId in the guide reader. */
public final class ReadingStatus implements Action {
    public final String guideId;

    public ReadingStatus(String guideId) {
        this.guideId = guideId;
    }

    @Override
    public boolean equals(Object other) {
        // Any other type, null included, is unequal; two separate instances with the same guideId
        // string are equal.
        return other instanceof ReadingStatus && guideId.equals(((ReadingStatus) other).guideId);
    }

    @Override
    public int hashCode() {
        return guideId.hashCode();
    }

    @Override
    public String toString() {
        return "ReadingStatus(guideId=" + guideId + ")";
    }
}
