/*
 * Dispatches an RxJava consumer callback according to an integer selector fixed at construction.
 * Selector 0 casts the target to x0_2 and runs it, ignoring the value. Any other selector treats
 * the target as a GarminDevicePresenter, hides its progress view, and shows an error dialog when
 * the value is an EHAPIError.
 */
package com.application.hunting.network.model.map;

import com.application.hunting.network.error.EHAPIError;
import com.google.android.material.internal.x0_2;

import app.garmin.GarminDevicePresenter;

public final class ActionConsumer implements io.reactivex.functions.Consumer {

    @Override
    public final void accept(Object it) {
        // The target's type must match the selector, or the cast throws ClassCastException.
        switch(switchingField) {
            case 0:
                ((x0_2)target).run();
                break;
            default:
                ((GarminDevicePresenter)target).hideViewProgress();
                if(it instanceof EHAPIError) {
                    ((GarminDevicePresenter)target).showErrorDialog((EHAPIError)it, false);
                }
                break;
        }
    }
    private final Object target;
    private final int switchingField;

    public ActionConsumer(Object target, int switching_field) {
        this.target = target;
        this.switchingField = switching_field;
    }

}
