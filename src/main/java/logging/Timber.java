/*
 * Holder that cannot be instantiated, with two shared statics: the raw trees list and an
 * anonymous, empty rootTree.
 */
package logging;

import java.util.ArrayList;

/**
 * The planted log trees. rootTree stands for all of them together, so it is never planted into
 * its own list; the list is changed only under its own lock.
 */
public final class Timber {

    public static final ArrayList trees = new ArrayList();

    public static final Tree rootTree = new Tree() {
    };

    private Timber() {
    }
}
