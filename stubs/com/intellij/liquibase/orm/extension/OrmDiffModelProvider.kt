// Host IDE stand-in.
package com.intellij.liquibase.orm.extension

import com.intellij.jpa.jpb.model.orm.jpa.JpaOrmFramework

object OrmDiffModelProvider {
  fun findForFramework(framework: Any) = takeIf { framework == JpaOrmFramework }
}
