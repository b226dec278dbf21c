// Stand-in for Dexter's own invisible activity: it asks the system for the missing permissions of
// Dexter.pending, so the result reaches that request's listener rather than the caller's activity.
package com.karumi.dexter;

import android.app.Activity;
import android.os.Bundle;

import com.karumi.dexter.listener.PermissionRequest;

import java.util.ArrayList;

public class DexterActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Dexter request = Dexter.pending;
        if (request == null) {
            finish();
            return;
        }
        ArrayList<PermissionRequest> rationale = new ArrayList<>();
        for (String permission : request.missing) {
            if (shouldShowRequestPermissionRationale(permission)) {
                rationale.add(new PermissionRequest(permission));
            }
        }
        if (rationale.isEmpty()) {
            requestPermissions(request.missing, 1);
        } else {
            request.listener.onPermissionRationaleShouldBeShown(rationale, () -> requestPermissions(request.missing, 1));
        }
    }

    // A denied permission whose rationale would no longer be shown after the request is
    // permanently denied. An interrupted request (no results) grants nothing.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Dexter request = Dexter.pending;
        Dexter.pending = null;
        boolean allGranted = grantResults.length > 0;
        boolean permanentlyDenied = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != 0) {
                allGranted = false;
                permanentlyDenied |= !shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        finish();
        if (request != null) {
            request.listener.onPermissionsChecked(new MultiplePermissionsReport(allGranted, permanentlyDenied));
        }
    }
}
