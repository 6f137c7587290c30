/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package com.application.hunting.activities;

public abstract class ActivityHolderBase {
}
