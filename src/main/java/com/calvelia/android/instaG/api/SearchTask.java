/*
 * Runs a GET search and parses the response as tags or users, depending on the SearchType given at
 * construction. Tag results go to the TagListListener and user results to the inherited
 * pagedListCallback, both called from run itself rather than posted to a handler. A non-OK status
 * shows the parsed error message and calls neither one.
 */
package com.calvelia.android.instaG.api;

import android.content.Context;
import android.widget.Toast;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.a.HttpMethod;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * the task for tag and user searching
 */
public final class SearchTask extends AbstractRequest {
    /**
     * Raw lists filled by run; only the one matching type is set.
     */
    ArrayList tags;
    ArrayList users;

    SearchType type;
    TagListListener listener;

    public SearchTask(Context ctx, URL url, SearchType stype) {
        super(ctx,url);
        type=stype;
    }

    public void setListener(TagListListener l) {
        listener=l;
    }

    @Override
    public void run() {
        final String response = httpClient.sendRequest(url, HttpMethod.GET);
        int status=jsonParser.parseErrorCode(response);
        if( status == HttpURLConnection.HTTP_OK )   {
            if( type == SearchType.Tag )   {
                tags=jsonParser.parseTagList(response);
                // A null list is still passed to the listener after the toast, so listeners must
                // accept null.
                if( tags == null )  {
                    Toast.makeText(context,context.getString(R.string.connection_failed),Toast.LENGTH_SHORT).show();
                }
                if( listener != null )
                    listener.onResult(tags);
            }   else    if( type == SearchType.Name )   {
                users=jsonParser.parseUserList(response);
                if( users == null )  {
                    int status2 = jsonParser.parseErrorCode(response);
                    if( status2 == -1 )    {
                        Toast.makeText(context,context.getString(R.string.connection_failed),Toast.LENGTH_SHORT).show();
                    }else   if( status2 == HttpURLConnection.HTTP_BAD_REQUEST )   {
                        Toast.makeText(context,context.getString(R.string.privateuser),Toast.LENGTH_SHORT).show();
                    }
                }
                // The user list, possibly null, goes to onPage with null as the second argument
                // every time.
                if( pagedListCallback != null )
                    pagedListCallback.onPage(users,null);
            }
        }   else    {
            String msg=jsonParser.parseErrorMessage(response);
            if( msg != null )
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
        }
    }
}
