package contract;

import android.content.Context;
import android.content.Intent;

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

    public final Intent createIntent(Context context, Object obj)
    {
        String[] permissions = (String[])obj;
        Intent intent = (new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        return intent;
    }

    public final SynchronousResult getImmediateResult(Context context, Object obj)
    {
        String[] permissions = (String[])obj;
        // An empty request completes at once with an empty map, without launching anything.
        if (permissions.length == 0)
        {
            return new SynchronousResult(MapsKt.emptyMap());
        }
        int j = permissions.length;
        for (int i = 0; i < j; i++)
        {
            // A check result other than 0 (PERMISSION_GRANTED) means at least one permission is
            // not held yet, so the request must really be launched.
            if (ContextCompat.checkSelfPermission(context, permissions[i]) != 0)
            {
                return null;
            }
        }

        // The map capacity is MapsKt.mapCapacity of the count, but at least 16.
        int k = MapsKt.mapCapacity(permissions.length);
        int i1 = k;
        if (k < 16)
        {
            i1 = 16;
        }
        LinkedHashMap linkedhashmap = new LinkedHashMap(i1);
        j = permissions.length;
        for (int l = 0; l < j; l++)
        {
            String permission = permissions[l];
            // Every permission is already held, so each maps to TRUE. Duplicate names collapse
            // into one entry, and insertion order is kept.
            linkedhashmap.put(permission, Boolean.TRUE);
        }

        return new SynchronousResult(linkedhashmap);
    }

    public final Object parseResult(int i, Intent intent)
    {
        // A result code other than -1 (RESULT_OK), missing data, or a missing array each yields
        // an empty map.
        if (i != -1)
        {
            return MapsKt.emptyMap();
        }
        if (intent == null)
        {
            return MapsKt.emptyMap();
        }
        String as[] = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || as == null)
        {
            return MapsKt.emptyMap();
        }
        ArrayList arraylist = new ArrayList(grantResults.length);
        int l1 = grantResults.length;
        for (int i1 = 0; i1 < l1;)
        {
            int j1 = grantResults[i1];
            boolean flag;
            // Only a grant code of 0 (PERMISSION_GRANTED) counts as true.
            if (j1 == 0)
            {
                flag = true;
            } else
            {
                flag = false;
            }
            arraylist.add(Boolean.valueOf(flag));
            i1++;
        }

        ArrayList names = new ArrayList();
        int k1 = as.length;
        for (i = 0; i < k1; i++)
        {
            Object obj = as[i];
            // Null names are dropped before pairing.
            if (obj != null)
            {
                names.add(obj);
            }
        }

        Iterator iterator = names.iterator();
        Iterator iterator1 = arraylist.iterator();
        arraylist = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(names, 10), CollectionsKt.collectionSizeOrDefault(arraylist, 10)));
        // Pairing goes by position and stops at the shorter list. For example, 3 names and 2
        // results give 2 pairs.
        while (iterator.hasNext() && iterator1.hasNext()) 
        {
            Object obj1 = iterator.next();
            Object obj3 = iterator1.next();
            arraylist.add(new Pair(obj1, obj3));
        }
        return MapsKt.toMap(arraylist);
    }

}
