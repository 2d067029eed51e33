/*
 * Inserts text into a Compose editing buffer and then places a collapsed caret relative to it.
 * applyTo replaces the composition range when one exists, otherwise the selection. It then derives
 * the caret from newCursorPosition and clamps it to the buffer length. Equality and hashing look
 * only at the plain text and newCursorPosition.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/**
 * Compose ui text input's CommitTextCommand. Equality uses the text and newCursorPosition, matching hashCode.
 */
public final class CommitTextCommand implements EditCommand {
   public final AnnotatedString buffer;
   public final int newCursorPosition;

    public CommitTextCommand(String text, int newCursorPosition) {
       // Wraps the plain string in an AnnotatedString with an empty annotation list, so both
       // constructors end in the same state.
       this(new AnnotatedString(text, CollectionsKt.emptyList()), newCursorPosition);
    }

    public CommitTextCommand(AnnotatedString textBuffer, int newCursorPosition){
        this.buffer = textBuffer;
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public final String toString(){
        return "CommitTextCommand(text='" + this.buffer.getText() + "', newCursorPosition=" + this.newCursorPosition + ")";
    }

    @Override
    public final int hashCode(){
        // Only the text of buffer is used, not its annotations, so two commands that differ only
        // in styling hash alike and compare equal.
        return (this.buffer.getText().hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final boolean equals(Object other){
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommitTextCommand)) {
            return false;
        }
        if (!GroupUtil.areEqual(this.buffer.getText(), ((CommitTextCommand) other).buffer.getText())) {
            return false;
        }
        return this.newCursorPosition == ((CommitTextCommand) other).newCursorPosition;
    }

    @Override
    public final void applyTo(EditingBuffer editingBuffer){
        int cursorPosition = -1;
        int start = editingBuffer.getCompositionStart$ui_text();
        // A composition start of -1 means there is no composition, so the current selection range
        // is replaced instead.
        if (start == -1) {
            editingBuffer.replace$ui_text(editingBuffer.getSelectionStart$ui_text(), editingBuffer.getSelectionEnd$ui_text(), this.buffer.getText());
        } else {
            editingBuffer.replace$ui_text(start, editingBuffer.getCompositionEnd$ui_text(), this.buffer.getText());
        }
        start = editingBuffer.getSelectionStart$ui_text();
        int end = editingBuffer.getSelectionEnd$ui_text();
        // The base position is the caret only when the selection is collapsed after the
        // replacement; otherwise it stays -1.
        if (start == end) {
            cursorPosition = end;
        }
        int remaining = this.newCursorPosition;
        // Positive values count forward from the base: base 7 with newCursorPosition 1 gives 7.
        // Zero or negative values step back over the inserted text: base 7, text "abc" and value 0
        // give 7 + 0 - 3 = 4. A base of -1 with value 1 gives -1, which the clamp below turns into
        // 0.
        if (remaining > 0) {
            remaining = (cursorPosition + remaining) - 1;
        } else {
            remaining = (cursorPosition + remaining) - this.buffer.getText().length();
        }
        cursorPosition = RangesKt.coerceIn(remaining, 0, editingBuffer.getLength$ui_text());
        editingBuffer.setSelection$ui_text(cursorPosition, cursorPosition);
    }
 }
