/*
 * Stores the data for one archive entry: its canonical path, whether it is a directory, its
 * comment, data offset, compressed and uncompressed sizes, method, optional last-modified time and
 * CRC, plus a mutable list of child entries. The main constructor takes every value, and the
 * second lets callers leave arguments out by setting mask bits. The getters return the stored
 * fields.
 */
package app.io;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okio.Path;

import java.util.ArrayList;
import java.util.List;

public final class ArchiveEntry {

  private final Path canonicalPath;
  private final boolean directory;
  private final String comment;
  private final long offset;
  private final long compressedSize;
  private final long uncompressedSize;
  private final int method;
  private final Long lastModified;
  private final long crc;
  /**
   * The list starts empty for every entry, and getChildren returns this same list, so callers add
   * children through the getter.
   */
  private final List children = new ArrayList();

  public ArchiveEntry(
    Path canonicalPath,
    boolean directory,
    String comment,
    long offset,
    long compressedSize,
    long uncompressedSize,
    int method,
    Long lastModified,
    long crc
  ) {
    Intrinsics.e(canonicalPath, "canonicalPath");
    Intrinsics.e(comment, "comment");
    this.canonicalPath = canonicalPath;
    this.directory = directory;
    this.comment = comment;
    this.offset = offset;
    this.compressedSize = compressedSize;
    this.uncompressedSize = uncompressedSize;
    this.method = method;
    this.lastModified = lastModified;
    this.crc = crc;
  }

  public ArchiveEntry(
    Path canonicalPath,
    boolean directory,
    String comment,
    long offset,
    long compressedSize,
    long uncompressedSize,
    int method,
    Long lastModified,
    long crc,
    int mask,
    DefaultConstructorMarker constructorMarker
  ) {
    // Each set mask bit swaps its argument for a default: 2 makes directory false, 4 gives an
    // empty comment, 8 through 0x40 set the offset, sizes and method to -1, 0x80 gives a null
    // time, and 0x100 sets crc to -1. For example, mask 0x0C keeps directory but sets comment to
    // "" and offset to -1. canonicalPath has no bit and is always passed through.
    this(
      canonicalPath,
      (mask & 2) != 0 ? false : directory,
      (mask & 4) != 0 ? "" : comment,
      (mask & 8) != 0 ? -1L : offset,
      (mask & 0x10) != 0 ? -1L : compressedSize,
      (mask & 0x20) != 0 ? -1L : uncompressedSize,
      (mask & 0x40) != 0 ? -1 : method,
      (mask & 0x80) != 0 ? null : lastModified,
      (mask & 0x100) == 0 ? crc : -1L
    );
  }

  public Path getCanonicalPath() {
    return canonicalPath;
  }

  public List getChildren() {
    return children;
  }

  public long getCompressedSize() {
    return compressedSize;
  }

  public int getMethod() {
    return method;
  }

  public Long getLastModified() {
    return lastModified;
  }

  public long getCrc() {
    return crc;
  }

  public long getUncompressedSize() {
    return uncompressedSize;
  }

  public boolean isDirectory() {
    return directory;
  }
}
