/*
 * Button handler that only dismisses the dialog it was clicked in.
 */
package com.calvelia.android.instaG.util;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
	}
	
}
