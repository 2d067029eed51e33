/*
 * Draw lambda for a face button in cap style: it draws the stick cap for the button's colour and
 * press state, then the label on top.
 */
package unnamed;

import androidx.compose.ui.text.TextMeasurer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Draws a face button as a stick cap with its label centred on it (the label measured by the text measurer). */
public final class FaceCapDrawer implements Function1 {
    public final ButtonModel button;
    public final boolean pressed;
    public final TextMeasurer measurer;

    public FaceCapDrawer(ButtonModel button, boolean pressed, TextMeasurer measurer) {
        this.button = button;
        this.pressed = pressed;
        this.measurer = measurer;
    }

    @Override
    public Object invoke(Object obj) {
        CanvasScope canvas = (CanvasScope) obj;
        ControlsComposables.drawStick(canvas, button.color, pressed);
        float side = PackedSize.width(canvas.size());
        // The label is drawn in su.a while pressed, otherwise in the button colour. Its size
        // argument is 0.36 of the canvas width, so a 100 px cap gives 36.
        ComposePartsKt.drawCenteredText(canvas.scope, measurer, button.label, pressed ? su.a : button.color, side * 0.36f);
        return Unit.INSTANCE;
    }
}
