package ej.watchdog.internal;

import ej.bon.Timer;
import ej.bon.TimerTask;
import ej.components.dependencyinjection.ServiceLoaderFactory;
import ej.watchdog.Watchdog;
import ej.watchdog.WatchdogListener;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A simple watchdog implementation that notifies its listener if the watchdog is not fed before a delay has elapsed.
 */
public class SimpleWatchdog implements Watchdog {

	private final long delay;
	private final Timer timer;
	private WatchdogListener watchdogListener;

	private TimerTask task;
	private boolean interrupted;
	private boolean fed;

	/**
	 * Creates a simple watchdog which trigger when it has not been feed during the given delay.
	 * 
	 * @param delay
	 *            the delay before the watchdog is triggered expressed in milliseconds.
	 */
	public SimpleWatchdog(long delay) {
		this(delay, ServiceLoaderFactory.getServiceLoader().getService(Timer.class, Timer.class));
	}

	/**
	 * Creates a simple watchdog which trigger when it has not been feed during the given delay.
	 * 
	 * @param delay
	 *            the delay before the watchdog is triggered expressed in milliseconds.
	 * @param timer
	 *            the timer used to schedule the watchdog checks.
	 * @throws NullPointerException
	 *             if the given timer is <code>null</code>.
	 */
	public SimpleWatchdog(long delay, Timer timer) throws NullPointerException {
		if (timer == null) {
			throw new NullPointerException();
		}
		this.delay = delay;
		this.timer = timer;
	}

	@Override
	public void setWatchdogListener(WatchdogListener watchdogListener) {
		this.watchdogListener = watchdogListener;
	}

	@Override
	public synchronized void arm() {
		// Arming an already armed watchdog does nothing; the flags are reset only when a new task
		// is scheduled.
		if (this.task == null) {
			this.interrupted = false;
			this.fed = false;
			this.task = new TimerTask() {
				@Override
				public void run() {
					SimpleWatchdog.this.tick();
				}
			};
			// Checks run every delay after arming, so a trigger fires between one and two delays
			// after the last feed.
			this.timer.schedule(this.task, this.delay, this.delay);
		}
	}

	/*
	 * Called to check watchdog status. If the watchdog has not be fed during a period of time (between two ticks), the
	 * watchdog is triggered.
	 */
	private synchronized void tick() {
		// A feed or an earlier trigger sets interrupted; still false here means a whole period
		// passed unfed.
		if (!this.interrupted) {
			// Not yet triggered during previous period
			this.interrupted = true;
			this.fed = false;
			try {
				this.watchdogListener.onTrigger();
			} catch (Throwable t) {
				// Listener exceptions are logged and kept out of the timer thread.
				uncaughtException(t);
			}
		}
		// After a trigger, fed stays false until a feed, so starvation triggers once rather than
		// every period.
		if (this.fed) {
			// The feeder is back; re-arm the watchdog
			this.interrupted = false;
		}
	}

	@Override
	public synchronized void stop() {
		TimerTask t = this.task;
		this.task = null;
		if (t != null) {
			t.cancel();
		}
	}

	@Override
	public synchronized void feed() {
		this.interrupted = true;
		this.fed = true;
		// Feeds always update the flags, but the listener hears of them only while armed.
		if (this.task != null) {
			try {
				this.watchdogListener.onFeed();
			} catch (Throwable t) {
				uncaughtException(t);
			}
		}
	}

	/*
	 * Called when an exception is thrown from watchdogListener.
	 */
	private void uncaughtException(Throwable t) {
		Logger.getLogger(Watchdog.class.getName()).log(Level.WARNING, t.getMessage(), t);
	}
}
