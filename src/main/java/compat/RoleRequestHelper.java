/*
 * Two thin wrappers on RoleManager for the dialer role: one asks whether this app already holds
 * the role, the other builds the intent that asks the user to grant it.
 */
package compat;

import android.app.role.RoleManager;
import android.content.Intent;

/**
 * The default-dialer role, through RoleManager (API 29+).
 */
public final class RoleRequestHelper {
    public static boolean isRoleHeld(RoleManager roleManager) {
        return roleManager.isRoleHeld(RoleManager.ROLE_DIALER);
    }

    public static Intent createRoleRequestIntent(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
    }
}
