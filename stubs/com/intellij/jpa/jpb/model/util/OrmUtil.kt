// Host IDE stand-in.
package com.intellij.jpa.jpb.model.util

import com.intellij.jpa.jpb.model.backend.ds.DataSourceLoader
import com.intellij.psi.PsiClass

object OrmUtil {
  fun getAssociatedDataStore(psiClass: PsiClass, framework: Any) = DataSourceLoader.getInstance(psiClass.project).dataStores.firstOrNull()
}
