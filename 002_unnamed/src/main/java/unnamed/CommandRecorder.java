/*
 * Records node operations as a flat int stream of opcodes with their integer arguments, plus a
 * parallel object stream of operands, then replays them in order against a NodeApplier by calling
 * its method of the same name. Each record method appends an opcode and its arguments, and execute
 * walks both streams with two cursors, so both must be read in exactly the order they were
 * written. After a complete replay the operand count is checked and both lists are cleared. On
 * failure the lists are left as they are and handed to ApplyException with the nodes ended so far,
 * and the applier is cleared in every case.
 */
package unnamed;

import androidx.collection.MutableIntList;
import androidx.collection.MutableObjectList;
import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import kotlin.jvm.functions.Function2;

public final class CommandRecorder implements CommandSink {
    /**
     * Each command is an opcode followed by its int arguments: opcode 2 takes from and to, opcode
     * 3 takes three indexes, opcodes 5 and 6 take one int each, and the others take none.
     */
    public final MutableIntList opcodes = new MutableIntList();
    /**
     * Object arguments in recording order: one each for opcodes 1, 5 and 6, and two for opcode 7
     * (the setter, then the value).
     */
    public final MutableObjectList operands = new MutableObjectList();
    public final Object root;

    public CommandRecorder(Object root) {
        this.root = root;
    }

    // Replays the recorded commands on the applier. A failure is reported with the index of the last slot that was read.
    public final void execute(NodeApplier applier, ApplyContext context) {
        // For example, recordMove(2, 5) then recordUpdate(1, v) leaves opcodes [2, 2, 5, 5, 1] and
        // operands [v]. Replay reads opcode 2 with its two arguments, then opcode 5 with argument
        // 1 and operand v, and ends with operandIndex 1, equal to the operand count.
        MutableIntList opcodes = this.opcodes;
        int commandCount = opcodes.getSize();
        // Collects every node closed by an end command (8), whether or not it was deactivated, so
        // ApplyException can report them.
        MutableObjectList forgetting = new MutableObjectList();
        try {
            int commandIndex = 0;
            int operandIndex = 0;
            while (commandIndex < commandCount) {
                int opcodeIndex = commandIndex;
                // The cursor moves past the opcode before any arguments are read, and each case
                // then advances it by its own argument count.
                commandIndex++;
                try {
                    switch (opcodes.get(opcodeIndex)) {
                        case 0:
                            applier.recordStart();
                            break;
                        case 1:
                            applier.recordDown(this.operands.get(operandIndex));
                            operandIndex++;
                            break;
                        case 2:
                            int from = opcodes.get(commandIndex++);
                            int to = opcodes.get(commandIndex++);
                            applier.recordMove(from, to);
                            break;
                        case 3:
                            int removeIndex = opcodes.get(commandIndex++);
                            int destroyIndex = opcodes.get(commandIndex++);
                            int insertIndex = opcodes.get(commandIndex++);
                            applier.recordTriple(removeIndex, destroyIndex, insertIndex);
                            break;
                        case 4:
                            applier.up();
                            break;
                        case 5:
                            int idx = commandIndex;
                            commandIndex++;
                            applier.recordUpdate(opcodes.get(idx), this.operands.get(operandIndex));
                            operandIndex++;
                            break;
                        case 6:
                            int idx2 = commandIndex;
                            commandIndex++;
                            int gapId = opcodes.get(idx2);
                            Object node = this.operands.get(operandIndex);
                            operandIndex++;
                            applier.recordInsert(gapId, node);
                            break;
                        case 7:
                            // The value's index is taken before operandIndex moves past both
                            // slots.
                            int valueIndex = operandIndex + 1;
                            Object op0 = this.operands.get(operandIndex);
                            // getClass throws on a null setter, and checkArity verifies that it
                            // takes two arguments before the cast to Function2.
                            op0.getClass();
                            Assertions.checkArity(2, op0);
                            operandIndex += 2;
                            applier.recordPut((Function2) op0, this.operands.get(valueIndex));
                            break;
                        case 8:
                            Object currentNode = applier.getCurrent();
                            // Only nodes that implement the lifecycle callback and are listed in
                            // context.forgettables are deactivated, and this happens before the
                            // applier ends the node.
                            if ((currentNode instanceof ComposeNodeLifecycleCallback) && context.forgettables.contains(currentNode)) {
                                ((ComposeNodeLifecycleCallback) currentNode).onDeactivate();
                            }
                            forgetting.add(currentNode);
                            applier.recordEnd();
                            break;
                    }
                } catch (Exception e) {
                    // If the applier fails on the move stored at opcodes [2, 2, 5], commandIndex
                    // is 3, so index 2 is reported.
                    throw new ApplyException(this.operands, forgetting, this.opcodes, commandIndex - 1, e);
                }
            }
            try {
                // A mismatch means the two streams were read out of step; both lists are cleared
                // only after this check returns.
                if (operandIndex != this.operands.getSize()) {
                    Preconditions.check("Applier operation size mismatch");
                }
                this.operands.clear();
                this.opcodes.clear();
            } catch (Exception e) {
                throw new ApplyException(this.operands, forgetting, this.opcodes, commandIndex - 1, e);
            }
        } finally {
            // Runs after a full replay and on every failure path alike.
            applier.clear();
        }
    }

    @Override
    public final void recordStart() {
        this.opcodes.add(0);
    }

    @Override
    public final void recordDown(Object nodeOrSlot) {
        this.opcodes.add(1);
        this.operands.add(nodeOrSlot);
    }

    @Override
    public final void recordMove(int from, int to) {
        MutableIntList intList = this.opcodes;
        intList.add(2);
        intList.add(from);
        intList.add(to);
    }

    @Override
    public final void recordTriple(int removeIndex, int destroyIndex, int insertIndex) {
        MutableIntList intList = this.opcodes;
        intList.add(3);
        intList.add(removeIndex);
        intList.add(destroyIndex);
        intList.add(insertIndex);
    }

    @Override
    public final void recordUpdate(int slotIdx, Object value) {
        MutableIntList intList = this.opcodes;
        intList.add(5);
        intList.add(slotIdx);
        this.operands.add(value);
    }

    @Override
    public final void recordInsert(int gapId, Object node) {
        MutableIntList intList = this.opcodes;
        intList.add(6);
        intList.add(gapId);
        this.operands.add(node);
    }

    @Override
    public final void recordPut(Function2 set, Object value) {
        // Setter first and value second, the order in which case 7 reads them back.
        this.opcodes.add(7);
        MutableObjectList objectList = this.operands;
        objectList.add(set);
        objectList.add(value);
    }

    @Override
    public final void recordEnd() {
        this.opcodes.add(8);
    }

    @Override
    public final Object getRoot() {
        return this.root;
    }
}
