package ej.watchdog;

/**
 * Trigger some action when the watchdog is not fed before a delay.
 */
public interface Watchdog {

	/**
	 * Sets the watchdog listener that manages the watchdog triggering and the watchdog feeding.
	 * 
	 * @param watchdogListener
	 *            the new watchdog listener.
	 */
	void setWatchdogListener(WatchdogListener watchdogListener);

	/**
	 * Arms the watchdog.
	 * <p>
	 * When a watchdog is armed, it triggers automatically if not fed before a delay.
	 */
	void arm();

	/**
	 * Stops the watchdog.
	 * <p>
	 * When the watchdog is stopped, it does not trigger even if not fed for a long delay.
	 */
	void stop();

	/**
	 * Feeds the watchdog.
	 */
	void feed();

}
