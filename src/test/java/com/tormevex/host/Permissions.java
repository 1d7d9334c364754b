/*
 * Gives permission requests an answer in tests without a user. grantAll grants the whole START set
 * up front. refuse plays AndPermission's request screen: it builds the screens the requester
 * started and answers the last permission request with a denial for each permission asked.
 */
package com.tormevex.host;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.yanzhenjie.permission.PermissionActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/** The system's part of a permission request: grants up front, or answers AndPermission's request screen. */
public final class Permissions {

    /** What StartActivity and the base classes ask for. */
    public static final String[] START = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WAKE_LOCK};

    private Permissions() {
    }

    /**
     * Grants every permission in START on the application, so checks for them pass before any
     * request is made.
     */
    public static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(START);
    }

    /** The user refuses every permission that the activity's request asks for. */
    public static void refuse(Activity requester) {
        // The requester starts the request screen twice. The first one is set up only so that the
        // second start follows; only the second screen's request is answered.
        Intent first = shadowOf(requester).getNextStartedActivity();
        Robolectric.buildActivity(PermissionActivity.class, first).setup();
        Intent second = shadowOf(requester).getNextStartedActivity();
        PermissionActivity request = Robolectric.buildActivity(PermissionActivity.class, second).setup().get();
        // The permissions this screen asked the system for, together with the request code they
        // were asked under.
        ShadowActivity.PermissionsRequest asked = shadowOf(request).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        // One result for each asked permission, all of them denied; for example, three asked
        // permissions give three PERMISSION_DENIED entries.
        java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Passing the request's own code back lets the screen match this answer to its request.
        request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }
}
