package im.getsocial.sdk.invites;

import javax.annotation.Nullable;

/**
 * What is known about the invite that brought this install: its token, who sent it, through
 * which channel, and the custom data put on it. Immutable.
 */
public final class ReferralData {

  private final String _token;
  private final String _referrerUserId;
  private final String _referrerChannelId;
  private final boolean _isFirstMatch;
  /**
   * Never null: the constructor puts an empty one in place of null.
   */
  private final CustomReferralData _customReferralData;

  /**
   * A null custom data becomes an empty one.
   */
  public ReferralData(String token, String referrerUserId, String referrerChannelId, boolean isFirstMatch, @Nullable CustomReferralData customReferralData) {
    // Token and ids are kept as given, without null checks.
    _token = token;
    _referrerUserId = referrerUserId;
    _referrerChannelId = referrerChannelId;
    _isFirstMatch = isFirstMatch;
    // Copied so later changes to the caller's map do not show here.
    _customReferralData = customReferralData == null ? new CustomReferralData() : new CustomReferralData(customReferralData);
  }

  public String getToken() {
    return _token;
  }

  public String getReferrerUserId() {
    return _referrerUserId;
  }

  /**
   * Id of the invite channel the invite was sent through, e.g. "email".
   */
  public String getReferrerChannelId() {
    return _referrerChannelId;
  }

  /**
   * True when this install is the first one matched to the invite's token.
   */
  public boolean isFirstMatch() {
    return _isFirstMatch;
  }

  /**
   * A copy, so changing it leaves this referral data as it is.
   */
  public CustomReferralData getCustomReferralData() {
    return new CustomReferralData(_customReferralData);
  }
}
