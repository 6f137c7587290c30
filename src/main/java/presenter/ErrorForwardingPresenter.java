/*
 * Abstract API callback bound to a presenter: errors reach the presenter only while it has a view,
 * where progress is hidden first and the presenter's onError decides how to report them.
 */
package presenter;

import android.text.TextUtils;

import apicallback.BaseApiCallback;

import com.application.hunting.network.error.EHAPIError;

public abstract class ErrorForwardingPresenter extends BaseApiCallback {
    public final BasePresenter presenter;

    public ErrorForwardingPresenter(BasePresenter basePresenter, String str) {
        super(str);
        this.presenter = basePresenter;
        TextUtils.isEmpty(str);
    }

    @Override
    public void onError(EHAPIError eHAPIError) {
        eHAPIError.getErrorMessage();
        eHAPIError.getCauseString();
        BasePresenter basePresenter = this.presenter;
        if (basePresenter.hasView()) {
            basePresenter.hideViewProgress();
            basePresenter.onError(eHAPIError);
        }
    }
}
