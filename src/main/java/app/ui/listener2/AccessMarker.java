package app.ui.listener2;

/**
 * Marker type that only appears in the constructor signature of
 * CallPhonePermissions.PendingCallPhone.
 */
public class AccessMarker {
}
