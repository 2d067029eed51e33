/*
 * Describes a Compose modifier node from three values: an active flag, a tag and a target
 * function. create builds a fresh ActiveNode from them, and update brings an existing ActiveNode
 * in line with them instead of rebuilding it. update works in a fixed order: it drops any held
 * source, starts the node once, and applies an active change. It then copies the tag and target,
 * refreshes if needed, and finally pushes sourceState to the render target. equals and hashCode
 * draw only on those three values.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

final class ActivationState extends androidx.compose.ui.node.ModifierNodeElement<UiNode> {
    public final boolean active;
    public final Function0 target;
    public final String tag;

    public ActivationState(boolean active, String tag, Function0 target) {
        this.active = active;
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final UiNode create() {
        String tag = this.tag;
        Function0 target = this.target;
        boolean active = this.active;
        return new ActiveNode(active, tag, target);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ActivationState.class != other.getClass()) {
            return false;
        }
        ActivationState that = (ActivationState) other;
        // target is compared by reference, so two elements holding distinct but equivalent lambdas
        // count as unequal.
        if (active != that.active || !GroupUtil.areEqual(tag, that.tag) || target != that.target) {
            return false;
        }
        return true;
    }

    @Override
    public final void update(UiNode node) {
        ActiveNode existingNode = (ActiveNode) node;
        RenderTarget renderTarget = existingNode.renderTarget;
        boolean updateRequired = false;

        if (!GroupUtil.areEqual(existingNode.source, null)) {
            existingNode.releaseSource();
            existingNode.source = null;
            existingNode.sourceState = null;
            updateRequired = true;
        }

        if (!existingNode.started) {
            existingNode.started = true;
            existingNode.onStart();
            updateRequired = true;
        }

        // Turning active on attaches the render target as a delegate. Turning it off detaches it,
        // releases the source, drops any pending delegate and resets status to idle. Both
        // directions invalidate the node.
        if (existingNode.active != active) {
            if (active) {
                existingNode.addDelegate(renderTarget);
            } else {
                existingNode.removeDelegate(renderTarget);
                existingNode.releaseSource();
            }
            Notifier.invalidate(existingNode);
            if (!active) {
                PendingNode pending = existingNode.pendingNode;
                if (pending != null) {
                    existingNode.removeDelegate(pending);
                }
                existingNode.pendingNode = null;
                existingNode.status = "idle";
            }
            existingNode.active = active;
        }

        if (!GroupUtil.areEqual(existingNode.tag, tag)) {
            existingNode.tag = tag;
            Notifier.invalidate(existingNode);
        }

        existingNode.target = target;
        boolean sessionActive = existingNode.source == null;

        if (existingNode.sourceMissing != sessionActive) {
            existingNode.sourceMissing = sessionActive;
            // Losing the source without a subscription forces a refresh.
            if (!sessionActive && existingNode.subscription == null) {
                updateRequired = true;
            }
        }

        // A refresh needs both a flagged update and either a subscription, which is removed and
        // cleared first, or a non-null source.
        if (updateRequired && (existingNode.subscription != null || !sessionActive)) {
            Subscription subscription = existingNode.subscription;
            if (subscription != null) {
                existingNode.removeDelegate(subscription);
            }
            existingNode.subscription = null;
            existingNode.refresh();
        }

        // Runs on every update, so the render target's state follows sourceState even when it is
        // null.
        renderTarget.setState(existingNode.sourceState);
    }

    @Override
    public final int hashCode() {
        int result = BooleanHashes.mix(Boolean.hashCode(true) * 31, 31, active);
        result = (result + (tag != null ? tag.hashCode() : 0)) * 961;
        return target.hashCode() + result;
    }
}
