package functions;

import functional.FunctionBase;

/**
 * A callback that takes three arguments and returns an Object.
 */
public interface Function3 extends FunctionBase {

    Object invoke(Object p1, Object p2, Object p3);
}
