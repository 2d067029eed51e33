package unnamed;

import java.util.List;

/** An APK's package name, version code and the SHA-256 of each signer (ComposeUtilsKt.readSignatureInfo). */
public final class SignatureInfo {
    public final String packageName;
    public final long versionCode;
    public final List signers;

    public SignatureInfo(String packageName, long versionCode, List signers) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.signers = signers;
    }
}
