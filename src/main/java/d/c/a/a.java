/*
 * Generic single-method callback that receives one value of type T.
 */
package d.c.a;

public interface a<T> {

    void a(final T value);
}
