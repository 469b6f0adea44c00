/*
 * Builds an AssignmentPagingSource from a ClassroomRepository and a UserRepository. Both providers
 * are queried on every get() call, so each call returns a new paging source wired with whatever
 * instances the providers hand back.
 */
package app.classroom;

import app.classroom2.ClassroomRepository;
import app.user.repository.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClassroomFactory implements Factory {
    private final Provider<ClassroomRepository> classroomRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public ClassroomFactory(Provider provider, Provider provider2) {
        this.classroomRepositoryProvider = provider;
        this.userRepositoryProvider = provider2;
    }

    public Object get() {
        return new AssignmentPagingSource(classroomRepositoryProvider.get(), userRepositoryProvider.get());
    }
}
