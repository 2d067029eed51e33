package unnamed;

/** kotlinx MutableStateFlow(value) under the name the code calls it by. */
public final class StateFlows {
    public static MutableFlowState create(Object value) { return new MutableFlowState(value); }
}
