package signature;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/** A simple key that avoids updating the digest. */
public final class EmptySignature implements Key {

  /**
   * Shared instance that adds no bytes, so it leaves any digest unchanged.
   */
  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
