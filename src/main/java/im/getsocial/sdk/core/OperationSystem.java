/*
 * Enum constants for the two platforms, Android and iOS.
 */
package im.getsocial.sdk.core;

public enum OperationSystem {
    ANDROID,
    IOS
}
