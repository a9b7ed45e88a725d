package im.getsocial.sdk.ui;

/**
 * Told when a UI window opens with its first screen and when it closes.
 */
public interface ViewStateListener {
  /**
   * Not called again for later screens pushed onto an open window.
   */
  void onOpen();

  void onClose();
}
