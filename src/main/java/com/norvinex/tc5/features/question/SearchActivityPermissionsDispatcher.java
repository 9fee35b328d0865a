/*
 * Requests camera, microphone or storage permission on behalf of the search activity, and calls
 * the matching activity method once the permission is held. Each check method calls straight
 * through when the permission is already granted. Otherwise it starts a system request tagged with
 * its own code, and onRequestPermissionsResult uses that code to pick the success or failure
 * method. The activity must forward its permission results here, or the requested actions never
 * run.
 */
package com.norvinex.tc5.features.question;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SearchActivityPermissionsDispatcher {
    /**
     * Distinct codes let the result handler tell the three requests apart, and any other code is
     * ignored.
     */
    private static final int REQUEST_REQUESTCAMERAPERMISSION = 9;
    private static final int REQUEST_REQUESTMICROPHONE = 10;
    private static final int REQUEST_REQUESTSTORAGEPERMISSION = 11;
    private static final String[] PERMISSION_REQUESTCAMERAPERMISSION = {"android.permission.CAMERA"};
    private static final String[] PERMISSION_REQUESTMICROPHONE = {"android.permission.RECORD_AUDIO"};
    private static final String[] PERMISSION_REQUESTSTORAGEPERMISSION = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private SearchActivityPermissionsDispatcher() {
    }

    static void requestMicrophoneWithPermissionCheck(SearchActivity target) {
        // When the permission is already granted the action runs at once, with no dialog and no
        // result callback.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTMICROPHONE)) {
            target.requestMicrophone();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTMICROPHONE, REQUEST_REQUESTMICROPHONE);
        }
    }
    static void requestStoragePermissionWithPermissionCheck(SearchActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTSTORAGEPERMISSION)) {
            target.requestStoragePermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION);
        }
    }

    static void requestCameraPermissionWithPermissionCheck(SearchActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
            target.requestCameraPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
        }
    }

    static void onRequestPermissionsResult(SearchActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTCAMERAPERMISSION:
                // verifyPermissions is true only if every entry is granted, and an empty array, as
                // from an interrupted request, counts as denied.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestCameraPermission();
                } else {
                    target.requestCameraPermissionFail();
                }
                break;
            case REQUEST_REQUESTMICROPHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestMicrophone();
                } else {
                    target.requestMicrophoneFail();
                }
                break;
            case REQUEST_REQUESTSTORAGEPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestStoragePermission();
                } else {
                    target.requestStoragePermissionFail();
                }
                break;
        }
    }
}
