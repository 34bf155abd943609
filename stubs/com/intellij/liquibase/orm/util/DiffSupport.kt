// Host IDE stand-in.
package com.intellij.liquibase.orm.util

fun isDiffSupported(framework: Any, dbType: String) = dbType in setOf("postgresql", "mysql", "mariadb", "oracle", "h2")
