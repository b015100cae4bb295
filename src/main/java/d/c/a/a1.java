/*
 * Callback interface taking one v0; a3 implements it to handle one.
 */
package d.c.a;

public interface a1 {

    void a( v0 natives);
}
