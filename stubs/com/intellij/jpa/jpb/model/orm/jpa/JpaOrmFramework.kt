// Host IDE stand-in.
package com.intellij.jpa.jpb.model.orm.jpa

object JpaOrmFramework
