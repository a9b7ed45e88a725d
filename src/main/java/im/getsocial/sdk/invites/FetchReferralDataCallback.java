package im.getsocial.sdk.invites;

import im.getsocial.sdk.GetSocialException;

import javax.annotation.Nullable;

/**
 * Reports the result of a referral data fetch; exactly one method is expected per fetch.
 */
public interface FetchReferralDataCallback {
  /**
   * Called on success of a referral data fetch.
   *
   * @param referralData The fetched referral data, may be null.
   */
  void onSuccess(@Nullable ReferralData referralData);

  void onFailure(GetSocialException e);

}
