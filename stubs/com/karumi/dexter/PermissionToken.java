// Stand-in for Dexter's PermissionToken: lets the listener go on with the request after a rationale.
package com.karumi.dexter;

public interface PermissionToken {
    void continuePermissionRequest();
}
