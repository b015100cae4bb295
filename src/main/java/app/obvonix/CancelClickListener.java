/*
 * Dialog button listener that does nothing on click; its single static instance can be shared.
 */
package app.obvonix;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
