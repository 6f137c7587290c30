package kotlin.jvm.internal;

public interface ClassContainer extends reflection.DeclarationContainer {
    /**
     * Returns the Java class backing this container.
     */
    Class getJClass();
}
