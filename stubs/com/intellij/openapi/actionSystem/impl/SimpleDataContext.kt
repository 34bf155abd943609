// Host IDE stand-in.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.DataContext

object SimpleDataContext {
  fun builder() = Builder()

  class Builder : LinkedHashMap<String, Any>() {
    // Keys are plain strings here, not the platform's DataKey objects.
    fun add(key: String, value: Any) = apply { put(key, value) }

    fun build() = DataContext(this)
  }
}
