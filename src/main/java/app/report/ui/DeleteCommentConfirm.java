/*
 * On a positive answer to the delete-comment dialog, sends a delete request for the stored comment
 * id and then dismisses the dialog. The request is paired with a FeedCommentDeleteCallback bound
 * to the fragment's presenter, so success reloads the comments and failure shows a status message.
 */
package app.report.ui;

import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.DeleteCommentResponseHandler;
import com.application.hunting.network.retrofit2.ErrorHandlingCallback;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.LongKeyCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;

import app.dialogs2.AnswerListenerAdapter;
import apicallback.ApiClient;
import presenter.BasePresenter;

public final class DeleteCommentConfirm extends AnswerListenerAdapter {

	public final HuntingReportInfoFragment fragment;
	public final long commentId;

	public DeleteCommentConfirm(HuntingReportInfoFragment fragment, long entryId, long commentId) {
		super(0);
		this.fragment = fragment;
		this.commentId = commentId;
	}

	@Override
	public final void onPositiveAnswer(androidx.appcompat.app.AlertDialog d) {
		BasePresenter presenter = this.fragment.presenter;
		presenter.refresh();
		ApiClient dispatcher = presenter.apiClient;
		FeedCommentDeleteCallback callback = new FeedCommentDeleteCallback();
		// The callback casts this field to EntryPresenterImpl in onError and onSuccess, so it must
		// be given the presenter and not an Android Context.
		callback.context = presenter;
		HuntingApiClient apiClient = (HuntingApiClient) dispatcher;
		ErrorHandlingCallback request = new ConsumerCallbackRequest(apiClient, callback, null, null);
		// The error consumer is set on the request after construction and before it is queued.
		request.errorConsumer = new DeleteCommentResponseHandler();
		RequestExecutor.enqueue(new LongKeyCallable(apiClient, this.commentId), request, callback);
		// The dialog closes at once; the result of the request arrives later through the callback.
		d.dismiss();
	}
}
