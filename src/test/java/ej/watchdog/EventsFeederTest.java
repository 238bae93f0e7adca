/*
 * Checks that EventsFeeder turns generator events into feeds of an armed SimpleWatchdog, whose
 * hour-long delay keeps triggers out of the test, with a Counter listener tallying the feeds;
 * JUnit makes fresh fields for each test before setUp runs.
 */
package ej.watchdog;

import static org.junit.Assert.assertEquals;

import ej.microui.event.EventGenerator;
import ej.watchdog.internal.SimpleWatchdog;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

public class EventsFeederTest {

	private final SimpleWatchdog watchdog = new SimpleWatchdog(3600000);
	private final EventsFeeder feeder = new EventsFeeder(this.watchdog);
	private final Counter counter = new Counter();

	@Before
	public void setUp() {
		this.watchdog.setWatchdogListener(this.counter);
		this.watchdog.arm();
	}

	@Test
	public void feedsFromListedGeneratorsUntilStopped() {
		EventGenerator listed = new EventGenerator();
		Counter ownHandler = new Counter();
		listed.setEventHandler(ownHandler);
		EventGenerator unlisted = new EventGenerator();
		this.feeder.start(Collections.singletonList(listed));
		listed.sendEvent(1);
		unlisted.sendEvent(1);
		assertEquals(1, this.counter.feeds);
		this.feeder.stop();
		listed.sendEvent(1);
		assertEquals(1, this.counter.feeds);
		// Both events reach the generator's own handler, one before and one after stop(), so
		// feeding neither consumes events nor drops that handler.
		assertEquals(2, ownHandler.events);
	}

	@Test
	public void startFeedsFromEveryGenerator() {
		EventGenerator first = new EventGenerator();
		EventGenerator second = new EventGenerator();
		this.feeder.start();
		first.sendEvent(1);
		second.sendEvent(1);
		assertEquals(2, this.counter.feeds);
	}
}
