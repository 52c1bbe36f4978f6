/*
 * List-item handler that does nothing; VideoConfirmListener reads the checked row later.
 */
package com.calvelia.android.instaG.util;

import android.content.DialogInterface;

final class VideoChoiceListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int item) {
		
	}
	
}
