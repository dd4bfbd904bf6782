/*
 * Glide cache key that wraps any non-null object. The digest is built from the object's toString
 * text, while equals and hashCode defer to the object.
 */
package signature;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A {@link Key} based on an object; the digest is built from the object's
 * {@link Object#toString()} value.
 */
public final class ObjectKey implements Key {

  public final Object object;

  /**
   * A null object is rejected at construction, so later calls can use it without checks.
   */
  public ObjectKey(Object object) {
    if (object == null) {
      throw new NullPointerException("Argument must not be null");
    }
    this.object = object;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // CHARSET comes from the Key interface. Two objects with the same toString text produce the
    // same digest even if equals tells them apart.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  /**
   * Equal only when the wrapped objects are equal by their own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
