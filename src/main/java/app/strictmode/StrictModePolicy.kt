package app.strictmode

import androidx.fragment.app.strictmode.FragmentStrictMode.Flag
import androidx.fragment.app.strictmode.Violation

/**
 * A strict mode policy: the enabled [Flag]s and, per fragment class name, the [Violation]
 * classes that are allowed for that fragment.
 */
class StrictModePolicy(
    flags: Set<Flag>,
    allowedViolations: Map<String, Set<Class<out Violation>>>
) {
    /**
     * Returns the enabled strict mode flags for this policy.
     */
    val flags: Set<Flag>

    /**
     * Get the classes of allowed violations for a fragment class.
     */
    val allowedViolations = mutableMapOf<String, Set<Class<out Violation>>>()

    init {

        this.flags = flags
        // Entries are copied into a fresh map, so later changes to the caller's map don't reach
        // this policy; the violation sets themselves are shared, not copied.
        for ((fragment, violations) in allowedViolations) {
            this.allowedViolations[fragment] = violations
        }
    }

    companion object {
        /**
         * Default empty [StrictModePolicy].
         */
        val DEFAULT = StrictModePolicy(emptySet(), emptyMap())
    }
}
