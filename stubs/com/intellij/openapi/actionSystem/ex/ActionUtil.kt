// Host IDE stand-in.
package com.intellij.openapi.actionSystem.ex

import com.intellij.openapi.actionSystem.*

object ActionUtil {
  fun performAction(action: AnAction, event: AnActionEvent) = action.actionPerformed(event)
}
