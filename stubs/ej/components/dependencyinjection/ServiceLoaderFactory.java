/*
 * Stand-in for the device platform's service loader: one instance a service, made on the first call from the
 * default implementation's no-argument constructor.
 */
package ej.components.dependencyinjection;

import java.util.HashMap;
import java.util.Map;

public class ServiceLoaderFactory {

	private static final ServiceLoader SERVICE_LOADER = new ServiceLoader();

	public static ServiceLoader getServiceLoader() {
		return SERVICE_LOADER;
	}

	public static class ServiceLoader {

		private final Map<Class<?>, Object> services = new HashMap<>();

		public synchronized <T> T getService(Class<T> service, Class<? extends T> defaultImplementation) {
			Object instance = this.services.get(service);
			if (instance == null) {
				try {
					instance = defaultImplementation.getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
				this.services.put(service, instance);
			}
			return service.cast(instance);
		}
	}
}
