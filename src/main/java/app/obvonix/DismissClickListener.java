/*
 * No-op dialog click listener, kept as one shared static instance.
 */
package app.obvonix;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
