package functions;

import functional.FunctionBase;

/**
 * A callback that takes six arguments and returns an Object.
 */
public interface Function6 extends FunctionBase {

    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
