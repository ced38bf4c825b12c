/*
 * Guards InviteDoctorRecordActivity's openInviteContacts behind the READ_CONTACTS permission.
 * openInviteContactsWithPermissionCheck either opens contacts at once, asks the activity to show a
 * rationale holding a request object, or asks the system directly. The system's answer comes back
 * through the activity's onRequestPermissionsResult into onInviteContactsPermissionResult, matched
 * by request code 0; other codes are ignored.
 */
package com.ixdarix.doctorend.mvp.function.invite;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class InviteDoctorRecordActivityPermissionsDispatcher {
  private static final int REQUEST_INVITECONTACTS = 0;

  private static final String[] PERMISSION_INVITECONTACTS = new String[] {"android.permission.READ_CONTACTS"};

  private InviteDoctorRecordActivityPermissionsDispatcher() {
  }

  static void openInviteContactsWithPermissionCheck(InviteDoctorRecordActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INVITECONTACTS)) {
      target.openInviteContacts();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INVITECONTACTS)) {
        target.showContactsRationale(new InviteDoctorRecordActivityInviteContactsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_INVITECONTACTS, REQUEST_INVITECONTACTS);
      }
    }
  }

  static void onInviteContactsPermissionResult(InviteDoctorRecordActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INVITECONTACTS:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openInviteContacts();
        } else {
          // On a refusal, the denied dialog appears only when no rationale would be shown, which
          // on Android means the user chose not to be asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INVITECONTACTS)) {
            target.showContactsPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Holds the activity weakly so a rationale dialog that outlives it does not keep it alive;
   * proceed does nothing once the activity is gone.
   */
  private static final class InviteDoctorRecordActivityInviteContactsPermissionRequest implements PermissionRequest {
    private final WeakReference<InviteDoctorRecordActivity> weakTarget;

    private InviteDoctorRecordActivityInviteContactsPermissionRequest(InviteDoctorRecordActivity target) {
      this.weakTarget = new WeakReference<InviteDoctorRecordActivity>(target);
    }

    @Override
    public void proceed() {
      InviteDoctorRecordActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_INVITECONTACTS, REQUEST_INVITECONTACTS);
    }

    @Override
    public void cancel() {
    }
  }
}
