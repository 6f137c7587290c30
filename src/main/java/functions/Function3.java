/*
 * Callback with three Object arguments that returns an Object, extending kotlin.Function.
 */
package functions;

import kotlin.Function;

public interface Function3 extends Function {

    Object invoke(Object p1, Object p2, Object p3);
}
