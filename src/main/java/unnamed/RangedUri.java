package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * 定义 URI 引用的一部分。
 */
public final class RangedUri {

  public final long length;
  public final long start;

  private final String referenceUri;

  private int hashCache;

  /**
   * @param referenceUri 初始 URI 定义一个字符串。
   * @param start        范围起始部分。
   * @param length       范围的长度，未知时为 -1。
   */
  public RangedUri(String referenceUri, long start, long length) {
    this.start = start;
    this.length = length;
    // A null reference is stored as empty, so equals and hashCode never see null.
    this.referenceUri = referenceUri == null ? "" : referenceUri;
  }

  /**
   * 尝试将当前实例与另一个实例合并。
   * <p>
   * 仅当两个实例定义相邻的范围，并且它们的解析 Uri 匹配时，合并才会成功。
   *
   * @param other     另一个 uri 来合并当前实例。
   *                  可能包含 null，在这种情况下，合并将失败。
   * @param baseUri   用于解析当前实例和另一个实例的 URI。
   * @return 如果合并成功则是合并结果，如果无法，则包含 "null"。
   */
  public RangedUri attemptMerge(RangedUri other, String baseUri) {
    String resolvedUri = resolveUriString(baseUri);
    // Both ranges must resolve to the same string; the merged range keeps the resolved URI.
    // Example: start 0 length 100 and start 100 length 50 give start 0 length 150.
    if (other == null || !resolvedUri.equals(other.resolveUriString(baseUri))) {
      return null;
    } else if (length != -1 && start + length == other.start) {
      // 当前实例定义 other 实例之前的范围。
      return new RangedUri(resolvedUri, start,
              other.length == -1 ? -1 : length + other.length);
    } else if (other.length != -1 && other.start + other.length == start) {
      // 当前实例在 other 实例之后定义一个范围
      return new RangedUri(resolvedUri,
              other.start, length == -1 ? -1 : other.length + length);
    } else {
      // Ranges that overlap, leave a gap, or have no known end next to the other never merge.
      return null;
    }
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    // Requires the exact class, so a subclass instance is never equal.
    if (obj == null || RangedUri.class != obj.getClass()) {
      return false;
    }

    RangedUri other = (RangedUri) obj;
    return start == other.start
            && length == other.length
            && referenceUri.equals(other.referenceUri);
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed, so a hash that really is 0 is recomputed on each call. The int
    // casts keep only the low 32 bits of start and length.
    if (hashCache == 0) {
      int result = 17;
      result = 31 * result + (int) start;
      result = 31 * result + (int) length;
      result = 31 * result + referenceUri.hashCode();
      hashCache = result;
    }
    return hashCache;
  }

  /**
   * 根据提供的基本 URI 解析此实例定义的 URI。
   *
   * @param baseUri 用于解析此实例的基本 URI。
   * @return 已解析的 URI。
   */
  public Uri resolveUri(String baseUri) {
    return UriUtil.resolveToUri(baseUri, referenceUri);
  }

  /**
   * 根据提供的基本 URI 解析此实例定义的 URI。
   *
   * @param baseUri 用于解析此实例的基本 URI。
   * @return 已解析的 URI。
   */
  public String resolveUriString(String baseUri) {
    return UriUtil.resolve(baseUri, referenceUri);
  }

  @Override
  public String toString() {
    return "RangedUri(referenceUri=" + referenceUri + ", start=" + start + ", length=" + length + ")";
  }
}
