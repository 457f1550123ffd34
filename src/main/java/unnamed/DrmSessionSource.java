/*
 * One-method lookup that returns an i value for a given d1 value.
 */
package unnamed;

public interface DrmSessionSource {
    com.google.android.exoplayer2.drm.i get(com.google.android.exoplayer2.d1 format);
}
