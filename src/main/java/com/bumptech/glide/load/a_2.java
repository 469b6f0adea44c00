/*
 * Asks a list of ImageHeaderParser instances, in order, for an image's orientation or type and
 * returns the first definite answer. a() and b() read an InputStream: they make it markable, mark
 * it once, and reset it after every parser so each parser starts from the same bytes. c() does the
 * same for a ByteBuffer by rewinding it after each parser. A null source or an empty parser list
 * gives -1 or UNKNOWN.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import buffers.ByteBufferUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pools.ArrayPool;
import streams.MarkableInputStream;

/** Utility methods for reading header info from images. */
public final class a_2 {
  /**
   * 5 × 1024 × 1024 = 5,242,880 bytes. A parser that reads further than this past the mark may
   * leave the stream unable to reset.
   */
  private static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

  public static int a(
      @NonNull ArrayPool byteArrayPool, InputStream is, @NonNull List parsers) throws IOException {
    if (is == null) {
      return -1;
    }

    // Streams without mark support are wrapped so the loop can return to the marked start. Only
    // the local variable points at the wrapper.
    if (!is.markSupported()) {
      is = new MarkableInputStream(is, byteArrayPool);
    }

    is.mark(MARK_READ_LIMIT);
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
      int orientation;
      try {
        orientation = parser.getOrientation(is, byteArrayPool);
      } finally {
        // Reset is in finally, so a parser that throws still leaves the stream at the mark. The
        // exception then propagates and the remaining parsers are not tried.
        is.reset();
      }
      // -1 means this parser could not tell. For example, if the first parser gives -1 and the
      // second gives 6, the result is 6 and later parsers are skipped.
      if (orientation != -1) {
        return orientation;
      }
    }

    return -1;
  }

  @NonNull
  public static ImageHeaderParser.ImageType b(
      @NonNull ArrayPool byteArrayPool, InputStream is, @NonNull List parsers)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new MarkableInputStream(is, byteArrayPool);
    }

    is.mark(MARK_READ_LIMIT);
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
      ImageHeaderParser.ImageType type;
      try {
        type = parser.getType(is);
      } finally {
        is.reset();
      }

      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  @NonNull
  public static ImageHeaderParser.ImageType c(
      @NonNull List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {

    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type;
      try {
        type = parser.getType(byteBuffer);
      } finally {
        // Rewinding restores the buffer's position before the next parser reads it, even if the
        // current parser throws.
        ByteBufferUtils.rewind(byteBuffer);
      }

      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
