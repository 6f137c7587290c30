package com.application.hunting.fragments.feed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.hunting.map.BaseMapFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.EHCommonActivity;
import com.application.hunting.feed.post.PostReceiversFragment;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.network.model.feed.FeedRequest;
import com.application.hunting.network.model.feed.TeamDescriptionRequest;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.DualTaskCallable;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import errorevents.ExceptionEvent;

import java.io.File;

/**
 * Shows the preview image and description of the post to share and allows
 * for editing.
 */
public class PostFeedFragment extends BaseMapFragment {
  /**
   * The id is stored in the arguments under MODE. An unknown id falls back to CREATE.
   */
  public enum Mode {
    UPDATE(1), CREATE(2);

    int id;

    private Mode(int id) {
      this.id = id;
    }

    /**
     * @param id an integer identifier of this type.
     * @return the enumeration value that matches the id passed, or CREATE.
     */
    public static Mode fromId(int id) {
      for (Mode entryType : Mode.values()) {
        if (entryType.id == id) {
          return entryType;
        }
      }

      return CREATE;
    }
  }

  /**
   * RotateImageFragment writes the image uri under the literal "imageUriArg", so IMAGE_URI must
   * keep that value.
   */
  private static final String MODE = "modeArg";

  /** Post/update an entry with the given image preview. */
  private static final String IMAGE_URI = "imageUriArg";

  /** Post/update an entry with this description. */
  private static final String DESCRIPTION = "descriptionArg";

  /** Post/update an entry with this id. */
  private static final String FEED_ID = "feedIdArg";

  /** The remote image url of the entry being edited. */
  private static final String REMOTE_IMAGE_URL = "remoteImageUrlArg";

  /** The type of entry being edited/created. */
  private static final String ENTRY_TYPE = "entryTypeArg";

  /** Whether the entry was visible to followers or not. */
  private static final String AVAILABLE_FOR_FOLLOWERS = "availableForFollowersArg";

  /** The team id of the entry being edited. */
  private static final String TEAM_ID = "teamIdArg";


  @BindView(R.id.post_image_preview)
  ImageView postImagePreview;

  @BindView(R.id.post_description)
  EditText postDescription;

  /** The post menu item. */
  public MenuItem postMenuItem;

  /** Whether this is an update or a create operation. */
  public Mode mode;
  public Unbinder unbinder;

  /** Whether this feed was available for followers or not. */
  public Boolean availableForFollowers;

  /** 0 for all followers, -1 when hidden from followers, else the receiving team id. */
  public long teamId = 0;


  /**
   * An editable instance.
   * @param feedEntry the feed entry to edit.
   * @return a new configured {@link PostFeedFragment} instance.
   */
  public static PostFeedFragment newEditInstance(FeedEntry feedEntry) {
    Bundle args = new Bundle();
    // An edit instance carries everything b0 needs to refill the form, read back from these
    // arguments.
    args.putInt(MODE, Mode.UPDATE.id);
    args.putString(REMOTE_IMAGE_URL, feedEntry.getThumbUrl());
    args.putString(DESCRIPTION, feedEntry.description);
    args.putLong(FEED_ID, feedEntry.id);
    args.putInt(ENTRY_TYPE, feedEntry.getEntryType().id);
    args.putBoolean(AVAILABLE_FOR_FOLLOWERS, feedEntry.availableForFollowers);
    // The team id is stored with putInt and read back with getInt, so both sides must keep the
    // same type.
    args.putInt(TEAM_ID, feedEntry.teamId);

    PostFeedFragment f = new PostFeedFragment();
    f.setArguments(args);
    return f;
  }

  /**
   * A creating mode.
   * @param imageUri the uri to the image to post.
   * @return a new configured {@link PostFeedFragment} instance.
   */
  public static PostFeedFragment newCreateInstance(Uri imageUri) {
    Bundle args = new Bundle();
    args.putInt(MODE, Mode.CREATE.id);
    // imageUri may be null, which makes this a text-only post.
    args.putParcelable(IMAGE_URI, imageUri);

    /**
     * The entry type is image if the uri is not null, in other case it is
     * FeedEntry.EntryType#TEXT_ONLY.
     */
    FeedEntry.EntryType entryType = (imageUri == null) ? FeedEntry.EntryType.TEXT_ONLY : FeedEntry.EntryType.IMAGE;
    args.putInt(ENTRY_TYPE, entryType.id);

    PostFeedFragment pff = new PostFeedFragment();
    pff.setArguments(args);

    return pff;
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_post_feed_final, menu);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
    /** Activates the options menu. */
    setHasOptionsMenu(true);
    return inflater.inflate(R.layout.fragment_post_feed, container, false);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.postFeedAction) {
      ViewUtils.clearFocusLater(requireActivity());

      FragmentManager fm = getFragmentManager();
      Fragment f = fm.findFragmentByTag(PostReceiversFragment.class.getName());
      // A new receivers screen is created only when none comes back for its tag. It is preselected
      // with the current teamId: 0, -1 or a team id.
      if (f == null) {
        PostReceiversFragment receiversFragment = new PostReceiversFragment();
        long selectedTeamId = teamId;
        receiversFragment.ensureArguments()
            .putLong("ARG_SELECTED_TEAM_ID", selectedTeamId);

        f = receiversFragment;
      }
      /** The selected receivers come back in K with this request code. */
      f.setTargetFragment(this, 7001);

      showFragment(f, PostReceiversFragment.class.getName());

      return true;
    }
    return false;
  }

  @Override
  public final void onPause() {
    super.onPause();
    EasyhuntApp.eventBus.unregister(this);
    hideLoading();
  }

  @Override
  public final void onPrepareOptionsMenu(Menu menu) {
    /** Remove Next step menu options. */
    if (menu.findItem(R.id.postNextStepAction) != null) {
      menu.findItem(R.id.postNextStepAction).setVisible(false);
    }

    if (menu.findItem(R.id.rotateContinueAction) != null) {
      menu.findItem(R.id.rotateContinueAction).setVisible(false);
    }

    postMenuItem = menu.findItem(R.id.postFeedAction);

    postMenuItem.setTitle(R.string.continue_button);

    if (postMenuItem != null) {
      // The post action is enabled only while the entry is submittable.
      postMenuItem.setEnabled(isSubmittable());
    }

    navigationManager.localizeMenu(menu);
  }

  @Override
  public final void onResume() {
    super.onResume();
    EasyhuntApp.eventBus.register(this);
    showLoading();
  }

  @Override
  public final void onStop() {
    super.onStop();
    ViewUtils.hideKeyboardForActivity(requireActivity());
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstance) {
    super.onViewCreated(view, savedInstance);
    unbinder = ButterKnife.bind(this, view);
    // The text watcher is attached only if the post is not yet submittable when the view is
    // created.
    if (!isSubmittable()) {
      postDescription.addTextChangedListener(new PostFeedTextWatcher(this));
    }

    // A missing MODE reads as 0, which fromId turns into CREATE.
    mode = Mode.fromId(getArguments().getInt(MODE));
    if (mode == Mode.CREATE) {
      /** Load local uri. */
      Parcelable imageUri = getArguments().getParcelable(IMAGE_URI);
      // A missing uri, or a value that is not a Uri, hides the preview, as for a text-only post.
      if (imageUri != null && imageUri instanceof Uri) {
        Uri uri = (Uri) imageUri;
        postImagePreview.setImageURI(uri);
      } else {
        postImagePreview.setVisibility(View.GONE);
      }
    } else {
      String imageUrl = getArguments().getString(REMOTE_IMAGE_URL);
      boolean imagePost = FeedEntry.EntryType.byId(getArguments().getInt(ENTRY_TYPE)) == FeedEntry.EntryType.IMAGE;
      // The preview is shown only for IMAGE entries that have a remote url.
      if (!imagePost || imageUrl == null) {
        postImagePreview.setVisibility(View.GONE);
      } else {
        /** Load remote uri. */
        postImagePreview.setVisibility(View.VISIBLE);
        Picasso.get()
            .load(imageUrl)
            .into(postImagePreview);
      }

      String description = getArguments().getString(DESCRIPTION);
      postDescription.setText(description);

      availableForFollowers = getArguments().getBoolean(AVAILABLE_FOR_FOLLOWERS);
      // For example, a saved team of 0 with availableForFollowers false becomes -1 below. A
      // positive team id is kept as it is.
      teamId = getArguments().getInt(TEAM_ID);

      /** An entry without team that was hidden from followers. */
      if (teamId <= 0 && availableForFollowers != null && !availableForFollowers) {
        teamId = -1L;
      }
    }
  }

  @Override
  public final void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    if (getUserVisibleHint()) {
      showProgress(true);

      Mode mode = this.mode;
      // When mode has not been set yet, it is read from the arguments with CREATE as the default.
      if (mode == null) {
        int modeCreate = Mode.CREATE.id;
        int modeId = getArguments().getInt(MODE, modeCreate);

        mode = Mode.fromId(modeId);
      }

      int text = (mode == Mode.CREATE) ? R.string.create_post : R.string.update;
      showMessage(getString(text));
    }

    if (isVisibleToUser) {
      postDescription.requestFocus();

      final InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
      imm.showSoftInput(postDescription, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only result 7001 with a selected team id acts. Any other result leaves teamId and the entry
    // untouched.
    if (requestCode == 7001 &&
        resultCode == Activity.RESULT_OK &&
        data.hasExtra(PostReceiversFragment.EXTRA_SELECTED_TEAM_ID)) {
      /** The receivers were chosen: a team or all followers. */
      teamId = data.getLongExtra(PostReceiversFragment.EXTRA_SELECTED_TEAM_ID, teamId);
      // Uses the same fallback to the arguments as n0 when mode has not been set yet.
      final boolean isCreating = (mode == null) ? Mode.fromId(getArguments().getInt(MODE, Mode.CREATE.id)) == Mode.CREATE : mode == Mode.CREATE;

      if (isCreating) {
        PostFeedCallback postCallback = new PostFeedCallback(this);

        ViewUtils.hideKeyboardForActivity(requireActivity());

        if (requireActivity() instanceof EHCommonActivity) {
          ((EHCommonActivity) requireActivity()).onNavigationReady();
        }

        Parcelable imageUri = getArguments().getParcelable(IMAGE_URI);
        String description = postDescription.getText().toString();

        TeamDescriptionRequest feed = new TeamDescriptionRequest(description, teamId);
        JsonObject json = new JsonObject();
        json.addProperty("description", feed.description);
        // A teamId of 0 (all followers) is left out of the JSON, while -1 or a team id is sent.
        // For example, teamId 12 gives {"description":"…","teamId":12}.
        if (feed.teamId != null && feed.teamId != 0L) {
          json.addProperty("teamId", feed.teamId);
        }
        String feedJson = new Gson().toJson(json);

        HuntingApiClient app = EasyhuntApp.apiClient;
        if (imageUri != null && imageUri instanceof Uri) {
          Uri uri = (Uri) imageUri;
          // The file is built from the uri path, so the uri is expected to name a local file.
          File file = new File(uri.getPath());
          app.postFeedPost(feedJson, file, postCallback);
        } else {
          app.postFeedPost(feedJson, null, postCallback);
        }
      } else {
        final long feedId = getArguments().getLong(FEED_ID);
        final String description = postDescription.getText().toString();
        // Only teamId 0 keeps the entry visible to all followers. For example, teamId 5 or -1
        // sends availableForFollowers false together with that team id.
        availableForFollowers = (teamId == 0);

        FeedCallback updateCallback = new FeedCallback(this, 0);

        ViewUtils.hideKeyboardForActivity(requireActivity());

        if (requireActivity() instanceof EHCommonActivity) {
          ((EHCommonActivity) requireActivity()).onNavigationReady();
        }

        /** Update the existing entry. */
        HuntingApiClient app = EasyhuntApp.apiClient;
        Boolean localAvailableForFollowers = availableForFollowers;
        Long localTeamId = teamId;
        FeedRequest feed = new FeedRequest(feedId, description,
            localAvailableForFollowers, localTeamId);

        ConsumerCallbackRequest request = app.buildCallbackRequest(updateCallback, true);
        RequestExecutor.enqueue(new DualTaskCallable(app, feed, 0), request, updateCallback);
      }
    }
  }

  public void onEventMainThread(ExceptionEvent exceptionEvent) {
    // Any ExceptionEvent that arrives while this fragment is registered ends the progress display.
    hideProgress();
  }

  /** Checks whether this entry has enough details to be saved. */
  public final boolean isSubmittable() {
    // This flag is true when the description is empty. The entry is submittable when logged in and
    // it either has text or is an image post, so an empty TEXT_ONLY post is not submittable.
    boolean imageOrDescription = TextUtils.isEmpty(postDescription.getText());

    Bundle args = getArguments();
    FeedEntry.EntryType entryType = FeedEntry.EntryType.byId(args.getInt(ENTRY_TYPE));
    boolean imagePost = entryType == FeedEntry.EntryType.IMAGE;

    return (!imageOrDescription || imagePost) && isLoggedIn();
  }

  @Override
  public final void onEnabledChanged(boolean isVisible) {
    if (postMenuItem != null) {
      postMenuItem.setEnabled(isSubmittable());
    }
  }

  /** Hides the progress dialog and shows the main view again. */
  public final void hideProgress() {
    // Progress is hidden only when the host is an EHCommonActivity; other hosts are left as they
    // are.
    if (requireActivity() instanceof EHCommonActivity) {
      ((EHCommonActivity) requireActivity()).hideProgress();
    }
  }
}
