/*
 * Runs a PolyvDownloadActivity action only once its permission is held. Each
 * ...WithPermissionCheck method calls the target method at once if the permission is already
 * granted. Otherwise it asks the system, using that permission's request code. The activity must
 * forward its result to onRequestPermissionsResult, which runs the action only when
 * verifyPermissions accepts every grant result. A denial does nothing further.
 */
package com.norvinex.tc5.features.kecheng;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PolyvDownloadActivityPermissionsDispatcher {
  /**
   * Codes 4 and 5 tell the two requests apart in the result callback. Any other request the
   * activity makes must not reuse them.
   */
  private static final int REQUEST_REQUESTREADPHONESTATEPERMISSIONS = 4;

  private static final String[] PERMISSION_REQUESTREADPHONESTATEPERMISSIONS = new String[]{
          "android.permission.READ_PHONE_STATE"};

  private static final int REQUEST_REQUESTSTORAGEPERMISIONS = 5;

  private static final String[] PERMISSION_REQUESTSTORAGEPERMISIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  private PolyvDownloadActivityPermissionsDispatcher() {
  }

  static void requestReadPhoneStatePermissionsWithPermissionCheck(PolyvDownloadActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTREADPHONESTATEPERMISSIONS)) {
      target.requestReadPhoneStatePermissions();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTREADPHONESTATEPERMISSIONS, REQUEST_REQUESTREADPHONESTATEPERMISSIONS);
    }
  }

  static void requestStoragePermisionsWithPermissionCheck(PolyvDownloadActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTSTORAGEPERMISIONS)) {
      target.requestStoragePermisions();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTSTORAGEPERMISIONS, REQUEST_REQUESTSTORAGEPERMISIONS);
    }
  }

  static void onRequestPermissionsResult(PolyvDownloadActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTREADPHONESTATEPERMISSIONS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestReadPhoneStatePermissions();
        }
        break;
      case REQUEST_REQUESTSTORAGEPERMISIONS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestStoragePermisions();
        }
        break;
      // Results for unknown request codes are ignored.
      default:
        break;
    }
  }
}
