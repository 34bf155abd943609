/*
 * Runs the plugin's registered providers against hand-built PSI trees instead of a running IDE.
 * Providers are read from the implementation attributes in /META-INF/plugin.xml and built
 * reflectively, while registerActions swaps in Flyway actions that only record and print the event
 * they get. Sample builds one project holding a file, an entity class, a column inside that class
 * and an element directly under the file, then asks the single fix or gutter provider for results.
 * main prints these results for two database types, and ExampleTest asserts them through the
 * shared ActionManager map and lastRun.
 */
package com.intellij.flyway.jpa

import com.intellij.codeInspection.LocalQuickFixOnPsiElement
import com.intellij.jpa.*
import com.intellij.jpa.jpb.model.backend.ds.*
import com.intellij.jpa.jpb.model.orm.gutter.OrmGutterActionWrapper
import com.intellij.jpa.jpb.model.orm.jpa.JpaOrmFramework
import com.intellij.openapi.actionSystem.*
import com.intellij.openapi.project.Project
import com.intellij.psi.*
import kotlin.test.*

// The host's part: the registered providers, and actions that print what they get.
val providers = Regex("implementation=\"(.+?)\"").findAll(Project::class.java.getResource("/META-INF/plugin.xml")!!.readText())
  .map { Class.forName(it.groupValues[1]).getDeclaredConstructor().newInstance() }.toList()
/**
 * Holds the id and event from the most recent recording action; every Sample shares it, so a test
 * reads it right after the call that sets it.
 */
var lastRun: Pair<String, AnActionEvent>? = null

/**
 * Puts a recording action under each id into the process-wide ActionManager map, replacing any
 * action already there.
 */
fun registerActions() = listOf("CreateDiffFlyway", "FlywayGenerateDdlByEntities").forEach { id ->
  ActionManager.actions[id] = object : AnAction() {
    override fun actionPerformed(e: AnActionEvent) {
      lastRun = id to e
      println("$id: place ${e.place}, keys ${e.dataContext.data.keys}")
    }

    override fun toString() = id
  }
}

class Sample(dbType: String) {
  val project = Project()
  val file = PsiFile(project)
  val entity = PsiClass(project, file, listOf("jakarta.persistence.Entity"))
  val column = PsiElement(project, entity)
  val outside = PsiElement(project, file)

  /**
   * A fresh Project starts with empty services, so this marks Flyway as present and adds one data
   * store of the given database type.
   */
  init {
    JavaPsiFacade.getInstance(project).packages += "org.flywaydb.core"
    DataSourceLoader.getInstance(project).dataStores += DataStore(DbProperties(dbType))
  }

  /**
   * single() throws unless exactly one registered provider implements the interface; by default
   * the element is the column inside the entity.
   */
  fun fixes(element: PsiElement = column, framework: Any = JpaOrmFramework) = providers.filterIsInstance<DataSourceRelatedReferenceFixProvider>()
    .single().getQuickFixes(ORMReferencesUtil.DataSourceRelatedReference(element, framework)).toList()

  /**
   * Assumes every returned fix is a LocalQuickFixOnPsiElement and runs it on the column, which
   * fires the registered action and sets lastRun.
   */
  fun invokeFixes() = fixes().forEach { (it as LocalQuickFixOnPsiElement).invoke(project, file, column, column) }

  fun gutter(element: PsiElement? = entity) = providers.filterIsInstance<JpaEntityLineMarkerActionsProvider>()
    .single().getEntityActions(SmartPsiElementPointer(element)).toList()
}

fun main() {
  registerActions()
  for (dbType in listOf("postgresql", "sqlite")) {
    val sample = Sample(dbType)
    println("$dbType: fixes ${sample.fixes().map { it.getFamilyName() }}")
    sample.invokeFixes()
    println("gutter: " + sample.gutter().map { if (it is OrmGutterActionWrapper) "${it.action} bound to the entity" else "$it" })
  }
}

class ExampleTest {
  private val sample = Sample("postgresql")

  /**
   * ActionManager.actions is global and gutterOfAnythingElse clears it, so each instance registers
   * the actions again.
   */
  init {
    registerActions()
  }

  @Test
  fun offersTheFix() = assertEquals(listOf("Create Flyway diff migration"), sample.fixes().map { it.getFamilyName() })

  @Test
  fun fixRunsTheDiffAction() {
    sample.invokeFixes()
    val (id, event) = lastRun!!
    assertEquals("CreateDiffFlyway" to "FlywayUnresolvedColumnQuickFix", id to event.place)
    assertEquals(mapOf("project" to sample.project, "file" to sample.file, "element" to sample.column), event.dataContext.data)
  }

  @Test
  fun entityGutterGetsTheBoundDdlAction() {
    val (separator, action) = sample.gutter()
    assertSame(Separator, separator)
    assertSame(ActionManager.getAction("FlywayGenerateDdlByEntities"), (action as OrmGutterActionWrapper).action)
    assertSame(sample.entity, action.entity)
  }

  @Test
  fun fixNeedsEveryCheck() {
    // sqlite is not diff-supported, so the entity's column gets no fix, yet an element with no
    // enclosing class still gets one until no data store is left.
    with(Sample("sqlite")) {
      assertEquals(listOf(), fixes())
      assertEquals(1, fixes(outside).size)
      DataSourceLoader.getInstance(project).dataStores.clear()
      assertEquals(listOf(), fixes(outside))
    }
    // A framework other than JpaOrmFramework gets no fix, and neither does a project without the
    // Flyway package.
    assertEquals(listOf(), sample.fixes(framework = Any()))
    JavaPsiFacade.getInstance(sample.project).packages.clear()
    assertEquals(listOf(), sample.fixes())
  }

  @Test
  fun gutterOfAnythingElse() {
    val plain = listOf(Separator, ActionManager.getAction("FlywayGenerateDdlByEntities"))
    // An unannotated class and a null pointer both get the bare action rather than a wrapper, and
    // the list is empty once no action is registered.
    assertEquals(plain, sample.gutter(PsiClass(sample.project, sample.file, listOf())))
    assertEquals(plain, sample.gutter(null))
    ActionManager.actions.clear()
    assertEquals(listOf(), sample.gutter())
  }
}
