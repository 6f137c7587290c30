package functions;

import functional.FunctionBase;

/**
 * Declares no method of its own; only FunctionBase members apply.
 */
public interface Function7 extends FunctionBase {

}
