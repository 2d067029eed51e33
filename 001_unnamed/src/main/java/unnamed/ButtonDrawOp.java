package unnamed;

/**
 * One class covers three button renderings selected by kind: 0 is filled, 1 is outlined, and any
 * other value is plain.
 */
public final class ButtonDrawOp implements TwoArgFunction {
    public final byte kind;
    public final ButtonModel button;
    public final boolean enabled;
    public final float size;
    public final UiModifier modifier;

    /**
     * The int parameter is ignored. Only kind selects the behaviour.
     */
    public ButtonDrawOp(ButtonModel button, boolean enabled, float size, UiModifier modifier, int i, byte kind) {
        this.kind = kind;
        this.button = button;
        this.enabled = enabled;
        this.size = size;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch expects a UiComposer as the first argument, ignores the second, derives
        // changed flags the same way and returns UnitValue.INSTANCE.
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int changed = UiHelpers.updateChangedFlags(1);
                ButtonViews.renderFilled(this.button, this.enabled, this.size, this.modifier, composer, changed);
                return UnitValue.INSTANCE;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                int changed2 = UiHelpers.updateChangedFlags(1);
                ButtonViews.renderOutlined(this.button, this.enabled, this.size, this.modifier, composer2, changed2);
                return UnitValue.INSTANCE;
            default:
                UiComposer composer3 = (UiComposer) obj;
                int changed3 = UiHelpers.updateChangedFlags(1);
                ButtonViews.renderPlain(this.button, this.enabled, this.size, this.modifier, composer3, changed3);
                return UnitValue.INSTANCE;
        }
    }
}
