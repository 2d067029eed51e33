/*
 * A record of an APK's identity, built by ComposeUtilsKt.readSignatureInfo. read forwards to that
 * method unchanged, including the IOException and NoSuchAlgorithmException it can throw.
 */
package unnamed;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/** An APK's package name, version code and the SHA-256 of each signer (ComposeUtilsKt.readSignatureInfo). */
public final class SignatureInfo {
    public final String packageName;
    /**
     * Held as a long, so version codes above Integer.MAX_VALUE fit.
     */
    public final long versionCode;
    public final List<String> signers;

    /**
     * signers is a raw List stored as given, and its order is whatever the reader produced.
     */
    public SignatureInfo(String packageName, long versionCode, List signers) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.signers = signers;
    }

    public static SignatureInfo read(Context context, File file) throws IOException, NoSuchAlgorithmException { return ComposeUtilsKt.readSignatureInfo(context, file); }
}
