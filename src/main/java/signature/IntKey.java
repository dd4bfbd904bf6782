/*
 * Glide cache key that extends another key with an int. The digest holds the inner key's bytes
 * followed by the value's four bytes, and equality and hashing use both parts.
 */
package signature;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A {@link Key} that combines another key with an int value.
 */
public final class IntKey implements Key {

    public final Key key;
    public final int value;

    public IntKey(int value, Key key) {
        this.value = value;
        this.key = key;
    }

    /**
     * Order matters: the inner key's bytes go first, then the int, so changing the order changes
     * every stored cache key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        key.updateDiskCacheKey(digest);

        // Integer.SIZE / 8 is 4 bytes, written big-endian, so a value of 1 adds bytes 00 00 00 01.
        ByteBuffer buffer = ByteBuffer.allocate(Integer.SIZE / 8);
        buffer.putInt(value);
        digest.update(buffer.array());
    }

    /**
     * Equal only when both the int and the inner key match; any object that is not an IntKey is
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof IntKey) {
            IntKey intModelKey = (IntKey) o;
            return value == intModelKey.value && key.equals(intModelKey.key);
        }
        return false;
    }

    /**
     * Combines the inner key's hash with the value, matching equals.
     */
    @Override
    public int hashCode() {
        return Util.hashCode(key, value);
    }
}
