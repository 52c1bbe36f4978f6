/*
 * Mutable holder for a user's follower, followed-by and picture counts.
 */
package com.calvelia.android.instaG.data;

public final class UserCounts {

		public int followers;

		public int followedBy;

		public int pictureCount;
		
		public UserCounts(){
		}
	
}
