package app.io;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Forwards reads to a delegate and fails unless exactly {@code expectedSize} bytes come through.
 * With {@code enforceLimit}, each read is capped at the bytes still expected.
 */
public final class LengthLimitedSource extends ForwardingSource {
  private final long expectedSize;
  private final boolean enforceLimit;
  private long bytesRead;

  public LengthLimitedSource(Source delegate, long expectedSize,
                             boolean enforceLimit) {
    super(delegate);
    this.expectedSize = expectedSize;
    this.enforceLimit = enforceLimit;
    this.bytesRead = 0L;
  }

  @Override
  public long read(Buffer sink, long byteCount) throws IOException {
    Intrinsics.e(sink, "sink");
    long adjustedByteCount;
    // Once past the limit, requests become zero-byte reads and the check below throws, so every
    // later call fails.
    if (bytesRead > expectedSize) {
      adjustedByteCount = 0L;
    } else if (enforceLimit) {
      long remaining = expectedSize - bytesRead;
      // At exactly expectedSize, end of stream is returned without calling the delegate.
      if (remaining == 0L) {
        return -1L;
      }
      adjustedByteCount = Math.min(byteCount, remaining);
    } else {
      adjustedByteCount = byteCount;
    }
    long read = super.read(sink, adjustedByteCount);
    // -1 means end of stream and is not added to the count.
    if (read != -1L) {
      bytesRead += read;
    }
    // Fails when the delegate ends early or when more bytes than expected arrived (possible only
    // without enforceLimit).
    if (bytesRead < expectedSize && read == -1L || bytesRead > expectedSize) {
      // The excess is bytesRead - expectedSize, e.g. expected 100, 90 read before and 20 now gives
      // 10 excess bytes, which are cut before throwing.
      if (read > 0L && bytesRead > expectedSize) {
        trimSink(sink, sink.P0() - (bytesRead - expectedSize));
      }
      throw new IOException("expected " + expectedSize + " bytes but got " + bytesRead);
    }


    return read;
  }

  // Keeps only the first newSize bytes in sink and discards the rest.
  private void trimSink(Buffer sink, long newSize) {
    Buffer copy = new Buffer();
    copy.W0(sink);
    sink.S(copy, newSize);
    copy.a();
  }
}
