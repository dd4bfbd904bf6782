package app.camera;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.gms.internal.consent_sdk.zzcn;

import consent.ConsentInfo;
import util.AppSettings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The two constructors use the fields differently. One holds an id list and the application
 * context, the other the raw id string and a map.
 */
public final class ConsentStatus {
    public final Serializable cameraIds;
    public int encoderProfileId;
    public final Object cache;
    public boolean valid;

    public ConsentStatus(ContextWrapper contextWrapper) {
        this.cameraIds = new ArrayList();
        this.encoderProfileId = 0;
        // The application context is kept rather than the wrapper, so this object does not hold on
        // to the wrapper itself.
        this.cache = contextWrapper.getApplicationContext();
    }

    public final ConsentInfo buildConsentInfo() {
        boolean testDevice;
        Context context = (Context) this.cache;
        List list = (List) this.cameraIds;
        // If either check passes, valid is ignored. Otherwise the result follows valid.
        if (zzcn.zzb() || list.contains(zzcn.zza(context))) {
            testDevice = true;
        } else {
            testDevice = this.valid;
        }
        return new ConsentInfo(testDevice, this);
    }

    // An id that is not an integer is marked invalid and stored as -1.
    public ConsentStatus(String str) {
        this.cache = new HashMap();
        this.cameraIds = str;
        boolean isValid = true;
        int cameraId = -1;
        try {
            // "3" gives 3. " 3", null and values beyond int range such as "99999999999" all throw
            // and count as invalid.
            cameraId = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            isValid = false;
            AppSettings.warn("Camera2EncoderProfilesProvider", "Camera id is not an integer: " + str + ", unable to create Camera2EncoderProfilesProvider");
        }
        this.valid = isValid;
        this.encoderProfileId = cameraId;
    }
}
