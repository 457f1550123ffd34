/*
 * Declares a single hook that takes the TaurusApplication to be injected.
 */
package unnamed;

import com.sysato.taurus.app.TaurusApplication;

public interface TaurusApplicationInjector {
  void injectTaurusApplication(TaurusApplication application);
}
