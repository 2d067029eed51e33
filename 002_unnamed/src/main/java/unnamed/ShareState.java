package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

/**
 * What the G-Pad pairing screen (ComposeHelpers.gamepadPairingScreen) shows of the share: whether
 * the server opened (null while it opens), the page's URL and that URL's QR code. A null qrCode
 * means the box has no LAN address.
 */
public final class ShareState {
    public final Boolean shareOpened;
    public final String url;
    public final ImageBitmap qrCode;

    public ShareState(Boolean shareOpened, String url, ImageBitmap qrCode) {
        this.shareOpened = shareOpened;
        this.url = url;
        this.qrCode = qrCode;
    }
}
