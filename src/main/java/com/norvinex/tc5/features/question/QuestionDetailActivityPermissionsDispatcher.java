/*
 * Guards three actions of QuestionDetailActivity behind runtime permissions: camera, microphone
 * and storage. Each ...WithPermissionCheck method runs the action at once if the permission is
 * already held. Otherwise it asks the system under its own request code. The activity must pass
 * its onRequestPermissionsResult on to the static method here. That method matches the code and
 * calls either the action or its matching Fail method. Request codes it does not know are ignored.
 */
package com.norvinex.tc5.features.question;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class QuestionDetailActivityPermissionsDispatcher {
  /**
   * Codes 6, 7 and 8 send each result back to the right action. They must not clash with other
   * requests this activity makes.
   */
  private static final int REQUEST_REQUESTCAMERAPERMISSION = 6;

  private static final int REQUEST_REQUESTMICROPHONE = 7;

  private static final int REQUEST_REQUESTSTORAGEPERMISSION = 8;

  private static final String[] PERMISSION_REQUESTCAMERAPERMISSION = new String[] {"android.permission.CAMERA"};

  private static final String[] PERMISSION_REQUESTMICROPHONE = new String[] {"android.permission.RECORD_AUDIO"};

  private static final String[] PERMISSION_REQUESTSTORAGEPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private QuestionDetailActivityPermissionsDispatcher() {
  }

  static void requestMicrophoneWithPermissionCheck(QuestionDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTMICROPHONE)) {
      target.requestMicrophone();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTMICROPHONE, REQUEST_REQUESTMICROPHONE);
    }
  }

  static void requestStoragePermissionWithPermissionCheck(QuestionDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTSTORAGEPERMISSION)) {
      target.requestStoragePermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION);
    }
  }

  static void requestCameraPermissionWithPermissionCheck(QuestionDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
      target.requestCameraPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
    }
  }

  /**
   * Only grantResults is checked, not the permission names, so the request code alone decides
   * which action is being answered.
   */
  static void onRequestPermissionsResult(QuestionDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTCAMERAPERMISSION:
      // verifyPermissions needs every entry in grantResults to be granted. Anything else calls the
      // Fail method.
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
      default:
        break;
    }
  }
}
