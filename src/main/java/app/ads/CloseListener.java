/*
 * A no-argument callback; ConsentFormCallback calls onClosed when its reward callback c runs.
 */
package app.ads;

public interface CloseListener {

    void onClosed();
}
