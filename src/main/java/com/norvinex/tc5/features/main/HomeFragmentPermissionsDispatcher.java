/*
 * Each WithPermissionCheck method runs the fragment's action at once when its permission is
 * already held, and otherwise asks for it under its own request code. The fragment must forward
 * its permission results here: the matching action runs if granted, or the matching Fail method if
 * not.
 */
package com.norvinex.tc5.features.main;

import permissions.dispatcher.PermissionUtils;

/**
 * Gates the camera, microphone and storage actions in HomeFragment behind their runtime
 * permissions. The fragment asks through its own requestPermissions, so the result comes back to
 * HomeFragment.onRequestPermissionsResult.
 */
final class HomeFragmentPermissionsDispatcher {
  /**
   * The three codes 0, 1 and 2 must stay distinct; they are the only link between a request and
   * its result.
   */
  private static final int REQUEST_REQUESTCAMERAPERMISSION = 0;

  private static final int REQUEST_REQUESTMICROPHONE = 1;

  private static final int REQUEST_REQUESTSTORAGEPERMISSION = 2;

  private static final String[] PERMISSION_REQUESTCAMERAPERMISSION = new String[] {"android.permission.CAMERA"};

  private static final String[] PERMISSION_REQUESTMICROPHONE = new String[] {"android.permission.RECORD_AUDIO"};

  private static final String[] PERMISSION_REQUESTSTORAGEPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private HomeFragmentPermissionsDispatcher() {
  }

  /**
   * requireActivity throws if the fragment is not attached, so call this only while it is.
   */
  static void requestMicrophoneWithPermissionCheck(HomeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_REQUESTMICROPHONE)) {
      target.requestMicrophone();
    } else {
      // The action does not run here; it waits for the result callback.
      target.requestPermissions(PERMISSION_REQUESTMICROPHONE, REQUEST_REQUESTMICROPHONE);
    }
  }

  static void requestStoragePermissionWithPermissionCheck(HomeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_REQUESTSTORAGEPERMISSION)) {
      target.requestStoragePermission();
    } else {
      target.requestPermissions(PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION);
    }
  }

  static void requestCameraPermissionWithPermissionCheck(HomeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_REQUESTCAMERAPERMISSION)) {
      target.requestCameraPermission();
    } else {
      target.requestPermissions(PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
    }
  }

  /**
   * verifyPermissions treats the request as granted only when every entry is granted; one denial
   * takes the Fail path.
   */
  static void onRequestPermissionsResult(HomeFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTCAMERAPERMISSION:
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
      // Codes from the fragment's other requests fall through untouched.
      default:
        break;
    }
  }
}
