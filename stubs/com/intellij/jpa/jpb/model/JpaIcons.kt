// Host IDE stand-in.
package com.intellij.jpa.jpb.model

import javax.swing.ImageIcon

object JpaIcons {
  val DiffLiquibaseChangelog = ImageIcon()
}
