package functions;

import functional.FunctionBase;

/**
 * A callback that takes four arguments and returns an Object.
 */
public interface Function4 extends FunctionBase {

    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
