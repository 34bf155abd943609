// Host IDE stand-in.
package com.intellij.codeInspection

import com.intellij.openapi.project.Project
import com.intellij.psi.*

interface LocalQuickFix {
  fun getFamilyName(): String

  fun startInWriteAction(): Boolean = true
}

/**
 * Drops element, which the real class stores.
 */
abstract class LocalQuickFixOnPsiElement(element: PsiElement) : LocalQuickFix {
  abstract fun getText(): String

  abstract fun invoke(project: Project, psiFile: PsiFile, startElement: PsiElement, endElement: PsiElement)
}
