/*
 * Launch event carrying a package name. Equality and hashing use only that name, which must be
 * non-null because equals and hashCode dereference it.
 */
package unnamed;

public final class PackageDone implements LaunchEvent {

    public final String packageName;

    public PackageDone(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof PackageDone) && packageName.equals(((PackageDone) other).packageName));
    }

    @Override
    public final int hashCode() {
        return packageName.hashCode();
    }

    @Override
    public final String toString() {
        return "Done(packageName=" + packageName + ")";
    }
}
