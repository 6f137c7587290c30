package functions;

import functional.FunctionBase;

/**
 * A callback that takes one argument and returns an Object.
 */
public interface Function1 extends FunctionBase {

    Object invoke(Object p1);
}
