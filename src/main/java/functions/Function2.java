package functions;

import functional.FunctionBase;

/**
 * A callback that takes two arguments and returns an Object.
 */
public interface Function2 extends FunctionBase {

    Object invoke(Object p1, Object p2);
}
