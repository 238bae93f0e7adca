/*
 * Drives SimpleWatchdog tick by tick through the recorded timer task, checking trigger timing,
 * feeds reported only while armed, a single schedule for repeated arm() calls, refusal of a null
 * timer and that listener exceptions stay inside.
 */
package ej.watchdog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import ej.bon.Timer;
import ej.watchdog.internal.SimpleWatchdog;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;

public class SimpleWatchdogTest {

	private final List<TimerTask> scheduled = new ArrayList<TimerTask>();
	// Schedules for real, an hour away, and lets the test run the ticks itself.
	private final Timer timer = new Timer() {
		@Override
		public void schedule(TimerTask task, long delay, long period) {
			super.schedule(task, delay, period);
			SimpleWatchdogTest.this.scheduled.add(task);
		}
	};
	private final SimpleWatchdog watchdog = new SimpleWatchdog(3600000, this.timer);
	private final Counter counter = new Counter();

	@Before
	public void setUp() {
		this.watchdog.setWatchdogListener(this.counter);
	}

	private void tick() {
		this.scheduled.get(0).run();
	}

	@Test
	public void triggersOncePerStarvationAndFeedsRearmIt() {
		this.watchdog.arm();
		this.watchdog.feed();
		tick();
		assertEquals(0, this.counter.triggers);
		tick();
		tick();
		assertEquals(1, this.counter.triggers);
		this.watchdog.feed();
		tick();
		assertEquals(1, this.counter.triggers);
		// A feed then one tick leave the count at 1 and the next tick raises it to 2, so a trigger
		// comes on the second tick after the last feed.
		tick();
		assertEquals(2, this.counter.triggers);
	}

	@Test
	public void tellsFeedsOnlyWhileArmed() {
		this.watchdog.feed();
		this.watchdog.arm();
		this.watchdog.arm();
		this.watchdog.feed();
		this.watchdog.stop();
		this.watchdog.feed();
		assertEquals(1, this.counter.feeds);
		assertEquals(1, this.scheduled.size());
		// TimerTask.cancel() returns false for a scheduled repeating task only once it is already
		// cancelled, so this shows stop() cancelled the one task both arm() calls left.
		assertFalse(this.scheduled.get(0).cancel());
	}

	@Test(expected = NullPointerException.class)
	public void refusesNullTimer() {
		new SimpleWatchdog(1, null);
	}

	@Test
	public void keepsListenerExceptionsInside() {
		this.watchdog.setWatchdogListener(new WatchdogListener() {
			@Override
			public void onTrigger() {
				throw new IllegalStateException("trigger");
			}

			@Override
			public void onFeed() {
				throw new IllegalStateException("feed");
			}
		});
		this.watchdog.arm();
		// No assertion: the test passes as long as tick() and feed() return without the listener's
		// exceptions.
		tick();
		this.watchdog.feed();
	}
}
