package app.camera;

import androidx.camera.core.Logger;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds the raw id string and a map.
 */
public final class ConsentStatus {
    public final Serializable cameraIds;
    public int encoderProfileId;
    public final Object cache;
    public boolean valid;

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
            Logger.w("Camera2EncoderProfilesProvider", "Camera id is not an integer: " + str + ", unable to create Camera2EncoderProfilesProvider");
        }
        this.valid = isValid;
        this.encoderProfileId = cameraId;
    }
}
