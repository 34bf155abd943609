// Host IDE stand-in.
package org.jetbrains.uast

import com.intellij.psi.*

open class UElement(val sourcePsi: PsiElement)

class UClass(val javaPsi: PsiClass) : UElement(javaPsi)

/**
 * Never null, unlike the real toUElement.
 */
fun PsiElement.toUElement() = if (this is PsiClass) UClass(this) else UElement(this)

inline fun <reified T : UElement> UElement.getParentOfType() =
  generateSequence(sourcePsi.parent) { it.parent }.firstNotNullOfOrNull { it.toUElement() as? T }
