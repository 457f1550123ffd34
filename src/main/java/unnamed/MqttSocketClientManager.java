/*
 * Process-wide holder that picks between a TCP client (type 1) and an MQTT client (type 2),
 * caching one client per type and holding the active one. Per-device retry counts drive
 * changeClientTypeIfNeed: the first attempt follows the last successful type, the second retry
 * flips the type, and the fourth resets the cycle. The starting type is re-read from remote config
 * on each use. Only getClient, setClient and getClientType synchronize on the instance.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MqttSocketClientManager {
  private static MqttSocketClientManager instance = new MqttSocketClientManager();
  //本服务是否启用mqtt功能
  private boolean enableMqtt = true;


  //是否优先使用mqtt连接服务
  private boolean firstUseMqtt = false;
  //当前使用的连接类型(1: socket, 2: mqtt)
  private int clientType = 1;

  //mqtt和tcp连接的具体实现
  private Map<String, SocketClient> clientsByType = new HashMap<String, SocketClient>(2);
  /**
   * Active client. It stays null until getClient or setClient runs, and setClient disconnects it
   * before replacing it.
   */
  private SocketClient client = null;
  //为每台设备维护一个重试次数
  private ConcurrentHashMap<String, Integer> retryCounts =
          new ConcurrentHashMap<String, Integer>();

  //是否强制使用mqtt连接
  private boolean forceUseMqtt = false;

  //断开后是否正在重连
  private boolean retryConnect = false;

  private MqttSocketClientManager() {
    retryCounts.clear();
  }

  /**
   * Checks in order: MQTT disabled gives 1 even when forced, then forced or prioritized MQTT gives
   * 2, otherwise 1.
   */
  private int getInitType() {
    if (!isEnableMqtt()) {
      return 1;
    }
    if(isForceUseMqtt()) {
      return 2;
    }
    if (isFirstUseMqtt()) {
      return 2;
    }
    return 1;
  }

  public static MqttSocketClientManager getInstance() {
    return instance;
  }


  public void addRetryTime(String address) {
    if (StringUtils.isEmpty(address)) {
      return;
    }
    if (retryCounts.containsKey(address)) {
      retryCounts.put(address, retryCounts.get(address) + 1);
    } else {
      retryCounts.put(address, 1);
    }
  }

  /**
   * 在连接的时候根据该设备出现连接问题的次数 判断是否需要更换连接类型
   */
  public int changeClientTypeIfNeed(String deviceId, String productKey) {
    // A blank id returns TCP without touching clientType.
    if(StringUtils.isEmpty(deviceId))
      return 1;

    int retryTime;
    if(retryCounts.containsKey(deviceId)) {
      retryTime = retryCounts.get(deviceId);
    } else {
      retryTime = 0;
    }
    //开始进入下一个轮回的重连
    if(retryTime >= 4) {
      // Counts cycle 0 to 4. At 0 the last successful type is used, at 1 and 3 the type is kept,
      // at 2 it is flipped, and at 4 the count resets to 0 and the starting type is chosen again.
      retryCounts.put(deviceId, 0);
      clientType = getInitType();
      return clientType;
    }
    if(!isEnableMqtt()) {
      clientType = 1;
      return clientType;
    }
    if(isForceUseMqtt()) {
      clientType = 2;
      return clientType;
    }


    //第一次连接时参考上次连接成功的类型，第二次重试后切换连接类型
    if(0 == retryTime) {
      // enableMqtt was just refreshed at the check above, so setClient(2) here really swaps the
      // active client. The other branch only updates clientType.
      int connectSuccType =DeviceCacheManager.getInstance().getLastConnectSuccType(deviceId, productKey);
      if(2 == connectSuccType) {
        MqttSocketClientManager.getInstance().setClient(2);
      } else {
        clientType = getInitType();
      }
      return clientType;
    }
    if(2 == retryTime) {
      // For example, clientType 1 at retryTime 2 returns 2. Only the field changes here; the
      // client object is not swapped.
      clientType = 1 == clientType ? 2 : 1;
      return clientType;
    }

    return clientType;
  }

  /**
   * Lazily builds the first client from config. Later calls return that same client even if config
   * or clientType has changed since.
   */
  public synchronized SocketClient getClient() {
    if (null == client) {
      clientType = getInitType();
      client = getClient(clientType);
    }
    return client;
  }

  public synchronized int getClientType() {
    return clientType;
  }

  public int getRetryTime(String address) {
    if (!StringUtils.isEmpty(address) && retryCounts.containsKey(address)) {
      return retryCounts.get(address);
    } else {
      return 0;
    }
  }

  public boolean isEnableMqtt() {
    // Re-reads remote config on every call, defaulting to true, and stores the result for
    // setClient's check.
    this.enableMqtt = RemoteConfigProxy.getBoolean("ab_virgo_channel_mqtt",true);
    return enableMqtt;
  }

  private boolean isFirstUseMqtt() {
    this.firstUseMqtt = RemoteConfigProxy.getBoolean("ab_virgo_mqtt_priority", false);
    return firstUseMqtt;
  }

  public boolean isSocketClient() {
    return clientType == 1;
  }

  public boolean isForceUseMqtt() {
    return forceUseMqtt;
  }

  public boolean needRetry(String deviceId,String productKey) {
    // Without a product key a device gets 2 attempts, otherwise 4. For example, a count of 3 with
    // a key returns true. An unseen id is registered at 0.
    int maxRetryTime = StringUtils.isEmpty(productKey) ? 2 : 4;
    int retryTime = 0;
    if(retryCounts.containsKey(deviceId)) {
      retryTime = retryCounts.get(deviceId);
    } else {
      retryCounts.put(deviceId, 0);
    }
    if(retryTime < maxRetryTime) {
      return true;
    }
    return false;
  }

  public void resetRetryTime(String address) {
    if (!StringUtils.isEmpty(address) && retryCounts.containsKey(address)) {
      //此处设置为0而不是移除该条目
      retryCounts.put(address, 0);
    }
  }

  /**
   * Uses the enableMqtt value from the last config read. Passing the current type still
   * disconnects the client and returns the same cached instance.
   */
  public synchronized void setClient(int clientType) {
    if (!enableMqtt && clientType == 2) {
      return;
    }
    this.clientType = clientType;
    if (null != client) {
      if(client.hasConnect()) {
        client.disconnect();
      }
      client = null;
    }
    client = getClient(clientType);
  }

  public void setForceUseMqtt(boolean forceUseMqtt) {
    this.forceUseMqtt = forceUseMqtt;
  }

  public void resetRetryTime() {
    retryCounts.clear();
  }

  private SocketClient getClient(int clientType) {
    // Keys are the type number as text. Any type other than 1 or 2 stores and returns null.
    SocketClient client = clientsByType.get(clientType + "");
    if(client == null) {
      switch (clientType) {
        case 1:
          client = new TcpSocketClient();
          break;
        case 2:
          MqttSocketClient mqttClient  = new MqttSocketClient();
          client = mqttClient;
          break;
      }
      clientsByType.put(clientType+"", client);
    }
    return client;
  }

  public boolean isRetryConnect() {
    return retryConnect;
  }

  public void setRetryConnect(boolean retryConnect) {
    this.retryConnect = retryConnect;
  }
}
