/*
 * Holds the settings of a host-resolution service, including an enable flag, scheme, region,
 * timeout, two host configurations and test flags. It also carries the executors and resolver that
 * other code uses. The constructor wires a resolver to this instance, then hands the object to a
 * config loader before storing that loader. Setters that change enabled, scheme, region or timeout
 * call applyChanges, which asks the loader to reload. Suspended, blocked and test mode change
 * without a reload. Only the enable flag passes through SharedPreferences, and the resolver is the
 * second preferences component next to this object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;

public class ServerIpService implements PrefsAccessor {
   private boolean enabled;
   private HostConfig primaryHost;
   private HostConfig secondaryHost;
   private HostResolver hostResolver;
   private String accountId;
   private String scheme;
   private String region;
   private int timeout;
   private boolean suspended;
   private boolean blocked;
   private boolean testMode;
   private ConfigLoader configLoader;
   private ServerIpListener listener;
   protected ExecutorService ioExecutor;
   protected ExecutorService computeExecutor;
   private Context context;

   public ServerIpService(Context context, String accountId) {
      this.enabled = true;
      this.primaryHost = new HostConfig(DefaultHosts.PRIMARY_HOST, CommonConstants.EMPTY_INTS, DefaultHosts.PRIMARY_BACKUP, CommonConstants.EMPTY_INTS, "");
      this.secondaryHost = new HostConfig(DefaultHosts.SECONDARY_HOST, CommonConstants.EMPTY_INTS, DefaultHosts.SECONDARY_BACKUP, CommonConstants.EMPTY_INTS, "");
      this.scheme = "http://";
      this.region = "";
      this.timeout = 15000;
      this.blocked = false;
      this.testMode = false;
      this.listener = null;
      // Executors come from shared pools rather than being created per service.
      this.ioExecutor = ThreadPools.ioExecutor();
      this.computeExecutor = ThreadPools.computeExecutor();
      this.context = context;
      this.accountId = accountId;
      // Created before the loader runs, so it already exists when the loader receives this
      // service.
      this.hostResolver = new HostResolver(this);
      ConfigLoader loader = new ConfigLoader();
      // Receives this instance while configLoader is still null.
      loader.load(context, this);
      this.configLoader = loader;
   }

   public HostConfig getPrimaryHost() {
      return this.primaryHost;
   }

   public ExecutorService getIoExecutor() {
      return this.ioExecutor;
   }

   public HostResolver getHostResolver() {
      return this.hostResolver;
   }

   public ServerIpListener getListener() {
      return this.listener;
   }

   // Lets the config loader pick up the changed settings.
   public void applyChanges() {
      // The field is assigned only after load returns, so changes made during construction skip
      // the reload.
      if (this.configLoader != null) {
         this.configLoader.reload(this.context, this);
      }

   }

   @Override
   public void editPrefs(SharedPreferences.Editor editor) {
      // Writes only the enable flag; the other settings are not persisted here.
      editor.putBoolean("enable", this.enabled);
   }

   @Override
   public void readPrefs(SharedPreferences prefs) {
      // Defaults to enabled when nothing is stored.
      this.enabled = prefs.getBoolean("enable", true);
   }

   public void setListener(ServerIpListener listener) {
      this.listener = listener;
   }

   public boolean setRegion(String region) {
      // Reloads and returns true only on a real change. Setting the current region returns false.
      if (!this.region.equals(region)) {
         this.region = region;
         this.applyChanges();
         return true;
      } else {
         return false;
      }
   }

   public boolean setHttpsEnabled(boolean enabled) {
      // The old scheme is kept to detect a change. For example, http to https reloads and returns
      // true, while https to https returns false.
      String scheme = this.scheme;
      this.scheme = enabled ? "https://" : "http://";
      if (!this.scheme.equals(scheme)) {
         this.applyChanges();
      }

      return !this.scheme.equals(scheme);
   }

   public PrefsAccessor[] getComponents() {
      // A new array on each call: this service first, then the resolver.
      return new PrefsAccessor[]{this, this.hostResolver};
   }

   public HostConfig getSecondaryHost() {
      return this.secondaryHost;
   }

   public ExecutorService getComputeExecutor() {
      return this.computeExecutor;
   }

   /**
    * No reload. Suspending only makes isEnabled return false.
    */
   public void setSuspended(boolean suspend) {
      this.suspended = suspend;
   }

   public void setBlocked(boolean blocked) {
      this.blocked = blocked;
   }

   public boolean isRegionAllowed() {
      // Compares the configured region with the resolver's region using the provider's matching
      // rule.
      return DnsConfigProvider.matchesRegion(this.region, this.hostResolver.getRegion());
   }

   public String getScheme() {
      return this.scheme;
   }

   public void setTestMode(boolean enable) {
      this.testMode = enable;
   }

   public boolean isPrimaryHostReady() {
      // The host config judges its own readiness, given the resolver.
      return this.primaryHost.isReady(this.hostResolver);
   }

   public boolean isTestMode() {
      return this.testMode;
   }

   public String getAccountId() {
      return this.accountId;
   }

   public Context getContext() {
      return this.context;
   }

   public String getRegion() {
      return this.region;
   }

   public int getTimeout() {
      return this.timeout;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null && this.getClass() == obj.getClass()) {
         ServerIpService other = (ServerIpService)obj;
         // Equal only when every field matches. Object fields use the provider's equality helper.
         // The listener is left out here and in hashCode, so the two stay consistent.
         return this.enabled != other.enabled || this.timeout != other.timeout || this.suspended != other.suspended || this.blocked != other.blocked || this.testMode != other.testMode || !DnsConfigProvider.equals(this.context, other.context) || !DnsConfigProvider.equals(this.primaryHost, other.primaryHost) || !DnsConfigProvider.equals(this.secondaryHost, other.secondaryHost) || !DnsConfigProvider.equals(this.hostResolver, other.hostResolver) || !DnsConfigProvider.equals(this.accountId, other.accountId) || !DnsConfigProvider.equals(this.scheme, other.scheme) || !DnsConfigProvider.equals(this.region, other.region) || !DnsConfigProvider.equals(this.configLoader, other.configLoader) || !DnsConfigProvider.equals(this.ioExecutor, other.ioExecutor) || !DnsConfigProvider.equals(this.computeExecutor, other.computeExecutor) ? false : true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new Object[]{this.context, this.enabled, this.primaryHost, this.secondaryHost, this.hostResolver, this.accountId, this.scheme, this.region, this.timeout, this.suspended, this.blocked, this.testMode, this.configLoader, this.ioExecutor, this.computeExecutor});
   }

   public boolean isEnabled() {
      // The effective state needs the stored flag on and neither suspended nor blocked. For
      // example, enabled but blocked gives false.
      return this.enabled && !this.suspended && !this.blocked;
   }

   public void setEnabled(boolean enabled) {
      // Only a real change reloads, so repeating the current value costs nothing.
      if (this.enabled != enabled) {
         this.enabled = enabled;
         this.applyChanges();
      }

   }

   public void setTimeout(int timeout) {
      // Same rule as setEnabled: the same timeout does not reload.
      if (this.timeout != timeout) {
         this.timeout = timeout;
         this.applyChanges();
      }

   }
}
