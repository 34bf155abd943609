// Host IDE stand-in.
package com.intellij.jpa.jpb.model.orm.gutter

import com.intellij.openapi.actionSystem.*

class OrmGutterActionWrapper(val action: AnAction, val entity: Any, target: Any) : AnAction() {
  override fun actionPerformed(e: AnActionEvent) = action.actionPerformed(e)
}
