/*
 * A value type whose equals and hashCode compare both classes, so two separately built x_2
 * instances with the same pair find the same map entry.
 */
package nb;

/**
 * A type under a qualifier annotation, e.g. the Executor qualified with the background
 * qualifier; used as a component key, so equal pairs are equal keys.
 */
public final class x_2 {
    public final Class qualifier;
    public final Class type;

    public x_2(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof x_2)) {
            return false;
        }
        x_2 other = (x_2) o;
        // Both fields must be non-null: equals calls them directly and would throw on a null
        // qualifier.
        return qualifier.equals(other.qualifier) && type.equals(other.type);
    }

    @Override
    public int hashCode() {
        // Qualifier hash times 31 plus type hash, so keys that are equal always have equal hashes.
        return qualifier.hashCode() * 31 + type.hashCode();
    }

    @Override
    public String toString() {
        return "@" + qualifier.getName() + " " + type.getName();
    }
}
