// Host IDE stand-in.
package com.intellij.psi

import com.intellij.openapi.project.Project

open class PsiElement(val project: Project, val parent: PsiElement? = null)

class PsiFile(project: Project) : PsiElement(project)

class PsiClass(project: Project, parent: PsiElement, val annotations: List<String>) : PsiElement(project, parent)

class SmartPsiElementPointer<T : PsiElement>(val element: T?)

class JavaPsiFacade {
  val packages = mutableSetOf<String>()

  /**
   * Returns the name, unlike the real facade's PsiPackage.
   */
  fun findPackage(name: String) = name.takeIf { it in packages }

  companion object {
    fun getInstance(project: Project) = project.getService(JavaPsiFacade::class.java)
  }
}
