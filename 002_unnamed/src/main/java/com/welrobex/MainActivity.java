/*
 * Sets the activity's content to a single composable lambda that calls HubApp with this activity
 * and the current composer.
 */
package com.welrobex;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.HubAppKt;

/** The hub's launcher: the TV box's home, with the hub's screens navigated from it. */
public final class MainActivity extends ComponentActivity {
    /** The navigation between the hub's screens, once the content is composed. */
    public NavHostController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1283164171, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    // When the changed bits report no new input and the composer may skip, the
                    // whole group is skipped instead of calling HubApp again on recomposition.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        HubAppKt.HubApp(this, composer, 0);
                    }
                    return Unit.INSTANCE;
                }));
    }
}
