/*
 * Loads a user's profile, then makes a second call for that user's relationship, and saves the
 * combined user to the media data store. The result extra in the caller's intent is set to true
 * only when both calls return 200. The intent callback fires whenever the profile call returns
 * 200, so a receiver must check the result extra.
 */
package com.calvelia.android.instaG.api;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.data.KeyValue;
import com.calvelia.android.instaG.data.MediaDataStore;
import com.calvelia.android.instaG.data.User;
import com.calvelia.android.instaG.a.HttpMethod;

import java.net.URL;

public final class UserProfileRequest extends AbstractRequest {

    User user;

    public UserProfileRequest(Context context, URL url, Intent intent) {
        super(context, url, intent);
    }

    @Override
    public void run() {
        String result = httpClient.sendRequest(url, HttpMethod.GET);
        int errorCode = jsonParser.parseErrorCode(result);
        if (errorCode == 200) {
            // parse data
            User userData = jsonParser.parseUser(result);
            if (userData != null) {
                user = userData;
                // fetch the relationship status for this user
                URL url = RequestDispatcher.getInstance().buildAuthenticatedUrl(context, String.format("/users/%s/relationship?", user.userId));
                String relResult = httpClient.sendRequest(url, HttpMethod.GET);
                int relErrorCode = jsonParser.parseErrorCode(relResult);
                if (relErrorCode == 200) {
                    KeyValue relationship = jsonParser.parseRelationship(relResult);
                    // following is true only when a relationship was parsed and its key equals
                    // follows.
                    user.following = relationship != null && relationship.key.equals("follows");
                    // The stored id comes from the intent's user_id extra and replaces the parsed
                    // one, so the intent must carry that extra.
                    user.userId = intent.getStringExtra("user_id");
                    MediaDataStore.getInstance(context).saveUser(user);
                    intent.putExtra("result", true);
                } else {
                    String errorMessage = jsonParser.parseErrorMessage(relResult);
                    if (errorMessage != null) {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(context, context.getString(R.string.couldnot_get_profile), Toast.LENGTH_SHORT).show();
            }
            if (intentCallback != null) {
                intentCallback.onIntent(intent);
            }

        } else {
            String errorMessage = jsonParser.parseErrorMessage(result);
            if (errorMessage != null) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
