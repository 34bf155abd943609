/*
 * A quick fix that runs the action registered as "CreateDiffFlyway" on the reference's element
 * instead of editing code itself. It is built from a data-source related reference and targets
 * that reference's element. When applied, invoke builds an action event from the project, file and
 * start element and hands it to that action. The family name and the visible text use the same
 * bundle message.
 */
package com.intellij.flyway.jpa

import com.intellij.codeInspection.LocalQuickFixOnPsiElement
import com.intellij.flyway.core.msg.FlywayResourceBundle
import com.intellij.jpa.ORMReferencesUtil
import com.intellij.jpa.jpb.model.JpaIcons
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.ActionUiKind
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.ex.ActionUtil
import com.intellij.openapi.actionSystem.impl.SimpleDataContext
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Iconable
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import javax.swing.Icon

internal class CreateDiffChangeLogActionFix(reference: ORMReferencesUtil.DataSourceRelatedReference<*>) : LocalQuickFixOnPsiElement(reference.element), Iconable {
    override fun getFamilyName(): String = FlywayResourceBundle.message("quickFix.FlywayUnresolvedColumn")

    override fun getText(): String = FlywayResourceBundle.message("quickFix.FlywayUnresolvedColumn")

    /**
     * Returning false makes the platform call invoke outside a write action, so the triggered
     * action runs under whatever locking it arranges itself.
     */
    override fun startInWriteAction(): Boolean {
        return false
    }

    override fun invoke(project: Project, psiFile: PsiFile, startElement: PsiElement, endElement: PsiElement) {
        // If no action is registered under that id, applying the fix silently does nothing.
        val createDiffAction = ActionManager.getInstance().getAction("CreateDiffFlyway") ?: return
        ActionUtil.performAction(createDiffAction, anActionEvent(project, psiFile, startElement))
    }

    private fun anActionEvent(project: Project, file: PsiFile, startElement: PsiElement): AnActionEvent {
        // The action can read only these three keys from the context; nothing else from the
        // editor, such as a caret or selection, is passed along.
        val dataContext: DataContext = SimpleDataContext.builder().add(CommonDataKeys.PROJECT, project)
            .add(CommonDataKeys.PSI_FILE, file)
            .add(CommonDataKeys.PSI_ELEMENT, startElement)
            .build()
        // The place string tags the event as coming from this quick fix, and ActionUiKind.NONE
        // marks it as having no menu or toolbar origin.
        return AnActionEvent.createEvent(dataContext, null, "FlywayUnresolvedColumnQuickFix", ActionUiKind.NONE, null)
    }

    override fun getIcon(flags: Int): Icon = JpaIcons.DiffLiquibaseChangelog
}
