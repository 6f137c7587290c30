package functions;

import functional.FunctionBase;

/**
 * Declares no method of its own; only FunctionBase members apply.
 */
public interface Function16 extends FunctionBase {

}
