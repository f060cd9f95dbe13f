/*
 * Declares a documented marker annotation for constructors, classes and functions, kept in
 * compiled binaries.
 */
package annotations

@MustBeDocumented
@Target(AnnotationTarget.CONSTRUCTOR,AnnotationTarget.CLASS,AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class DocumentedMarker
