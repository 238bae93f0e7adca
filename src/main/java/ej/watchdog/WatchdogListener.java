package ej.watchdog;

/**
 * Listens to the watchdog events.
 */
public interface WatchdogListener {

	/**
	 * Called when the watchdog has not be fed within a period.
	 */
	void onTrigger();

	/**
	 * Called when the watchdog is fed.
	 */
	void onFeed();

}
