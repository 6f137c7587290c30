/*
 * Copies the three text fields of EditOwnDogFragment into the fragment's DogDraft and sends one
 * save request through RequestExecutor.executeCall. The dog held by OwnDogEditState picks the
 * path: when it is null, a ServiceCallWithRequest answered by a DogCreateCallback; otherwise, a
 * PageRequestCall answered by a DogUpdateCallback. Each callback is built around the state and
 * stored on it before the call starts.
 */
package androidx.viewpager2.widget;

import android.view.View;

import app.menu.DogCreateCallback;
import app.menu.DogDraft;
import app.menu.DogUpdateCallback;
import app.menu.EditOwnDogFragment;
import app.menu.OwnDogEditState;
import app.ui.callbacks.ClickListener;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHDog;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.PageRequestCall;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.ServiceCallWithRequest;

import okhttp3.MultipartBody;

/**
 * Own code the shrinker moved into this package: the header action of the own dog form, which
 * saves the dog. A new dog is created, an existing one updated; the photo goes along when one was
 * picked. The callbacks hide the progress and post the saved dog.
 */
public final class p_2 implements ClickListener {
    public final EditOwnDogFragment fragment;

    public p_2(EditOwnDogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        OwnDogEditState state = fragment.ownDogState;
        // dog is read here, before refresh() runs below, so the create-or-update choice uses the
        // state as it was when the button was tapped.
        EHDog dog = state.dog;
        // The draft already holds the gender and date of birth chosen in the form.
        DogDraft draft = fragment.birthdayHelper;
        draft.setName(fragment.dogNameEditText.getText().toString());
        // setAge stores the breed (see DogDraft).
        draft.setAge(fragment.breedEditText.getText().toString());
        draft.setMisc(fragment.descriptionEditText.getText().toString());
        HuntingApiClient client = EasyhuntApp.apiClient;
        // The photo part is also built from photoFile before refresh(), and both paths send this
        // same part.
        MultipartBody.Part image = RequestExecutor.filePart(state.photoFile);
        state.refresh();
        if (dog == null) {
            state.dogCreateCallback = new DogCreateCallback(state);
            RequestExecutor.executeCall(new ServiceCallWithRequest(client, draft, image),
                    client.buildCallbackRequest(state.dogCreateCallback, false), state.dogCreateCallback);
        } else {
            // The existing dog's id and owner go into the draft, so the update request names that
            // dog; the create path leaves these draft fields as they were.
            draft.setId(dog.getId());
            draft.setOwnerId(dog.getOwnerId());
            draft.setOwnerName(dog.getOwnerName());
            state.dogUpdateCallback = new DogUpdateCallback(state);
            RequestExecutor.executeCall(new PageRequestCall(client, draft, image),
                    client.buildCallbackRequest(state.dogUpdateCallback, false), state.dogUpdateCallback);
        }
    }
}
