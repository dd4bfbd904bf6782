/*
 * Builds the permission-request intent, skips the launch when nothing needs asking, and turns the
 * returned intent into a map from each permission name to whether it was granted.
 * getImmediateResult answers with an empty map for an empty request and with every name mapped to
 * true when all are already held; otherwise it returns null. parseResult reads the names and grant
 * codes back from the result intent and pairs them by position.
 */
package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

public final class RequestPermissionsContract extends ResultContract
{

    public final Intent createIntent(Context context, Object input)
    {
        String[] permissions = (String[])input;
        // The names go under the same permissions extra that parseResult reads back from the
        // result intent.
        Intent intent = (new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        return intent;
    }

    public final SynchronousResult getImmediateResult(Context context, Object input)
    {
        String[] permissions = (String[])input;
        // An empty request completes at once with an empty map, without launching anything.
        if (permissions.length == 0)
        {
            return new SynchronousResult(MapsKt.emptyMap());
        }
        int count = permissions.length;
        for (int i = 0; i < count; i++)
        {
            // A permission that is not held yet means the request must really be launched.
            if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED)
            {
                return null;
            }
        }

        // The map capacity is MapsKt.mapCapacity of the count, but at least 16.
        int capacity = MapsKt.mapCapacity(permissions.length);
        if (capacity < 16)
        {
            capacity = 16;
        }
        LinkedHashMap result = new LinkedHashMap(capacity);
        // Example: for two held permissions A and B the result is {A=true, B=true}, kept in
        // request order by the LinkedHashMap.
        for (int i = 0; i < count; i++)
        {
            String permission = permissions[i];
            result.put(permission, Boolean.TRUE);
        }

        return new SynchronousResult(result);
    }

    public final Object parseResult(int resultCode, Intent intent)
    {
        // A result code other than RESULT_OK, missing data, or a missing array each yields an
        // empty map.
        if (resultCode != Activity.RESULT_OK)
        {
            return MapsKt.emptyMap();
        }
        if (intent == null)
        {
            return MapsKt.emptyMap();
        }
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null)
        {
            return MapsKt.emptyMap();
        }
        ArrayList grants = new ArrayList(grantResults.length);
        int count = grantResults.length;
        // Example: codes [PERMISSION_GRANTED, PERMISSION_DENIED], that is [0, -1], become [true,
        // false].
        for (int i = 0; i < count;)
        {
            int grantResult = grantResults[i];
            boolean granted;
            // Only PERMISSION_GRANTED counts as true.
            if (grantResult == PackageManager.PERMISSION_GRANTED)
            {
                granted = true;
            } else
            {
                granted = false;
            }
            grants.add(Boolean.valueOf(granted));
            i++;
        }

        ArrayList names = new ArrayList();
        // Null names are skipped before pairing, so names and grants are matched by position in
        // the filtered list.
        for (int i = 0; i < permissions.length; i++)
        {
            String name = permissions[i];
            if (name != null)
            {
                names.add(name);
            }
        }

        Iterator nameIterator = names.iterator();
        Iterator grantIterator = grants.iterator();
        // Pairing stops when either list runs out, so the list is sized to the smaller of the two;
        // names [A, B] with grants [true, false] give {A=true, B=false}.
        ArrayList pairs = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(names, 10), CollectionsKt.collectionSizeOrDefault(grants, 10)));
        while (nameIterator.hasNext() && grantIterator.hasNext()) 
        {
            Object name = nameIterator.next();
            Object granted = grantIterator.next();
            pairs.add(new Pair(name, granted));
        }
        // toMap keeps pair order, and a name listed twice keeps the grant of its last occurrence.
        return MapsKt.toMap(pairs);
    }

}
