/*
 * After the base onCreate, adds a new DebugTree to Timber's shared tree list while holding that
 * list's lock. A tree identical to Timber.rootTree is refused with IllegalArgumentException, so
 * Timber never logs into itself.
 */
package com.application.hunting;

import java.util.ArrayList;

import logging.Timber;
import logging.Tree;

public class EasyhuntReleaseApp extends EasyhuntApp {

    @Override
    public final void onCreate() {
        super.onCreate();

        // Plants the logging tree into the shared tree list.
        DebugTree tree = new DebugTree();
        if (tree == Timber.rootTree) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        ArrayList trees = Timber.trees;
        synchronized (trees) {
            trees.add(tree);
            Tree[] treeArray = (Tree[]) trees.toArray(new Tree[trees.size()]);
            return;
        }
    }

}
