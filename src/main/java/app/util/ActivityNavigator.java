/*
 * Starts another activity from the given one and copies any extras bundle into the intent. A null
 * starting activity makes the call do nothing.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityNavigator {

  public static List<Activity> activities = new ArrayList<>();

  public static final void startActivity(Activity activity, Class<?> targetClass, Bundle extras) {
      if(activity == null){
          return;
      }
    Intent intent = new Intent(activity, targetClass);
    if (extras != null) {
      intent.putExtras(extras);
    }
    activity.startActivity(intent);
  }

}
