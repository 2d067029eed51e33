/*
 * Used as a coroutine effect body taking (scope, continuation). It passes the shared key state,
 * the callback and up.e to ControlsComposables.updatePressedKeys, then finishes at once without
 * suspending.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs when the face layout changes: releases every key still held. */
public final class FaceLayoutChangeEffect implements Function2 {
    public final MutableState state;
    public final Function2 binaryOp;

    public FaceLayoutChangeEffect(MutableState state, Function2 binaryOp) {
        this.state = state;
        this.binaryOp = binaryOp;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        ControlsComposables.updatePressedKeys(state, binaryOp, up.e);
        return Unit.INSTANCE;
    }
}
