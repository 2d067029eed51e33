package unnamed;

/**
 * Equality uses the text and newCursorPosition, matching hashCode.
 */
public final class CommitTextCommand implements EditCommand {
   public final TextBuffer buffer;
   public final int newCursorPosition;

    public CommitTextCommand(String text, int newCursorPosition) {
       this((TextBuffer)(new TextBuffer(text)), newCursorPosition);
    }

    public CommitTextCommand(TextBuffer textBuffer, int newCursorPosition){
        this.buffer = textBuffer;
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public final String toString(){
        return "CommitTextCommand(text='" + this.buffer.text + "', newCursorPosition=" + this.newCursorPosition + ")";
    }

    @Override
    public final int hashCode(){
        return (this.buffer.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final boolean equals(Object other){
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommitTextCommand)) {
            return false;
        }
        if (!GroupUtil.areEqual(this.buffer.text, ((CommitTextCommand) other).buffer.text)) {
            return false;
        }
        return this.newCursorPosition == ((CommitTextCommand) other).newCursorPosition;
    }

    @Override
    public final void applyTo(EditorState editingBuffer){
        int cursorPosition = -1;
        int start = editingBuffer.compositionStart;
        // A compositionStart of -1 means there is no composition, so the selection is replaced
        // instead.
        if (start == -1) {
            editingBuffer.replace(editingBuffer.selectionStart, editingBuffer.selectionEnd, this.buffer.text);
        } else {
            editingBuffer.replace(start, editingBuffer.compositionEnd, this.buffer.text);
        }
        start = editingBuffer.selectionStart;
        int end = editingBuffer.selectionEnd;
        // cursorPosition stays -1 when the selection is not empty after the replace.
        if (start == end) {
            cursorPosition = end;
        }
        int remaining = this.newCursorPosition;
        // A positive newCursorPosition counts from the end of the inserted text, otherwise from
        // its start. For example, inserting "abc" with the cursor at 10: 1 gives 10, 0 gives 7.
        // The result is then clamped to the text length.
        if (remaining > 0) {
            remaining = (cursorPosition + remaining) - 1;
        } else {
            remaining = (cursorPosition + remaining) - this.buffer.text.length();
        }
        cursorPosition = SwipeUtils.clamp(remaining, 0, editingBuffer.text.length());
        editingBuffer.setSelection(cursorPosition, cursorPosition);
    }
 }
