// Stand-in for Dexter's DexterBuilder: the request built by Dexter.withContext/withActivity.
package com.karumi.dexter;

import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

public interface DexterBuilder {
    void check();

    interface MultiPermissionListener {
        DexterBuilder withListener(MultiplePermissionsListener listener);
    }
}
