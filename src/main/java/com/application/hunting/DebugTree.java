/*
 * Tree subclass that adds nothing; EasyhuntReleaseApp adds an instance to Timber's tree list.
 */
package com.application.hunting;

import logging.Tree;

public final class DebugTree extends Tree {

}
