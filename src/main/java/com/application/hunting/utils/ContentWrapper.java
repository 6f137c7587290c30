/*
 * Wraps one delegate whose type depends on the constructor used. The no-argument constructor
 * creates a Gson for tolerant JSON parsing, and the content constructor builds an
 * InputContentInfoCompat. The plain constructor stores any object, which setVisibility treats as a
 * View. Each method casts the delegate to the type it needs, so a call on the wrong kind of
 * wrapper throws ClassCastException.
 */
package com.application.hunting.utils;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Method;

import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import transition.OverlayViewAttacher;

public final class ContentWrapper implements OverlayViewAttacher {
   public static Method reflectedSetMethod;
   public static boolean reflectedSetMethodLoaded;
   public static Method reflectedMethod;
   public static boolean reflectedMethodLoaded;
   public static Class reflectedClass;
   public static boolean reflectedClassLoaded;
   public final Object delegate;

   public ContentWrapper(Object delegate) {
      this.delegate = delegate;
   }

   @Override
   public void attachView(ViewGroup group, View view) {
   }

   public Object fromJson(Class type, String json) {
      // Malformed JSON yields null instead of an exception, so callers must check the result.
      try {
         Object result = ((Gson) this.delegate).fromJson(json, type);
         return result;
      } catch (JsonSyntaxException e) {
         return null;
      }
   }

   @Override
   public void setVisibility(int visibility) {
      ((View) this.delegate).setVisibility(visibility);
   }

   public ContentWrapper() {
      // fromJson needs a delegate that is a Gson, so this constructor is the one to use for
      // parsing.
      this.delegate = new Gson();
   }

   public ContentWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
      // Both branches build the compat, which picks its API 25 or base implementation itself.
      if (Build.VERSION.SDK_INT >= 25) {
         this.delegate = new InputContentInfoCompat(contentUri, description, linkUri);
         return;
      }
      this.delegate = new InputContentInfoCompat(contentUri, description, linkUri);
   }
}
