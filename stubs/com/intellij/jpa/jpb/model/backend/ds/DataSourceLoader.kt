// Host IDE stand-in.
package com.intellij.jpa.jpb.model.backend.ds

import com.intellij.openapi.project.Project

class DbProperties(val type: String)

class DataStore(val dbProperties: DbProperties)

class DataSourceLoader {
  val dataStores = mutableListOf<DataStore>()

  fun getReverseEngineeringDataStores(framework: Any) = dataStores

  companion object {
    fun getInstance(project: Project) = project.getService(DataSourceLoader::class.java)
  }
}
