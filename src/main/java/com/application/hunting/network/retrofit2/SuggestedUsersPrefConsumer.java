/*
 * Merges the ids of the received users into the id list given at construction and saves the whole
 * list as JSON under the suggestUsersPref preference; the constructor's list is changed in place,
 * so its owner sees the added ids.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHFeedUser;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

public final class SuggestedUsersPrefConsumer implements Consumer<List<EHFeedUser>> {

  public final ArrayList userIds;

  public SuggestedUsersPrefConsumer(ArrayList userIds) {
    this.userIds = userIds;
  }

  @Override
  public final void accept(List<EHFeedUser> users) {
    Iterator<EHFeedUser> iterator = users.iterator();
    ArrayList userIds;
    // The field is read on each pass, so userIds still holds it after the break; new ids are
    // appended in list order, so stored ids 1 and 2 plus users 2 and 3 give 1, 2, 3.
    while (true) {
      boolean hasNext = iterator.hasNext();
      userIds = this.userIds;
      if (!hasNext) {
        break;
      }
      EHFeedUser user = iterator.next();
      if (!userIds.contains(user.getId())) {
        userIds.add(user.getId());
      }
    }
    String json = null;
    // With no users and a null list, json stays null, and SharedPreferences treats a null string
    // as removing the key.
    if (userIds != null) {
      Gson gson = new Gson();
      json = gson.toJson(userIds);
    }
    AppPreferences.prefs.edit().putString("suggestUsersPref", json).apply();
  }
}
