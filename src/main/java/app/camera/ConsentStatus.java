/*
 * Holds camera state built one of two ways: from a context wrapper, or from a camera id string
 * parsed to an integer. The cameraIds and cache fields hold different types depending on the
 * constructor, so a reader must know which constructor ran before casting them.
 */
package app.camera;

import android.content.ContextWrapper;

import androidx.camera.core.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class ConsentStatus {
    public final Serializable cameraIds;
    public int encoderProfileId;
    public final Object cache;
    public boolean valid;

    /**
     * Leaves valid at its default false, and keeps the application context rather than the wrapper
     * itself.
     */
    public ConsentStatus(ContextWrapper contextWrapper) {
        this.cameraIds = new ArrayList();
        this.encoderProfileId = 0;
        this.cache = contextWrapper.getApplicationContext();
    }

    // An id that is not an integer is marked invalid and stored as -1.
    public ConsentStatus(String cameraIdText) {
        this.cache = new HashMap();
        this.cameraIds = cameraIdText;
        boolean isValid = true;
        int cameraId = -1;
        try {
            cameraId = Integer.parseInt(cameraIdText);
        } catch (NumberFormatException e) {
            isValid = false;
            Logger.w("Camera2EncoderProfilesProvider", "Camera id is not an integer: " + cameraIdText + ", unable to create Camera2EncoderProfilesProvider");
        }
        this.valid = isValid;
        this.encoderProfileId = cameraId;
    }
}
