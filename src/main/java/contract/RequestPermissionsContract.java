package contract;

import android.content.Intent;

import androidx.activity.o_2;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.b_2;

import collections.CollectionUtils;

import compat.PermissionCompat;

public final class RequestPermissionsContract extends ResultContract
{

    public final Intent createIntent(o_2 context, Object obj)
    {
        String[] permissions = (String[])obj;
        d_2.m(context, "context");
        d_2.m(permissions, "input");
        Intent intent = (new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        d_2.l(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }

    public final ImmediateResult getImmediateResult(o_2 context, Object obj)
    {
        String[] permissions = (String[])obj;
        d_2.m(context, "context");
        d_2.m(permissions, "input");
        // An empty request completes at once with b_2.G(), without launching anything.
        if (permissions.length == 0)
        {
            return new ImmediateResult(b_2.G());
        }
        int j = permissions.length;
        for (int i = 0; i < j; i++)
        {
            // A check result other than 0 (PERMISSION_GRANTED) means at least one permission is
            // not held yet, so the request must really be launched.
            if (PermissionCompat.checkSelfPermission(context, permissions[i]) != 0)
            {
                return null;
            }
        }

        // The map capacity is e_2.t of the count, but at least 16.
        int k = e_2.t(permissions.length);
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

        return new ImmediateResult(linkedhashmap);
    }

    public final Object parseResult(int i, Intent intent)
    {
        // A result code other than -1 (RESULT_OK), missing data, or a missing array each yields
        // b_2.G().
        if (i != -1)
        {
            return b_2.G();
        }
        if (intent == null)
        {
            return b_2.G();
        }
        String as[] = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || as == null)
        {
            return b_2.G();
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
        arraylist = new ArrayList(Math.min(CollectionUtils.sizeOf(names), CollectionUtils.sizeOf(arraylist)));
        // Pairing goes by position and stops at the shorter list. For example, 3 names and 2
        // results give 2 pairs.
        while (iterator.hasNext() && iterator1.hasNext()) 
        {
            Object obj1 = iterator.next();
            Object obj3 = iterator1.next();
            arraylist.add(new Pair(obj1, obj3));
        }
        return b_2.H(arraylist);
    }

}
