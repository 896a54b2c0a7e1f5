/*
 * Declares a Dagger qualifier annotation whose retention keeps it in class files.
 */
package app.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RefreshTokenAnnotation
