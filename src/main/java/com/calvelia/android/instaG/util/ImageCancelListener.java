/*
 * Negative-button handler that does nothing; the dialog closes on its own.
 */
package com.calvelia.android.instaG.util;

import android.content.DialogInterface;

final class ImageCancelListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
	
}
