package functions;

import functional.FunctionBase;

/**
 * A callback that takes no arguments and returns an Object.
 */
public interface Function0 extends FunctionBase {

    Object invoke();
}
