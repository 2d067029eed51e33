/*
 * Extends BaseNode with an empty onAttach. Its context constructor resets the context's node right
 * after the base constructor runs.
 */
package unnamed;

public class StartedNode extends BaseNode {
    public StartedNode(AttachContext context) {
    super(context);
    context.node.reset();
    }

    public StartedNode() {
    }

    @Override public void onAttach(AttachContext context) {
    }

@Override public void onEntry(int index, EntryRecord startedRecord) {
        super.onEntry(index, startedRecord);
    }
}
