/*
 * Transfers a list of Bundles between processes in pages. The owner wraps the list in a
 * BundleListBinder, and a caller hands that binder to getList, which calls transact repeatedly
 * with the index it has reached. onTransact answers each call with as many bundles as fit under a
 * size limit, each preceded by REPLY_HAS_BUNDLE, and closes the reply with REPLY_MORE_REMAINING or
 * REPLY_END.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * An {@link IBinder} used for transferring a list of {@link Bundle}s between processes, using
 * multiple IPC calls if necessary.
 */
public final class BundleListBinder extends Binder {
  /**
   * The size check runs before each bundle is written, so a reply can exceed this limit by up to
   * one bundle.
   */
  private static final int MAX_IPC_SIZE_BYTES =
      AndroidVersion.sdkInt >= 30 ? IBinder.getSuggestedMaxIpcSizeBytes() : 65536;
  private static final int TRANSACT_GET_BUNDLES = 1;
  // Reply markers: a bundle follows, more bundles remain after this reply, or the list has ended.
  private static final int REPLY_HAS_BUNDLE = 1;
  private static final int REPLY_MORE_REMAINING = 2;
  private static final int REPLY_END = 0;

  private final ImmutableList<Bundle> bundles;

  public BundleListBinder(List<Bundle> bundles) {
    this.bundles = ImmutableList.copyOf(bundles);
  }

  public static ImmutableList<Bundle> getList(IBinder binder) {
    ImmutableList.Builder<Bundle> bundlesBuilder = ImmutableList.builder();
    int fromIndex = 0;
    // Starting at a non-end marker makes the loop run at least once, so an empty list still takes
    // one call whose reply holds only REPLY_END.
    int continuation = REPLY_HAS_BUNDLE;
    while (continuation != REPLY_END) {
      Parcel request = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        request.writeInt(fromIndex);
        try {
          binder.transact(TRANSACT_GET_BUNDLES, request, reply, /* flags= */ 0);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
        while ((continuation = reply.readInt()) == REPLY_HAS_BUNDLE) {
          bundlesBuilder.add(Checks.checkNotNull(reply.readBundle()));
          // The next request resumes at the first bundle this reply did not carry.
          fromIndex++;
        }
      } finally {
        reply.recycle();
        request.recycle();
      }
    }
    return bundlesBuilder.build();
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    if (code == TRANSACT_GET_BUNDLES) {
      if (reply == null) {
        return false;
      }
      int bundleCount = bundles.size();
      int fromIndex = data.readInt();
      int i;
      for (i = fromIndex; i < bundleCount && reply.dataSize() < MAX_IPC_SIZE_BYTES; i++) {
        reply.writeInt(REPLY_HAS_BUNDLE);
        reply.writeBundle(bundles.get(i));
      }
      reply.writeInt(
          i < bundleCount
              ? REPLY_MORE_REMAINING
              : REPLY_END);
      return true;
    } else {
      return super.onTransact(code, data, reply, flags);
    }
  }
}
