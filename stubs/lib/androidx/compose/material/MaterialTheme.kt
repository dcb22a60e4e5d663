// Stand-in for Compose Material 2 (androidx.compose.material) MaterialTheme: the content-only call, handed to material3.
package androidx.compose.material

import androidx.compose.runtime.Composable

@Composable
fun MaterialTheme(content: @Composable () -> Unit) = androidx.compose.material3.MaterialTheme(content = content)
