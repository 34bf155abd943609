/*
 * Fetches a text by key from the messages.FlywayBundle resource bundle; unknown keys throw.
 */
package com.intellij.flyway.core.msg

import java.util.ResourceBundle

object FlywayResourceBundle {
  fun message(key: String): String = ResourceBundle.getBundle("messages.FlywayBundle").getString(key)
}
