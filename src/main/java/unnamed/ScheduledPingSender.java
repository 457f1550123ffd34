package unnamed;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.mqttv5.client.internal.ClientComms;

/**
 * Ping sender that uses a scheduled executor if one is given, else a timer.
 */
public class ScheduledPingSender implements PingSender {
	/**
	 * Log tag, also passed as the class name in each log call.
	 */
	private static final String TAG = "kl7";
	private ClientComms clientComms;
    /**
     * Exactly one of pingTimer and pingFuture is used, chosen by whether executor is null.
     */
    private Timer pingTimer;  // Must be set if this is using non-executor java timer
    private ScheduledFuture<?> pingFuture;  // Must be set if this is using scheduled executor framework
    private String clientId;
    private Logger2 log = LoggerFactory.getLogger("org.eclipse.paho.mqttv5.client.internal.nls.logcat", TAG);
    private ScheduledExecutorService executor = null;
    /**
     * Constructor - create a ping sender.
     * @param   executor  the {@link ScheduledExecutorService} for background work, or null to use a timer
     */
    public ScheduledPingSender(ScheduledExecutorService executor) {
        this.executor = executor;
    }
    /**
     * Initialize the ping sender
     * @param comms the client comms to use for callbacks.
     */
    @Override
    public void init(ClientComms comms) {
    	if (comms==null) {
    		throw new IllegalArgumentException("ClientComms cannot be null.");
        }
    	clientComms = comms;
        // Requires comms to expose a client with an id; the id names the timer thread and the
        // logger resource.
        clientId = comms.getClient().getClientId();
        log.setResourceName(clientId);
    }
    /**
     * Schedule a ping check after the given delay
     * @param delay the time to expire before pinging
     */
    @Override
    public void schedule(long delay) {
    	// In timer mode start must run first, since pingTimer is created there and is null before.
    	if(executor==null) {
            pingTimer.schedule(new PingTimerTask(), delay);
        }
        else {
            // Each call replaces pingFuture, so stop cancels only the most recently scheduled
            // ping.
            pingFuture = executor.schedule(new PingRunnable(), delay, TimeUnit.MILLISECONDS);
        }
    }
    /**
     * Start the ping sender, schedule a ping after the keep alive interval
     */
    @Override
    public void start() {
    	final String methodName = "start";
    	log.fine(TAG,methodName,"659", new Object[]{clientId});
    	if(executor==null) {
            pingTimer = new Timer("MQTT Ping: " + clientId);
            // Keep-alive is used directly as the delay in milliseconds for the first check.
            pingTimer.schedule(new PingTimerTask(), clientComms.getKeepAlive());
        }
        else {
            schedule(clientComms.getKeepAlive());
        }
    }
    /**
     * Stop the sender
     */
    @Override
    public void stop() {
    	final String methodName = "stop";
    	log.fine(TAG,methodName,"661",null);
    	if(executor==null) {
            if (pingTimer != null) {
                pingTimer.cancel();
            }
        }
        else {
            if (pingFuture!=null) {
                // Passing true interrupts a ping already running on the executor thread.
                pingFuture.cancel(true);
            }
        }

    }

    /**
     * {@link TimerTask} that checks the connection for activity.
     */ 
    private class PingTimerTask extends TimerTask {
        @Override
        public void run() {
        	final String methodName = "PingTask.run";

        	// The timer thread is dedicated, so its name is not restored after the check.
        	Thread.currentThread().setName("MQTT Ping: " + clientId);
        	log.fine(TAG,methodName,"660", new Object[]{ System.nanoTime() });
        	clientComms.checkForActivity();
        }
    }

    private class PingRunnable implements Runnable {
        @Override
        public void run() {
        	final String methodName = "PingTask.run";
            // Executor threads are shared, so the original name is saved and restored after the
            // check.
            String originalThreadName = Thread.currentThread().getName();
            Thread.currentThread().setName("MQTT Ping: " + clientId);
            log.fine(TAG,methodName,"660", new Object[]{ System.nanoTime()});

            clientComms.checkForActivity();
            // If checkForActivity throws, this line is skipped and the thread keeps the ping name.
            Thread.currentThread().setName(originalThreadName);
        }
    }
}
