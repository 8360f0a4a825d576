// Stand-in for androidx.activity's enableEdgeToEdge (activity 1.8+, not the real library): lets the
// activity's window draw behind the system bars, as the real call does; bar colours are left as they are.
package androidx.activity

import androidx.core.view.WindowCompat

fun ComponentActivity.enableEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
}
