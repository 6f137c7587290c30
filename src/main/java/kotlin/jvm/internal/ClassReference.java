/*
 * Wraps a non-null Java Class; equality and hash come from that Class, so two references to the
 * same class compare equal. Member listing throws a reflection-not-supported error, and toString
 * notes that Kotlin reflection is unavailable.
 */
package kotlin.jvm.internal;

public final class ClassReference implements ClassContainer {

    public final Class jClass;
    public ClassReference(Class cls) {
        Helpers.checkNotNullParameter(cls, "jClass");
        jClass = cls;
    }

    @Override // ClassContainer
    public Class getJClass() {
        return jClass;
    }

    @Override // KDeclarationContainer
    public java.util.Collection getMembers() {
        throw new kotlin.jvm.KotlinReflectionNotSupportedError();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        return (obj instanceof ClassReference) && Helpers.areEqual(jClass, ((ClassReference) obj).jClass);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return jClass.hashCode();
    }

    public String toString() {
        return jClass + " (Kotlin reflection is not available)";
    }
}
