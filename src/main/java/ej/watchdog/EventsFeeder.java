/*
 * Feeds a watchdog whenever an input event occurs: start registers this handler with the events
 * watcher aggregator for a list of event generators, each handled event calls feed, and stop
 * unregisters the handler from the aggregator.
 */
package ej.watchdog;

import ej.components.dependencyinjection.ServiceLoaderFactory;
import ej.eventswatcher.EventsWatcherAggregator;
import ej.microui.event.EventGenerator;
import ej.microui.util.EventHandler;

import java.util.List;

public class EventsFeeder implements EventHandler {

	private final Watchdog watchdog;

	public EventsFeeder(Watchdog watchdog) {
		this.watchdog = watchdog;
	}

	public void start(List<EventGenerator> generators) {
		EventsWatcherAggregator eventsWatcherAggregator = ServiceLoaderFactory
				.getServiceLoader().getService(EventsWatcherAggregator.class, EventsWatcherAggregator.class);
		eventsWatcherAggregator.watchAll(generators, this);
	}

	public void start() {
		// Watches every event generator known to MicroUI.
		start(EventGenerator.getList(EventGenerator.class));
	}

	public void stop() {
		EventsWatcherAggregator eventsWatcherAggregator = ServiceLoaderFactory
				.getServiceLoader().getService(EventsWatcherAggregator.class, EventsWatcherAggregator.class);
		// Unwatching uses this same handler instance that start passed to watchAll.
		eventsWatcherAggregator.unwatch(this);
	}

	@Override
	public boolean handleEvent(int event) {
		this.watchdog.feed();
		// Returns false because feeding the watchdog is only a side effect, so the event is not
		// reported as handled here.
		return false;
	}

}
