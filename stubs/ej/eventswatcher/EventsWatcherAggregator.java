/*
 * Stand-in for the device platform's events watcher: each event of a watched generator goes to its watchers, then to
 * the generator's own handler unless one of them consumed it.
 */
package ej.eventswatcher;

import ej.microui.event.EventGenerator;
import ej.microui.util.EventHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventsWatcherAggregator {

	private final Map<EventGenerator, List<EventHandler>> watchers = new HashMap<>();

	public synchronized void watchAll(List<EventGenerator> generators, EventHandler watcher) {
		for (EventGenerator generator : generators) {
			if (!this.watchers.containsKey(generator)) {
				final List<EventHandler> generatorWatchers = new CopyOnWriteArrayList<>();
				final EventHandler ownHandler = generator.getEventHandler();
				generator.setEventHandler(new EventHandler() {
					@Override
					public boolean handleEvent(int event) {
						for (EventHandler generatorWatcher : generatorWatchers) {
							if (generatorWatcher.handleEvent(event)) {
								return true;
							}
						}
						return ownHandler != null && ownHandler.handleEvent(event);
					}
				});
				this.watchers.put(generator, generatorWatchers);
			}
			this.watchers.get(generator).add(watcher);
		}
	}

	public synchronized void unwatch(EventHandler watcher) {
		for (List<EventHandler> generatorWatchers : this.watchers.values()) {
			generatorWatchers.remove(watcher);
		}
	}
}
