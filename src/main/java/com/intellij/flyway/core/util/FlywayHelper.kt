/*
 * Treats Flyway as available when the project can resolve the org.flywaydb.core package.
 */
package com.intellij.flyway.core.util

import com.intellij.openapi.project.Project
import com.intellij.psi.JavaPsiFacade

object FlywayHelper {
  fun isFlywaySupported(project: Project): Boolean = JavaPsiFacade.getInstance(project).findPackage("org.flywaydb.core") != null
}
