package app.ui.listener;

/**
 * Empty type with no fields or methods, taken as a constructor parameter by
 * CallPhonePermissionGrant.
 */
public class SyntheticAccessMarker {
}
