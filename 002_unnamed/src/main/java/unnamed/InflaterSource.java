/*
 * Adapts a compressed byte stream into an okio Source. read pulls compressed bytes from the
 * buffered source's head segment into a java.util.zip.Inflater and inflates them straight into the
 * sink's tail segment. bytesInBuffer carries over, between calls, how many bytes were last handed
 * to the inflater and not yet skipped from the source. read returns as soon as some bytes are
 * inflated, returns -1 once the inflater is finished or needs a dictionary, and throws
 * EOFException if the source runs dry first.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import okio.Buffer;
import okio.RealBufferedSource;
import okio.Segment;
import okio.SegmentPool;
import okio.Source;
import okio.Timeout;

/** okio's InflaterSource over okio's own buffer, segments and segment pool. */
public final class InflaterSource implements Source {
    /**
     * Bytes of the source's head segment given to the inflater but not yet consumed; the source is
     * skipped only by what the inflater actually used.
     */
    public int bytesInBuffer;
    public boolean closed;
    public final RealBufferedSource source;
    public final Inflater inflater;

    public InflaterSource(RealBufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final Timeout timeout() {
        return this.source.source.timeout();
    }

    @Override
    public final void close() {
        // A second close does nothing, so close ends the inflater at most once.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            if (byteCount < 0L) {
                Logger.require(HashUtil.concat("byteCount < 0: ", byteCount));
                return 0L;
            }
            RealBufferedSource bufferedSource = this.source;
            Inflater inflater = this.inflater;
            while (true) {
                if (this.closed) {
                    Logger.illegalState("closed");
                    return 0L;
                }
                long inflated;
                if (byteCount != 0L) {
                    try {
                        Segment bufferTail = sink.writableSegment$okio(1);
                        // Limited to the space left in the tail segment; 8192 is okio's segment
                        // size.
                        int toRead = (int) Math.min(byteCount, 8192 - bufferTail.limit);
                        // Feed the source's head segment to the inflater once it has consumed its input.
                        if (inflater.needsInput() && !bufferedSource.exhausted()) {
                            Segment head = bufferedSource.bufferField.head;
                            int pos = head.pos;
                            // For a head segment with pos 0 and limit 100, all 100 bytes go to the
                            // inflater and are recorded here.
                            int remaining = this.bytesInBuffer = head.limit - pos;
                            inflater.setInput(head.data, pos, remaining);
                        }
                        int read = inflater.inflate(bufferTail.data, bufferTail.limit, toRead);
                        int sourcePos = this.bytesInBuffer;
                        if (sourcePos != 0) {
                            // Continuing the example, 30 bytes remaining gives consumed 70: the
                            // source skips 70 and bytesInBuffer drops to 30, so the unused bytes
                            // stay in the inflater until it asks for input again.
                            int consumed = sourcePos - inflater.getRemaining();
                            this.bytesInBuffer -= consumed;
                            bufferedSource.skip(consumed);
                        }
                        if (read > 0) {
                            bufferTail.limit += read;
                            sink.setSize$okio(sink.size() + read);
                            inflated = read;
                        } else {
                            // A tail segment that received no bytes and holds none is popped and
                            // recycled, so the sink keeps no empty segment.
                            if (bufferTail.pos == bufferTail.limit) {
                                sink.head = bufferTail.pop();
                                SegmentPool.recycle(bufferTail);
                            }
                            inflated = 0L;
                        }
                    } catch (DataFormatException e) {
                        // Corrupt compressed data surfaces as an IOException.
                        throw new IOException(e);
                    }
                } else {
                    inflated = 0L;
                }
                if (inflated > 0L) {
                    return inflated;
                }
                // When nothing was inflated, the stream has ended if the inflater is finished or
                // waiting for a dictionary. Otherwise it needs more input, and the loop refills it
                // unless the source is exhausted.
                if (inflater.finished() || inflater.needsDictionary()) {
                    return -1L;
                }
                if (bufferedSource.exhausted()) {
                    throw new EOFException("source exhausted prematurely");
                }
            }
        } catch (Throwable t) {
            // rethrow passes any throwable through unchanged, so checked exceptions leave read
            // without being declared.
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
