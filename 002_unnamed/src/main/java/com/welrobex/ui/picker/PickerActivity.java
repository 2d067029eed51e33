/*
 * Creates a PickerResultHandler bound to this activity and hands it to setContent as the screen's
 * composable, so both the picker's composition and its result go through that handler.
 */
package com.welrobex.ui.picker;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import unnamed.HubComposer;
import unnamed.PickerResultHandler;

/**
 * Another app's OPEN_DOCUMENT / OPEN_DOCUMENT_TREE (and GET_CONTENT): the hub's file picker on its storage roots.
 * The chosen file or folder goes back as a document or tree URI of the hub's documents provider; Back cancels.
 */
public final class PickerActivity extends ComponentActivity {
    /** The Compose compiler's stability of this class (unstable: an Activity), read by the picker's composables. */
    public static final int stable = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PickerResultHandler content = new PickerResultHandler(this, (byte) 0);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1738296093, true,
                (Function2<androidx.compose.runtime.Composer, Integer, Object>) (composer, changed) -> content.invoke(HubComposer.of(composer), changed)));
    }
}
