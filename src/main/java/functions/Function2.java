/*
 * Callback with two Object arguments that returns an Object, extending kotlin.Function.
 */
package functions;

import kotlin.Function;

public interface Function2 extends Function {

    Object invoke(Object p1, Object p2);
}
