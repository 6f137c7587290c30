/*
 * Turns a tap on the header's save action into one network request. It reads the handheld form
 * into the presenter's device, or into a new GarminDevice when the presenter holds none, and
 * enqueues either an update call or a create call through RequestExecutor. The callback for each
 * request is kept on the presenter. Before a new callback replaces an earlier one of the same
 * kind, cancel2 is called on the earlier one.
 */
package app.garmin;

import android.text.TextUtils;
import android.view.View;

import com.application.hunting.map.etrackers.GarminDeviceType;
import com.application.hunting.network.model.etracks.GarminDevice;
import com.application.hunting.network.retrofit2.AddGarminUnitCall;
import com.application.hunting.network.retrofit2.GarminDeviceCall;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;

/**
 * The header's save action of the Garmin handheld form: the form's values go into the device,
 * which is created (POST mgarmin/garmin-units) when new and updated (PUT) when saved.
 */
public final class HeaderActionListener implements View.OnClickListener {
    public final GarminDeviceDetailsFragment fragment;

    public HeaderActionListener(GarminDeviceDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        GarminDevicePresenter presenter = fragment.presenter;
        // Without a presenter or a view binding, the click does nothing.
        if (presenter == null || fragment.binding == null) {
            return;
        }
        // When the presenter has a device, the edits go into that same object, so its name changes
        // locally before the server answers.
        GarminDevice device = presenter.device != null ? presenter.device : new GarminDevice();
        device.setName(fragment.binding.handheldNameEditText.getText().toString().trim());
        // Number and type are chosen only for a new device; a saved one keeps them.
        if (!device.isSaved()) {
            String number = fragment.binding.deviceNumberEditText.getText().toString().trim();
            // An empty device number ends the click with no request; a saved device skips this
            // check entirely.
            if (TextUtils.isEmpty(number)) {
                return;
            }
            device.setDeviceNumber(Long.parseLong(number));
            int typePosition = fragment.binding.deviceTypeSpinner.getSelectedItemPosition();
            // A position outside the list, such as -1 when nothing is selected, leaves the model
            // unset instead of failing.
            if (typePosition >= 0 && typePosition < fragment.deviceTypes.size()) {
                GarminDeviceType type = fragment.deviceTypes.get(typePosition);
                device.setDeviceModel(type.name());
            }
        }
        HuntingApiClient client = (HuntingApiClient) presenter.apiClient;
        presenter.refresh();
        // Both branches follow the same steps: call cancel2 on the stored callback of that kind,
        // store a new one, and enqueue the call with it. The update callback is given the device;
        // the save callback only gets the presenter.
        if (device.isSaved()) {
            if (presenter.updateCallback != null) {
                presenter.updateCallback.cancel2();
            }
            presenter.updateCallback = new DeviceUpdateCallback(presenter, device);
            DeviceUpdateCallback callback = presenter.updateCallback;
            RequestExecutor.enqueue(new GarminDeviceCall(client, device), client.buildCallbackRequest(callback, false), callback);
        } else {
            if (presenter.saveCallback != null) {
                presenter.saveCallback.cancel2();
            }
            presenter.saveCallback = new DeviceSaveCallback(presenter);
            DeviceSaveCallback callback = presenter.saveCallback;
            RequestExecutor.enqueue(new AddGarminUnitCall(client, device), client.buildCallbackRequest(callback, false), callback);
        }
    }
}
