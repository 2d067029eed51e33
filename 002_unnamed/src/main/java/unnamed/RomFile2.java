/*
 * Immutable record of one ROM file: its url, file name, optional size and SHA-256, and whether it
 * is the main file. Equality covers all five fields, comparing size and sha256 null-safely, and
 * hashCode combines the same fields so equal objects hash alike.
 */
package unnamed;

public final class RomFile2 {
    public final String url;
    public final String fileName;
    public final Long size;
    public final String sha256;
    public final boolean main;

    public RomFile2(String url, String fileName, Long size, String sha256, boolean main) {
        this.url = url;
        this.fileName = fileName;
        this.size = size;
        this.sha256 = sha256;
        this.main = main;
    }

    /**
     * url and fileName must not be null, since they are dereferenced here and in hashCode; the
     * optional size and sha256 are compared so two nulls count as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RomFile2) {
                RomFile2 other = (RomFile2) o;
                if (this.url.equals(other.url)
                        && this.fileName.equals(other.fileName)
                        && GroupUtil.equal(this.size, other.size)
                        && GroupUtil.equal(this.sha256, other.sha256)
                        && this.main == other.main) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Follows the 31-multiplier pattern over the fields equals compares, with 0 standing in for a
     * null size or sha256.
     */
    @Override
    public final int hashCode() {
        int urlHash = this.url.hashCode();
        int combined = HashCodes.combine(31 * urlHash, 31, this.fileName);
        Long sizeValue = this.size;
        int result = (combined + (sizeValue == null ? 0 : sizeValue.hashCode())) * 31;
        String shaValue = this.sha256;
        result = (result + (shaValue == null ? 0 : shaValue.hashCode())) * 31;
        return Boolean.hashCode(this.main) + result;
    }

    /**
     * The text is labelled RomFile and lists every field, printing null for an absent size or
     * hash.
     */
    @Override
    public final String toString() {
        String text = "RomFile(url=" + this.url + ", fileName=" + this.fileName + ", size=" + this.size + ", sha256=" + this.sha256 + ", main=" + this.main + ")";
        return text;
    }
}
