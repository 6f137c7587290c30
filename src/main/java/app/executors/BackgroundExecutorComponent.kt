/*
 * Turns the Executor returned by scope.g for the key built from mb.a_2 and Executor into a
 * coroutine dispatcher, returned untyped.
 */
package app.executors

import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import nb.f_2
import nb.x_2
import nb.z_2

/**
 * Component factory for the [Executor] qualified with [mb.a_2].
 */
object BackgroundExecutorComponent : f_2 {
    override fun b(scope: z_2): Any {
        return (
            scope.g(x_2(mb.a_2::class.java, Executor::class.java))
                as Executor
        ).asCoroutineDispatcher()
    }
}
