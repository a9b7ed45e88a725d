package im.getsocial.sdk.analytics.repository;

import im.getsocial.sdk.core.component.Repository;
import im.getsocial.sdk.core.component.RepositoryScope;

/**
 * Holds the device up-time (in seconds, like SuperProperties.getSystemUpTime) taken when the
 * session started; event timestamps are computed from it and the server time.
 */
public class AnalyticsRepo implements Repository {

  private long _systemUpTime;

  @Override
  public RepositoryScope getScope() {
    // Session scope: a new session's repository starts with an up-time of 0 until it is set again.
    return RepositoryScope.SESSION;
  }

  public long getSystemUpTime() {
    return _systemUpTime;
  }

  public void setSystemUpTime(long systemUpTime) {
    _systemUpTime = systemUpTime;
  }
}
