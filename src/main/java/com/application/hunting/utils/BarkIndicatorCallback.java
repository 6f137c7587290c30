/*
 * Reports how a bark-indicator change request ended. On failure it shows an error snackbar in the
 * controller's activity. On success it posts a BarkIndicatorChangedEvent on the app-wide event
 * bus, so subscribers can refresh.
 */
package com.application.hunting.utils;

import apicallback.BaseApiCallback;

import app.report.ReportDialogFactory;

import events.BarkIndicatorChangedEvent;

import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;

import di.AppComponent;

public final class BarkIndicatorCallback extends BaseApiCallback {
   public final MapTrackingController controller;

   public BarkIndicatorCallback(MapTrackingController controller) {
      super(null);
      this.controller = controller;
   }

   @Override
   public final void onError(EHAPIError error) {
      // The controller and its activity must still be set when an error arrives, because the
      // snackbar is created for that activity.
      SnackbarBuilder snackbar = ReportDialogFactory.create(this.controller.activity);
      snackbar.setText(R.string.error_bark_indicator_changing_text);
      snackbar.showError();
   }

   @Override
   public final void onSuccess(Object o) {
      AppComponent.getInstance().getEventBus().post(new BarkIndicatorChangedEvent());
   }
}
