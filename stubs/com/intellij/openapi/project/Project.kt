// Host IDE stand-in.
package com.intellij.openapi.project

class Project {
  private val services = HashMap<Class<*>, Any>()

  /**
   * Builds any class on first request, while the platform returns only registered services.
   */
  fun <T : Any> getService(serviceClass: Class<T>): T =
    serviceClass.cast(services.getOrPut(serviceClass) { serviceClass.getDeclaredConstructor().newInstance() })
}
