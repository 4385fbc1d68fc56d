/*
 * Builds OfflineProjectRepository from a project DAO, a project-note DAO and a Json instance. The
 * factory stores only providers, so nothing is built until get(), which resolves all three and
 * hands them to newInstance(). create() is the sole entry point because the constructor is
 * private.
 */
package com.zenroto.constructionapp.data.repository;

import com.zenroto.constructionapp.data.local.ProjectDao;
import com.zenroto.constructionapp.data.local.ProjectNoteDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class OfflineProjectRepository_Factory implements Factory<OfflineProjectRepository> {
  private final Provider<ProjectDao> projectDaoProvider;

  /**
   * Supplies the ProjectNoteDao passed as the repository's second constructor argument.
   */
  private final Provider<ProjectNoteDao> noteDaoProvider;

  private final Provider<Json> jsonProvider;

  private OfflineProjectRepository_Factory(Provider<ProjectDao> projectDaoProvider,
      Provider<ProjectNoteDao> noteDaoProvider, Provider<Json> jsonProvider) {
    this.projectDaoProvider = projectDaoProvider;
    this.noteDaoProvider = noteDaoProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public OfflineProjectRepository get() {
    // The order must match OfflineProjectRepository's constructor: project DAO, note DAO, then
    // Json.
    return newInstance(projectDaoProvider.get(), noteDaoProvider.get(), jsonProvider.get());
  }

  public static OfflineProjectRepository_Factory create(Provider<ProjectDao> projectDaoProvider,
      Provider<ProjectNoteDao> noteDaoProvider, Provider<Json> jsonProvider) {
    return new OfflineProjectRepository_Factory(projectDaoProvider, noteDaoProvider, jsonProvider);
  }

  public static OfflineProjectRepository newInstance(ProjectDao projectDao, ProjectNoteDao noteDao,
      Json json) {
    return new OfflineProjectRepository(projectDao, noteDao, json);
  }
}
