package logging;

/**
 * A log destination. Trees are planted into Timber.trees when the application starts.
 */
public abstract class Tree {
}
