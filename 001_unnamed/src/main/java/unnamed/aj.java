package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs when the face layout changes: releases every key still held. */
public final class aj implements Function2 {
    public final MutableState state;
    public final Function2 binaryOp;
    public final Object unused;
    public final byte kind;

    public aj(MutableState state, Function2 binaryOp, Object unused, byte kind) {
        this.state = state;
        this.binaryOp = binaryOp;
        this.unused = unused;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        ControlsComposables.updatePressedKeys(state, binaryOp, up.e);
        return Unit.INSTANCE;
    }
}
