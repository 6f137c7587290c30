/*
 * Holds the map's dog-tracking state: the activity, the dog position layer whose source items are
 * treated as DogMarkerItem, and the id of the device being followed. setDeviceId looks that device
 * up among the layer's markers to set the selected point and clears the anchor. updateGestures
 * uses isTracking to switch two gesture settings off while a device is followed.
 * updateRefreshInterval sets the app-wide refresh period from the fastest active tracker.
 */
package com.application.hunting.utils;

import androidx.fragment.app.FragmentActivity;

import app.map.layers.DogPositionLayer;
import app.map.markers2.DogMarkerItem;
import app.map.markers2.MapMarkerItem;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHTracker;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.gestures.c_2;
import com.mapbox.maps.plugin.gestures.o_2;
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings;
import com.mapbox.maps.plugin.gestures.generated.b_2;

import java.util.Iterator;
import java.util.List;

public final class MapTrackingController {
   public FragmentActivity activity;
   public DogPositionLayer mapController;
   public String deviceId;
   public Point anchorPoint;
   public Point selectedPoint;

   public final DogMarkerItem findTracker(String dogId) {
      List<MapMarkerItem> devices = this.mapController.source.items;
      if (devices != null && dogId != null) {
         Iterator<MapMarkerItem> deviceIterator = devices.iterator();

         // Returns the first item whose dog's device id matches; any later duplicates are ignored.
         while (true) {
            DogMarkerItem item;
            do {
               if (!deviceIterator.hasNext()) {
                  return null;
               }

               // Every source item must be a DogMarkerItem; any other type throws
               // ClassCastException.
               item = (DogMarkerItem) deviceIterator.next();
            } while ((!dogId.equals(item.dog.getDeviceId())));

            return item;
         }
      } else {
         return null;
      }
   }

   public final boolean isTracking() {
      return this.deviceId != null;
   }

   public final void updateRefreshInterval() {
      List<MapMarkerItem> devices = this.mapController.source.items;
      float minFrequency = 0.0F;
      if (devices != null) {
         for (MapMarkerItem device : devices) {
            DogMarkerItem item = (DogMarkerItem) device;
            EHTracker tracker = item.dog.getTracker();
            if (tracker != null && tracker.isTrackerTurnedOn()) {
               float updateFrequency = tracker.getUpdateFrequency();
               // Keeps the smallest positive frequency, with 0 meaning none found yet; for
               // example, trackers at 5 and 2 give 2.
               if (updateFrequency > 0.0F && (minFrequency == 0.0F || minFrequency > updateFrequency)) {
                  minFrequency = updateFrequency;
               }
            }
         }
      }

      // The frequency is scaled by 1000, so 2 becomes 2000. A result of 0 or at least 30000,
      // including the case with no active trackers, falls back to 30000.
      int refreshInterval = Math.round(minFrequency * 1000.0F);
      if (refreshInterval > 0 && refreshInterval < 30000) {
         EasyhuntApp.refreshInterval = refreshInterval;
      } else {
         EasyhuntApp.refreshInterval = 30000;
      }
   }

   public final void setDeviceId(String deviceId) {
      this.deviceId = deviceId;
      DogMarkerItem item = null;
      if (deviceId != null) {
         item = this.findTracker(deviceId);
      }

      Point point = null;
      if (item != null) {
         // Longitude comes first, as GeoJSON expects; unboxing throws if the item lacks a
         // coordinate.
         point = Point.fromLngLat(item.longitude.doubleValue(), item.latitude.doubleValue());
      }

      this.selectedPoint = point;
      // The anchor is reset on every change, including clearing the device id.
      this.anchorPoint = null;
   }

   public final void updateGestures(c_2 gestures) {
      // Gestures stay enabled only while no device is followed. Each setting is rebuilt only when
      // its current value differs, so repeated calls leave the settings unchanged.
      boolean enabled = !this.isTracking();
      o_2 gestures2 = (o_2) gestures;
      GesturesSettings settings = gestures2.e0;
      if (settings.A != enabled) {
         b_2 gestures3 = settings.a();
         gestures3.q = enabled;
         gestures2.e0 = gestures3.a();
      }

      enabled = !this.isTracking();
      gestures2 = (o_2) gestures;
      settings = gestures2.e0;
      if (settings.m != enabled) {
         b_2 gestures3 = settings.a();
         gestures3.c = enabled;
         gestures2.e0 = gestures3.a();
      }
   }
}
