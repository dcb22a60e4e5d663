// Stand-in for androidx.compose.ui:ui-tooling-preview: the @Preview marker only (read by the IDE, not at run time).
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Preview
