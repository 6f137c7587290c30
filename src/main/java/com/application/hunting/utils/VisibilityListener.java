package com.application.hunting.utils;

/**
 * Receives show and hide notifications through two separate callbacks.
 */
public interface VisibilityListener {

   void onShow();

   void onHide();

}
