// Host IDE stand-in.
package com.intellij.openapi.actionSystem

open class AnAction {
  open fun actionPerformed(e: AnActionEvent) {}
}

data object Separator : AnAction() {
  fun create() = this
}

object ActionManager {
  val actions = HashMap<String, AnAction>()

  fun getInstance() = this

  fun getAction(id: String) = actions[id]
}

object CommonDataKeys {
  const val PROJECT = "project"
  const val PSI_FILE = "file"
  const val PSI_ELEMENT = "element"
}

class DataContext(val data: Map<String, Any>)

enum class ActionUiKind { NONE }

class AnActionEvent(val dataContext: DataContext, val place: String) {
  companion object {
    /**
     * Drops presentation, UI kind and input event, which the real event keeps.
     */
    fun createEvent(dataContext: DataContext, presentation: Any?, place: String, uiKind: ActionUiKind, inputEvent: Any?) =
      AnActionEvent(dataContext, place)
  }
}
