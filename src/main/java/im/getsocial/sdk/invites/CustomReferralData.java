package im.getsocial.sdk.invites;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own key-value data put on an invite link; it comes back in the ReferralData of the
 * install the link brings.
 */
public class CustomReferralData extends HashMap<String, String> {

  private static final long serialVersionUID = 1L;

  public CustomReferralData() {
  }

  /**
   * Copies the given map's entries; later changes to that map do not reach this one.
   */
  public CustomReferralData(Map<String, String> data) {
    super(data);
  }
}
