/*
 * Carries three nullable fields set once in the constructor; nothing checks them here, so a screen
 * must handle a null in each one.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * What the G-Pad pairing screen (ComposeHelpers.gamepadPairingScreen) shows of the share: whether
 * the server opened (null while it opens), the page's URL and that URL's QR code. A null qrCode
 * means the box has no LAN address.
 */
public final class ShareState {
    /**
     * Boxed, so it has three values: null, true and false.
     */
    public final Boolean shareOpened;
    public final String url;
    public final Bitmap qrCode;

    public ShareState(Boolean shareOpened, String url, Bitmap qrCode) {
        this.shareOpened = shareOpened;
        this.url = url;
        this.qrCode = qrCode;
    }
}
