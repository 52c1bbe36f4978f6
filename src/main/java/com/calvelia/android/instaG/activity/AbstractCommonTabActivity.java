/*
 * Base for the tab activities: back opens an exit confirmation dialog instead of leaving at once,
 * with the yes and no buttons handled by separate listeners given this activity.
 */
package com.calvelia.android.instaG.activity;

import android.app.Activity;
import android.app.AlertDialog;

import com.calvelia.android.instaG.R;

public abstract class AbstractCommonTabActivity extends Activity {
	// Lets the exit dialog's listener fall back to the default back handling
	void superOnBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
		dlgAlert.setMessage(getResources().getString(R.string.is_exit));			                
		dlgAlert.setIcon(android.R.drawable.ic_dialog_info);
		// Cancelable, so back closes the dialog without an answer.
		dlgAlert.setCancelable(true);
		dlgAlert.setPositiveButton(getResources().getString(android.R.string.yes),
			new CommonTabClickListener(this));
		dlgAlert.setNegativeButton(getResources().getString(android.R.string.no),
			new EmptyDialogClickListener(this));		
		dlgAlert.show();
	}

}
