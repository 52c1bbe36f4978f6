/*
 * Opens the user-info action for one row of the search results. It passes that Author's username
 * as the "user_id" extra, found by the position fixed when the row was bound.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.view.View;

import com.calvelia.android.instaG.data.Author;

final class UserNameClickListener
  implements View.OnClickListener
{
  final TagSearchUserAdapter owner;
  private final int position;

  UserNameClickListener(TagSearchUserAdapter owner, int position)
  {
    this.owner = owner;
    this.position = position;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent("com.calvelia.android.instaG.action.userinfo");
    // The users list is read at click time, so the stored position must still be in range then.
    intent.putExtra("user_id", ((Author)this.owner.activity.users.get(this.position)).username);
    this.owner.activity.startActivity(intent);
  }
}
