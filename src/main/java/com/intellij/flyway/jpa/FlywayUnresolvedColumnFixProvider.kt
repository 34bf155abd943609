/*
 * Decides whether the Flyway unresolved-column quick fix is offered for an ORM data-source
 * reference. It runs a chain of checks in order. The framework must have a diff model, and the
 * project must support Flyway. The project must also have reverse-engineering data stores. If the
 * reference sits inside a class, that class needs an associated data store whose database type
 * supports diffs. Any failed check returns an empty array. Otherwise the result holds a single
 * CreateDiffChangeLogActionFix.
 */
package com.intellij.flyway.jpa

import com.intellij.codeInspection.LocalQuickFix
import com.intellij.flyway.core.util.FlywayHelper
import com.intellij.jpa.DataSourceRelatedReferenceFixProvider
import com.intellij.jpa.ORMReferencesUtil
import com.intellij.jpa.jpb.model.backend.ds.DataSourceLoader
import com.intellij.jpa.jpb.model.util.OrmUtil
import com.intellij.liquibase.orm.extension.OrmDiffModelProvider
import com.intellij.liquibase.orm.util.isDiffSupported
import org.jetbrains.uast.UClass
import org.jetbrains.uast.getParentOfType
import org.jetbrains.uast.toUElement

class FlywayUnresolvedColumnFixProvider : DataSourceRelatedReferenceFixProvider {
    override fun getQuickFixes(reference: ORMReferencesUtil.DataSourceRelatedReference<*>): Array<LocalQuickFix> {
        if (OrmDiffModelProvider.findForFramework(reference.ormFramework) == null) return arrayOf()

        val project = reference.element.project
        if (!FlywayHelper.isFlywaySupported(project)) return arrayOf()

        if (DataSourceLoader.getInstance(project).getReverseEngineeringDataStores(reference.ormFramework).isEmpty()) return arrayOf()

        // A reference outside any class gives null here and skips the per-class checks, so the fix
        // is offered on the project-level checks alone.
        val psiClass = reference.element.toUElement()?.getParentOfType<UClass>()?.javaPsi
        if (psiClass != null) {
            // A class with no associated data store gets no fix, even when the project has data
            // stores.
            val dataSource = OrmUtil.getAssociatedDataStore(psiClass, reference.ormFramework)
                ?: return arrayOf()
            if (!isDiffSupported(reference.ormFramework, dataSource.dbProperties.type)) return arrayOf()
        }

        return arrayOf(CreateDiffChangeLogActionFix(reference))
    }
}
