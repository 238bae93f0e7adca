/*
 * Stand-in for the device platform's event generator, one per input device: sendEvent(int) plays the device and
 * hands the event to the generator's handler.
 */
package ej.microui.event;

import ej.microui.util.EventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventGenerator {

	private static final List<EventGenerator> GENERATORS = new CopyOnWriteArrayList<>();

	private EventHandler eventHandler;

	public EventGenerator() {
		GENERATORS.add(this);
	}

	/**
	 * Lists the generators made so far that are instances of the given type.
	 */
	public static <T extends EventGenerator> List<T> getList(Class<T> type) {
		List<T> list = new ArrayList<>();
		for (EventGenerator generator : GENERATORS) {
			if (type.isInstance(generator)) {
				list.add(type.cast(generator));
			}
		}
		return list;
	}

	public EventHandler getEventHandler() {
		return this.eventHandler;
	}

	public void setEventHandler(EventHandler eventHandler) {
		this.eventHandler = eventHandler;
	}

	public boolean sendEvent(int event) {
		EventHandler handler = this.eventHandler;
		return handler != null && handler.handleEvent(event);
	}
}
