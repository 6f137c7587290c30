/*
 * Callback with one Object argument that returns an Object, extending kotlin.Function.
 */
package functions;

import kotlin.Function;

public interface Function1 extends Function {

    Object invoke(Object p1);
}
