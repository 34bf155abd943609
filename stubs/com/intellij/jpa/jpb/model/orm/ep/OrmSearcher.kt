// Host IDE stand-in.
package com.intellij.jpa.jpb.model.orm.ep

import com.intellij.psi.PsiClass

object OrmSearcher {
  fun getForFramework(framework: Any) = this

  fun findEntityForClass(psiClass: PsiClass) = psiClass.takeIf { "jakarta.persistence.Entity" in it.annotations }
}
