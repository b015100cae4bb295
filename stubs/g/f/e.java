// Stand-in: the shrunk build's name for androidx.collection.LongSparseArray's accessors, handing
// on to it.
package g.f;

import androidx.collection.LongSparseArray;

public final class e<E> extends LongSparseArray<E> {
    public e(int initialCapacity) {
        super(initialCapacity);
    }

    public E f(long key) {
        return get(key);
    }

    public void j(long key, E value) {
        put(key, value);
    }

    public int l() {
        return size();
    }

    public long h(int index) {
        return keyAt(index);
    }

    public E m(int index) {
        return valueAt(index);
    }
}
