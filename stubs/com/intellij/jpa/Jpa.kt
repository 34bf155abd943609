// Host IDE stand-in.
package com.intellij.jpa

import com.intellij.codeInspection.LocalQuickFix
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.psi.*

object ORMReferencesUtil {
  class DataSourceRelatedReference<T : PsiElement>(val element: T, val ormFramework: Any)
}

interface DataSourceRelatedReferenceFixProvider {
  fun getQuickFixes(reference: ORMReferencesUtil.DataSourceRelatedReference<*>): Array<LocalQuickFix>
}

interface JpaEntityLineMarkerActionsProvider {
  fun getEntityActions(pointer: SmartPsiElementPointer<PsiElement>): Collection<AnAction>
}
