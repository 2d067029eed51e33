package unnamed;

/**
 * Item content that renders the toolbar from four actions and a callback.
 */
public final class ToolbarLambda implements k90 {
    public final Action2 primary;
    public final Action2 secondary;
    public final Action2 tertiary;
    public final Action2 quaternary;
    public final Callback state;

    public ToolbarLambda(Action2 primary, Action2 secondary, Action2 tertiary, Action2 quaternary, Callback function1) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.state = function1;
    }

    @Override
    public final Object f(Object $this$item, Object composer, Object dirty) {
        ListItemScope itemScope = (ListItemScope) $this$item;
        pc0 composerImpl = (pc0) composer;
        int intValue = ((Integer) dirty).intValue();

        // Throws NullPointerException when the scope is null.
        itemScope.getClass();
        // The toolbar is redrawn unless the dirty bits report nothing changed. In that case
        // skipRest keeps the previous output.
        if (composerImpl.shouldRun(intValue & 1, (intValue & 17) != 16)) {
            UiHelpers.ToolbarContent(this.primary, this.secondary, this.tertiary, this.quaternary, this.state, composerImpl, 0);
        } else {
            composerImpl.skipRest();
        }
        return x32.a;
    }
}
