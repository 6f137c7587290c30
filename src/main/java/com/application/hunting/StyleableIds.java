/*
 * Holds six fixed int arrays of ids, each grouped under its own name. Each array is public, static
 * and final.
 */
package com.application.hunting;

public abstract class StyleableIds {

    /**
     * The ids are kept exactly as listed. The same value appears in both attrGroupB and
     * simpleMessageView.
     */
    public static final int[] activeMenuFragmentAttrs = new int[]{
            2130969142,
            2130969143,
            2130969549,
    };

    /**
     * final fixes only the array reference; its elements stay writable, and a write is seen by
     * every reader of the shared array.
     */
    public static final int[] attrGroupB = new int[]{
            2130969169,
            2130970009,
    };

    public static final int[] menuFormHeader = new int[]{
            2130968589,
            2130968590,
            2130968612,
            2130968653,
            2130969997,
    };

    /**
     * Array lengths differ, from two to eight entries, so code indexing one array cannot assume
     * another's size.
     */
    public static final int[] simpleMessageView = new int[]{
            2130969848,
            2130969849,
            2130969850,
            2130970009,
            2130970011,
            2130970013,
    };

    public static final int[] textWithMarkView = new int[]{
            16842901,
            16842903,
            2130969486,
            2130969914,
            2130969953,
    };

    public static final int[] bubbleLayout = new int[]{
            2130969348,
            2130969349,
            2130969350,
            2130969351,
            2130969352,
            2130969353,
            2130969354,
            2130969355,
    };
}
