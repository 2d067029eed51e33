/*
 * A no-argument callback that rewrites two state holders according to mode and always returns
 * x32.a. Mode 0 sets viewState to FileBrowserMode.EXPLORER and clears enabledState. Mode 1 clears
 * enabledState only while viewState holds false. Any other mode clears viewState and sets
 * enabledState to TRUE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ModeAction implements Function0 {
    public final byte mode;
    public final w01 viewState;
    public final w01 enabledState;

    public ModeAction(w01 viewState, w01 enabledState, byte mode) {
        this.mode = mode;
        this.viewState = viewState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.viewState.setValue(FileBrowserMode.EXPLORER);
                this.enabledState.setValue(null);

                return x32.a;
            case 1:
                // In this mode viewState must hold a Boolean: a null value throws on unboxing, and
                // any other type fails the cast.
                if (!((Boolean) this.viewState.getValue()).booleanValue()) {
                    this.enabledState.setValue(null);
                }

                return x32.a;
            default:
                this.viewState.setValue(null);
                this.enabledState.setValue(Boolean.TRUE);

                return x32.a;
        }
    }

}
