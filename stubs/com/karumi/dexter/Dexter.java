// Stand-in for Dexter (com.karumi.dexter), the runtime-permission request library: checks the real
// grant state and asks the system for what is missing through DexterActivity.
package com.karumi.dexter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;

public final class Dexter implements DexterBuilder, DexterBuilder.MultiPermissionListener {
    // The request DexterActivity is serving; one at a time.
    static Dexter pending;
    final Context context;
    String[] permissions;
    String[] missing;
    MultiplePermissionsListener listener;

    Dexter(Context context) {
        this.context = context;
    }

    public static Dexter withContext(Context context) {
        return new Dexter(context);
    }

    public static Dexter withActivity(Activity activity) {
        return new Dexter(activity);
    }

    public MultiPermissionListener withPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    @Override
    public DexterBuilder withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    // All granted: reported at once. Otherwise DexterActivity asks for the missing ones and reports.
    @Override
    public void check() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != 0) {
                missing.add(permission);
            }
        }
        // An empty permission list counts as all granted here, whereas the library reports a
        // no-permissions-requested error.
        if (missing.isEmpty()) {
            listener.onPermissionsChecked(new MultiplePermissionsReport(true, false));
            return;
        }
        this.missing = missing.toArray(new String[0]);
        // A pending request is replaced, whereas the library reports a request-ongoing error.
        pending = this;
        Intent intent = new Intent(context, DexterActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
