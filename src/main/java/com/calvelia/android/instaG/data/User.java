/*
 * Mutable profile record; MediaDataStore sets localId from the users-table row after saving it.
 */
package com.calvelia.android.instaG.data;

public final class User {

    public String username;
    public String userId;
    public String fullName;
    public String website;
    public String bio;
    public Image profilePicture;
    public int localId;
    public Boolean following;
    public UserCounts counts;

    public User() {
    }

}
