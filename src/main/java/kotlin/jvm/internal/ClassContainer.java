/*
 * Declaration container that exposes its wrapped Java Class through getJClass.
 */
package kotlin.jvm.internal;

public interface ClassContainer extends ClassBasedDeclarationContainer {
    Class getJClass();
}
