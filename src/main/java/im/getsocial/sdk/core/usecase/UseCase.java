package im.getsocial.sdk.core.usecase;

/**
 * Marks a use case: one job of the SDK, started by its own execute method.
 */
public interface UseCase {
}
