/*
 * Supplies extra actions for the gutter marker of a JPA entity: a separator followed by the
 * registered "FlywayGenerateDdlByEntities" action. When the pointed element is a class that the
 * JPA searcher resolves to an entity, the action is wrapped together with that entity.
 */
package com.intellij.flyway.jpa

import com.intellij.jpa.JpaEntityLineMarkerActionsProvider
import com.intellij.jpa.jpb.model.orm.ep.OrmSearcher
import com.intellij.jpa.jpb.model.orm.gutter.OrmGutterActionWrapper
import com.intellij.jpa.jpb.model.orm.jpa.JpaOrmFramework
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Separator
import com.intellij.psi.PsiClass
import com.intellij.psi.PsiElement
import com.intellij.psi.SmartPsiElementPointer

class FlywayJpaDdlLinemarkerActionsProvider : JpaEntityLineMarkerActionsProvider {
  override fun getEntityActions(pointer: SmartPsiElementPointer<PsiElement>): Collection<AnAction> {
    // If the action is not registered, the gutter gets no entries at all, not even the separator.
    val action = ActionManager.getInstance().getAction("FlywayGenerateDdlByEntities") ?: return emptyList()

    // A pointer whose element is gone yields null, which falls to the else branch and keeps the
    // plain action.
    val wrappedAction = when (val psiElement = pointer.element) {
      is PsiClass -> {
        val ormEntity = OrmSearcher.getForFramework(JpaOrmFramework).findEntityForClass(psiElement)
        when (ormEntity) {
          null -> action
          else -> OrmGutterActionWrapper(action, ormEntity, ormEntity)
        }
      }
      else -> action
    }
    // The separator comes first, splitting these entries from the ones listed before them.
    return listOf(Separator.create(), wrappedAction)
  }
}
